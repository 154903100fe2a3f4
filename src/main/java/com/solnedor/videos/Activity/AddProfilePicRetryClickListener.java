/*
 * Retry click handler for addprofilepic; it opens the same photo-source dialog again so the user
 * can pick a picture once more.
 */
package com.solnedor.videos.Activity;

import android.view.View;

class AddProfilePicRetryClickListener implements View.OnClickListener {

    private final addprofilepic activity;

    AddProfilePicRetryClickListener(addprofilepic activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showPhotoSourceDialog();
    }
}
