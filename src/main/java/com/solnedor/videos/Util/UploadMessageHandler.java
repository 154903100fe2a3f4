package com.solnedor.videos.Util;

import android.os.Handler;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import doPost.go.R;

/**
 * The upload's notification: message 1 shows the progress (of the watermark when its arg1 is 1, then of the
 * upload) in the foreground notification, with a Stop action, while the upload runs; message 2, the end of
 * the upload, removes it and stops the service.
 */
class UploadMessageHandler implements Handler.Callback {
    final UploadService service;

    UploadMessageHandler(UploadService service) {
        this.service = service;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Every message's obj must be an integer string. That is why the end message also carries
        // "0".
        int progress = Integer.parseInt(message.obj.toString());
        switch (message.what) {
            case 1:
                // After a stop, late progress messages are dropped so the notification does not
                // come back.
                if (!service.running) {
                    break;
                }
                service.notificationViews.setProgressBar(R.id.progress, 100, progress, false);
                service.notificationViews.setTextViewText(R.id.nf_percentage,
                        service.getString(message.arg1 == 1 ? R.string.watermark : R.string.upload_video) + " (" + progress + "%)");
                // Reusing id 1003 replaces the notification on each update instead of adding one.
                service.startForeground(1003, new NotificationCompat.Builder(service, service.channelId)
                        .setSmallIcon(android.R.drawable.stat_sys_upload).setContent(service.notificationViews)
                        .addAction(0, service.getString(R.string.stop), service.stopIntent).build());
                break;
            case 2:
                // Cleared first, so progress messages still queued are ignored.
                service.running = false;
                service.stopForeground(true);
                service.stopSelf();
                break;
        }
        // Returning false lets Handler.handleMessage run as well.
        return false;
    }
}
