/*
 * Appnext opened callback for MainActivity that does nothing; it never uses the stored activity.
 */
package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnAdOpened;

class MainAdOpenedListener implements OnAdOpened {
    final MainActivity mainActivity;

    MainAdOpenedListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void adOpened() {

    }
}
