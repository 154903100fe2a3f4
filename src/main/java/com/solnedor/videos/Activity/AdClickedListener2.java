package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnAdClicked;

class AdClickedListener2 implements OnAdClicked {
	final VideosFragment videosFragment;

	AdClickedListener2(VideosFragment videosFragment) {
		this.videosFragment = videosFragment;
	}

	@Override
	public void adClicked() {

	}
}
