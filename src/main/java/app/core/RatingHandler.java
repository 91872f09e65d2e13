/*
 * Handles the rating dialog's result, which arrives as the clicked view id in msg.arg1, and
 * records the choice under "IS_RATE" in the "SET_VPN" preferences.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dorlalor.supervpn.R;
import com.dorlalor.supervpn.ui.MyApplication;

public class RatingHandler extends Handler {
    public final Context context;
    public RatingHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        SharedPreferences.Editor edit;
        switch (msg.arg1) {
            // Cancel stores IS_RATE as false and sets MyApplication.rateSuppressed for the running
            // process.
            case R.id.button_cancel:
                MyApplication.rateSuppressed = true;
                edit = context.getSharedPreferences("SET_VPN", Context.MODE_PRIVATE).edit().putBoolean("IS_RATE", false);
                break;
            // Submit opens this package's Play Store page, shows a thank-you toast and stores
            // IS_RATE as true.
            case R.id.button_submit:
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                Toast.makeText(context, "Thank you for Rating....", Toast.LENGTH_SHORT).show();
                edit = context.getSharedPreferences("SET_VPN", Context.MODE_PRIVATE).edit().putBoolean("IS_RATE", true);
                break;
            // Any other id returns without writing to preferences.
            default:
                return;
        }
        edit.commit();
    }
}
