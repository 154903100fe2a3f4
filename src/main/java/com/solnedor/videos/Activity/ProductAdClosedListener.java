/*
 * Appnext ad-closed callback for VideoListFragment; its body is empty, so closing the ad changes
 * nothing.
 */
package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnAdClosed;

class ProductAdClosedListener implements OnAdClosed {

    private final VideoListFragment host;

    ProductAdClosedListener(VideoListFragment host) {
        this.host = host;
    }

    @Override
    public void onAdClosed() {

    }
}
