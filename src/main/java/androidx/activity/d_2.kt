package androidx.activity

import com.google.firebase.analytics.FirebaseAnalytics
import jp.elvorio.emot.CustomApplication
import jp.elvorio.emot.model.preference.EMotPrefKey
import preference.PreferenceStore
import java.util.UUID

/** The app's merged runnables, chosen by [kind] and run on [target]. */
class d_2(val kind: Int, val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // Off the main thread at start: the analytics instance CustomApplication holds, and the
            // install's launch id (kept once made) that the searches send.
            17 -> {
                val app = target as CustomApplication
                app.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
                val preferences = PreferenceStore(app)
                if (preferences.getString(EMotPrefKey.Launch.UUID) == null) {
                    preferences.putString(EMotPrefKey.Launch.UUID, UUID.randomUUID().toString())
                }
            }
        }
    }
}
