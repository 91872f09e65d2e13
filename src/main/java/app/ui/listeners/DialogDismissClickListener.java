/*
 * Click handler for a country-selection dialog that only dismisses the dialog it was given, so
 * that dialog must be non-null when a click arrives.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.dorlalor.supervpn.ui.activities.Select_Country_Act;

public class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public DialogDismissClickListener(Select_Country_Act this_act, Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
