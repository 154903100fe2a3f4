package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnVideoEnded;

/**
 * Video-ended callback that does nothing.
 */
class VideoEndedListener implements OnVideoEnded {
    final VideosFragment host;

    VideoEndedListener(VideosFragment host) {
        this.host = host;
    }

    @Override
    public void videoEnded() {
    }
}
