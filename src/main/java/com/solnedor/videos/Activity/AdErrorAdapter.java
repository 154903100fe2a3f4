/*
 * Receives Appnext ad errors for a ManageRequestFragment; the error text is passed in but never
 * read.
 */
package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnAdError;

class AdErrorAdapter implements OnAdError {

    final ManageRequestFragment fragment;

    AdErrorAdapter(ManageRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void adError(String error) {

    }
}
