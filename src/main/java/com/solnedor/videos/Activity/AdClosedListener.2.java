package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnAdClosed;

/**
 * Ad close callback that does nothing.
 */
class AdClosedListener implements OnAdClosed {
    final VideosFragment host;

    AdClosedListener(VideosFragment host) {
        this.host = host;
    }

    @Override
    public void onAdClosed() {
    }
}
