package com.dravino.mapquiz;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

/**
 * Opens the in-app review dialog for page script.
 */
public class RatingsInterface {
    private static final String TAG = "";
    private Activity activity;

    public RatingsInterface(Activity a){
        activity = a;
    }

    @JavascriptInterface
    public void askRatings() {

        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // Only a successful request provides the ReviewInfo that launching the dialog needs. A
        // failed request is just logged, and nothing is shown.
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                handleRequestReviewFlowSuccessful(activity, manager, request.getResult());
            } else {
                handleRequestReviewFlowFailed(request);
            }
        });
    }

    public void askRatingsInline() {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(task2 -> {
                    // The API does not indicate whether the user reviewed or not,
                    // so the flow just ends here, whatever the result.
                });
            } else {
                // There was some problem, log or handle the error code.
                handleRequestReviewFlowFailed(request);
            }
        });
    }

    /**
     * Stuff to do after requestReviewFlow() fails
     */
    private void handleRequestReviewFlowFailed(Task<ReviewInfo> task) {
        Log.e(TAG, "handleRequestReviewFlowFailed: ", task.getException());
    }

    /**
     * Stuff to do after requestReviewFlow() succeeds
     */
    private void handleRequestReviewFlowSuccessful(Activity activity, ReviewManager manager, ReviewInfo reviewInfo) {
        // A completed launch says nothing about whether the user left a review, so only launch
        // failures are handled, by logging them.
        Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
        flow.addOnFailureListener(exception -> {
            Log.e(TAG, "handleRequestReviewFlowSuccessful: ", exception);
        });
    }
}
