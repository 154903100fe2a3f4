package com.solnedor.videos.Activity;

import com.appnext.core.callbacks.OnVideoEnded;

/**
 * Video-ended callback for ManageRequestFragment ads; currently takes no action.
 */
class VideoEndedAdapter implements OnVideoEnded {

    final ManageRequestFragment outer;

    VideoEndedAdapter(ManageRequestFragment outer) {
        this.outer = outer;
    }

    @Override
    public void videoEnded() {

    }


}
