/*
 * Runnable that leaves the splash screen. It starts HomeActivity and finishes the splash activity,
 * so pressing back from home does not return to it.
 */
package app.ui.listeners;

import android.content.Intent;

import com.dorlalor.supervpn.ui.activities.HomeActivity;
import com.dorlalor.supervpn.ui.activities.Splash_Activity;

public class SplashNavigator implements Runnable {
    public final Splash_Activity activity;

    public SplashNavigator(Splash_Activity act) {
        this.activity = act;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
