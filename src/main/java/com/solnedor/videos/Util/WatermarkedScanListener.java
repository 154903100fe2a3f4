/*
 * Receives the media scanner's completion for a watermarked file and ignores it; it only holds its
 * WatermarkCallback.
 */
package com.solnedor.videos.Util;

import android.media.MediaScannerConnection;
import android.net.Uri;

class WatermarkedScanListener implements MediaScannerConnection.OnScanCompletedListener {
  final WatermarkCallback owner;
  
  WatermarkedScanListener(final WatermarkCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onScanCompleted(final String path, final Uri uri) {
  }
}
