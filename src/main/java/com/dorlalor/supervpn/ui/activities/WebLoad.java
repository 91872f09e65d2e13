/*
 * Displays one of two HTML pages bundled in the app's assets in a WebView. The boolean IS_PRIVACY
 * intent extra picks the page.
 */
package com.dorlalor.supervpn.ui.activities;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dorlalor.supervpn.R;

import app.databinding.WebPageBinding;

/**
 * Shows the privacy policy (IS_PRIVACY true) or the terms (false) in a WebView.
 */
public class WebLoad extends AppCompatActivity {
    public static final String PRIVACY_URL = "file:///android_asset/privacy_policy.html";
    public static final String TERMS_URL = "file:///android_asset/terms_condition.html";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated through data binding with no parent, then set as the content view; the WebView
        // is looked up by id inside that root.
        WebPageBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_web_load, null, false);
        setContentView(binding.getRoot());
        WebView webView = binding.getRoot().findViewById(R.id.webp);
        // A missing extra reads as false, so a plain launch with no extras shows the terms page.
        webView.loadUrl(getIntent().getBooleanExtra("IS_PRIVACY", false) ? PRIVACY_URL : TERMS_URL);
    }
}
