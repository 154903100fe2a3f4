package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnAdError;

class AdErrorListener implements OnAdError {
    final VideosFragment host;

    AdErrorListener(VideosFragment host) {
        this.host = host;
    }

    @Override
    public void adError(String error) {
    }
}
