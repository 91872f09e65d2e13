/** Stand-in for androidx NotificationCompat.Style (not the real androidx): the style base linked to its builder. */
package d.h.b;

public abstract class l_2 {
    public k_2 a;
}
