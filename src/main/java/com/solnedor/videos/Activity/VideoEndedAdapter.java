/*
 * Receives the Appnext video-ended callback for a ManageRequestFragment; its body is empty.
 */
package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnVideoEnded;

class VideoEndedAdapter implements OnVideoEnded {

    final ManageRequestFragment host;

    VideoEndedAdapter(ManageRequestFragment host) {
        this.host = host;
    }

    @Override
    public void videoEnded() {

    }


}
