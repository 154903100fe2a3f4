/*
 * Opens the system content picker for MP4 video when AppState.uploadAllowed is set; otherwise it
 * shows a short refusal toast.
 */
package com.solnedor.videos.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solnedor.videos.Util.AppState;

import doPost.go.R;

class GalleryPickClickListener implements View.OnClickListener {

    final UploadActivity activity;

    GalleryPickClickListener(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AppState.uploadAllowed) {
            Intent videoIntent = new Intent();
            videoIntent.setType("video/mp4");
            videoIntent.setAction(Intent.ACTION_GET_CONTENT);
            // The chosen video comes back to UploadActivity's onActivityResult under
            // pickVideoRequestCode, so that handler has to check for this same code.
            activity.startActivityForResult(videoIntent, activity.pickVideoRequestCode);
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.cannot_use_upload_allow), Toast.LENGTH_SHORT).show();
        }
    }
}
