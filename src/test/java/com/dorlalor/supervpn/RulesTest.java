package com.dorlalor.supervpn;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.dorlalor.supervpn.data.api.FactoryKt;
import com.dorlalor.supervpn.data.data_base.DataManager;
import com.dorlalor.supervpn.data.data_base.DbHelper;
import com.dorlalor.supervpn.data.model.ApiError;
import com.dorlalor.supervpn.data.model.Config;
import com.dorlalor.supervpn.data.model.Country;
import com.dorlalor.supervpn.data.model.Oauth;
import com.dorlalor.supervpn.ui.MyApplication;
import com.dorlalor.supervpn.ui.activities.Dis_Connect_Act;
import com.dorlalor.supervpn.ui.activities.HomeActivity;
import com.dorlalor.supervpn.ui.activities.Select_Country_Act;
import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;

import app.core.AppState;
import app.core.RatingHandler;
import app.ui.listeners.RatingDialog;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules and error paths the screens and the connection rest on. */
public class RulesTest extends AppHost {

    /**
     * Reads the message text of the latest dialog. With no dialog shown yet, getLatestDialog is
     * null and this throws, which is why the wait at 858 checks for a dialog first.
     */
    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void apiErrorMapsNoInternetConnectionAndOtherErrors() {
        // An UnknownHostException counts as no internet, and any other IOException maps to
        // connection_error. Any other exception shows its own message, or a fixed fallback text
        // when it has none.
        ApiError noInternet = new ApiError(new UnknownHostException("backend.example"));
        assertTrue(noInternet.isNoInternet());
        assertEquals(R.string.no_internet_title, noInternet.getTitle());
        assertEquals(app.getString(R.string.no_internet_message), noInternet.getMessage(app));
        ApiError io = new ApiError(new IOException("reset"));
        assertFalse(io.isNoInternet());
        assertEquals(R.string.error, io.getTitle());
        assertEquals(app.getString(R.string.connection_error), io.getMessage(app));
        assertEquals("boom", new ApiError(new IllegalStateException("boom")).getMessage(app));
        assertEquals("An error occurred", new ApiError(new IllegalStateException()).getMessage(app));
    }

    @Test
    public void formatBytesSwitchesUnitAbove1000() {
        // The activity is only built, not set up, because formatBytes needs no lifecycle.
        // 1000*1024 bytes is exactly 1000 KB and stays in KB. 1001*1024 bytes is 1001 KB, over
        // 1000, so it becomes 1001 / 1024 ≈ 0.98, shown as 1.0 MB. 1001 MB becomes 1.0 GB the same
        // way.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).get();
        assertEquals("1000.0 KB", home.formatBytes(1000 * 1024L).toString());
        assertEquals("1.0 MB", home.formatBytes(1001 * 1024L).toString());
        assertEquals("1.0 GB", home.formatBytes(1001 * 1024L * 1024L).toString());
    }

    private static int badge(View row) {
        // Returns the drawable resource id that the row's status image was created from, so badges
        // can be compared with R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(R.id.status)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void countryRowsBadgeVipAndNamedCountriesAndGateThemBehindVideo() {
        // The first name ends in a star character. clickCountry below matches the row text "Japan
        // VIP ", so the row must show the name with the star removed.
        DataManager.INSTANCE.setCountries(new ArrayList<>(Arrays.asList(new Country(10, "Japan VIP \u2605", "", true),
                new Country(11, "USA", "", false), new Country(12, "Italy", "", false))));
        Select_Country_Act picker = launch(Select_Country_Act.class);
        IronSource.init(picker, "key");
        clickCountry(picker, "Japan VIP ");
        RecyclerView list = picker.findViewById(R.id.countries);
        assertEquals(R.drawable.vip, badge(list.getChildAt(0)));
        // USA gets the vip badge although its isPro is false, while Italy gets the arrow, so the
        // badge depends on more than isPro.
        assertEquals(R.drawable.vip, badge(list.getChildAt(1)));
        assertEquals(R.drawable.ic_right_arrow, badge(list.getChildAt(2)));
        // Clicking the pro row opened this dialog. Cancelling it leaves the picker running.
        Dialog vip = ShadowDialog.getLatestDialog();
        click(vip.findViewById(R.id.btn_cancel));
        assertFalse(picker.isFinishing());
        clickCountry(picker, "USA");
        // USA also raises a dialog. Its btn_disconnect button confirms the pick, which stores id
        // 11 and finishes the picker.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_disconnect));
        idleFor(100);
        assertEquals(11, DataManager.INSTANCE.getCountry().getIdCountry());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void dataBinderMapperChecksLayoutTags() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new LinearLayout(app);
        // A root view with no tag makes the mapper throw. A tag for another layout throws
        // IllegalArgumentException. For home_act, the mapper returns null.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_web_load));
        view.setTag("layout/dialog_terms_condition_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_web_load));
        assertNull(mapper.getDataBinder(null, view, R.layout.home_act));
    }

    @Test
    public void dbHelperKeepsOneRowPerTableAndUpgradeWipes() {
        DbHelper db = DbHelper.INSTANCE;
        // The second setOauth replaces the first, so the table holds a single row with the newer
        // token.
        db.setOauth(new Oauth(1, "first"));
        db.setOauth(new Oauth(2, "second"));
        try (Cursor rows = db.getReadableDatabase().rawQuery("SELECT * FROM oauth", null)) {
            assertEquals(1, rows.getCount());
        }
        assertEquals("second", db.getOauth().getToken());
        db.setCountry(new Country(3, "Canada", "logo", false));
        assertEquals("Canada", db.getCountry().getName());
        // An upgrade from version 4 to 5 drops the stored rows, so both getters return null
        // afterwards.
        db.onUpgrade(db.getWritableDatabase(), 4, 5);
        assertNull(db.getOauth());
        assertNull(db.getCountry());
    }

    @Test
    public void connectTaskReportsNoNetworkAndParseError() {
        HomeActivity home = firstStart();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // This config has a remote line, and with no active network the connect fails with "No
        // Network". The second config at 817 lacks the remote line and ends in ConfigParseError.
        DataManager.INSTANCE.setConfig(new Config(1, "client\nremote nl1.vpn.example 1194\n", 1, "203.0.113.10"));
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home.startConnection(false);
        idleFor(100);
        assertEquals("No Network", dialogMessage());
        // After each failure the connect button is enabled again, so the user can retry.
        assertTrue(home.findViewById(R.id.connect).isEnabled());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        DataManager.INSTANCE.setConfig(new Config(1, "client\ndev tun\n", 1, "203.0.113.10"));
        home.startConnection(false);
        idleUntil(() -> "ConfigParseError".equals(dialogMessage()));
        assertTrue(home.findViewById(R.id.connect).isEnabled());
    }

    @Test
    public void ratingHandlerStoresEachAnswer() {
        Dis_Connect_Act screen = launch(Dis_Connect_Act.class);
        nextStarted();
        // The dialog gets a Message bound to a RatingHandler for this screen. Submit stores
        // IS_RATE true in the SET_VPN preferences and opens the store page. Cancel stores false
        // and sets rateSuppressed.
        new RatingDialog(screen, Message.obtain(new RatingHandler(screen))).show();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button_submit));
        assertTrue(screen.getSharedPreferences("SET_VPN", 0).getBoolean("IS_RATE", false));
        assertEquals("https://play.google.com/store/apps/details?id=com.dorlalor.supervpn", nextStarted().getDataString());
        new RatingDialog(screen, Message.obtain(new RatingHandler(screen))).show();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button_cancel));
        assertFalse(screen.getSharedPreferences("SET_VPN", 0).getBoolean("IS_RATE", true));
        assertTrue(MyApplication.rateSuppressed);
    }

    @Test
    public void pickerAndDisconnectScreenShareOneCounter() {
        DataManager.INSTANCE.setCountries(new ArrayList<>());
        launch(Select_Country_Act.class);
        launch(Dis_Connect_Act.class);
        // Each launch of either screen adds one to the same counter. Once the counter stands at
        // interstitialLimit, the next launch of either screen resets it to 0; from the disconnect
        // screen that launch also leaves no interstitial ready.
        assertEquals(2, AppState.counter);
        AppState.counter = AppState.interstitialLimit;
        IronSource.loadInterstitial();
        launch(Dis_Connect_Act.class);
        assertEquals(0, AppState.counter);
        assertFalse(IronSource.isInterstitialReady());
        AppState.counter = AppState.interstitialLimit;
        launch(Select_Country_Act.class);
        assertEquals(0, AppState.counter);
    }

    @Test
    public void backendRefusalsReachErrorDialog() throws IOException {
        DataManager.INSTANCE.setOauth(new Oauth(99, "wrong"));
        HomeActivity home = launch(HomeActivity.class);
        home.connectToCountry(new Country(1, "Netherlands", "", false));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && dialogMessage().contains("403"));
        assertNull(DataManager.INSTANCE.getConfig());
        // Binding port 0 and closing the socket again gives a local port with nothing listening.
        // The next backend call fails to connect, and the dialog shows connection_error.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(FactoryKt.BACKEND_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
        }
        DataManager.INSTANCE.setOauth(null);
        launch(HomeActivity.class);
        idleUntil(() -> app.getString(R.string.connection_error).equals(dialogMessage()));
    }

    @Test
    public void connectionChangeShowsSuccessDialogUntilAdTurn() {
        HomeActivity home = firstStart();
        DataManager.INSTANCE.setCountry(new Country(1, "Netherlands", "", false));
        // With notifyConnectionChange set, the CONNECTED state shows the success toast, raises
        // adCounter to 1 and opens the dialog that holds the server name view.
        AppState.notifyConnectionChange = true;
        VpnStatus.updateState("CONNECTED", "", ConnectionStatus.LEVEL_CONNECTED);
        idleFor(100);
        assertEquals("Successfully Connected..", ShadowToast.getTextOfLatestToast());
        assertEquals(1, AppState.adCounter);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_servername) != null);
        assertEquals(app.getString(R.string.connected), ((TextView) home.findViewById(R.id.status)).getText().toString());
    }

    @Test
    public void connectButtonNeedsNetworkAndCountry() {
        HomeActivity home = firstStart();
        // Drains the picker intent that the first start queued.
        nextStarted();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the button only shows a toast and starts nothing. With the
        // network back and no country stored, it opens the picker.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(home.findViewById(R.id.connect));
        assertEquals("Please check your internet Connection...", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        click(home.findViewById(R.id.connect));
        assertEquals(Select_Country_Act.class.getName(), nextStarted().getComponent().getClassName());
    }
}
