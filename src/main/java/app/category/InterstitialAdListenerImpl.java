/*
 * Logs interstitial ad events and shows the fragment's interstitial as soon as it finishes
 * loading. onError is empty, so a failed load shows nothing and logs nothing.
 */
package app.category;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialAdListenerImpl implements InterstitialAdListener {
    final CategoryDetailFragment detailFragment;

    private final String tag;

    InterstitialAdListenerImpl(CategoryDetailFragment detailFragment) {
        this.detailFragment = detailFragment;
        // tag is always null, so every Log call in this class writes with a null tag.
        this.tag = null;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d(tag, "Interstitial ad is loaded and ready to be displayed!");
        // Display follows the load callback directly, so the ad appears whenever loading
        // completes, with no further check.
        detailFragment.interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d(tag, "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d(tag, "Interstitial ad impression logged!");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e(tag, "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e(tag, "Interstitial ad dismissed.");
    }
}
