/*
 * Click handler whose only action is asking addprofilepic to show its photo-source dialog, which
 * starts picture selection.
 */
package com.solnedor.videos.Activity;

import android.view.View;

class AddProfilePicClickListener implements View.OnClickListener {

    private final addprofilepic activity;

    AddProfilePicClickListener(addprofilepic activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPhotoSourceDialog();
    }

}
