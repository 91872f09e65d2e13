/** Stand-in for the OpenVPN engine (not the real engine): starts a profile by UUID, reporting the states a real start reports. */
package de.blinkt.openvpn;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnStatus;

public class LaunchVPN extends Activity {
    private static final String[] STATES = {"VPN_GENERATE_CONFIG", "WAIT", "AUTH", "GET_CONFIG", "ASSIGN_IP"};
    private static final ConnectionStatus[] LEVELS = {ConnectionStatus.LEVEL_START, ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
            ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED, ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED, ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String uuid = getIntent().getStringExtra("de.blinkt.openvpn.shortcutProfileUUID");
        VpnProfile profile = ProfileManager.getInstance(this).byUuid(uuid);
        if (profile == null) {
            VpnStatus.updateState("NOPROCESS", "No profile " + uuid, ConnectionStatus.LEVEL_NOTCONNECTED);
            finish();
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> start(profile));
    }

    /**
     * Reports CONNECTED with no VPN permission prompt, service or tunnel; the real LaunchVPN asks
     * for permission and starts OpenVPNService, whose connection reports the states.
     */
    private void start(VpnProfile profile) {
        VpnStatus.setConnectedVpn(profile.mUuid.toString());
        String server = profile.mConnections[0].mServerName + ":" + profile.mConnections[0].mServerPort + " (" + profile.mConnections[0].proto + ")";
        for (int k = 0; k < STATES.length; k++) VpnStatus.updateState(STATES[k], server, LEVELS[k]);
        ProfileManager.connected = profile;
        VpnStatus.updateState("CONNECTED", "Connected to " + server, ConnectionStatus.LEVEL_CONNECTED);
        // No traffic passes through a stand-in tunnel.
        VpnStatus.updateByteCount(0, 0);
        finish();
    }
}
