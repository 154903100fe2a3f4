package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnAdClicked;

class AdClickedListener2 implements OnAdClicked {
	final VideoListFragment videosFragment;

	AdClickedListener2(VideoListFragment videosFragment) {
		this.videosFragment = videosFragment;
	}

	@Override
	public void adClicked() {

	}
}
