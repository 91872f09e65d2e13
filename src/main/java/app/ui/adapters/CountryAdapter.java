/*
 * Binds a list of Country items into rows that show a name, a logo and a status icon. Each row
 * gets its own CountryClickListener, which reaches the adapter through a weak reference. On a
 * click it casts the adapter's listener to Select_Country_Act and either asks that activity to
 * show a rewarded video first or selects the country right away. The adapter shares its countries
 * list with the caller, so the caller's list decides what is shown.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlalor.supervpn.R;
import com.dorlalor.supervpn.data.model.Country;
import com.dorlalor.supervpn.ui.activities.Select_Country_Act;
import com.ironsource.mediationsdk.IronSource;

import support.util.AppUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class CountryAdapter extends RecyclerView.Adapter<CountryViewHolder> {
   public final ArrayList<Country> countries;
   public final CountryAdapter.CountrySelectListener listener;
   public final Context context;

   @Override
   public void onBindViewHolder(CountryViewHolder viewHolder, int position) {
      Country country = this.countries.get(position);
      View itemView = viewHolder.itemView;
      // A new click listener is made on every bind, so a recycled row always carries the country
      // at its current position.
      CountryAdapter.CountryClickListener countryClickListener = new CountryAdapter.CountryClickListener(new WeakReference<>(this), country, context);
      itemView.setOnClickListener(countryClickListener);
      TextView nameView = viewHolder.nameView;
      // The VIP check comes first, so a name such as "VIP USA" takes this branch and has its name
      // stripped, not the country-name branch below.
      if (country.getName().contains("VIP")){
         // drop symbol characters from VIP server names
         String countryName =  country.getName().replaceAll("[^\\p{L}\\p{M}\\p{N}\\p{P}\\p{Z}\\p{Cf}\\p{Cs}\\s]", "");
         nameView.setText(countryName);
         viewHolder.statusView.setImageResource(R.drawable.vip);
      }else if (country.getName().contains("USA") || country.getName().contains("Spain") ||
              country.getName().contains("Switzerland") || country.getName().contains("Germany") || country.getName().contains("France")){
         nameView.setText(country.getName());
         viewHolder.statusView.setImageResource(R.drawable.vip);
      }
      else {
         nameView.setText(country.getName());
         viewHolder.statusView.setImageResource(R.drawable.ic_right_arrow);
      }

      // The row's icon view gets the country's logo, and the launcher icon resource is passed to
      // the same call.
      AppUtils.loadImage(country.getLogo(), viewHolder.iconView, R.mipmap.ic_launcher_round);
   }

   @Override
   public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false);
      return new CountryViewHolder(view);
   }

   @Override
   public int getItemCount() {
      return this.countries.size();
   }

   public CountryAdapter(ArrayList<Country> items, Select_Country_Act context, CountryAdapter.CountrySelectListener listener) {
      super();
      this.countries = items;
      this.listener = listener;
      this.context = context;
   }

   public interface CountrySelectListener {
   }

   /**
    * Holds the adapter weakly, so a click after the adapter is collected does nothing.
    */
   public static final class CountryClickListener implements View.OnClickListener {
      public final WeakReference<CountryAdapter> weakAdapter;
      public final Country country;

      @Override
      public void onClick(View view) {
         CountryAdapter adapter = this.weakAdapter.get();
         if (adapter != null) {
            CountryAdapter.CountrySelectListener selectListener = adapter.listener;
            if (selectListener != null) {
               Country selected = this.country;
               // The cast needs the listener to be a Select_Country_Act; prepareSelection runs
               // before the choice between video and direct selection is made.
               Select_Country_Act countryActivity = (Select_Country_Act) selectListener;
               countryActivity.prepareSelection();
               // decide whether the server needs a rewarded video first
               boolean showRewarded;
               // By Java precedence, the video is chosen when a video is available and the country
               // is pro, or when the name contains USA, Spain, Switzerland or Germany whether or
               // not a video is available, or when it contains France and a video is available.
               if ((IronSource.isRewardedVideoAvailable() && selected.isPro()) || selected.getName().contains("USA") || selected.getName().contains("Spain") ||
                       selected.getName().contains("Switzerland") || selected.getName().contains("Germany") || selected.getName().contains("France") && IronSource.isRewardedVideoAvailable()) {
                  showRewarded = true;
               } else {
                  showRewarded = false;
               }

               if (showRewarded) {
                  // The country is stored in selectedCountry after the video is requested; it is
                  // not selected here.
                  countryActivity.showRewardedVideo();
                  countryActivity.selectedCountry = selected;
               } else {
                  countryActivity.selectCountry(selected);
               }

            }

         }
      }

      public CountryClickListener(WeakReference<CountryAdapter> weakRef, Country item, Context context) {
         super();
         this.weakAdapter = weakRef;
         this.country = item;
      }
   }
}
