/** Stand-in for the Audience Network (Facebook) ad SDK (not the real SDK): a native ad that loads at once with texts saying it is a test ad. */
package com.facebook.ads;

import android.content.Context;

public abstract class NativeAdBase implements Ad {
    NativeAdListener listener;
    private boolean loaded;

    public NativeAdBase(Context context, String placementId) {}

    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    public void loadAd(NativeLoadAdConfig config) {
        listener = config.listener;
        AudienceNetworkAds.post(() -> {
            if (listener == null) return;
            loaded = true;
            listener.onMediaDownloaded(this);
            listener.onAdLoaded(this);
        });
    }

    private String text(String s) {
        return loaded ? s : null;
    }

    public String getAdvertiserName() {
        return text("Test ad (stand-in)");
    }

    public String getAdBodyText() {
        return text("This is a test ad from the ad SDK stand-in.");
    }

    public String getAdSocialContext() {
        return text("No real advertiser: ad SDK stand-in");
    }

    public boolean hasCallToAction() {
        return loaded;
    }

    public String getAdCallToAction() {
        return text("Learn more");
    }

    public String getSponsoredTranslation() {
        return text("Sponsored");
    }

    /** Both the builder and the built config. */
    public static class NativeLoadAdConfig {
        NativeAdListener listener;

        public NativeLoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return this;
        }
    }
}
