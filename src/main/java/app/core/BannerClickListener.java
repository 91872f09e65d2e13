/*
 * Dialog button handler that opens the banner's URL. On any button it builds an ACTION_VIEW intent
 * from banner.getUrl() and starts it from the stored context.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dorlalor.supervpn.data.model.Banner;

public class BannerClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final Banner banner;

    public BannerClickListener( Context context, Banner banner) {
        this.context = context;
        this.banner = banner;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        Context context = this.context;
        String url = banner.getUrl();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // A null context skips the launch. Any exception from parsing or starting the intent,
            // such as no app able to handle it, is swallowed.
            if(context != null) {
                context.startActivity(intent);
            }
        }catch (Exception ignored) {}
    }
}
