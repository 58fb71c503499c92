// Stand-in for Firebase's RemoteMessage, read from the intent that delivers it: the extra "from" is the sender,
// "gcm.notification.body" the notification's body, and every other string extra is data.
package com.google.firebase.messaging;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final String from;
    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    RemoteMessage(Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        from = extras.getString("from");
        String body = extras.getString("gcm.notification.body");
        notification = body == null ? null : new Notification(body);
        for (String key : extras.keySet()) {
            // Only "gcm." keys are dropped here; Firebase also drops "google." keys.
            if (!key.equals("from") && !key.startsWith("gcm.") && extras.get(key) instanceof String) {
                data.put(key, extras.getString(key));
            }
        }
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
