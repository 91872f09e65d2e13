package app.ui.listeners;

import com.dorlalor.supervpn.data.data_base.DataManager;
import com.dorlalor.supervpn.ui.activities.HomeActivity;

import de.blinkt.openvpn.core.VpnState;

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
        if (DataManager.INSTANCE.getCountry() == null) {
            this.activity.openCountrySelect(true);
        } else {
            if (VpnState.isStarted) {
                this.activity.stopOrConfirmDisconnect();
                return;
            }
            this.activity.connectVpn();
        }
    }
}
