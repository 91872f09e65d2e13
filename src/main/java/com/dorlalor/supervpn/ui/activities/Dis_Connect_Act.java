/*
 * Shows the summary screen after a disconnect. On creation it advances the interstitial counter
 * shared through AppState, fills the server name, IP and country flag from DataManager and the
 * download and upload totals from AppState, and may offer a rating dialog. The back arrow only
 * finishes the activity, so leaving changes no other state.
 */
package com.dorlalor.supervpn.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorlalor.supervpn.R;
import com.dorlalor.supervpn.data.data_base.DataManager;
import com.dorlalor.supervpn.data.model.Country;
import com.dorlalor.supervpn.ui.MyApplication;
import com.ironsource.mediationsdk.IronSource;

import androidx.appcompat.app.AppCompatActivity;

import app.core.AppState;
import app.core.RatingHandler;
import app.ui.listeners.RatingDialog;

import java.util.Random;

public class Dis_Connect_Act extends AppCompatActivity {
    public ImageView backButton;
    public ImageView countryIcon;
    public TextView serverNameText;
    public TextView downloadText;
    public TextView uploadText;
    public TextView ipAddressText;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_vpn_disconnect);
        // Show an interstitial once the counter reaches its limit
        if (AppState.counter == AppState.interstitialLimit) {
            // The counter runs up to the limit before an ad is due. With limit 2 it goes 0, 1, 2,
            // and the next entry resets it and shows an interstitial, so every third visit. If no
            // interstitial is loaded, that turn is lost.
            AppState.counter = 0;
            if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial();
            }
        } else {
            AppState.counter++;
        }
        this.serverNameText = (TextView) findViewById(R.id.tv_servername);
        this.ipAddressText = (TextView) findViewById(R.id.tv_ipaddress);
        this.countryIcon = (ImageView) findViewById(R.id.img_countryicon);
        this.downloadText = (TextView) findViewById(R.id.tv_down);
        this.uploadText = (TextView) findViewById(R.id.tv_upload);
        Country country = DataManager.INSTANCE.getCountry();
        DataManager dataManager = DataManager.INSTANCE;
        // Without a selected country, the name, IP and icon keep their layout defaults.
        if (country != null && dataManager != null) {
            String ip = dataManager.getIp();
            String logo = country.getLogo();
            String name = country.getName();
            this.serverNameText.setText(name);
            this.ipAddressText.setText(ip);
            Glide.with(this).load(logo).into(this.countryIcon);
        }
        this.downloadText.setText(AppState.downloadSize);
        this.uploadText.setText(AppState.uploadSize);
        // nextInt(2) returns 0 or 1, so the rating dialog is a coin toss. It is offered only when
        // rateSuppressed is false and the "IS_RATE" flag in the "SET_VPN" preferences is not set.
        int nextInt = new Random().nextInt(2);
        if (!MyApplication.rateSuppressed && nextInt == 1 && !getSharedPreferences("SET_VPN", 0).getBoolean("IS_RATE", false)) {
            RatingDialog ratingDialog = new RatingDialog(this, Message.obtain(new RatingHandler(this)));
            ratingDialog.show();
        }
        this.backButton = (ImageView) findViewById(R.id.img_back);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dis_Connect_Act.this.finish();
            }
        });
    }
}
