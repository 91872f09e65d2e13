/*
 * Opens a popup menu over the clicked view and handles four items: share, rate, the terms and
 * privacy dialog, and a feedback email. A new popup is built on each click. The share and feedback
 * branches run inside try blocks, so a failed launch leaves the menu closed and the app running.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.databinding.DataBindingUtil;

import app.databinding.DialogBinding;
import com.dorlalor.supervpn.R;
import com.dorlalor.supervpn.ui.activities.HomeActivity;

import java.lang.ref.WeakReference;

public class MenuClickListener implements View.OnClickListener {
   public final HomeActivity activity;

   public MenuClickListener(HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {

      PopupMenu popup = new PopupMenu(activity, v);

      popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());

      popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
         @Override
         public boolean onMenuItemClick(MenuItem item) {
            // Every item, including an unknown id, returns true and so counts as handled.
            switch (item.getItemId()) {
               case R.id.share_app:
                  try {
                     Intent txtIntent = new Intent(Intent.ACTION_SEND);
                     txtIntent.setType("text/plain");
                     txtIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                     // The shared text ends with a store link built from the app's package name.
                     txtIntent.putExtra(Intent.EXTRA_TEXT, "\nSet VPN -a secure,fast and free VPN,Download now..\n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
                     // Wrapping the intent in a chooser lets the user pick the app to share with;
                     // any exception here is swallowed.
                     activity.startActivity(Intent.createChooser(txtIntent, "choose one"));
                  } catch (Exception e) {
                  }
                  break;

               case R.id.rate_us:
                  // The store app is tried first. If no activity handles the market link, the
                  // store web page opens instead (the exit dialog's rate button does the same).
                  new RateAppClickListener(activity).onClick(v);
                  break;
               case R.id.privacy_policy:
                  // shows the terms and privacy policy dialog
                  HomeActivity homeActivity = activity;
                  // The callback has no methods of its own here, so the dismiss and accept
                  // listeners get an empty one.
                  ConsentCallback consentCallback = new ConsentCallback() {
                  };
                  WeakReference<HomeActivity> reference = new WeakReference<>(homeActivity);
                  Dialog dialog = new Dialog(reference.get());
                  LayoutInflater layoutInflater = LayoutInflater.from(reference.get());
                  // Binds the inflated terms layout; its root is the view set as the dialog
                  // content.
                  DialogBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_terms_condition, null, false);
                  dialog.setContentView(binding.getRoot());
                  // Not cancelable, so the dialog closes only through its own buttons.
                  dialog.setCancelable(false);
                  dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                  binding.btnPositive.setText(reference.get().getString(R.string.ok));
                  binding.btnNegative.setOnClickListener(new ConsentDismissListener(homeActivity, dialog, consentCallback));
                  binding.privacyLink.setOnClickListener(new PrivacyLinkClickListener(homeActivity, reference));
                  binding.termsLink.setOnClickListener(new TermsLinkClickListener(homeActivity, reference));
                  // The false argument and the empty callback go to the accept listener, which
                  // closes this read-only view of the terms.
                  binding.btnPositive.setOnClickListener(new TermsAcceptListener(homeActivity, dialog, false, reference, consentCallback));
                  // The dialog is shown only while the weak reference still holds the activity.
                  if (reference.get() != null) {
                     dialog.show();
                  }
                  break;

               case R.id.feedback:
                  Context mContext = activity;

                  String mString = "Your Suggestion -  " + activity.getString(R.string.app_name);
                  try {
                     // For extracting model and manufacturer
                     String deviceModel = Build.MODEL;
                     String deviceMfg = Build.MANUFACTURER;

                     // Opens a mailto intent whose body carries the device maker, model and
                     // Android release so that replies can be matched to a device; failures are
                     // printed, not shown.
                     Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:support@app.example"));
                     i.putExtra(Intent.EXTRA_SUBJECT, mString);
                     i.putExtra(Intent.EXTRA_TEXT, "Kindly give us your precious feedback. \n If you have any query then let us know." +
                             "\nTo : " + mContext.getString(R.string.app_name) + " \n\n" +
                             "Device Manufacturer : " + deviceMfg + "\nDevice Model : " + deviceModel + "\nAndroid Version : " + Build.VERSION.RELEASE);
                     mContext.startActivity(i);

                  } catch (Exception e) {
                     e.printStackTrace();
                  }
                  break;
            }


            return true;
         }
      });

      popup.show();
   }
}
