/*
 * Runs on its own thread after a download finishes. It loads the watermark image from the current
 * video's URL, falling back to the bundled drawable, and shrinks it to 40x40 when scaleWatermark
 * is set. It then starts a GPUMp4Composer job that writes the downloaded file into Video_Status on
 * external storage with the watermark in the bottom-right corner. WatermarkCallback receives the
 * job's progress and outcome.
 */
package com.solnedor.videos.Util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.daasuu.gpuv.composer.GPUMp4Composer;
import com.daasuu.gpuv.egl.filter.GlWatermarkFilter;

import doPost.go.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

class WatermarkTask implements Runnable {
  final DownloadProgressListener owner;
  
  WatermarkTask(final DownloadProgressListener owner) {
    this.owner = owner;
  }
  
  @Override
  public void run() {
    Bitmap bitmap;
    try {
      // A malformed URL throws here and reaches the outer catch, while failures in opening or
      // decoding are caught by the inner one; both use the bundled drawable.
      final URL watermarkUrl = new URL(ApiKeys.currentVideo.getWatermarkUrl());
      try(InputStream in = watermarkUrl.openConnection().getInputStream()) {
        bitmap = BitmapFactory.decodeStream(in);
      }
      catch(Exception e) {
        Log.d("error_data", e.toString());
        bitmap = BitmapFactory.decodeResource(owner.responseCallback.starter.service.getResources(), R.drawable.watermark);
      }
    }
    catch(final IOException e) {
      // invalid watermark url: fall back to the bundled watermark
      Log.d("error", e.toString());
      System.out.println(e);
      bitmap = BitmapFactory.decodeResource(owner.responseCallback.starter.service.getResources(), R.drawable.watermark);
    }
    
    if(owner.responseCallback.starter.service.scaleWatermark) {
      bitmap = owner.responseCallback.starter.service.scaleBitmap(bitmap, 40, 40);
      // The flag is cleared after use, so it applies to one job only.
      owner.responseCallback.starter.service.scaleWatermark = false;
    }
    
    final String destPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Video_Status/";
    final GPUMp4Composer job = new GPUMp4Composer(owner.responseCallback.starter.service.downloadDir + "/" + owner.responseCallback.starter.service.fileName, destPath + owner.responseCallback.starter.service.fileName);
    job.filter(new GlWatermarkFilter(bitmap, GlWatermarkFilter.Position.RIGHT_BOTTOM));
    job.listener(new WatermarkCallback(this, destPath));
    
    job.start();
  }
}
