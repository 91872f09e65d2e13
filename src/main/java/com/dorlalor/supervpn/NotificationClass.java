/*
 * Posts a notification handed in by broadcast. The receiver reads the Notification from the
 * NOTIFICATION extra and its id from NOTIFICATION_ID. On Android 8.0 and later it first makes sure
 * a high-importance channel exists, then passes both values to the NotificationManager.
 */
package com.dorlalor.supervpn;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class NotificationClass extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Object systemService = context != null ? context.getSystemService(Context.NOTIFICATION_SERVICE) : null;
        NotificationManager notificationManager = systemService instanceof NotificationManager ? (NotificationManager) systemService : null;
        Object notificationObj = intent != null ? intent.getParcelableExtra("NOTIFICATION") : null;
        Notification notification = notificationObj instanceof Notification ? (Notification) notificationObj : null;
        // Channels exist only from API 26; creating one whose id already exists adds no second
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("App_channel-01", "App_channel_name", NotificationManager.IMPORTANCE_HIGH);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        // A missing intent or extra gives id 0, so such posts share one slot and replace each
        // other.
        int notId = 0;
        if (intent != null) {
            notId = intent.getIntExtra("NOTIFICATION_ID", 0);
        }

        if (notificationManager != null) {
            notificationManager.notify(notId, notification);
        }
    }
}
