package com.solnedor.videos.Util;

import android.os.Handler;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import doPost.go.R;

/**
 * The upload's notification: message 1 shows the progress (of the watermark, then of the upload) in the
 * foreground notification; message 2, the end of the upload, removes it and stops the service.
 */
class UploadMessageHandler implements Handler.Callback {
    final UploadService service;

    UploadMessageHandler(UploadService service) {
        this.service = service;
    }

    @Override
    public boolean handleMessage(Message message) {
        int progress = Integer.parseInt(message.obj.toString());
        switch (message.what) {
            case 1:
                service.notificationViews.setProgressBar(R.id.progress, 100, progress, false);
                service.notificationViews.setTextViewText(R.id.nf_percentage,
                        service.getString(service.watermarking ? R.string.watermark : R.string.upload_video) + " (" + progress + "%)");
                service.startForeground(1003, new NotificationCompat.Builder(service, service.channelId)
                        .setSmallIcon(android.R.drawable.stat_sys_upload).setContent(service.notificationViews).build());
                break;
            case 2:
                service.stopForeground(true);
                service.stopSelf();
                break;
        }
        return false;
    }
}
