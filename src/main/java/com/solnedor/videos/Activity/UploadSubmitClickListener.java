/*
 * Submits the upload form. The title field loses focus and the soft keyboard is hidden first,
 * whatever follows. UploadActivity.submit() then runs only when AppState reports a network;
 * otherwise the no-connection message is shown.
 */
package com.solnedor.videos.Activity;

import android.view.View;

import com.solnedor.videos.Util.AppState;

import doPost.go.R;

class UploadSubmitClickListener implements View.OnClickListener {

    final UploadActivity activity;

    UploadSubmitClickListener(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.titleField.clearFocus();
        activity.inputMethodManager.hideSoftInputFromWindow(activity.titleField.getWindowToken(), 0);
        if (AppState.isNetworkAvailable(activity)) {
            activity.submit();
        } else {
            activity.appState.showMessage(activity.getResources().getString(R.string.internet_connection));
        }
    }
}
