/*
 * Receives the media scanner's completion when no current video was set at finish, and ignores the
 * result; it only holds its DownloadProgressListener.
 */
package com.solnedor.videos.Util;

import android.media.MediaScannerConnection;
import android.net.Uri;

class FallbackScanListener implements MediaScannerConnection.OnScanCompletedListener {
  final DownloadProgressListener owner;
  
  FallbackScanListener(final DownloadProgressListener owner) {
    this.owner = owner;
  }

  @Override
  public void onScanCompleted(final String path, final Uri uri) {
  }
}
