/*
 * Appnext ad-loaded callback for a VideoListFragment; it receives the banner id and creative type
 * of each loaded ad and keeps the fragment reference.
 */
package com.solnedor.videos.Activity;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

class VideoListAdLoadedListener implements OnAdLoaded {
	final VideoListFragment videosFragment;

	VideoListAdLoadedListener(VideoListFragment videosFragment) {
		this.videosFragment = videosFragment;
	}

	@Override
	public void adLoaded(String bannerID, AppnextAdCreativeType creativeType) {

	}
}
