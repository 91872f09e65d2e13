package com.dorlalor.supervpn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dorlalor.supervpn.data.data_base.DataManager;
import com.dorlalor.supervpn.data.model.Country;
import com.dorlalor.supervpn.ui.activities.Dis_Connect_Act;
import com.dorlalor.supervpn.ui.activities.HomeActivity;
import com.dorlalor.supervpn.ui.activities.Select_Country_Act;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import de.blinkt.openvpn.core.VpnState;
import de.blinkt.openvpn.core.VpnStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The picker, connecting, the connect, refresh and server buttons, traffic. */
public class ConnectTest extends AppHost {

    @Test
    public void pickerStoresFreeCountryAndReturnsOk() {
        // The picker is launched on its own here, without the home screen behind it.
        Select_Country_Act picker = launch(Select_Country_Act.class);
        clickCountry(picker, "Netherlands");
        assertEquals("Netherlands", DataManager.INSTANCE.getCountry().getName());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void pickedCountryConnects() {
        HomeActivity home = firstStart();
        pickAndConnect(home, "Netherlands");
        assertEquals("Netherlands", ((TextView) home.findViewById(R.id.server_name)).getText().toString());
        assertEquals(app.getString(R.string.connected), ((TextView) home.findViewById(R.id.status)).getText().toString());
        assertEquals("nl1.vpn.example", ((TextView) home.findViewById(R.id.ip)).getText().toString());
        assertTrue(VpnState.isStarted);
        long start = System.nanoTime();
        // A second startConnection while connected is timed against a two-second bound, so a
        // reconnect that blocks the calling thread fails the test.
        home.startConnection(false);
        assertTrue("a reconnect while connected must not block the UI thread", System.nanoTime() - start < 2_000_000_000L);
    }

    @Test
    public void connectButtonConfirmsDisconnectAndOpensDisconnectScreen() {
        HomeActivity home = firstStart();
        pickAndConnect(home, "Netherlands");
        // While connected, the connect button opens a confirmation dialog instead of disconnecting
        // at once.
        click(home.findViewById(R.id.connect));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        click(confirm.findViewById(R.id.btn_disconnect));
        idleFor(100);
        assertEquals(Dis_Connect_Act.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(VpnState.isStarted);
        assertEquals(app.getString(R.string.stopped), ((TextView) home.findViewById(R.id.status)).getText().toString());
    }

    @Test
    public void refreshButtonNeedsServerThenReconnects() {
        HomeActivity home = firstStart();
        // Before any server is picked, refresh only shows a toast. After a connect, it shows
        // change_server and starts a new connect, which connectStarted then completes.
        click(home.findViewById(R.id.refresh));
        assertEquals("First choose the server, Then use the Server Refresh option.", ShadowToast.getTextOfLatestToast());
        pickAndConnect(home, "Canada");
        click(home.findViewById(R.id.refresh));
        assertEquals(app.getString(R.string.change_server), ShadowToast.getTextOfLatestToast());
        connectStarted();
        assertEquals("ca1.vpn.example", ((TextView) home.findViewById(R.id.ip)).getText().toString());
        assertTrue(VpnState.isStarted);
    }

    @Test
    public void serverRowOpensPickerAndCancelConnectsRandomFreeCountry() {
        HomeActivity home = firstStart();
        // Drains the picker intent that the first start queued, so the next started intent is the
        // one the server row sends.
        nextStarted();
        click(home.findViewById(R.id.server_layout));
        Intent request = nextStarted();
        assertEquals(Select_Country_Act.class.getName(), request.getComponent().getClassName());
        assertTrue(request.getBooleanExtra("vpn.db", false));
        ArrayList<Country> all = DataManager.INSTANCE.getCountries();
        ArrayList<Country> pro = new ArrayList<>();
        for (Country country : all) {
            if (country.isPro()) {
                pro.add(country);
            }
        }
        // With only pro countries in the list, a cancelled pick finds no free country and stores
        // nothing. Once the full list is back, the same cancel stores a free country and a config
        // follows.
        DataManager.INSTANCE.setCountries(pro);
        shadowOf(home).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertNull(DataManager.INSTANCE.getCountry());
        DataManager.INSTANCE.setCountries(all);
        shadowOf(home).receiveResult(request, Activity.RESULT_CANCELED, null);
        idleUntil(() -> DataManager.INSTANCE.getConfig() != null);
        assertFalse(DataManager.INSTANCE.getCountry().isPro());
    }

    @Test
    public void byteCountsShowAsTraffic() {
        HomeActivity home = firstStart();
        // 1572864 bytes is 1536 KB, which is over 1000, so it shows as 1536 / 1024 = 1.5 MB.
        // 1034240 bytes is 1010 KB, shown as 1010 / 1024 ≈ 0.99, which rounds to 1.0 MB.
        VpnStatus.updateByteCount(1572864, 1034240);
        idleFor(100);
        assertEquals("1.5 MB", ((TextView) home.findViewById(R.id.download)).getText().toString());
        assertEquals("1.0 MB", ((TextView) home.findViewById(R.id.upload)).getText().toString());
    }
}
