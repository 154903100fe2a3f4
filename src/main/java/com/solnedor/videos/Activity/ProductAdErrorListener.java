/*
 * Appnext ad-error callback for VideoListFragment; the error text is ignored and nothing is shown
 * to the user.
 */
package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnAdError;

class ProductAdErrorListener implements OnAdError {

    private final VideoListFragment host;

    ProductAdErrorListener(VideoListFragment host) {
        this.host = host;
    }

    @Override
    public void adError(String error) {

    }
}
