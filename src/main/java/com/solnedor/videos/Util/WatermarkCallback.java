/*
 * Listens to the GPUMp4Composer watermark job started by WatermarkTask and reports through the
 * download service's handler. Each progress value sets the watermarking flag and becomes a
 * progress message. Completion or failure clears the flag, posts a finish message and sets
 * AppState.downloadFinished. On completion it also deletes the file of the same name in the
 * external cache directory and asks the media scanner to index the watermarked output.
 */
package com.solnedor.videos.Util;

import android.media.MediaScannerConnection;
import android.os.Message;
import android.util.Log;

import com.daasuu.gpuv.composer.GPUMp4Composer;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

class WatermarkCallback implements GPUMp4Composer.Listener {
  final WatermarkTask task;
  final String destPath;
  
  WatermarkCallback(final WatermarkTask task, final String destPath) {
    this.task = task;
    this.destPath = destPath;
  }
  
  @Override
  public void onProgress(final double progress) {
    task.owner.responseCallback.starter.service.watermarking = true;
    final Message message = task.owner.responseCallback.starter.service.handler.obtainMessage();
    message.what = 1;
    // progress is a fraction, so 0.42 is sent as "42".
    message.obj = "" + (int) (progress * 100);
    task.owner.responseCallback.starter.service.handler.sendMessage(message);
    Log.d(EventBus.TAG, "onProgress = " + progress);
  }
  
  @Override
  public void onCompleted() {
    task.owner.responseCallback.starter.service.watermarking = false;
    final File cachedFile = new File(task.owner.responseCallback.starter.service.getExternalCacheDir().getAbsolutePath() + "/" + task.owner.responseCallback.starter.service.fileName);
    // delete() reports failure by returning false, which is ignored here.
    cachedFile.delete();
    
    final Message message = task.owner.responseCallback.starter.service.handler.obtainMessage();
    message.what = 2;
    message.obj = "0";
    task.owner.responseCallback.starter.service.handler.sendMessage(message);
    AppState.downloadFinished = true;
    try {
      // destPath already ends with a slash, so the file name is appended directly.
      MediaScannerConnection.scanFile(task.owner.responseCallback.starter.service.getApplicationContext(), new String[] {destPath + task.owner.responseCallback.starter.service.fileName}, null, new WatermarkedScanListener(this));
    } catch (final Exception ignored) {
      ignored.printStackTrace();
    }
    Log.d(EventBus.TAG, "onCompleted()");
  }
  
  @Override
  public void onFailed(final Exception e) {
    task.owner.responseCallback.starter.service.watermarking = false;
    final Message message = task.owner.responseCallback.starter.service.handler.obtainMessage();
    message.what = 2;
    message.obj = "0";
    task.owner.responseCallback.starter.service.handler.sendMessage(message);
    AppState.downloadFinished = true;
    Log.e(EventBus.TAG, "onFailed()", e);
  }
}
