/*
 * Confirm button of HomeActivity's exit dialog. It dismisses exitDialog first, and then
 * finishAffinity closes this activity and those below it in the same task.
 */
package app.ui.listeners;

import android.view.View;

import com.dorlalor.supervpn.ui.activities.HomeActivity;

public class ExitYesClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public ExitYesClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.exitDialog.dismiss();
        activity.finishAffinity();
    }
}
