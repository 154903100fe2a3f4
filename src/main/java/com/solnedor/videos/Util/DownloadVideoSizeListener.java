/*
 * Once the probed video reports its size, releases the player and sets the service's
 * scaleWatermark flag for small videos: in Portrait layout when the height is at most 700,
 * otherwise when either side is at most 400. For example, a 720x360 landscape video sets the flag.
 */
package com.solnedor.videos.Util;

import android.media.MediaPlayer;
import android.util.Log;

class DownloadVideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
  final DownloadProgressListener owner;
  
  DownloadVideoSizeListener(final DownloadProgressListener owner) {
    this.owner = owner;
  }

  @Override
  public void onVideoSizeChanged(final MediaPlayer mediaPlayer, final int width, final int height) {
    Log.d("call_bitmap", "call_bitmap");
    mediaPlayer.release();
    if(owner.responseCallback.starter.service.layoutType.equals("Portrait")) {
      if(height <= 700) {
        owner.responseCallback.starter.service.scaleWatermark = true;
      }
    }
    else {
      if(height <= 400 || width <= 400)
        owner.responseCallback.starter.service.scaleWatermark = true;
    }
  }
}
