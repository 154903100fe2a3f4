/*
 * Facebook Audience Network banner listener for UploadActivity whose four callbacks all have empty
 * bodies, so load results, errors, clicks and impressions are received and ignored.
 */
package com.solnedor.videos.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class UploadBannerAdListener implements AdListener {
        final UploadActivity activity;
        UploadBannerAdListener(UploadActivity activity) {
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
