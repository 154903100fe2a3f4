package com.solnedor.videos.Activity;

import com.appnext.banners.BannerListener;

/**
 * Appnext banner callbacks for the weekly page; like its Facebook ones, all are ignored.
 */
class WeeklyBannerListener extends BannerListener {
    final WeeklyFragment host;

    /**
     * Keeps the weekly fragment. No banner callback is overridden.
     */
    WeeklyBannerListener(WeeklyFragment host) {
        this.host = host;
    }
}
