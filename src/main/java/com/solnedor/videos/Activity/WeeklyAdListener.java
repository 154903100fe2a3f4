/*
 * Facebook ads listener for WeeklyFragment's rectangle ad; all four callbacks are empty, so ad
 * events change nothing in the fragment.
 */
package com.solnedor.videos.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class WeeklyAdListener implements com.facebook.ads.AdListener {

    private final WeeklyFragment host;

    WeeklyAdListener(WeeklyFragment host) {
        this.host = host;
    }

    public void onError(Ad ad, AdError error) {}

    public void onAdLoaded(Ad ad) {}

    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}

}
