package com.solnedor.videos.Util;

import android.media.MediaScannerConnection;
import android.net.Uri;

class DownloadedScanListener implements MediaScannerConnection.OnScanCompletedListener {
  final DownloadCallback owner;
  
  DownloadedScanListener(final DownloadCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onScanCompleted(final String path, final Uri uri) {
  }
}
