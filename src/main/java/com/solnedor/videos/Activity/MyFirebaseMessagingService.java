/*
 * Handles Firebase Cloud Messaging for the app. A refreshed registration token is logged and
 * saved, and each incoming message is shown as a high-priority notification that reopens
 * SplashScreen. On Android 8.0 and later, a notification posted to a channel that does not exist
 * is not shown, so the channel is created before the builder names it.
 */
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

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    DeviceUtils deviceInfo = new DeviceUtils();

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d("MyFirebaseMsgService", "Refreshed token: " + token);
        sendRegistrationToServer(token);
        // The token is kept in its own preferences file, "token", under the key "token", apart
        // from the app's main preferences.
        SharedPreferences prefs = getSharedPreferences("token", Context.MODE_PRIVATE);
        prefs.edit().putString("token", token).apply();
    }
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A tap on the notification opens SplashScreen in a fresh task with extra noti=1.
        Intent intent = new Intent(getApplicationContext(), SplashScreen.class);
        // NEW_TASK is needed to start an activity from a service context. Combined with
        // CLEAR_TASK, it clears the app's existing task so that SplashScreen becomes its only
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("noti", "1");
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists leaves that channel unchanged, so
            // repeating this on every message has no further effect. The same id string must be
            // given to the builder below.
            NotificationChannel channel = new NotificationChannel(
                    "YOUR_CHANNEL_ID",
                    "YOUR_CHANNEL_NAME", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("YOUR_NOTIFICATION_CHANNEL_DISCRIPTION");
            notificationManager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "YOUR_CHANNEL_ID");
        builder.setSmallIcon(R.drawable.about_logo);
        builder.setContentTitle(remoteMessage.getNotification().getTitle());
        builder.setContentText(remoteMessage.getNotification().getBody());
        builder.setAutoCancel(true);
        // Every message is posted with id 0, so a new message replaces the one on screen. With
        // onlyAlertOnce, that replacement makes no sound or vibration while the earlier
        // notification is still showing.
        builder.setOnlyAlertOnce(true);
        builder.setWhen(0L);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.about_logo);
        builder.setLargeIcon(bitmap);
        builder.setShowWhen(true);
        // Request code 0 with FLAG_UPDATE_CURRENT means every message reuses one PendingIntent and
        // refreshes its extras. Android 12 and later require a mutability flag such as
        // FLAG_IMMUTABLE.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        builder.setContentIntent(contentIntent);
        // The same PendingIntent serves as the full-screen intent, so that presentation also opens
        // SplashScreen.
        builder.setFullScreenIntent(contentIntent, true);
        Notification notification = builder.build();
        notificationManager.notify(0, notification);
    }

    private void sendRegistrationToServer(String token) {
    }
}
