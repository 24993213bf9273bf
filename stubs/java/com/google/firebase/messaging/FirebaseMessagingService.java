/*
 * Service stand-in, written for this build: com.google.firebase.messaging.FirebaseMessagingService
 * of Firebase Cloud Messaging. The app's service extends it; with push not rebuilt here nothing
 * delivers tokens or messages, and it binds no clients.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
