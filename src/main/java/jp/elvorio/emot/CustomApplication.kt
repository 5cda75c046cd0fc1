/*
 * Hilt-injected application that publishes itself through the companion's instance, starts a
 * thread running a d_2 task, and then has UserManager2 attach to the application and load.
 */
package jp.elvorio.emot

import androidx.activity.d_2
import api.UserManager2
import com.google.firebase.analytics.FirebaseAnalytics
import config.AppConfig
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
open class CustomApplication : Hilt_CustomApplication() {

    @Inject
    lateinit var appConfig: AppConfig

    lateinit var firebaseAnalytics: FirebaseAnalytics

    var analyticsEnabled: Boolean = false

    override fun onCreate() {
        super.onCreate()
        instance = this

        Thread(d_2(17, this)).start()

        UserManager2.attach(this).load()
    }

    companion object {
        /**
         * This stays null until onCreate assigns it, so code running before the application is
         * created sees null.
         */
        var instance: CustomApplication? = null
    }
}
