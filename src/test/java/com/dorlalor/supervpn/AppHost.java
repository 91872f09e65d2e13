package com.dorlalor.supervpn;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalor.supervpn.data.api.FactoryKt;
import com.dorlalor.supervpn.data.data_base.DataManager;
import com.dorlalor.supervpn.ui.MyApplication;
import com.dorlalor.supervpn.ui.activities.HomeActivity;
import com.dorlalor.supervpn.ui.activities.Select_Country_Act;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.AppState;
import backend.BackendStandIn;
import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnState;
import de.blinkt.openvpn.core.VpnStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test host: the backend stand-in on 127.0.0.1 with the app pointed at it, a clean app state for
 * each test, and the parts of Android that Robolectric leaves to the host (starting activities,
 * binding the VPN service, letting background work finish).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    protected static BackendStandIn backend;
    protected Application app;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void resetApp() {
        if (backend == null) {
            backend = BackendStandIn.start(0);
        }
        System.setProperty(FactoryKt.BACKEND_PROPERTY, backend.url());
        app = RuntimeEnvironment.getApplication();
        DataManager.INSTANCE.setOauth(null);
        DataManager.INSTANCE.setConfig(null);
        DataManager.INSTANCE.setCountry(null);
        DataManager.INSTANCE.setCountries(null);
        DataManager.INSTANCE.setBanner(null);
        AppState.skipDisconnectDialog = false;
        AppState.openDisconnectScreen = false;
        AppState.notifyConnectionChange = false;
        AppState.adCounter = 0;
        AppState.counter = 0;
        MyApplication.rateSuppressed = false;
        VpnState.isStarted = false;
        VpnStatus.updateState("NOPROCESS", "", ConnectionStatus.LEVEL_NOTCONNECTED);
        ComponentName service = new ComponentName(app, OpenVPNService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(service,
                Robolectric.setupService(OpenVPNService.class).onBind(new Intent(OpenVPNService.START_SERVICE)));
    }

    @After
    public void closeActivities() {
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app, type));
    }

    /** The next activity intent the app started, or null. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Runs the main looper (and its clock) until the condition holds, while background work goes on. */
    protected void idleUntil(BooleanSupplier condition) {
        boolean reached = condition.getAsBoolean();
        for (int i = 0; i < 300 && !reached; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            reached = condition.getAsBoolean();
        }
        assertTrue("condition not reached", reached);
    }

    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** First start against the backend: token, countries and the picker opened; returns the home screen. */
    protected HomeActivity firstStart() {
        HomeActivity home = launch(HomeActivity.class);
        idleUntil(() -> DataManager.INSTANCE.getCountries() != null);
        return home;
    }

    /** Picks the named country in the picker the home screen opened, hands the result back and connects. */
    protected void pickAndConnect(HomeActivity home, String name) {
        Intent request = nextStarted();
        Select_Country_Act picker = launch(Select_Country_Act.class, request);
        clickCountry(picker, name);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, new Intent());
        connectStarted();
    }

    /** Lets the config request and ConnectTask run, then plays the device's part in starting the VPN. */
    protected void connectStarted() {
        idleFor(3000);
        Intent[] launchVpn = new Intent[1];
        idleUntil(() -> (launchVpn[0] = nextStarted()) != null);
        assertEquals(LaunchVPN.class.getName(), launchVpn[0].getComponent().getClassName());
        launch(LaunchVPN.class, launchVpn[0]);
        idleFor(100);
    }

    protected void clickCountry(Select_Country_Act picker, String name) {
        RecyclerView list = picker.findViewById(R.id.countries);
        idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.name)).getText().toString().equals(name)) {
                click(row);
                idleFor(100);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Clicks and runs what the click posted. */
    protected static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
