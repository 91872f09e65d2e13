/*
 * Opens the WebLoad screen with IS_PRIVACY set to false, the terms counterpart of the privacy
 * link, starting it from the context held weakly in webRef.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorlalor.supervpn.ui.activities.HomeActivity;
import com.dorlalor.supervpn.ui.activities.WebLoad;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class TermsLinkClickListener implements View.OnClickListener {

    public final WeakReference webRef;

    public TermsLinkClickListener(HomeActivity homeActivity, WeakReference webRef) {

        this.webRef = webRef;
    }

    @Override
    public void onClick(View v) {
        // If the context has been collected, requireNonNull throws before any activity starts.
        Context ctx = (Context) Objects.requireNonNull(webRef.get());
        ctx.startActivity(new Intent(ctx, WebLoad.class).putExtra("IS_PRIVACY", false));
    }
}
