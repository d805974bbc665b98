/*
 * Stand-in for Firebase Cloud Messaging's service. A push message arrives as the push service
 * delivers it: an Intent with action com.google.firebase.MESSAGING_EVENT whose extras hold the
 * message (see RemoteMessage for the keys). onStartCommand hands it to onMessageReceived, which
 * subclasses override, and then stops the service for that start.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    private static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            // Called on the main thread here, while Firebase calls onMessageReceived on a
            // background thread.
            onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
