/*
 * Facebook ads listener for the Faq screen; every callback is empty, so ad events leave the screen
 * unchanged.
 */
package com.solnedor.videos.Activity;

import com.facebook.ads.Ad;

class FaqAdListener implements com.facebook.ads.AdListener {

    private final Faq faq;

    FaqAdListener(Faq faq) {
        this.faq = faq;
    }

    @Override
    public void onAdLoaded(Ad ad) {}

    @Override
    public void onError(Ad ad, com.facebook.ads.AdError adError) {}

    @Override
    public void onAdClicked(Ad ad) {}

    @Override
    public void onLoggingImpression(Ad ad) {}
}
