/*
 * Shows the home activity's interstitial ad when run, but only if it exists, has loaded and is not
 * invalidated; otherwise it returns silently.
 */
package app.ui.listeners;

import com.dorlalor.supervpn.ui.activities.HomeActivity;

public class InterstitialShowTask implements Runnable {

   public final HomeActivity activity;

   public InterstitialShowTask(HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {

      if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
         if (activity.interstitialAd.isAdInvalidated()) {
            return;
         }
         activity.interstitialAd.show();
      }
   }
}
