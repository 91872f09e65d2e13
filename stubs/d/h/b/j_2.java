/** Stand-in for androidx NotificationCompat.BigTextStyle (not the real androidx): holds the big text. */
package d.h.b;

public class j_2 extends l_2 {
    public CharSequence b;
}
