/*
 * Releases the player when it reports the video's size. Portrait layouts with a height up to 700
 * set scaleWatermark; other layouts set it when either side is up to 400.
 */
package com.solnedor.videos.Util;

import android.media.MediaPlayer;

/** A small video (by its layout) gets the small watermark. */
class UploadVideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    final UploadService service;

    UploadVideoSizeListener(UploadService service) {
        this.service = service;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        mediaPlayer.release();
        if (service.layoutType.equals("Portrait")) {
            service.scaleWatermark = height <= 700;
        } else {
            // A 640×360 landscape video sets the flag, since 360 ≤ 400; a 1280×720 one clears it.
            service.scaleWatermark = height <= 400 || width <= 400;
        }
    }
}
