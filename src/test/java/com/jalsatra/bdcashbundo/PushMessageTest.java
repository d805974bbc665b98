/*
 * Feeds messaging intents to MyFirebaseInstanceIdService and inspects the notification tray
 * through Robolectric's shadow notification manager.
 */
package com.jalsatra.bdcashbundo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

public class PushMessageTest extends AppCase {
    private static void deliver(String title, String body) {
        // Builds the intent that a received push would carry, with the title and body as extras.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "team")
                .putExtra("title", title).putExtra("body", body);
        // create() followed by startCommand runs the service's handling of the intent before the
        // call returns.
        Robolectric.buildService(MyFirebaseInstanceIdService.class, push).create().startCommand(0, 1);
    }

    @Test
    public void aMessageBecomesANotificationThatOpensProfile() {
        ShadowNotificationManager tray = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
        deliver("Bonus", "100 coins wait for you");
        Notification n = tray.getNotification(0);
        assertEquals("Bonus", shadowOf(n).getContentTitle());
        assertEquals("100 coins wait for you", shadowOf(n).getContentText());
        assertEquals(ProfileActivity.class, classOf(shadowOf(n.contentIntent).getSavedIntent()));
        deliver("News", "Withdraws are paid");
        // The second message replaces the first instead of adding a second one, so every message
        // is posted under notification id 0.
        assertEquals(1, tray.getAllNotifications().size());
        assertEquals("News", shadowOf(tray.getNotification(0)).getContentTitle());
        // A message with no title and no body posts nothing, and the News notification stays.
        deliver(null, null);
        assertEquals("News", shadowOf(tray.getNotification(0)).getContentTitle());
    }
}
