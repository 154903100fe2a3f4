package com.solnedor.videos.Activity;

import android.widget.Toast;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

/**
 * Records each Appnext interstitial load under the "APPNEXTINTER"/"LOADED" pair, then shows a
 * toast.
 */
class AppnextAdLoadedListener implements OnAdLoaded {
    final special interstitial;

    AppnextAdLoadedListener(special interstitial) {


        this.interstitial = interstitial;
    }

    @Override
    public void adLoaded(String s, AppnextAdCreativeType appnextAdCreativeType) {

        interstitial.adName = "APPNEXTINTER";
        interstitial.actionName = "LOADED";
        interstitial.reportUsage();
        Toast.makeText(interstitial, "adLoaded " + "", Toast.LENGTH_SHORT).show();
    }
}
