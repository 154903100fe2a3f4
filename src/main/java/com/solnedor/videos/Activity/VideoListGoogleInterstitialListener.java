/*
 * Google Mobile Ads listener for VideoListFragment's interstitial that shows the ad as soon as it
 * finishes loading.
 */
package com.solnedor.videos.Activity;

import com.google.android.gms.ads.AdListener;

class VideoListGoogleInterstitialListener extends AdListener {
	final VideoListFragment videosFragment;

	VideoListGoogleInterstitialListener(VideoListFragment videosFragment) {
		this.videosFragment = videosFragment;
	}

	@Override
	public void onAdLoaded() {
		// The isLoaded check guards show, since an interstitial that isn't ready cannot be
		// displayed.
		if (videosFragment.googleInterstitial.isLoaded())
			videosFragment.googleInterstitial.show();

	}

	@Override
	public void onAdOpened() {
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {

	}

	@Override
	public void onAdLeftApplication() {
	}

	@Override
	public void onAdClosed() {
	}
}
