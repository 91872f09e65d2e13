/** Stand-in for the Audience Network (Facebook) ad SDK (not the real SDK): loads at once, and "shows" by reporting displayed then dismissed. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded, destroyed;

    public InterstitialAd(Context context, String placementId) {}

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        AudienceNetworkAds.post(() -> {
            if (listener == null) return;
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return destroyed;
    }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        // Unlike the Audience Network SDK, where dismissal waits for the user to close the ad,
        // this stub posts displayed and dismissed back to back on the main looper.
        report(true);
        report(false);
        return true;
    }

    private void report(boolean displayed) {
        AudienceNetworkAds.post(() -> {
            if (listener == null) return;
            if (displayed) listener.onInterstitialDisplayed(this);
            else listener.onInterstitialDismissed(this);
        });
    }

    public void destroy() {
        listener = null;
        loaded = false;
        destroyed = true;
    }

    /** Both the builder and the built config. */
    public static class InterstitialLoadAdConfig {
        InterstitialAdListener listener;

        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
