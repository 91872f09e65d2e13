/** Stand-in for androidx NotificationCompat.Action (not the real androidx): icon, title and intent of an action. */
package d.h.b;

import android.app.PendingIntent;

public class i_2 {
    final int icon;
    final CharSequence title;
    final PendingIntent intent;

    public i_2(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = k_2.a(title);
        this.intent = intent;
    }
}
