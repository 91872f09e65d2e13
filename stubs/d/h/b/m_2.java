/** Stand-in for androidx NotificationCompatBuilder (not the real androidx): a real platform Notification.Builder made from k_2. */
package d.h.b;

import android.app.Notification;
import android.os.Bundle;

public class m_2 {
    public final Notification.Builder a;
    public final k_2 b;
    public final Bundle d_4 = new Bundle();

    @SuppressWarnings("deprecation")
    public m_2(k_2 k) {
        b = k;
        Notification n = k.n;
        a = new Notification.Builder(k.a, k.channelId)
                .setWhen(n.when).setShowWhen(true)
                .setSmallIcon(n.icon, n.iconLevel)
                .setContentTitle(k.e).setContentText(k.f).setTicker(n.tickerText)
                .setSound(n.sound, n.audioAttributes)
                .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setContentIntent(k.g).setLargeIcon(k.h);
        for (i_2 x : k.b) {
            a.addAction(new Notification.Action.Builder(x.icon, x.title, x.intent).build());
        }
    }
}
