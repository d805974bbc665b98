/*
 * Turns incoming push messages into one tray notification that opens ProfileActivity when tapped.
 */
package com.jalsatra.bdcashbundo;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Every incoming message that has a notification part (k()) ends as a tray notification built
 * from its two values; a data-only message shows nothing.
 */
public abstract class MessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e("Android News App", "From: " + remoteMessage.j());
        // When k() returns null, only the first log line runs and nothing is shown.
        if (remoteMessage.k() == null) {
            return;
        }
        Log.e("Android News App", "Notification Message Body: " + remoteMessage.k().a());
        // b() becomes the notification title and a() the body.
        showNotification(remoteMessage.k().b(),remoteMessage.k().a());
    }
    private void showNotification(String title, String body) {
        Intent intent = new Intent(this, ProfileActivity.class);
        // If ProfileActivity is already in the task, CLEAR_TOP closes the activities above it
        // instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 is reused on every call. FLAG_ONE_SHOT lets the PendingIntent fire only
        // once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setSmallIcon(R.drawable.ic_convert);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText( body);
        // Auto-cancel removes the notification from the tray once it is tapped.
        mBuilder.setAutoCancel(true);
        mBuilder.setSound(defaultSoundUri);
        mBuilder.setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is always 0, so each new message replaces the previous notification instead of
        // adding another.
        notificationManager.notify(0, mBuilder.build());
    }
}
