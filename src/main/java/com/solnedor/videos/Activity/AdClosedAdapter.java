package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnAdClosed;

/**
 * Close callback for ManageRequestFragment ads; currently takes no action.
 */
class AdClosedAdapter implements OnAdClosed {

    final ManageRequestFragment outer;

    AdClosedAdapter(ManageRequestFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onAdClosed() {

    }

}
