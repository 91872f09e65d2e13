package app.ui.listeners;

import com.dorlalor.supervpn.data.data_base.DataManager;
import com.dorlalor.supervpn.ui.activities.HomeActivity;

import de.blinkt.openvpn.core.VpnState;

import java.util.Objects;

/**
 * With no country chosen it opens country selection. Otherwise it disconnects when VpnState.isStarted is
 * true and connects when it is false.
 */
public final class HomeStartupRunnable implements Runnable {

    public final HomeActivity activity;

    public HomeStartupRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        boolean isConnected = VpnState.isStarted;
        if (DataManager.INSTANCE.getCountry() == null) {
            this.activity.openCountrySelect(true);
        } else {
            // The flag is read again here rather than using isConnected from above.
            if (VpnState.isStarted) {
                this.activity.stopOrConfirmDisconnect();
                return;
            }
            HomeActivity activity1 = this.activity;
            Objects.requireNonNull(activity1);
            this.activity.connectVpn();
        }
    }
}
