/*
 * Stand-in for Play In-App Review's ReviewManager implementation (minified name b). No Play Store
 * is bound here: requestReviewFlow fails as the library does without the Play Store, and
 * launchReviewFlow completes at once without showing anything.
 */
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import review.ReviewManagerImpl;
import review.ReviewRequestException;

public final class b_2 implements ReviewManager {
    public final ReviewManagerImpl a;

    public b_2(ReviewManagerImpl service) {
        this.a = service;
    }

    @Override
    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forException(new ReviewRequestException(new Status(-1, "Review Error(-1)")));
    }

    @Override
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return Tasks.forResult(null);
    }
}
