/*
 * Appnext ad-clicked callback for a VideoListFragment, storing the fragment given at construction
 * in a final field.
 */
package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnAdClicked;

class VideoListAdClickedListener implements OnAdClicked {
	final VideoListFragment videosFragment;

	VideoListAdClickedListener(VideoListFragment videosFragment) {
		this.videosFragment = videosFragment;
	}

	@Override
	public void adClicked() {

	}
}
