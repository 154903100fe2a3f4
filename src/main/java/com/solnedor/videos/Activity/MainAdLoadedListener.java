/*
 * Appnext load callback tied to MainActivity; its adLoaded body is empty, so a loaded ad triggers
 * nothing and the kept activity is not read.
 */
package com.solnedor.videos.Activity;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

class MainAdLoadedListener implements OnAdLoaded {
        final MainActivity activity;
        MainAdLoadedListener(MainActivity activity) {
            this.activity = activity;
        }
        @Override
        public void adLoaded(String bannerId, AppnextAdCreativeType creativeType) {

        }
    }
