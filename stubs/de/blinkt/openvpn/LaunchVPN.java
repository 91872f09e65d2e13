/** Stand-in for the OpenVPN engine (not the real engine): starts a profile by UUID, reporting the states a real start reports. */
package de.blinkt.openvpn;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import f.a.a.f_2;
import f.a.a.h.e_2;
import f.a.a.h.v;
import f.a.a.h.x;

public class LaunchVPN extends Activity {
    private static final String[] STATES = {"VPN_GENERATE_CONFIG", "WAIT", "AUTH", "GET_CONFIG", "ASSIGN_IP"};
    private static final e_2[] LEVELS = {e_2.LEVEL_START, e_2.LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
            e_2.LEVEL_CONNECTING_SERVER_REPLIED, e_2.LEVEL_CONNECTING_SERVER_REPLIED, e_2.LEVEL_CONNECTING_SERVER_REPLIED};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String uuid = getIntent().getStringExtra("de.blinkt.openvpn.shortcutProfileUUID");
        f_2 profile = v.f(this).byUuid(uuid);
        if (profile == null) {
            x.updateState("NOPROCESS", "No profile " + uuid, e_2.LEVEL_NOTCONNECTED);
            finish();
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> start(profile));
    }

    private void start(f_2 profile) {
        x.setConnectedVpn(profile.o0.toString());
        String server = profile.a0[0].a_3 + ":" + profile.a0[0].port + " (" + profile.a0[0].proto + ")";
        for (int k = 0; k < STATES.length; k++) x.updateState(STATES[k], server, LEVELS[k]);
        v.connected = profile;
        x.updateState("CONNECTED", "Connected to " + server, e_2.LEVEL_CONNECTED);
        // No traffic passes through a stand-in tunnel.
        x.updateByteCount(0, 0);
        finish();
    }
}
