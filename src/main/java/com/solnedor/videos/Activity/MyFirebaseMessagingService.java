package com.solnedor.videos.Activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import doPost.go.R;

/**
 * Saves refreshed push tokens and shows a notification for each incoming message.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    DeviceUtils deviceInfo = new DeviceUtils();

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Log.d("MyFirebaseMsgService", "Refreshed token: " + s);
        sendRegistrationToServer(s);
        // The token is kept in its own "token" preferences file.
        SharedPreferences prefs = getSharedPreferences("token", Context.MODE_PRIVATE);
        prefs.edit().putString("token", s).apply();
    }
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A tap on the notification opens SplashScreen in a fresh task with extra noti=1.
        Intent i = new Intent(getApplicationContext(), SplashScreen.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("noti", "1");
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only on API 26 and later; creating an existing channel again
        // has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(
                    "YOUR_CHANNEL_ID",
                    "YOUR_CHANNEL_NAME", NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setDescription("YOUR_NOTIFICATION_CHANNEL_DISCRIPTION");
            notificationManager.createNotificationChannel(mChannel);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), "YOUR_CHANNEL_ID");
        mBuilder.setSmallIcon(R.drawable.about_logo);
        // Title and body come from the message's notification payload.
        mBuilder.setContentTitle(remoteMessage.getNotification().getTitle());
        mBuilder.setContentText((CharSequence) (remoteMessage.getNotification().getBody()));
        mBuilder.setAutoCancel(true);
        mBuilder.setOnlyAlertOnce(true);
        mBuilder.setWhen(0L);
        mBuilder.setPriority(1);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.about_logo);
        mBuilder.setLargeIcon(bitmap);
        mBuilder.setShowWhen(true);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                i,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        mBuilder.setContentIntent(contentIntent);
        mBuilder.setFullScreenIntent(contentIntent, true);
        Notification notification = mBuilder.build();
        // ID 0 is reused for every notification, so each new message replaces the one before.
        notificationManager.notify(0, notification);
    }

    private void sendRegistrationToServer(String token) {
    }
}
