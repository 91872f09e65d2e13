/*
 * Opens the country selection screen from the home activity, passing true, when the server area is
 * clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.dorlalor.supervpn.ui.activities.HomeActivity;

public class ServerLayoutClickListener implements View.OnClickListener {

   public final HomeActivity activity;

   public ServerLayoutClickListener(HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
        activity.openCountrySelect(true);
   }
}
