package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.dorlalor.supervpn.ui.activities.HomeActivity;
import com.ironsource.mediationsdk.logger.IronSourceError;

/**
 * The banner container stays hidden until a banner loads. The activity argument is not kept.
 */
public class BannerListener implements com.ironsource.mediationsdk.sdk.BannerListener {
   public final FrameLayout layout;

   public BannerListener(HomeActivity activity, FrameLayout layout) {
      this.layout = layout;
   }

   /**
    * Invoked when the banner loads successfully.
    */
   @Override
   public void onBannerAdLoaded() {
      // Visibility is only ever switched on here; a later load failure leaves the container as it
      // is.
      layout.setVisibility(View.VISIBLE);
   }

   /**
    * Invoked when the banner loading process has failed.
    *
    * @param error - the reason for the error
    */
   @Override
   public void onBannerAdLoadFailed(IronSourceError error) {
   }

   /**
    * Invoked when the banner is clicked.
    */
   @Override
   public void onBannerAdClicked() {

   }

   /**
    * Invoked when the screen is presented following a user click.
    */
   @Override
   public void onBannerAdScreenPresented() {

   }

   /**
    * Invoked when the screen is dismissed following a user click.
    */
   @Override
   public void onBannerAdScreenDismissed() {

   }

   /**
    * Invoked when the user leaves the Application following a user click.
    */
   @Override
   public void onBannerAdLeftApplication() {

   }
}
