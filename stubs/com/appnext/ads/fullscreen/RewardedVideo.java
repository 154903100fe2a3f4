// Stand-in for Appnext's RewardedVideo (not served): as com.appnext.core.Ad, and a shown video also
// reports that it ended, before it closes.
package com.appnext.ads.fullscreen;

import android.content.Context;

import com.appnext.core.Ad;
import com.appnext.core.callbacks.OnVideoEnded;

public class RewardedVideo extends Ad {
    private OnVideoEnded onVideoEnded;

    public RewardedVideo(Context context, String placementId) {
        super(context, placementId);
    }

    public void setOnVideoEndedCallback(OnVideoEnded callback) {
        onVideoEnded = callback;
    }

    @Override
    protected void played() {
        if (onVideoEnded != null) {
            onVideoEnded.videoEnded();
        }
    }
}
