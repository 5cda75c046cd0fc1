// Stands for Google Play's in-app review API (com.google.android.play:review), which Maven Central does not serve.
package com.google.android.play.core.review;

/** What Google Play answers to requestReviewFlow, handed back to launchReviewFlow. */
public abstract class ReviewInfo {
}
