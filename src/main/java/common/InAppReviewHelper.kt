package common

import android.content.Context
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * The in-app review of Google Play, one per process. Google Play is not on this device: there is no
 * review manager, so callers skip the review (they check reviewManager and reviewInfo for null).
 */
class InAppReviewHelper private constructor(context: Context) {

    val reviewManager: ReviewManager? = null

    /** Set once requestReviewFlow answered. */
    var reviewInfo: ReviewInfo? = null

    companion object {
        @Volatile
        private var instance: InAppReviewHelper? = null

        @JvmStatic
        fun getInstance(context: Context): InAppReviewHelper =
            instance ?: synchronized(this) { instance ?: InAppReviewHelper(context.applicationContext).also { instance = it } }
    }
}
