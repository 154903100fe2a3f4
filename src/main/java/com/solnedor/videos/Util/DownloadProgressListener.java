/*
 * Receives download progress callbacks on the UI thread and forwards each percent to the service
 * handler as a progress message. On finish it either starts watermarking or posts a finish
 * message, sets AppState.downloadFinished and asks the media scanner to index the saved file. When
 * the current video has watermarking enabled, a MediaPlayer is first prepared on the download URL
 * with a size listener that may set the service's scaleWatermark flag, and then WatermarkTask runs
 * on its own thread.
 */
package com.solnedor.videos.Util;

import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import doPost.go.R;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import java.io.IOException;

class DownloadProgressListener extends ProgressUIListener {
  final DownloadResponseCallback responseCallback;
  
  DownloadProgressListener(final DownloadResponseCallback responseCallback) {
    this.responseCallback = responseCallback;
  }

  @Override
  public void onUIProgressStart(final long totalBytes) {
    super.onUIProgressStart(totalBytes);
    Log.e("TAG","onUIProgressStart:" + totalBytes);
    // Reaches the service through the chain responseCallback.starter.service, which every handler
    // call below also uses.
    Toast.makeText(responseCallback.starter.service.getApplicationContext(), responseCallback.starter.service.getResources().getString(R.string.downloading), Toast.LENGTH_SHORT).show();
  }
  
  @Override
  public void onUIProgressChanged(final long numBytes, final long totalBytes, final float percent, final float speed) {
    Log.e("TAG","=============start===============");
    Log.e("TAG","numBytes:" + numBytes);
    Log.e("TAG","totalBytes:" + totalBytes);
    Log.e("TAG","percent:" + percent);
    Log.e("TAG","speed:" + speed);
    Log.e("TAG","============= end ===============");
    final Message message = responseCallback.starter.service.handler.obtainMessage();
    message.what = 1;
    // percent arrives as a fraction, so 0.375 becomes the string "37" after scaling by 100 and
    // truncating; DownloadMessageHandler parses it back to an int.
    message.obj = "" + (int) (100 * percent);
    responseCallback.starter.service.handler.sendMessage(message);
  }
  
  @Override
  public void onUIProgressFinish() {
    super.onUIProgressFinish();
    Log.e("TAG","onUIProgressFinish:");
    
    // Probes the video at downloadUrl so its size listener can decide whether the watermark needs
    // shrinking; any failure only prints a stack trace, and watermarking still starts below.
    if((ApiKeys.currentVideo != null) && (ApiKeys.currentVideo.isWatermarkEnabled())) {
      final MediaPlayer mp = new MediaPlayer();
      try {
        mp.setDataSource(responseCallback.starter.service.downloadUrl);
        mp.prepare();
        mp.setOnVideoSizeChangedListener(new DownloadVideoSizeListener(this));
      }
      catch(final IllegalArgumentException e) {
        e.printStackTrace();
      }
      catch(final SecurityException e) {
        e.printStackTrace();
      }
      catch(final IllegalStateException e) {
        e.printStackTrace();
      }
      catch(final IOException e) {
        e.printStackTrace();
      }
      catch(final Exception e) {
        e.printStackTrace();
      }
    }
    
    if(ApiKeys.currentVideo != null) {
      if(ApiKeys.currentVideo.isWatermarkEnabled()) {
        // Watermarking runs off the UI thread and posts its own progress and finish messages, so
        // no finish message is sent on this branch.
        final Thread thread = new Thread(new WatermarkTask(this));
        thread.start();
      }
      else {
        // what 2 stops the foreground notification and the service; obj "0" only keeps
        // DownloadMessageHandler's parse from failing.
        final Message message = responseCallback.starter.service.handler.obtainMessage();
        message.what = 2;
        message.obj = "0";
        responseCallback.starter.service.handler.sendMessage(message);
        AppState.downloadFinished = true;
        try {
          MediaScannerConnection.scanFile(responseCallback.starter.service.getApplicationContext(), new String[] {responseCallback.starter.service.downloadDir + "/" + responseCallback.starter.service.fileName}, null, new DownloadedScanListener(this));
        } catch (final Exception ignored) {
          ignored.printStackTrace();
        }
      }
    }
    else {
      final Message message = responseCallback.starter.service.handler.obtainMessage();
      message.what = 2;
      message.obj = "0";
      responseCallback.starter.service.handler.sendMessage(message);
      AppState.downloadFinished = true;
      // refresh the gallery
      try {
        MediaScannerConnection.scanFile(responseCallback.starter.service.getApplicationContext(), new String[] {responseCallback.starter.service.downloadDir + "/" + responseCallback.starter.service.fileName}, null, new FallbackScanListener(this));
      } catch (final Exception ignored) {
        ignored.printStackTrace();
      }
    }
  }
}
