/*
 * Runs a service that uploads a local video, optionally watermarking it first. A START intent
 * copies the upload fields from its extras, probes the video size with a MediaPlayer, and then
 * either launches UploadWatermarkTask or sets pendingPath and calls startUpload, which runs
 * UploadTask on a new thread. A STOP intent clears running, stops the service and cancels calls
 * tagged c_tag on client. The package-private fields are shared with those helpers, each of which
 * receives this service.
 */
package com.solnedor.videos.Util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;
import android.widget.Toast;

import doPost.go.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class UploadService extends Service
{
    /**
     * Id of the notification channel created in onCreate on Android O and later.
     */
    String channelId = "upload_ch_1";

    RemoteViews notificationViews;
    /**
     * Built in onCreate as a PendingIntent that sends the STOP action back to this service.
     */
    PendingIntent stopIntent;
    boolean cancelled = false, running = false;
    /**
     * The Handler is built during construction on the main thread, so its callbacks run there.
     */
    Handler handler = new Handler(new UploadMessageHandler(this));

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            // Any failure while building the notification views is shown as a toast and does not
            // stop creation.
            notificationViews = new RemoteViews(getPackageName(), R.layout.my_custom_notification);
            notificationViews.setTextViewText(R.id.nf_title, getString(R.string.app_name));
            // set progress initial value
            notificationViews.setProgressBar(R.id.progress, 100, 0, false);
            // set first percentage which is 0
            notificationViews.setTextViewText(R.id.nf_percentage, getResources().getString(R.string.upload_video)+" (0%)");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getSystemService(NotificationManager.class).createNotificationChannel(
                        new NotificationChannel(channelId, getString(R.string.upload_video), NotificationManager.IMPORTANCE_LOW));
            }

            // set stop action
            try {
                Intent intent = new Intent(getApplicationContext(), UploadService.class);
                intent.setAction("com.myupload.action.STOP");
                // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
                stopIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "" + e, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), " error - " + e, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        //
        // initialization the upload service
        //
        if (intent != null && intent.getAction() != null && intent.getAction().equals("com.myupload.action.START")) {
            // getting http url and file url from the intent
            uploadUrl = intent.getStringExtra("uploadUrl");
            userId = intent.getStringExtra("user_id");
            catid = intent.getStringExtra("");
            videoType = intent.getStringExtra("videoType");
            videoTitle = intent.getStringExtra("video_title");
            videoDuration = intent.getStringExtra("video_duration");
            videoDescription = intent.getStringExtra("video_description");
            videoLocalPath = intent.getStringExtra("video_local");
            videoThumbnail = intent.getStringExtra("video_thumbnail");
            layoutType = intent.getStringExtra("layout_type");
            running = true;

            // Probes the local video so UploadVideoSizeListener can react to its dimensions; any
            // failure is only printed, and the upload still proceeds.
            MediaPlayer mp = new MediaPlayer();
            try {
                mp.setDataSource(videoLocalPath);
                mp.prepare();
                mp.setOnVideoSizeChangedListener(new UploadVideoSizeListener(this));

            }catch(IllegalArgumentException e){
                e.printStackTrace();
            }catch(SecurityException e){
                e.printStackTrace();
            }catch(IllegalStateException e){
                e.printStackTrace();
            }catch(IOException e){
                e.printStackTrace();
            }catch(Exception e) {
                e.printStackTrace();
            }
            if(ApiKeys.currentVideo !=null)
            {

                // A watermark-enabled current video is handed to UploadWatermarkTask on its own
                // thread instead of being uploaded directly here.
                if(ApiKeys.currentVideo.isWatermarkEnabled())
                {
                    //watermark
                    Thread thread = new Thread(new UploadWatermarkTask(this));
                    thread.start();
                }
                else
                {
                    // Without watermarking, the file to upload is the original local video.
                    pendingPath = videoLocalPath;
                    startUpload();
                }
            }
            else
            {
                pendingPath = videoLocalPath;
                startUpload();
            }

        }

        //
        // stopping the upload service
        //
        if (intent != null && intent.getAction() != null && intent.getAction().equals("com.myupload.action.STOP")) {
            running = false;
            stopForeground(true);
            stopSelf();
            // A STOP with no client yet skips cancellation; otherwise each running call tagged
            // c_tag is cancelled.
            if (client != null) {
                for (Call call : client.dispatcher().runningCalls()) {
                    if (call.request().tag().equals("c_tag"))
                        call.cancel();
                }
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed and may pass a
        // null intent, which both action checks guard against.
        return START_STICKY;
    }
    public void startUpload() {
        // Each call starts a new thread, so calling it twice runs two UploadTask threads.
        Thread thread = new Thread(new UploadTask(this));
        thread.start();
    }

    String videoLocalPath, pendingPath, uploadUrl;
    String userId, catid, videoType, videoTitle, layoutType, videoDuration, videoDescription, videoThumbnail;
    OkHttpClient client;
    boolean scaleWatermark;

    public Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
        Matrix matrix = new Matrix();
        // Scale factors are target over source on each axis; for example, a 200x100 bitmap scaled
        // to 40x40 uses 0.2 by 0.4.
        matrix.setScale((float) wantedWidth / bitmap.getWidth(), (float) wantedHeight / bitmap.getHeight());
        Bitmap scaled =  Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
         // The input bitmap is recycled, so callers must use only the returned bitmap.
         bitmap.recycle();
        return scaled;
    }

}
