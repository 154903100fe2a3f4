/*
 * Receives the Appnext ad-click callback for a ManageRequestFragment; the fragment is stored, but
 * the callback body is empty.
 */
package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnAdClicked;

class AdClickedAdapter implements OnAdClicked {

    final ManageRequestFragment fragment;

    AdClickedAdapter(ManageRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void adClicked() {

    }

}
