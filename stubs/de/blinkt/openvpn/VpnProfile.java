/** Stand-in for the OpenVPN engine (not the real engine): a VPN profile. */
package de.blinkt.openvpn;

import de.blinkt.openvpn.core.Connection;

import java.util.UUID;

public class VpnProfile {
    public String mName;
    public String mUsername;
    public String mPassword;
    public UUID mUuid = UUID.randomUUID();
    public Connection[] mConnections;
}
