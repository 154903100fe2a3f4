/*
 * Appnext click callback for MainActivity that does nothing; it never uses the stored activity.
 */
package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnAdClicked;

class MainAdClickedListener implements OnAdClicked {
    final MainActivity mainActivity;

    MainAdClickedListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void adClicked() {

    }
}
