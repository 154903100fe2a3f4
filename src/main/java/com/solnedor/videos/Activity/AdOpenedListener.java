package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnAdOpened;

class AdOpenedListener implements OnAdOpened {
	final VideosFragment videosFragment;

	AdOpenedListener(VideosFragment videosFragment) {
		this.videosFragment = videosFragment;
	}

	@Override
	public void adOpened() {

	}
}
