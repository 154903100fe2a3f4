/*
 * Prepares and hands off one background video download. onStartCommand reads its two extras,
 * chooses the target directory from the current video's watermark setting, builds the notification
 * view, channel and builder, and only then starts a DownloadStarter thread. That thread and
 * DownloadMessageHandler both receive this service, so all fields they may read are assigned
 * before the thread starts. Binding is not offered.
 */
package com.solnedor.videos.Util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import java.io.File;

import doPost.go.R;
import okhttp3.OkHttpClient;

/**
 * Downloads a video in the background (extras "downloadUrl" and "layout_type") under a progress
 * notification: DownloadStarter fetches it into Video_Status/, or, with the watermark on, into the
 * external cache, from where WatermarkTask writes the stamped copy to Video_Status/.
 */
public class DownloadService extends Service {
    /**
     * Created with the service, so the handler is bound to the looper of the thread that
     * constructs it; messages sent from the download thread are handled there.
     */
    Handler handler = new Handler(new DownloadMessageHandler(this));
    /**
     * fileName is the last path segment of downloadUrl, so a URL whose path ends in
     * /files/status.mp4 saves as status.mp4; downloadDir is an absolute path chosen in
     * onStartCommand.
     */
    String downloadUrl, downloadDir, fileName, layoutType;
    RemoteViews notificationViews;
    NotificationCompat.Builder notificationBuilder;
    OkHttpClient client;
    boolean watermarking, scaleWatermark;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        downloadUrl = intent.getStringExtra("downloadUrl");
        layoutType = intent.getStringExtra("layout_type");
        fileName = Uri.parse(downloadUrl).getLastPathSegment();
        File folder = new File(Environment.getExternalStorageDirectory(), "Video_Status");
        // The Video_Status folder is made even when the watermark sends the download to the cache,
        // because the stamped copy ends up in this folder; the result of mkdirs is not checked,
        // and an existing folder is left as it is.
        folder.mkdirs();
        // With no current video loaded, the download takes the plain path straight into
        // Video_Status.
        boolean watermark = ApiKeys.currentVideo != null && ApiKeys.currentVideo.isWatermarkEnabled();
        downloadDir = (watermark ? getExternalCacheDir() : folder).getAbsolutePath();
        notificationViews = new RemoteViews(getPackageName(), R.layout.my_custom_notification);
        // Notification channels exist only from API 26; creating a channel with an id that already
        // exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("download", getString(R.string.downloading), NotificationManager.IMPORTANCE_LOW));
        }
        notificationBuilder = new NotificationCompat.Builder(this, "download").setSmallIcon(android.R.drawable.stat_sys_download);
        // Started last, so the thread sees every field set above.
        new Thread(new DownloadStarter(this)).start();
        // START_NOT_STICKY: if the process is killed, the system does not restart the service with
        // a null intent, which the extras lookups above could not handle.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Stretches to exactly the given size without keeping the aspect ratio; filter false means
     * nearest-neighbour sampling.
     */
    Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        return Bitmap.createScaledBitmap(bitmap, wantedWidth, wantedHeight, false);
    }
}
