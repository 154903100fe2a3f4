/*
 * Receives the banner ad callbacks for the detail fragment and ignores every one of them, so load
 * errors, loads, clicks and impressions leave the fragment unchanged.
 */
package app.category;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class BannerAdListener implements AdListener {
    final CategoryDetailFragment detailFragment;

    BannerAdListener(CategoryDetailFragment detailFragment) {
        this.detailFragment = detailFragment;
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
