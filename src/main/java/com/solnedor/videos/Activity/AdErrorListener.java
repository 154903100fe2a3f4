/*
 * Receives ad error callbacks for a VideoListFragment; adError ignores the message and changes
 * nothing.
 */
package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnAdError;

class AdErrorListener implements OnAdError {
    final VideoListFragment host;

    AdErrorListener(VideoListFragment host) {
        this.host = host;
    }

    @Override
    public void adError(String error) {
    }
}
