package app.core

import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.dorlalor.supervpn.NotificationClass
import com.dorlalor.supervpn.R
import com.dorlalor.supervpn.ui.activities.HomeActivity
import d.h.b.i_2
import d.h.b.j_2
import d.h.b.k_2
import d.h.b.l_2
import d.h.b.m_2
import kotlin.math.ceil
import kotlin.random.Random

/** Schedules a randomly chosen reminder notification a few days ahead. */
public class ReceiverHelper(context: Context)
{
    init {

        val intent = Intent(context, NotificationClass::class.java)
        val arrayTitle: Array<String> = context.getResources().getStringArray(R.array.notification_title)
        val arrayText: Array<String> = context.getResources().getStringArray(R.array.notification_text)
        val random = Random
        // The same index picks title and text, so the text array must be at least as long as the
        // title array.
        val n = random.nextInt(0, arrayTitle.size)
        val currentDate = System.currentTimeMillis()
        // The upper bound is exclusive, so the delay is 3 or 4 days.
        val tillDate = random.nextInt(3, 5)
        // Int math stays in range: 4 days is 345,600,000 ms, then it is added to the Long clock.
        val time = currentDate + tillDate * 24 * 60 * 60 * 1000
        intent.putExtra("NOTIFICATION_ID", 2)

        var title=arrayTitle.get(n)
        var text=arrayText.get(n)


        val channelId = "App_channel-01"
        val notificationBuilder: k_2 = k_2(context, channelId)
        val notification: Notification=notificationBuilder.n

        notification.icon=R.drawable.ic_notification
        notification.flags=notification.flags or   Notification.FLAG_AUTO_CANCEL
        notificationBuilder.e = k_2.a(title);
        notificationBuilder.f = k_2.a(text);

        notification.tickerText=k_2.a(text)


        val style = j_2()
        style.b = k_2.a(text);
        // Link the style and the builder to each other
        if (notificationBuilder.j !== style) {
            notificationBuilder.j = style
            if (style.a !== notificationBuilder) {
                style.a = notificationBuilder
                notificationBuilder.b(style)
            }
        }


        val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        notification.sound=soundUri;

        notification.audioStreamType= Notification.STREAM_DEFAULT



        notification.audioAttributes = AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build()

        if (time > 0) {
            notification.`when`=time;
        }


        val contentIntent = PendingIntent.getActivity(
            context, 1,
            Intent(context, HomeActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val actionString = context.getString(R.string.connect_to_vpn)
        // Tapping the action opens HomeActivity through the same intent as the content tap.
        notificationBuilder.b.add(i_2(0, actionString, contentIntent))

        var icon: Bitmap? = BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher_round)
        // Shrink the large icon to the maximum size older platforms allow
        if (icon != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            val resources: Resources = notificationBuilder.a.getResources()
            val maxWidth: Int = resources.getDimensionPixelSize(com.bumptech.glide.R.dimen.compat_notification_large_icon_max_width)
            val maxHeight: Int = resources.getDimensionPixelSize(com.bumptech.glide.R.dimen.compat_notification_large_icon_max_height)

            // Example: a 192x96 icon with a 64x64 limit scales by min(64/192, 64/96) = 1/3, giving
            // 64x32; max(1, ...) avoids dividing by zero.
            if (icon.getWidth() > maxWidth || icon.getHeight() > maxHeight) {
                val scale = java.lang.Math.min(
                    maxWidth.toDouble() / Math.max(
                        1,
                        icon.getWidth()
                    ),
                    maxHeight.toDouble() / Math.max(
                        1,
                        icon.getHeight()
                    )
                )
                icon=Bitmap.createScaledBitmap(icon,ceil(icon.getWidth() * scale).toInt(), ceil(icon.getHeight() * scale).toInt(), true);
            }
        }

        notificationBuilder.h = icon;

        notificationBuilder.g = contentIntent;

        val notification1: Notification
        val extender = m_2(notificationBuilder);
        val base: l_2? = extender.b.j;

        if (base != null) {
            val style1: j_2 = base as j_2

                val builder: Notification.BigTextStyle = Notification.BigTextStyle(
                    extender.a
                )
            builder.setBigContentTitle(null).bigText(style1.b)

        }

        // Below API 24 an extra setExtras step runs before build; the newer branches build the
        // same way.
        if (Build.VERSION.SDK_INT >= 26) {
            notification1=extender.a.build()
        } else if (Build.VERSION.SDK_INT >= 24) {
            notification1= extender.a.build()
        } else {
            extender.a.setExtras(extender.d_4)
            notification1= extender.a.build()
        }




        // The template tag is added only when a style was attached.
        if (base != null) {
            val extras: Bundle? = notification1.extras
            if (extras != null) {
                extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE","androidx.core.app.NotificationCompat\$BigTextStyle")
            }
        }
        // The finished notification travels inside the broadcast intent and is posted when the
        // alarm fires.
        intent.putExtra("NOTIFICATION", notification1)


        // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each new
        // reminder replaces the last one's extras.
        val pendingIntent: PendingIntent? = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val alarmManager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        try {
            // Cancelling first leaves at most one pending reminder; any failure here is ignored.
            alarmManager.cancel(pendingIntent)
        } catch (ex: Exception) {
        }

        // RTC_WAKEUP follows wall-clock time and wakes the device when it fires.
        alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
    }
}
