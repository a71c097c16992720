// Stand-in for Play Core, which the registries here do not serve; see ReviewManagerFactory.
package com.google.android.play.core.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
