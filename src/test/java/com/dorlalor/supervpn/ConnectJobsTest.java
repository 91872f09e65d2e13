package com.dorlalor.supervpn;

import android.app.Activity;
import android.widget.TextView;

import com.dorlalor.supervpn.data.data_base.DataManager;
import com.dorlalor.supervpn.ui.activities.HomeActivity;
import com.dorlalor.supervpn.ui.activities.Select_Country_Act;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 and 4: the country picker and connecting to the picked country. */
public class ConnectJobsTest extends AppHost {

    @Test
    public void pickerStoresFreeCountryAndReturnsOk() {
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
        assertTrue(f.a.a.h.a.a);
    }
}
