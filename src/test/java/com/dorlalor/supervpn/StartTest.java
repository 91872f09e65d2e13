/*
 * Checks the app's start path. The launcher intent opens Splash_Activity, which after DELAY_MS of
 * looper time starts HomeActivity and finishes. The first start leaves a token and four countries
 * in DataManager and starts Select_Country_Act.
 */
package com.dorlalor.supervpn;

import android.content.Intent;

import com.dorlalor.supervpn.data.data_base.DataManager;
import com.dorlalor.supervpn.ui.activities.HomeActivity;
import com.dorlalor.supervpn.ui.activities.Select_Country_Act;
import com.dorlalor.supervpn.ui.activities.Splash_Activity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The launcher and the first start. */
public class StartTest extends AppHost {

    @Test
    public void launcherHandsOverToHome() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Splash_Activity splash = launch(Splash_Activity.class, launch);
        idleFor(Splash_Activity.DELAY_MS);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstStartStoresTokenLoadsCountriesAndOpensPicker() {
        firstStart();
        assertNotNull(DataManager.INSTANCE.getOauth().getToken());
        assertEquals(4, DataManager.INSTANCE.getCountries().size());
        Intent picker = nextStarted();
        assertEquals(Select_Country_Act.class.getName(), picker.getComponent().getClassName());
        // The default is true, so the check fails if the vpn.db extra is missing, not only if it
        // is true.
        assertFalse(picker.getBooleanExtra("vpn.db", true));
    }
}
