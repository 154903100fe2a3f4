/*
 * Turns handler messages from the download and watermark steps into foreground notification
 * updates for the service, or stops the service when a finish message arrives.
 */
package com.solnedor.videos.Util;

import android.os.Handler;
import android.os.Message;

import doPost.go.R;

class DownloadMessageHandler implements Handler.Callback {
  final DownloadService service;
  
  DownloadMessageHandler(final DownloadService service) {
    this.service = service;
  }
  
  @Override
  public boolean handleMessage(final Message message) {
    // Parsed before the switch, so every message, including a finish message, must carry a numeric
    // string in obj; the senders in this package use "0" for finish.
    final int progress = Integer.parseInt(message.obj.toString());
    switch(message.what) {
    // progress update
    case 1:
      service.notificationViews.setTextViewText(R.id.nf_title, service.getString(R.string.app_name));
      service.notificationViews.setProgressBar(R.id.progress, 100, progress, false);
      
      if(service.watermarking) {
        service.notificationViews.setTextViewText(R.id.nf_percentage, service.getResources().getString(R.string.watermark)+" (" + progress + " %)");
      } else {
        service.notificationViews.setTextViewText(R.id.nf_percentage, service.getResources().getString(R.string.downloading)+" (" + progress + " %)");
      }
      service.notificationBuilder.setContent(service.notificationViews);
      // Each progress update reposts the foreground notification under id 1002, replacing the
      // previous one.
      service.startForeground(1002, service.notificationBuilder.build());
      break;
    // download finished
    case 2:
      service.stopForeground(true);
      service.stopSelf();
      break;
    }
    
    return false;
  }
}
