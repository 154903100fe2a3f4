/*
 * Receives the Appnext ad-closed callback for a ManageRequestFragment; closing the ad runs no code
 * here.
 */
package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnAdClosed;

class AdClosedAdapter implements OnAdClosed {

    final ManageRequestFragment fragment;

    AdClosedAdapter(ManageRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {

    }

}
