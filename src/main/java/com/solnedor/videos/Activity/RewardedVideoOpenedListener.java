package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnAdOpened;

/**
 * Appnext open callback for ManageRequestFragment's rewarded video; opening causes no action.
 */
class RewardedVideoOpenedListener implements OnAdOpened {
    final ManageRequestFragment host;

    RewardedVideoOpenedListener(ManageRequestFragment host) {
        this.host = host;
    }

    /**
     * Empty. ManageRequestFragment is held but not touched when the video opens.
     */
    @Override
    public void adOpened() {
    }
}
