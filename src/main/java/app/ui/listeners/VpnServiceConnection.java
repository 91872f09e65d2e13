/*
 * Keeps HomeActivity.vpnService in step with the bound OpenVPN service. On connect the binder is
 * wrapped as IOpenVPNServiceInternal, and the field is cleared to null when the connection drops.
 */
package app.ui.listeners;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dorlalor.supervpn.ui.activities.HomeActivity;

import de.blinkt.openvpn.core.IOpenVPNServiceInternal;

public final class VpnServiceConnection implements ServiceConnection {

    public final HomeActivity activity;

    public VpnServiceConnection(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        activity.vpnService = IOpenVPNServiceInternal.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // After this the field stays null until the service connects again, so callers must check
        // it before use.
        activity.vpnService = null;
    }
}
