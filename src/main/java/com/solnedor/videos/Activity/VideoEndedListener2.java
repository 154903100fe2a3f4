/*
 * Receives video-ended callbacks for a VideoListFragment; videoEnded does nothing, so the fragment
 * is unaffected.
 */
package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnVideoEnded;

class VideoEndedListener2 implements OnVideoEnded {
    final VideoListFragment host;

    VideoEndedListener2(VideoListFragment host) {
        this.host = host;
    }

    @Override
    public void videoEnded() {
    }
}
