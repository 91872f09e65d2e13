/** Stand-in for the OpenVPN engine (not the real engine): the status hub passing states and byte counts to listeners. */
package de.blinkt.openvpn.core;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStatus {
    public interface ByteCountListener {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    public interface StateListener {
        void updateState(String state, String logMessage, int resId, ConnectionStatus level, Intent intent);

        void setConnectedVPN(String uuid);
    }

    private static final CopyOnWriteArrayList<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<ByteCountListener> byteListeners = new CopyOnWriteArrayList<>();
    private static String state = "NOPROCESS", message = "";
    private static ConnectionStatus level = ConnectionStatus.LEVEL_NOTCONNECTED;
    private static long bytesIn, bytesOut;

    /** Adds a state listener; it gets the current state right away. */
    public static synchronized void addStateListener(StateListener l) {
        if (stateListeners.addIfAbsent(l)) l.updateState(state, message, 0, level, null);
    }

    public static void removeStateListener(StateListener l) {
        stateListeners.remove(l);
    }

    /** Adds a byte-count listener; it gets the current totals right away. */
    public static synchronized void addByteCountListener(ByteCountListener l) {
        if (byteListeners.addIfAbsent(l)) l.updateByteCount(bytesIn, bytesOut, 0, 0);
    }

    public static void removeByteCountListener(ByteCountListener l) {
        byteListeners.remove(l);
    }

    public static synchronized void updateState(String newState, String msg, ConnectionStatus newLevel) {
        state = newState;
        message = msg;
        level = newLevel;
        // Listeners always get resId 0 and a null intent here; the real VpnStatus passes a string
        // resource for the state.
        for (StateListener l : stateListeners) l.updateState(newState, msg, 0, newLevel, null);
    }

    public static synchronized void updateByteCount(long in, long out) {
        long diffIn = in - bytesIn, diffOut = out - bytesOut;
        bytesIn = in;
        bytesOut = out;
        for (ByteCountListener l : byteListeners) l.updateByteCount(in, out, diffIn, diffOut);
    }

    public static void setConnectedVpn(String uuid) {
        for (StateListener l : stateListeners) l.setConnectedVPN(uuid);
    }
}
