/*
 * Tells the country selection activity that its error dialog was confirmed; the dialog and the
 * button pressed are ignored.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.dorlalor.supervpn.ui.activities.Select_Country_Act.CountriesErrorConsumer;

public class CountryDialogOkListener implements DialogInterface.OnClickListener {
   public final CountriesErrorConsumer owner;
   public CountryDialogOkListener(CountriesErrorConsumer owner){
      this.owner = owner;
   }
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      owner.countryActivity.onDialogConfirmed();
   }
}
