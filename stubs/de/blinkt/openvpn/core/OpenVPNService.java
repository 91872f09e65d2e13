/** Stand-in for the OpenVPN engine (not the real engine): the VPN service; binding gives the stop call. */
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.VpnStatus;

public class OpenVPNService extends Service {
    public static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";

    @Override
    public IBinder onBind(Intent intent) {
        return new IOpenVPNServiceInternal.Stub() {
            @Override
            public void stopVPN(boolean replaceConnection) {
                // No tunnel runs in the stand-in: stopping just reports that no VPN process is left.
                VpnStatus.updateState("NOPROCESS", "VPN stopped", ConnectionStatus.LEVEL_NOTCONNECTED);
            }
        };
    }
}
