/** Stand-in for the OpenVPN engine (not the real engine): one connection of a profile, from a remote line. */
package de.blinkt.openvpn.core;

public class Connection {
    public String mServerName;
    public String mServerPort;
    public String proto;
}
