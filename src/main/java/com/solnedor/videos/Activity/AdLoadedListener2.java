package com.solnedor.videos.Activity;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

class AdLoadedListener2 implements OnAdLoaded {
	final VideosFragment videosFragment;

	AdLoadedListener2(VideosFragment videosFragment) {
		this.videosFragment = videosFragment;
	}

	@Override
	public void adLoaded(String bannerID, AppnextAdCreativeType creativeType) {

	}
}
