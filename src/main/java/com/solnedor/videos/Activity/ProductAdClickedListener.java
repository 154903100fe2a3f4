/*
 * Appnext ad-click callback for VideoListFragment; its body is empty, so a click on the ad changes
 * nothing.
 */
package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnAdClicked;

class ProductAdClickedListener implements OnAdClicked {

    private final VideoListFragment host;

    ProductAdClickedListener(VideoListFragment host) {
        this.host = host;
    }

    @Override
    public void adClicked() {
    }
}
