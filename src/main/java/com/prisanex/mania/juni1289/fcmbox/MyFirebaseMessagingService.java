/*
 * Receives Firebase Cloud Messaging messages and logs the sender and any data payload. When a
 * message carries a notification part, it posts a system notification showing that part's body.
 * Tapping the notification opens StarterSplash. Any exception thrown while building or posting it
 * is logged and dropped.
 */
package com.prisanex.mania.juni1289.fcmbox;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.prisanex.mania.juni1289.R;
import com.prisanex.mania.juni1289.StarterSplash;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        //print received msg
        Log.e("fcm", "Message from: " + remoteMessage.getFrom());
        // Only the "esig" entry of the data map is logged, and a message with data but no
        // notification part shows nothing to the user.
        if (remoteMessage.getData().size() > 0) {
            Log.e("fcm","Message Data: " + remoteMessage.getData().get("esig"));
        }
        if (remoteMessage.getNotification() != null) {
            Log.e("fcm","Message Body: " + remoteMessage.getNotification().getBody());
            showNotification(remoteMessage.getNotification().getBody());
        }
    }

    private void showNotification(String msg) {
        try {
            Intent intent = new Intent(this, StarterSplash.class);
            // With CLEAR_TOP, a StarterSplash already in the task is brought forward and the
            // activities above it are closed, instead of a new copy being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets this pending intent be sent only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 , intent, PendingIntent.FLAG_ONE_SHOT);
            Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.beach)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText(msg)
                    .setAutoCancel(true)
                    .setSound(defaultSound)
                    .setContentIntent(pendingIntent);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed id 0 makes each new message replace the notification posted before it
            // rather than add another.
            notificationManager.notify(0, notificationBuilder.build());

        } catch (Exception ex) {
            Log.e("xmn", ex.toString());
        }
    }
}
