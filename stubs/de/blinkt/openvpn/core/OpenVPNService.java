/** Stand-in for the OpenVPN engine (not the real engine): the VPN service; binding gives the stop call. */
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import f.a.a.h.e_2;
import f.a.a.h.i_2;
import f.a.a.h.x;

public class OpenVPNService extends Service {
    public static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";
    public static boolean M;

    @Override
    public IBinder onBind(Intent intent) {
        return new i_2.a() {
            @Override
            public void b(boolean replaceConnection) {
                // No tunnel runs in the stand-in: stopping just reports that no VPN process is left.
                x.updateState("NOPROCESS", "VPN stopped", e_2.LEVEL_NOTCONNECTED);
            }
        };
    }
}
