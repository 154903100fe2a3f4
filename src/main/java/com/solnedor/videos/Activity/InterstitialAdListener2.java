package com.solnedor.videos.Activity;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener2 extends AdListener {
	final VideosFragment videosFragment;

	InterstitialAdListener2(VideosFragment videosFragment) {
		this.videosFragment = videosFragment;
	}

	@Override
	public void e() {
		if (videosFragment.googleInterstitial.b())
			videosFragment.googleInterstitial.c();

	}

	@Override
	public void f() {
	}

	@Override
	public void onAdFailedToLoad(int i) {

	}

	@Override
	public void c() {
	}

	@Override
	public void a() {
	}
}
