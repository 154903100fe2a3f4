/*
 * Receives the media scanner's completion for a downloaded file and does nothing with it; it only
 * keeps a reference to its DownloadProgressListener.
 */
package com.solnedor.videos.Util;

import android.media.MediaScannerConnection;
import android.net.Uri;

class DownloadedScanListener implements MediaScannerConnection.OnScanCompletedListener {
  final DownloadProgressListener owner;
  
  DownloadedScanListener(final DownloadProgressListener owner) {
    this.owner = owner;
  }

  @Override
  public void onScanCompleted(final String path, final Uri uri) {
  }
}
