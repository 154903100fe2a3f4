/*
 * Facebook ads listener for the ContactUs screen; all four callbacks are empty, so loads, errors,
 * clicks and impressions change nothing on screen.
 */
package com.solnedor.videos.Activity;

import com.facebook.ads.Ad;

class ContactUsAdListener implements com.facebook.ads.AdListener {

    private final ContactUs contactUs;

    ContactUsAdListener(ContactUs contactUs) {
        this.contactUs = contactUs;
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
