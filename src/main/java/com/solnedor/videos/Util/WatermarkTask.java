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
  final DownloadCallback owner;
  
  WatermarkTask(final DownloadCallback owner) {
    this.owner = owner;
  }
  
  @Override
  public void run() {
    Bitmap bitmap;
    try {
      final URL watermarkUrl = new URL(ApiKeys.currentVideo.getWatermarkUrl());
      try(InputStream in = watermarkUrl.openConnection().getInputStream()) {
        bitmap = BitmapFactory.decodeStream(in);
      }
      catch(Exception e) {
        Log.d("error_data", e.toString());
        bitmap = BitmapFactory.decodeResource(owner.holder.starter.service.getResources(), R.drawable.watermark);
      }
    }
    catch(final IOException e) {
      // invalid watermark url: fall back to the bundled watermark
      Log.d("error", e.toString());
      System.out.println(e);
      bitmap = BitmapFactory.decodeResource(owner.holder.starter.service.getResources(), R.drawable.watermark);
    }
    
    if(owner.holder.starter.service.scaleWatermark) {
      bitmap = owner.holder.starter.service.scaleBitmap(bitmap, 40, 40);
      owner.holder.starter.service.scaleWatermark = false;
    }
    
    final String destPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Video_Status/";
    final GPUMp4Composer job = new GPUMp4Composer(owner.holder.starter.service.downloadDir + "/" + owner.holder.starter.service.fileName, destPath + owner.holder.starter.service.fileName);
    job.filter(new GlWatermarkFilter(bitmap, GlWatermarkFilter.Position.RIGHT_BOTTOM));
    job.listener(new WatermarkCallback(this, destPath));
    
    job.start();
  }
}
