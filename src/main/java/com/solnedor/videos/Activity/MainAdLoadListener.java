package com.solnedor.videos.Activity;

import com.google.android.gms.ads.e.b_2;
import com.google.android.gms.ads.e.c_2;

/**
 * Load-status callback for MainActivity; the status is ignored.
 */
class MainAdLoadListener implements c_2 {

    final MainActivity outer;

    MainAdLoadListener(MainActivity activity) {
        outer = activity;
    }

    @Override
    public void a(b_2 status) {
    }
}
