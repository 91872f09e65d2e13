/** Stand-in for the ironSource ad SDK (not the real SDK): no network; reports to the app's listeners on the main thread. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class IronSource {
    private static boolean initialized, interstitialReady;
    private static RewardedVideoListener rewardedListener;

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void init(Activity activity, String appKey) {
        initialized = true;
    }

    /** No ad service here to report the user to. */
    public static void setUserId(String userId) {}

    public static String getAdvertiserId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void loadInterstitial() {
        // Ready at once, with no request and no listener call; the real SDK marks an interstitial
        // ready only after its load succeeds.
        interstitialReady = true;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        interstitialReady = false;
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        post(() -> {
            if (banner.listener != null) banner.listener.onBannerAdLoaded();
        });
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedListener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        // True as soon as init has run; the real SDK reports a rewarded video available only once
        // one has loaded.
        return initialized;
    }

    public static void showRewardedVideo() {
        RewardedVideoListener l = rewardedListener;
        if (l == null) return;
        if (!initialized) {
            post(() -> l.onRewardedVideoAdShowFailed(new IronSourceError(1, "no rewarded video: IronSource.init was not called")));
            return;
        }
        Placement p = new Placement("DefaultRewardedVideo", "Reward", 1);
        post(l::onRewardedVideoAdOpened);
        post(l::onRewardedVideoAdStarted);
        post(l::onRewardedVideoAdEnded);
        post(() -> l.onRewardedVideoAdRewarded(p));
        post(l::onRewardedVideoAdClosed);
    }
}
