/*
 * Holds the icon, name and status views of one country row, found once when the holder is made so
 * that each bind does not search the layout again.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.R;

public final class CountryViewHolder extends RecyclerView.ViewHolder {
   public final ImageView iconView;
   public final TextView nameView;
   public final ImageView statusView;

   public CountryViewHolder(View view) {
      super(view);
      // The icon id is looked up through com.bumptech.glide.R, while the name and status ids come
      // from the app's own R.
      this.iconView = (ImageView) view.findViewById(R.id.icon);
      this.nameView = (TextView) view.findViewById(com.dorlalor.supervpn.R.id.name);
      this.statusView = (ImageView) view.findViewById(com.dorlalor.supervpn.R.id.status);
   }
}
