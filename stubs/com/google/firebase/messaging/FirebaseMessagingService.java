/*
 * Stand-in for Firebase Cloud Messaging's service base (firebase-messaging), whose push service
 * can't be had here: a plain Service that receives messages and tokens handed to it.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
