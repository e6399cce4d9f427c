/*
 * Stand-in for Firebase's FirebaseMessagingService (see FirebaseMessaging, whose deliver hook calls
 * onMessageReceived): a Service that the app extends to receive pushes.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    void attach(Context context) {
        attachBaseContext(context);
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
