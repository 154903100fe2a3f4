/*
 * Implements the ad library's load callback for a ManageRequestFragment; the placement id and
 * creative type it receives go unused.
 */
package com.solnedor.videos.Activity;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

class AdLoadedListener implements OnAdLoaded {

    final ManageRequestFragment owner;

    AdLoadedListener(final ManageRequestFragment owner) {
        this.owner = owner;
    }

    @Override
    public void adLoaded(final String placementId, final AppnextAdCreativeType creativeType) {
    }

}
