package com.solnedor.videos.Activity;

import android.widget.Toast;

import com.appnext.core.callbacks.OnAdError;

/**
 * Records an Appnext interstitial error under the "APPNEXTINTER"/"ERROR" pair and shows a toast.
 */
class AppnextErrorListener implements OnAdError {
    final special owner;

    AppnextErrorListener(special owner) {
        this.owner = owner;
    }

    @Override
    public void adError(String error) {
        // Set on the owner first, because reportUsage takes no arguments.
        this.owner.adName = "APPNEXTINTER";
        this.owner.actionName = "ERROR";
        this.owner.reportUsage();
        Toast.makeText(this.owner, "adError " + error, Toast.LENGTH_SHORT).show();
    }
}
