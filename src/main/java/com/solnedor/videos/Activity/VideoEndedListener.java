/*
 * Appnext video-ended callback tied to MainActivity; it does nothing when the video ends.
 */
package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnVideoEnded;

class VideoEndedListener implements OnVideoEnded {
    final MainActivity activity;

    VideoEndedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void videoEnded() {
    }
}
