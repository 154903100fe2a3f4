// Stand-in for StartApp's VideoListener (not served).
package com.startapp.android.publish.adsCommon;

public interface VideoListener {
    void onVideoCompleted();
}
