package com.solnedor.videos.Activity;

import android.view.View;

import com.solnedor.videos.Util.AppState;

import doPost.go.R;

/**
 * Submits the input field after hiding the keyboard, but only when the network is available.
 */
class UploadSubmitClickListener implements View.OnClickListener {

    final UploadActivity outer;

    UploadSubmitClickListener(UploadActivity activity) {
        outer = activity;
    }

    @Override
    public void onClick(View v) {
        // Focus is cleared and the keyboard hidden before the network check, so both happen even
        // when offline.
        outer.inputField.clearFocus();
        outer.inputMethodManager.hideSoftInputFromWindow(outer.inputField.getWindowToken(), 0);
        if (AppState.isNetworkAvailable(outer)) {
            outer.submit();
        } else {
            outer.appState.showMessage(outer.getResources().getString(R.string.internet_connection));
        }
    }
}
