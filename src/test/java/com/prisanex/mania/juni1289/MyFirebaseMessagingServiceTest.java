/*
 * Robolectric tests deliver a messaging intent to MyFirebaseMessagingService by starting it. They
 * then read what the app's NotificationManager holds and what was logged under the "fcm" tag. A
 * message carrying a notification body must post one auto-cancelling notification that opens
 * StarterSplash. A message without a body must only log its sender and data.
 */
package com.prisanex.mania.juni1289;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.prisanex.mania.juni1289.fcmbox.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    // starts the service with the message as a delivery would
    private static List<Notification> deliver(Intent message) {
        // startCommand hands the intent to the service as onStartCommand would, with flags 0 and
        // start id 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        Context app = RuntimeEnvironment.getApplication();
        // Returns every notification posted so far in this test's environment, not only the newest
        // one.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static Intent message() {
        // The "esig" extra is the data value the log check later expects to see.
        return new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "sender").putExtra("esig", "new album");
    }

    @Test
    public void aMessageWithABodyPostsANotificationThatOpensTheSplash() {
        // Adding the notification body extra turns the data message into one that should show a
        // notification.
        List<Notification> posted = deliver(message().putExtra("gcm.notification.body", "Fresh wallpapers"));
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("PicSeL", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Fresh wallpapers", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Auto-cancel must be set, so tapping the notification removes it.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The saved intent is what the notification's pending intent would launch.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(StarterSplash.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void aDataOnlyMessageIsLoggedAndPostsNothing() {
        // No body means nothing is posted at all.
        assertEquals(0, deliver(message()).size());
        List<String> logged = new ArrayList<>();
        // Collects only the messages logged under the "fcm" tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("fcm")) {
            logged.add(item.msg);
        }
        assertTrue(logged.toString(), logged.contains("Message from: sender"));
        assertTrue(logged.toString(), logged.contains("Message Data: new album"));
    }
}
