/*
 * Retries loading the country list on the home activity when the error dialog's button is pressed;
 * it ignores which dialog or button fired.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.dorlalor.supervpn.ui.activities.HomeActivity.CountriesErrorConsumer;

public class CountriesRetryListener implements DialogInterface.OnClickListener {
   public final CountriesErrorConsumer owner;
   public CountriesRetryListener(CountriesErrorConsumer owner){
      this.owner = owner;
   }
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      owner.activity.loadCountries();
   }
}
