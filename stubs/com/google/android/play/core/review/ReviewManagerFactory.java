// Stand-in for Play Core's in-app review, which the registries here do not serve. With no Play
// Store here, a review request always succeeds and launching the flow only logs that it was shown.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.play.core.tasks.Task;

public class ReviewManagerFactory {

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return new Task<>(new ReviewInfo(), null);
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                Log.i("ReviewManager", "Review flow shown for " + activity.getPackageName());
                return new Task<>(null, null);
            }
        };
    }
}
