// Stands for Google Play's in-app review API (com.google.android.play:review), which Maven Central does not serve.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

/** Asks Google Play for a review: first the flow's info, then the flow itself. */
public interface ReviewManager {
    Task<ReviewInfo> requestReviewFlow();

    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
