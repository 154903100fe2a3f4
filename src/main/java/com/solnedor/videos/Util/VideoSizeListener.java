package com.solnedor.videos.Util;

import android.media.MediaPlayer;
import android.util.Log;

class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
  final DownloadCallback owner;
  
  VideoSizeListener(final DownloadCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onVideoSizeChanged(final MediaPlayer mediaPlayer, final int width, final int height) {
    Log.d("call_bitmap", "call_bitmap");
    mediaPlayer.release();
    if(owner.holder.starter.service.layoutType.equals("Portrait")) {
      if(height <= 700) {
        owner.holder.starter.service.scaleWatermark = true;
      }
    }
    else {
      if(height <= 400 || width <= 400)
        owner.holder.starter.service.scaleWatermark = true;
    }
  }
}
