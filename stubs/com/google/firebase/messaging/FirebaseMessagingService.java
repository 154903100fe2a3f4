// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not served): a plain Service; no token
// or message arrives from outside, a test hands the service its token or message.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
