package com.solnedor.videos.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Facebook Audience Network listener for the upload screen; every callback is empty, so errors,
 * loads, clicks and impressions are all ignored.
 */
class FacebookAdListener2 implements AdListener {
        final UploadActivity activity;
        FacebookAdListener2(UploadActivity activity) {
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
