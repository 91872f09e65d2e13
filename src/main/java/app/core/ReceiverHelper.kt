/*
 * Builds a reminder notification from matching title and text resource entries and hands it to
 * AlarmManager for later delivery, inside a broadcast intent aimed at NotificationClass. All the
 * work runs in the constructor, so each new instance replaces the alarm scheduled by the previous
 * one.
 */
package app.core

import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.dorlalor.supervpn.NotificationClass
import com.dorlalor.supervpn.R
import com.dorlalor.supervpn.ui.activities.HomeActivity
import kotlin.random.Random

/** Schedules a randomly chosen reminder notification a few days ahead. */
public class ReceiverHelper(context: Context)
{
    init {

        val intent = Intent(context, NotificationClass::class.java)
        val arrayTitle: Array<String> = context.getResources().getStringArray(R.array.notification_title)
        val arrayText: Array<String> = context.getResources().getStringArray(R.array.notification_text)
        val random = Random
        // One index picks both the title and the text, so the text array needs at least as many
        // entries as the title array. An empty title array makes nextInt throw.
        val n = random.nextInt(0, arrayTitle.size)
        val currentDate = System.currentTimeMillis()
        // The upper bound is exclusive, so the delay is 3 or 4 days. For example, 4 gives
        // 4*24*60*60*1000 = 345,600,000 ms, which still fits in an Int.
        val tillDate = random.nextInt(3, 5)
        val time = currentDate + tillDate * 24 * 60 * 60 * 1000
        intent.putExtra("NOTIFICATION_ID", 2)

        var title=arrayTitle.get(n)
        var text=arrayText.get(n)


        val channelId = "App_channel-01"
        // The action button and a tap on the notification both use this intent, so either one
        // opens HomeActivity.
        val contentIntent = PendingIntent.getActivity(
            context, 1,
            Intent(context, HomeActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val actionString = context.getString(R.string.connect_to_vpn)
        val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val icon: Bitmap? = BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher_round)

        val notification1: Notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setAutoCancel(true)
            .setContentTitle(title)
            .setContentText(text)
            .setTicker(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setSound(soundUri)
            .setWhen(time)
            .addAction(0, actionString, contentIntent)
            // The builder shrinks the large icon to the maximum size older platforms allow.
            .setLargeIcon(icon)
            .setContentIntent(contentIntent)
            .build()

        intent.putExtra("NOTIFICATION", notification1)


        val pendingIntent: PendingIntent? = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val alarmManager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        try {
            // Clearing the alarm that has the same broadcast intent keeps only one reminder
            // pending.
            alarmManager.cancel(pendingIntent)
        } catch (ex: Exception) {
        }

        // RTC_WAKEUP counts in wall-clock time and wakes the device. Newer platforms may deliver
        // set() alarms somewhat late.
        alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
    }
}
