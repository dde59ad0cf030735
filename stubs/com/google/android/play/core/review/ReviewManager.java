/*
 * Stand-in for Google Play In-App Review (com.google.android.play:review), whose store service
 * can't be had here: the review flow completes without showing anything.
 */
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public interface ReviewManager {
    Task<ReviewInfo> requestReviewFlow();

    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
