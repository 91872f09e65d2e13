/*
 * Handles the connect button: with a network it marks the home activity as changing server and
 * starts VPN authorisation, and without one it only shows a short toast.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import app.core.AppState;
import com.dorlalor.supervpn.ui.activities.HomeActivity;

public class ConnectClickListener implements View.OnClickListener {
   public final HomeActivity activity;

   public ConnectClickListener(HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      if (AppState.isNetworkAvailable(activity)) {
         // The flag is set before startVpnAuth so that the authorisation step can read it.
         activity.changingServer = true;
         activity.startVpnAuth();

      } else {

         Toast.makeText(activity, "Please check your internet Connection...", Toast.LENGTH_SHORT).show();

      }
   }
}
