/*
 * Stores itself in the static instance when created, so getInstance returns null before onCreate
 * runs, and initializes the Audience Network SDK. rateSuppressed is a process-wide flag.
 */
package com.dorlalor.supervpn.ui;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;

public final class MyApplication extends Application {
    public static MyApplication instance;
    public static boolean rateSuppressed;

    public static final MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AudienceNetworkAds.initialize(this);
    }
}
