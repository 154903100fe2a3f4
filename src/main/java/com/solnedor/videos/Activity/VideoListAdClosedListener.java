/*
 * Receives ad-closed callbacks for a VideoListFragment; onAdClosed does nothing, so the fragment
 * is unaffected.
 */
package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnAdClosed;

class VideoListAdClosedListener implements OnAdClosed {
    final VideoListFragment host;

    VideoListAdClosedListener(VideoListFragment host) {
        this.host = host;
    }

    @Override
    public void onAdClosed() {
    }
}
