package com.solnedor.videos.Activity;

import android.widget.Toast;

import com.appnext.core.callbacks.OnAdClicked;

/**
 * Records each Appnext ad click under the "APPNEXTINTER"/"CLICKED" pair and shows a toast.
 */
class AppnextAdClickedListener implements OnAdClicked {
    final special interstitial;

    AppnextAdClickedListener(special interstitial) {


        this.interstitial = interstitial;
    }

    @Override
    public void adClicked() {
        interstitial.adName = "APPNEXTINTER";
        interstitial.actionName = "CLICKED";
        interstitial.reportUsage();
        Toast.makeText(interstitial, "AD CLICKED " + "", Toast.LENGTH_SHORT).show();
    }
}
