/*
 * Receives Facebook ad events for the addchallan screen. It holds that activity, but its error,
 * load, click and impression callbacks all have empty bodies, so these events have no effect.
 */
package com.solnedor.videos.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class AddChallanBannerAdListener implements AdListener {
    final addchallan activity;

    AddChallanBannerAdListener(addchallan activity) {


        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
