/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage, read from the extras of the delivered
 * Intent: "from" the sender, "title" and "body" the notification's title and body. A message with
 * neither "title" nor "body" has no notification (k() gives null). Short names as the decompiled
 * callers use them: j() getFrom, k() getNotification; Notification a() getBody, b() getTitle.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    private static final String EXTRA_FROM = "from";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_BODY = "body";

    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras;
    }

    // getFrom
    public String j() {
        return extras.getString(EXTRA_FROM);
    }

    // getNotification
    public Notification k() {
        // This stub decides there is a notification, and reads its title and body, from plain
        // "title" and "body" extras, whereas Firebase uses keys prefixed "gcm.n." or
        // "gcm.notification.".
        if (extras.getString(EXTRA_TITLE) == null && extras.getString(EXTRA_BODY) == null) {
            return null;
        }
        return new Notification(extras.getString(EXTRA_TITLE), extras.getString(EXTRA_BODY));
    }

    public static class Notification {
        private final String title;
        private final String body;

        private Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        // getBody
        public String a() {
            return body;
        }

        // getTitle
        public String b() {
            return title;
        }
    }
}
