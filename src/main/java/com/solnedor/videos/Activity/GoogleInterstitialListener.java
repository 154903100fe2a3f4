package com.solnedor.videos.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * AdMob interstitial listener of ManageRequestFragment: shows the ad once it has loaded.
 */
class GoogleInterstitialListener extends AdListener {
    final ManageRequestFragment host;

    GoogleInterstitialListener(ManageRequestFragment host) {
        this.host = host;
    }

    @Override
    public void onAdLoaded() {
        // isLoaded is checked again, so show is called only for a loaded ad.
        if (host.googleInterstitial.isLoaded())
            host.googleInterstitial.show();
    }
}
