package com.solnedor.videos.Activity;

import android.view.View;
import android.widget.Toast;

import com.solnedor.videos.Util.AppState;

import doPost.go.R;

/**
 * Routes taps to the upload options only while AppState.uploadAllowed is set; otherwise it shows a
 * short refusal toast instead.
 */
class UploadGateClickListener implements View.OnClickListener {

    final UploadActivity outer;

    UploadGateClickListener(UploadActivity activity) {
        outer = activity;
    }

    @Override
    public void onClick(View v) {
        if (AppState.uploadAllowed) {
            outer.openUploadOption();
        } else {
            Toast.makeText(outer, outer.getResources().getString(R.string.cannot_use_upload_allow), Toast.LENGTH_SHORT).show();
        }
    }
}
