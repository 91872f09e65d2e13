/*
 * Accept button for the terms dialog. It always dismisses the dialog, and when saveAcceptance is
 * true it records IS_TERMS_ACCEPT as true in the "user_data" preferences.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.dorlalor.supervpn.ui.activities.HomeActivity;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class TermsAcceptListener implements View.OnClickListener {
    public final Dialog dialog;
    public final boolean saveAcceptance;
    public final WeakReference activityRef;
    public final ConsentCallback callback;

    public TermsAcceptListener(HomeActivity this_act, Dialog dialog, boolean saveAcceptance, WeakReference activityRef, ConsentCallback callback) {
        this.dialog = dialog;
        this.saveAcceptance = saveAcceptance;
        this.activityRef = activityRef;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (saveAcceptance) {
            // The context comes from a weak reference. If that reference has been cleared it
            // yields null, and the next call throws.
            Context context = (Context) activityRef.get();
            SharedPreferences.Editor edit = context.getSharedPreferences("user_data", Context.MODE_PRIVATE).edit();
            edit.putBoolean("IS_TERMS_ACCEPT", true);
            // commit writes synchronously, so the flag is stored before the callback check that
            // follows.
            edit.commit();
            Objects.requireNonNull(callback);
        }
    }
}
