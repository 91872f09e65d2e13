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
        Object systemService = null;
        if (context != null) {
            systemService = context.getSystemService("notification");
        }

        // A missing context or a service of another type leaves the manager null instead of
        // throwing ClassCastException.
        systemService = !(systemService instanceof NotificationManager) ? null : systemService;
        NotificationManager notificationManager = (NotificationManager) systemService;
        Object notificationObj = null;
        if (intent != null) {
            notificationObj = intent.getParcelableExtra("NOTIFICATION");
        }

        notificationObj = notificationObj instanceof Notification ? notificationObj : null;

        Notification notification = (Notification) notificationObj;
        // Channels exist only from API 26. This runs on every broadcast with the same fixed id.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("App_channel-01", "App_channel_name", 4);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        // Without an id extra every notification uses 0, so each one replaces the previous.
        int notId = 0;
        if (intent != null) {
            notId = intent.getIntExtra("NOTIFICATION_ID", 0);
        }

        if (notificationManager != null) {
            notificationManager.notify(notId, notification);
        }
    }
}
