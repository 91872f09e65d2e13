/*
 * Closes the given dialog when its cancel button is clicked; of its two constructor arguments,
 * only the dialog is kept.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.dorlalor.supervpn.ui.activities.HomeActivity.SuccessDialog;

public class SuccessCancelListener implements View.OnClickListener {

   public final Dialog dialog;

   public SuccessCancelListener(SuccessDialog successDialog, Dialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {

      dialog.dismiss();

   }
}
