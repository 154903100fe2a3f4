package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnVideoEnded;

/**
 * Appnext video-end callback of the special screen; no action, the close reports the impression.
 */
class RewardedVideoEndedListener implements OnVideoEnded {

    private final special host;

    RewardedVideoEndedListener(special host) {
        this.host = host;
    }

    /**
     * Reaching the end grants nothing here. The close callback reports the impression.
     */
    @Override
    public void videoEnded() {
    }
}
