/*
 * Gates the upload option on AppState.uploadAllowed. When the flag is set,
 * UploadActivity.openUploadOption() runs; otherwise the same refusal toast as the gallery picker
 * is shown.
 */
package com.solnedor.videos.Activity;

import android.view.View;
import android.widget.Toast;

import com.solnedor.videos.Util.AppState;

import doPost.go.R;

class UploadGateClickListener implements View.OnClickListener {

    final UploadActivity activity;

    UploadGateClickListener(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AppState.uploadAllowed) {
            activity.openUploadOption();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.cannot_use_upload_allow), Toast.LENGTH_SHORT).show();
        }
    }
}
