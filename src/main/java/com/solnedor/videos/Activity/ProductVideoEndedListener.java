package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnVideoEnded;

/**
 * Appnext video-end callback; no action.
 */
class ProductVideoEndedListener implements OnVideoEnded {

    private final VideoListFragment host;

    ProductVideoEndedListener(VideoListFragment host) {
        this.host = host;
    }

    @Override
    public void videoEnded() {
    }
}
