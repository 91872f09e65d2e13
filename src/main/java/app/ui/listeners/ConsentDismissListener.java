/*
 * Click handler that dismisses the given consent dialog and then requires the callback to be
 * non-null. If the callback is null, it throws NullPointerException after the dismiss.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.dorlalor.supervpn.ui.activities.HomeActivity;

import java.util.Objects;

public class ConsentDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ConsentCallback callback;

    public ConsentDismissListener(HomeActivity this_act, Dialog dialog, ConsentCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Objects.requireNonNull(callback);
    }
}
