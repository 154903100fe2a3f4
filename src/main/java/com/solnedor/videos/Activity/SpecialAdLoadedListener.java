package com.solnedor.videos.Activity;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

/**
 * Appnext load callback for the special screen: shows the rewarded video once it has loaded.
 */
class SpecialAdLoadedListener implements OnAdLoaded {
        final special host;
        SpecialAdLoadedListener(special host) {
            this.host = host;
        }
        @Override
        public void adLoaded(String bannerId, AppnextAdCreativeType creativeType) {
            host.rewardedVideo.showAd();
        }
    }
