package com.solnedor.videos.Activity;

import android.widget.Toast;

import com.appnext.core.callbacks.OnAdOpened;

/**
 * Records each Appnext ad open under the "APPNEXTINTER"/"OPENED" pair and shows a toast.
 */
class AppnextAdOpenedListener implements OnAdOpened {
    final special interstitial;

    AppnextAdOpenedListener(special interstitial) {


        this.interstitial = interstitial;
    }

    @Override
    public void adOpened() {
        interstitial.adName = "APPNEXTINTER";
        interstitial.actionName = "OPENED";
        interstitial.reportUsage();
        Toast.makeText(interstitial, "adOpened " + "", Toast.LENGTH_SHORT).show();
    }
}
