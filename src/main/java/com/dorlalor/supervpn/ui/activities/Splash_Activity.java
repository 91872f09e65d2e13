/*
 * Shows the splash layout, then lets SplashNavigator move on once DELAY_MS has passed.
 */
package com.dorlalor.supervpn.ui.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlalor.supervpn.R;

import app.ui.listeners.SplashNavigator;

/**
 * The launcher screen: shows the logo, then SplashNavigator opens HomeActivity.
 */
public class Splash_Activity extends AppCompatActivity {
    public static final long DELAY_MS = 1500;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        // The delayed post on the main looper keeps the logo on screen for 1500 ms and runs the
        // navigation on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigator(this), DELAY_MS);
    }
}
