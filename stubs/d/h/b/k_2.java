/** Stand-in for androidx NotificationCompat.Builder (not the real androidx): the fields m_2 turns into a platform builder. */
package d.h.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import java.util.ArrayList;

public class k_2 {
    public Context a;
    public ArrayList<i_2> b = new ArrayList<>();
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public Bitmap h;
    public l_2 j;
    public Notification n = new Notification();
    final String channelId;

    public k_2(Context context, String channelId) {
        a = context;
        this.channelId = channelId;
    }

    /** Limits a text to 5120 chars; null stays null. */
    public static CharSequence a(CharSequence cs) {
        return cs != null && cs.length() > 5120 ? cs.subSequence(0, 5120) : cs;
    }

    /** Sets the style and links it back to this builder. */
    public k_2 b(l_2 style) {
        j = style;
        if (style != null && style.a != this) {
            style.a = this;
        }
        return this;
    }
}
