/** Stand-in for the Audience Network (Facebook) ad SDK (not the real SDK): a plain, empty LinearLayout where the ad-choices icon would go. */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
