/*
 * Click handler that dismisses the given dialog and only then asks IronSource to show a rewarded
 * video.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.dorlalor.supervpn.ui.activities.Select_Country_Act;
import com.ironsource.mediationsdk.IronSource;

public class RewardedVideoClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public RewardedVideoClickListener(Select_Country_Act this_act, Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
        IronSource.showRewardedVideo();
    }
}
