/** Stand-in for the OpenVPN engine (not the real engine): the level reported with a state. */
package de.blinkt.openvpn.core;

public enum ConnectionStatus {
    LEVEL_START, LEVEL_CONNECTING_NO_SERVER_REPLY_YET, LEVEL_CONNECTING_SERVER_REPLIED, LEVEL_CONNECTED, LEVEL_NOTCONNECTED
}
