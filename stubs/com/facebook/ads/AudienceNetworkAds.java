/** Stand-in for the Audience Network (Facebook) ad SDK (not the real SDK): no network; callbacks are posted on the main thread. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AudienceNetworkAds {
    /** Nothing to set up: the stand-in talks to no ad service. */
    public static void initialize(Context context) {}

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
