/*
 * Audience Network ad listener for a Paymentschedule activity; its four callbacks have empty
 * bodies, so errors, loads, clicks and impressions cause no action.
 */
package com.solnedor.videos.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class PaymentScheduleAdListener implements AdListener {
    final Paymentschedule activity;

    PaymentScheduleAdListener(Paymentschedule activity) {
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
