/** Stand-in for the OpenVPN engine (not the real engine): the status hub passing states and byte counts to listeners. */
package f.a.a.h;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class x {
    public interface a {
        void e(long in, long out, long diffIn, long diffOut);
    }

    public interface d_2 {
        void n(String state, String logMessage, int resId, e_2 level, Intent intent);

        void J(String uuid);
    }

    private static final CopyOnWriteArrayList<d_2> stateListeners = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<a> byteListeners = new CopyOnWriteArrayList<>();
    private static String state = "NOPROCESS", message = "";
    private static e_2 level = e_2.LEVEL_NOTCONNECTED;
    private static long bytesIn, bytesOut;

    /** Adds a state listener; it gets the current state right away. */
    public static synchronized void b(d_2 l) {
        if (stateListeners.addIfAbsent(l)) l.n(state, message, 0, level, null);
    }

    public static void t(d_2 l) {
        stateListeners.remove(l);
    }

    /** Adds a byte-count listener; it gets the current totals right away. */
    public static synchronized void a(a l) {
        if (byteListeners.addIfAbsent(l)) l.e(bytesIn, bytesOut, 0, 0);
    }

    public static void s(a l) {
        byteListeners.remove(l);
    }

    public static synchronized void updateState(String newState, String msg, e_2 newLevel) {
        state = newState;
        message = msg;
        level = newLevel;
        for (d_2 l : stateListeners) l.n(newState, msg, 0, newLevel, null);
    }

    public static synchronized void updateByteCount(long in, long out) {
        long diffIn = in - bytesIn, diffOut = out - bytesOut;
        bytesIn = in;
        bytesOut = out;
        for (a l : byteListeners) l.e(in, out, diffIn, diffOut);
    }

    public static void setConnectedVpn(String uuid) {
        for (d_2 l : stateListeners) l.J(uuid);
    }
}
