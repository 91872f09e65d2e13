/*
 * Checks, under AppHost's Robolectric setup, what each screen does when driven. It covers the
 * values the disconnect screen shows and the intents started by menu items, dialog links and the
 * banner popup. It also covers the exit dialog's buttons, the scheduled reminder and its
 * notification, the ad counter around a connect, and the page WebLoad opens. Tests that call
 * nextStarted right after firstStart drain the intent that start issues first, so later calls
 * return what the action itself started.
 */
package com.dorlalor.supervpn;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorlalor.supervpn.data.data_base.DataManager;
import com.dorlalor.supervpn.data.model.Country;
import com.dorlalor.supervpn.ui.activities.Dis_Connect_Act;
import com.dorlalor.supervpn.ui.activities.HomeActivity;
import com.dorlalor.supervpn.ui.activities.WebLoad;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Arrays;

import app.core.AppState;
import app.databinding.DialogBinding;
import de.blinkt.openvpn.core.VpnStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens, dialogs, ads and the reminder. */
public class ScreensTest extends AppHost {

    /**
     * A missing id gives a NullPointerException and a view that is not a TextView gives a
     * ClassCastException; either one fails the calling test.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void disconnectScreenShowsServerTrafficAndGoesBack() {
        View home = firstStart().getWindow().getDecorView();
        // 2684354560 bytes (2.5 GiB) is above Integer.MAX_VALUE (2147483647). No display format is
        // fixed here: the disconnect screen only has to show the same download and upload texts as
        // the home screen.
        VpnStatus.updateByteCount(2684354560L, 733900);
        idleFor(100);
        DataManager.INSTANCE.setCountry(new Country(1, "Netherlands", "", false));
        DataManager.INSTANCE.setIp("nl1.vpn.example");
        Dis_Connect_Act screen = launch(Dis_Connect_Act.class);
        View root = screen.getWindow().getDecorView();
        assertEquals("Netherlands", text(root, R.id.tv_servername));
        assertEquals("nl1.vpn.example", text(root, R.id.tv_ipaddress));
        assertEquals(text(home, R.id.download), text(root, R.id.tv_down));
        assertEquals(text(home, R.id.upload), text(root, R.id.tv_upload));
        click(screen.findViewById(R.id.img_back));
        assertTrue(screen.isFinishing());
    }

    private PopupMenu openMenu(HomeActivity home) {
        click(home.findViewById(R.id.ivMenu));
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    /**
     * Calls the popup's click listener directly with the item found by id, so no popup window has
     * to be drawn or touched. An id that is not in the menu hands null to the listener.
     */
    private void choose(PopupMenu menu, int item) {
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    @Test
    public void privacyDialogOpensPagesAndCloses() {
        HomeActivity home = firstStart();
        // Drains the country-picker start that the first start issues (see StartTest), so the next
        // nextStarted call returns the intent started by a dialog link.
        nextStarted();
        choose(openMenu(home), R.id.privacy_policy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The DialogBinding is read from the data-binding tag on the first child of the dialog's
        // content frame. The assertSame checks prove that its fields are the very views shown in
        // the dialog.
        DialogBinding binding = (DialogBinding) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).getTag(R.id.dataBinding);
        assertSame(dialog.findViewById(R.id.txtTitle), binding.titleText);
        assertSame(dialog.findViewById(R.id.txtDesc1), binding.descText);
        click(dialog.findViewById(R.id.privacy_policy));
        // The default is false here and true for the terms link below, so a missing IS_PRIVACY
        // extra fails either check.
        assertTrue(nextStarted().getBooleanExtra("IS_PRIVACY", false));
        click(dialog.findViewById(R.id.temsAndCondition));
        Intent terms = nextStarted();
        assertEquals(WebLoad.class.getName(), terms.getComponent().getClassName());
        assertFalse(terms.getBooleanExtra("IS_PRIVACY", true));
        Button ok = dialog.findViewById(R.id.btnOk);
        assertEquals(app.getString(R.string.ok), ok.getText().toString());
        click(ok);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void menuSharesRatesAndMailsFeedback() {
        HomeActivity home = firstStart();
        nextStarted();
        PopupMenu menu = openMenu(home);
        choose(menu, R.id.share_app);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        choose(menu, R.id.rate_us);
        assertEquals("market://details?id=com.dorlalor.supervpn", nextStarted().getDataString());
        choose(menu, R.id.feedback);
        assertEquals("mailto:support@app.example", nextStarted().getDataString());
    }

    @Test
    public void exitDialogShowsNativeAdAndFinishesOnYes() {
        HomeActivity home = firstStart();
        nextStarted();
        home.onBackPressed();
        assertTrue(home.exitDialog.isShowing());
        assertTrue(text(home.exitDialogView, R.id.native_ad_title).contains("Test ad"));
        click(home.exitDialogView.findViewById(R.id.rate_app));
        assertEquals("market://details?id=com.dorlalor.supervpn", nextStarted().getDataString());
        // No closes the dialog and leaves the activity running. The second back press reopens the
        // dialog, and its yes button is reached through the same exitDialogView field.
        click(home.exitDialogView.findViewById(R.id.no_click));
        assertFalse(home.exitDialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        click(home.exitDialogView.findViewById(R.id.exite_yes));
        assertTrue(home.isFinishing());
    }

    @Test
    public void bannerPopupOpensBannerUrl() {
        HomeActivity home = firstStart();
        nextStarted();
        // Waits until the banner message has reached DataManager, then idles a further 10 s before
        // looking for the popup. The cast fails if the latest dialog is not an AlertDialog.
        idleUntil(() -> DataManager.INSTANCE.getBanner() != null);
        idleFor(10_000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Try Japan VIP", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(DataManager.INSTANCE.getBanner().getUrl(), nextStarted().getDataString());
    }

    @Test
    public void reminderIsScheduledDaysAheadAndPosted() {
        long now = System.currentTimeMillis();
        firstStart();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Counts whole days by integer division, at 86,400,000 ms per day. A trigger 3 days and 5
        // hours ahead gives 3, and one exactly 4 days ahead gives 4; both pass.
        long days = (alarm.triggerAtTime - now) / (24 * 60 * 60 * 1000L);
        assertTrue(days == 3 || days == 4);
        // Hands the intent saved in the alarm's PendingIntent straight to the receiver, as the
        // alarm would, instead of advancing the clock by days.
        new NotificationClass().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(notifications).getNotification(2);
        assertTrue(Arrays.asList(app.getResources().getStringArray(R.array.notification_title))
                .contains(posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString()));
        // getNotificationChannel gives null for a channel that was never created, so this line
        // throws a NullPointerException unless the channel exists.
        assertEquals(posted.getChannelId(), notifications.getNotificationChannel(posted.getChannelId()).getId());
    }

    @Test
    public void adsShowBannerAndInterstitialBeforeSuccessDialog() {
        HomeActivity home = firstStart();
        assertEquals(View.VISIBLE, home.findViewById(R.id.adView).getVisibility());
        // Setting adCounter to adFrequency puts the counter at its threshold. This connect is then
        // expected to show the interstitial and reset the counter to 0, with the success dialog
        // still appearing afterwards.
        AppState.notifyConnectionChange = true;
        AppState.adCounter = AppState.adFrequency;
        pickAndConnect(home, "Netherlands");
        assertEquals(0, AppState.adCounter);
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        assertEquals("Netherlands", text(success.getWindow().getDecorView(), R.id.tv_servername));
    }

    @Test
    public void webPageShowsPrivacyOrTerms() {
        WebLoad privacy = launch(WebLoad.class, new Intent(app, WebLoad.class).putExtra("IS_PRIVACY", true));
        assertEquals(WebLoad.PRIVACY_URL, shadowOf((WebView) privacy.findViewById(R.id.webp)).getLastLoadedUrl());
        WebLoad terms = launch(WebLoad.class, new Intent(app, WebLoad.class).putExtra("IS_PRIVACY", false));
        assertEquals(WebLoad.TERMS_URL, shadowOf((WebView) terms.findViewById(R.id.webp)).getLastLoadedUrl());
    }
}
