package androidx.activity

import com.google.firebase.analytics.FirebaseAnalytics
import jp.elvorio.emot.CustomApplication

/** The app's merged runnables, chosen by [kind] and run on [target]. */
class d_2(val kind: Int, val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // Off the main thread at start: the analytics instance CustomApplication holds.
            17 -> {
                val app = target as CustomApplication
                app.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
            }
        }
    }
}
