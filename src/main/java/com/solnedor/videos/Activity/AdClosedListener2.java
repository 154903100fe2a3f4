package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnAdClosed;

/**
 * Ad close callback that does nothing.
 */
class AdClosedListener2 implements OnAdClosed {
    final VideoListFragment host;

    AdClosedListener2(VideoListFragment host) {
        this.host = host;
    }

    @Override
    public void onAdClosed() {
    }
}
