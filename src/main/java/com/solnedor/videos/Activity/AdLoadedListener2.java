package com.solnedor.videos.Activity;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

class AdLoadedListener2 implements OnAdLoaded {
	final VideoListFragment videosFragment;

	AdLoadedListener2(VideoListFragment videosFragment) {
		this.videosFragment = videosFragment;
	}

	@Override
	public void adLoaded(String bannerID, AppnextAdCreativeType creativeType) {

	}
}
