/** Stand-in for the Audience Network (Facebook) ad SDK (not the real SDK): registered views report impression and clicks to the listener. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAd extends NativeAdBase {
    private final List<View> clickable = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
        unregisterView();
        clickable.addAll(clickableViews);
        for (View v : clickable) {
            v.setOnClickListener(c -> {
                if (listener != null) listener.onAdClicked(this);
            });
        }
        AudienceNetworkAds.post(() -> {
            if (listener != null) listener.onLoggingImpression(this);
        });
    }

    public void unregisterView() {
        for (View v : clickable) v.setOnClickListener(null);
        clickable.clear();
    }
}
