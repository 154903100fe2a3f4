package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnAdClosed;

/**
 * Appnext close callback for MainActivity's rewarded video; it does nothing.
 */
class MainRewardedAdClosedListener implements OnAdClosed {
    final MainActivity mainActivity;

    MainRewardedAdClosedListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Closing the rewarded video changes nothing on the main screen.
     */
    @Override
    public void onAdClosed() {

    }
}
