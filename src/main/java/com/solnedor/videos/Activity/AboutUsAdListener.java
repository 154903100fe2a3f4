/*
 * Receives Facebook ad events for the AboutUs screen. It keeps that activity, but its error, load,
 * click and impression callbacks all have empty bodies, so every event is ignored.
 */
package com.solnedor.videos.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class AboutUsAdListener implements AdListener {
    final AboutUs activity;

    AboutUsAdListener(AboutUs activity) {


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
