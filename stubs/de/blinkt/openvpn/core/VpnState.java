/** Stand-in for the OpenVPN engine (not the real engine): holds the started flag the app reads and writes. */
package de.blinkt.openvpn.core;

public class VpnState {
    public static boolean isStarted;
}
