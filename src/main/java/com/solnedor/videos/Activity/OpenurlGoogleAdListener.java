package com.solnedor.videos.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * AdMob banner callbacks for the web page screen; events need no action.
 */
class OpenurlGoogleAdListener extends AdListener {
    final OpenurlActivity activity;

    /**
     * No overrides, so every ad event takes AdListener's defaults.
     */
    OpenurlGoogleAdListener(OpenurlActivity activity) {
        this.activity = activity;
    }
}
