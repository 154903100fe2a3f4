/*
 * Facebook Audience Network ad listener tied to a PrivacyPolice screen; it keeps the screen
 * reference and implements the load, error, click and impression callbacks.
 */
package com.solnedor.videos.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class PrivacyAdListener implements AdListener {
final PrivacyPolice privacyPolice;
PrivacyAdListener(PrivacyPolice privacyPolice) {
    this.privacyPolice = privacyPolice;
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
