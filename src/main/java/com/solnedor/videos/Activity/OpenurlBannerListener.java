package com.solnedor.videos.Activity;

import com.appnext.banners.BannerListener;

/**
 * Appnext banner callbacks for the web page screen; events need no action.
 */
class OpenurlBannerListener extends BannerListener {
    final OpenurlActivity activity;

    /**
     * No overrides, so every banner event takes BannerListener's defaults.
     */
    OpenurlBannerListener(OpenurlActivity activity) {
        this.activity = activity;
    }
}
