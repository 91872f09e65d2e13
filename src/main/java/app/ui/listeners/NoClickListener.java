/*
 * Decline button of HomeActivity's exit dialog. It only dismisses exitDialog and leaves the
 * activity running.
 */
package app.ui.listeners;

import android.view.View;

import com.dorlalor.supervpn.ui.activities.HomeActivity;

public class NoClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public NoClickListener(HomeActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.exitDialog.dismiss();
    }
}
