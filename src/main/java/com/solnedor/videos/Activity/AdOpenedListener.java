/*
 * Appnext ad-opened callback for a VideoListFragment, keeping the fragment it was built with in a
 * final field.
 */
package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnAdOpened;

class AdOpenedListener implements OnAdOpened {
	final VideoListFragment videosFragment;

	AdOpenedListener(VideoListFragment videosFragment) {
		this.videosFragment = videosFragment;
	}

	@Override
	public void adOpened() {

	}
}
