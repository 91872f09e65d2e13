/*
 * Drives the home screen of a VPN client: it obtains an access token, loads the country list and a
 * server config, starts or stops the OpenVPN tunnel, and shows the state and traffic on screen.
 * Network requests run through RxJava on the io scheduler and deliver their results on the main
 * thread, while VpnStatus callbacks are moved to the UI with runOnUiThread. Shared state lives in
 * the DataManager singleton and in static flags in AppState and VpnState, which methods set for
 * one another, such as skipDisconnectDialog, openDisconnectScreen and notifyConnectionChange. A
 * first start goes requestToken, loadCountries, then connectToCountry, startConnection,
 * ConnectTask and connectVpn, after which updateState drives updateConnectionState. Ads are set up
 * in onCreate, and an announced connection is followed by an interstitial or a success dialog.
 */
package com.dorlalor.supervpn.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.dorlalor.supervpn.R;
import com.dorlalor.supervpn.data.data_base.DataManager;
import com.dorlalor.supervpn.data.model.ApiError;
import com.dorlalor.supervpn.data.model.Banner;
import com.dorlalor.supervpn.data.model.Config;
import com.dorlalor.supervpn.data.model.Country;
import com.dorlalor.supervpn.data.model.Oauth;
import com.dorlalor.supervpn.data.repository.BannerRepoProvider;
import com.dorlalor.supervpn.data.repository.ConfigRepoProvider;
import com.dorlalor.supervpn.data.repository.CountriesRepoProvider;
import com.dorlalor.supervpn.data.repository.OauthRepoProvider;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.integration.IntegrationHelper;

import support.util.AppUtils;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.core.OpenVPNService;

import app.core.AppState;
import app.core.BannerClickListener;
import app.core.ConnectTask;
import app.core.DialogShowListener;
import app.core.ReceiverHelper;
import app.ui.listeners.BaseVpnActivity;
import app.ui.listeners.ErrorConsumer;
import app.ui.listeners.BannerSaver;
import app.ui.listeners.ConnectClickListener;
import app.ui.listeners.CountriesRetryListener;
import app.ui.listeners.HomeNativeAdListener;
import app.ui.listeners.ExitYesClickListener;
import app.ui.listeners.ExitYesTouchListener;
import app.ui.listeners.BannerListener;
import app.ui.listeners.MenuClickListener;
import app.ui.listeners.NoClickListener;
import app.ui.listeners.NoClickTouchListener;
import app.ui.listeners.RateAppClickListener;
import app.ui.listeners.RateAppTouchListener;
import app.ui.listeners.ServerRefreshClickListener;
import app.ui.listeners.ServerLayoutClickListener;
import app.ui.listeners.InterstitialShowTask;
import app.ui.listeners.SuccessCancelListener;
import app.ui.listeners.TokenRetryListener;
import app.ui.listeners.VpnServiceConnection;
import app.ui.listeners.HomeStartupRunnable;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VpnState;
import de.blinkt.openvpn.core.VpnStatus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

/**
 * Receives byte counts and state names from VpnStatus from onResume until onStop, which add and
 * remove it as a listener.
 */
public class HomeActivity extends BaseVpnActivity implements VpnStatus.ByteCountListener, VpnStatus.StateListener {
    public static int sharedScreenHeight;
    /**
     * Selects what onPendingAction does: 2 refreshes the server, 3 connects after a delay, and any
     * other value does neither. onPendingAction resets it to 1 after it runs, and
     * openCountrySelect also sets it to 1.
     */
    public int pendingAction = 1;
    public IOpenVPNServiceInternal vpnService;
    public InterstitialAd interstitialAd;
    public FrameLayout bannerContainer;
    /**
     * Set by refreshCountry while a server change is under way and cleared by the next
     * updateConnectionState.
     */
    public boolean changingServer;
    public LottieAnimationView loadingView;
    /**
     * Holds the latest token, countries or config request, and each new request overwrites it.
     * onDestroy disposes the one held at that time.
     */
    public Disposable requestDisposable;
    public Disposable bannerDisposable;
    /**
     * Created with the activity on the main thread, so bannerRunnable posted here runs on the UI
     * thread. onDestroy removes it.
     */
    public final Handler handler = new Handler();
    public final VpnServiceConnection vpnConnection = new VpnServiceConnection(this);
    public int screenHeight;
    public FrameLayout adContainer;
    public View exitDialogView;
    public Space spaceView;
    public Dialog exitDialog;
    public RelativeLayout adLayout;
    public NativeAdLayout nativeAdContainer;
    public NativeAd nativeAd;
    public IronSourceBannerLayout ironSourceBanner;
    /**
     * Maps layout ids to views and is filled lazily by findCachedView.
     */
    public HashMap viewCache;



    /**
     * Ends the tunnel either directly or after the user confirms in a full-screen dialog. The
     * direct branch clears skipDisconnectDialog, so one set of the flag skips the dialog exactly
     * once and the next call asks again.
     */
    public final void stopOrConfirmDisconnect() {
        if (AppState.skipDisconnectDialog) {
            AppState.skipDisconnectDialog = false;
            stopVpn();
            VpnState.isStarted = false;
        } else {
            final Dialog disconnectDialog = new Dialog(this);
            disconnectDialog.setContentView(R.layout.disconnect_dialog);
            disconnectDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            disconnectDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            disconnectDialog.getWindow().setGravity(Gravity.CENTER);
            // Not cancelable, so only its two buttons close it.
            disconnectDialog.setCancelable(false);
            disconnectDialog.show();
            final Button disconnectButton = (Button) disconnectDialog.findViewById(R.id.btn_disconnect);
            ImageView cancelButton = (ImageView) disconnectDialog.findViewById(R.id.btn_cancel);
            disconnectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before stopVpn so that stopVpn takes its branch that opens the
                    // disconnected screen. The direct branch leaves the flag unset and stays on
                    // this screen.
                    AppState.openDisconnectScreen = true;
                    disconnectDialog.dismiss();
                    stopVpn();
                    VpnState.isStarted = false;
                }
            });
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    disconnectDialog.dismiss();
                }
            });
        }
    }

    /**
     * Shows the stored banner as an alert, with its texts on the title, message and buttons. When
     * DataManager holds no banner at the moment this runs, nothing is shown and the runnable is
     * not posted again.
     */
    public final Runnable bannerRunnable = () -> {
        Banner banner = DataManager.INSTANCE.getBanner();
        if (banner != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(banner.getTitle());
            builder.setMessage(banner.getText());
            builder.setPositiveButton(banner.getBtnYes(), new BannerClickListener(this, banner));
            builder.setNegativeButton(banner.getBtnNo(), null);
            String img = banner.getImg();
            // The image view is added only for a non-blank image URL, so a text-only banner shows
            // a plain alert.
            if (!(img == null || StringsKt.isBlank(img))) {
                View view = LayoutInflater.from(this).inflate(R.layout.fragment_banner, null, false);
                builder.setView(view);
                AppUtils.loadImage(banner.getImg(), (ImageView) view.findViewById(R.id.image), R.drawable.logo);
            }
            Dialog dialog = builder.create();
            dialog.setOnShowListener(new DialogShowListener(this));
            dialog.show();
        }
    };

    /**
     * Users with a subscription get no banner. Otherwise the request and a 10-second timer start
     * together, and the timer does not wait for the response.
     */
    public final void loadBanner() {
        if (DataManager.INSTANCE.getSubscription() == null) {
            bannerDisposable = BannerRepoProvider.INSTANCE.provideRepository()
                    .getBanner()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(BannerSaver.instance, ErrorConsumer.instance);
            handler.postDelayed(bannerRunnable, 10 * 1000);
        }
    }

    /**
     * Fetches the server config for one country. On success it stores the country and the config,
     * refreshes the header, and then starts the connection. The progress overlay's visibility is
     * read before the overlay is hidden, so startConnection learns whether a loading step was on
     * screen.
     */
    public final void connectToCountry(final Country country) {
        requestDisposable = ConfigRepoProvider.INSTANCE.provideRepository()
                .getConfig(country.getIdCountry())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Config>() {
                    @Override
                    public void accept(Config config) {
                        DataManager.INSTANCE.setCountry(country);
                        DataManager.INSTANCE.setConfig(config);
                        HomeActivity.this.showCountryInfo();
                        RelativeLayout layout = (RelativeLayout) HomeActivity.this.findCachedView(R.id.progress);
                        HomeActivity.this.startConnection(layout.getVisibility() == View.VISIBLE);
                        RelativeLayout layout1 = (RelativeLayout) HomeActivity.this.findCachedView(R.id.progress);
                        layout1.setVisibility(View.GONE);
                        TextView ip = (TextView) HomeActivity.this.findCachedView(R.id.ip);
                        ip.setText(config.getIp());

                        // An IP value longer than 20 characters is replaced by a fixed text, which
                        // keeps the label to a short address.
                        if (config.getIp().length() > 20) {
                            ip.setText("192.168.0.0");
                        }
                    }


                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // Any exception raised here, for instance by a view that is not found, is
                        // swallowed inside the callback.
                        try {
                            RelativeLayout layout = (RelativeLayout) HomeActivity.this.findCachedView(R.id.progress);
                            layout.setVisibility(View.GONE);
                            ApiError error = new ApiError(e);
                            AppUtils.showErrorDialog(HomeActivity.this, error.getMessage(HomeActivity.this), error.getTitle(), null);
                            // Enabled again so the user can retry after the failed request.
                            ImageView connect = (ImageView) HomeActivity.this.findCachedView(R.id.connect);
                            connect.setEnabled(true);
                        } catch (Exception ignored) {

                        }
                    }
                });
    }

    /**
     * Stores the country list and hides the progress overlay. A failure offers a retry only when
     * ApiError reports no internet.
     */
    public final void loadCountries() {
        requestDisposable = CountriesRepoProvider.INSTANCE.provideRepository()
                .getCountries()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Consumer<ArrayList<Country>>() {
                    @Override
                    public void accept(ArrayList<Country> countries) {
                        DataManager.INSTANCE.setCountries(countries);
                        RelativeLayout layout = (RelativeLayout) HomeActivity.this.findCachedView(R.id.progress);
                        layout.setVisibility(View.GONE);
                    }

                }, new CountriesErrorConsumer() {
                    @Override
                    public void accept(Throwable e) {
                        try {
                            RelativeLayout layout = (RelativeLayout) HomeActivity.this.findCachedView(R.id.progress);
                            layout.setVisibility(View.GONE);
                            ApiError error = new ApiError(e);
                            AppUtils.showErrorDialog(HomeActivity.this, error.getMessage(HomeActivity.this), error.getTitle(),
                                    error.isNoInternet() ? new CountriesRetryListener(this) : null);
                            ImageView connect = (ImageView) HomeActivity.this.findCachedView(R.id.connect);
                            connect.setEnabled(true);
                        } catch (Exception ignored) {

                        }
                    }
                });
    }

    /**
     * Scales a byte count to KB, MB or GB, moving to the next unit once the value passes 1000 of
     * the current one. It formats one decimal plus a small grey unit as HTML. For example,
     * 2,097,152 bytes is 2048 KB, which passes 1000 and so shows 2.0 MB. 5,000,000,000 bytes
     * passes both steps and shows 4.7 GB, and zero shows 0.0 KB.
     */
    public final Spanned formatBytes(long bytes) {
        float kb = bytes / 1024.0f;
        float mb = kb / 1024.0f;
        float gb = mb / 1024.0f;
        String symbol = "KB";
        if (kb > 1000) {
            symbol = "MB";
            kb = mb;
        }
        // Runs after the first check, so kb already holds megabytes when it is compared with 1000
        // again.
        if (kb > 1000) {
            symbol = "GB";
            kb = gb;
        }
        StringBuilder sb = new StringBuilder();
        // Locale.US fixes the decimal point, so a device locale that uses commas still shows 2.0
        // and not 2,0.
        Locale locale = Locale.US;
        Object[] objArr = new Object[1];
        objArr[0] = kb;
        String format = String.format(locale, "%.1f", Arrays.copyOf(objArr, objArr.length));
        sb.append(format);
        sb.append(" <small><small><small><font color =\"#ABA8B1\">");
        sb.append(symbol);
        sb.append("</font></small></small></small>");
        String txt = sb.toString();
        Spanned fromHtml;
        // The two-argument fromHtml exists from API 24, and older devices use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= 24) {
            fromHtml = Html.fromHtml(txt, Html.FROM_HTML_MODE_COMPACT);
        } else {
            fromHtml = Html.fromHtml(txt);
        }
        return fromHtml;
    }

    /**
     * Shows the overlay and obtains an access token. Only after the token is stored does it start
     * loading the countries and then the banner.
     */
    public final void requestToken() {
        RelativeLayout layout = (RelativeLayout) findCachedView(R.id.progress);
        layout.setVisibility(View.VISIBLE);
        requestDisposable = OauthRepoProvider.INSTANCE.provideRepository()
                .createToken().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Oauth>() {
                    @Override
                    public void accept(Oauth oauth) {
                        DataManager.INSTANCE.setOauth(oauth);
                        HomeActivity.this.loadCountries();
                        HomeActivity.this.loadBanner();
                    }
                }, new TokenErrorConsumer() {
                    @Override
                    public void accept(Throwable e) {
                        try {
                            RelativeLayout layout = (RelativeLayout) HomeActivity.this.findCachedView(R.id.progress);
                            layout.setVisibility(View.GONE);
                            ApiError error = new ApiError(e);
                            AppUtils.showErrorDialog(HomeActivity.this, error.getMessage(HomeActivity.this), error.getTitle(),
                                    error.isNoInternet() ? new TokenRetryListener(this) : null);
                            ImageView connect = (ImageView) HomeActivity.this.findCachedView(R.id.connect);
                            connect.setEnabled(true);
                        } catch (Exception ignored) {

                        }
                    }
                });
    }


    /**
     * Opens the country picker with request code 1, which onActivityResult handles. The boolean is
     * passed as the vpn.db extra.
     */
    public final void openCountrySelect(boolean showBack) {
        pendingAction = 1;
        Intent intent = new Intent(this, Select_Country_Act.class).putExtra("vpn.db", showBack);
        startActivityForResult(intent, 1);
    }


    /**
     * If the VpnState.isStarted flag is set, this stops the tunnel first without asking. Setting
     * skipDisconnectDialog makes stopOrConfirmDisconnect take its direct branch, which clears the
     * flag before it is checked again. Nothing starts when no config is stored.
     */
    public final void startConnection(boolean changingVpn) {
        // The direct branch of stopOrConfirmDisconnect sets VpnState.isStarted to false. The check
        // below then passes, so the new connection starts in the same call.
        if (VpnState.isStarted) {
            AppState.skipDisconnectDialog = true;
            stopOrConfirmDisconnect();
        }
        if (!VpnState.isStarted) {
            if (DataManager.INSTANCE.getConfig() != null) {
                // The cache and files directories go to AppUtils.clearDirectory before each start.
                // The external cache is included only when storage is mounted, since
                // getExternalCacheDir can return null otherwise.
                AppUtils.clearDirectory(getCacheDir());
                AppUtils.clearDirectory(getFilesDir());
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    AppUtils.clearDirectory(getExternalCacheDir());
                }
                ImageView connect = (ImageView) findCachedView(R.id.connect);
                // Disabled to block repeated taps until the task reports either outcome.
                connect.setEnabled(false);
                connectTask = new ConnectTask(this, new ConnectTask.ConnectCallback() {
                    // The stored profile starts the VPN on the connect path; either outcome enables
                    // the connect button again. Errors may arrive on the task's background thread.
                    @Override
                    public void onStatusConnect() {
                        connect.setEnabled(true);
                        connectVpn();
                    }

                    @Override
                    public void onStatusError(final String msg) {
                        runOnUiThread(() -> {
                            connect.setEnabled(true);
                            AppUtils.showErrorDialog(HomeActivity.this, msg, R.string.error, null);
                        });
                    }
                });
                connectTask.execute();
            }
        }
    }

    /**
     * Set by startConnection. finish cancels it while it is still running.
     */
    public ConnectTask connectTask;

    /**
     * Starts LaunchVPN with the profile's UUID, then stores the first connection's server name as
     * the IP and shows it. The profile needs at least one connection, and a null profile throws
     * here, which connectVpn catches.
     */
    public final void launchVpnProfile(VpnProfile profile) {
        Intent intent = new Intent(getApplicationContext(), LaunchVPN.class);
        intent.putExtra("de.blinkt.openvpn.shortcutProfileUUID", profile.mUuid.toString());
        intent.setAction("android.intent.action.MAIN");
        startActivity(intent);
        DataManager.INSTANCE.setIp(profile.mConnections[0].mServerName);
        TextView ip = (TextView) findCachedView(R.id.ip);
        ip.setText(profile.mConnections[0].mServerName);
    }

    public final void stopVpn() {
        ((TextView) findCachedView(R.id.status)).setText(R.string.stopping);
        // Both branches mark the connected profile disconnected, ask the bound service to stop,
        // and set the idle UI. The openDisconnectScreen branch also clears that flag and opens the
        // disconnected screen.
        if (AppState.openDisconnectScreen) {
            AppState.openDisconnectScreen = false;
            ProfileManager.setConntectedVpnProfileDisconnected(this);
            try {
                // Skipped while vpnService is null. A RemoteException is only printed, and the UI
                // is still set to stopped.
                if (vpnService != null) {
                    vpnService.stopVPN(false);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            updateConnectionState(false);
            startActivity(new Intent(this, Dis_Connect_Act.class));

        } else {
            ProfileManager.setConntectedVpnProfileDisconnected(this);

            try {
                if (vpnService != null) {
                    vpnService.stopVPN(false);
                }
            } catch (RemoteException e2) {
                e2.printStackTrace();
            }
            updateConnectionState(false);
        }
    }


    /**
     * Sets up ads, the exit dialog and click handlers. It then either requests a token on first
     * run or restores the stored country and reconnects. loadingView is assigned before that final
     * branch, because connectVpn and updateConnectionState use it.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.home_act);
        bannerContainer = findViewById(R.id.adView);
        IntegrationHelper.validateIntegration(this);
        IronSource.setUserId(IronSource.getAdvertiserId(this));
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY");
        IronSource.loadInterstitial();
        ironSourceBanner = IronSource.createBanner(this, ISBannerSize.BANNER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bannerContainer.addView(ironSourceBanner, 0, layoutParams);
        // On a null banner the listener and load are skipped, and a long toast reports it.
        if (ironSourceBanner != null) {
            ironSourceBanner.setBannerListener(new BannerListener(this, bannerContainer));
            IronSource.loadBanner(ironSourceBanner);
        } else
            Toast.makeText(this, "IronSource.createBanner returned null", Toast.LENGTH_LONG).show();
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");

        // The screen height in pixels sizes the exit dialog's spacer below.
        final DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenHeight = metrics.heightPixels;

        exitDialog = new Dialog(this);

        exitDialogView = getLayoutInflater().inflate(R.layout.ads_exit_dialog, null);
        exitDialog.setContentView(exitDialogView);
        exitDialog.getWindow().setGravity(Gravity.CENTER);
        exitDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitDialog.setCanceledOnTouchOutside(true);

        TextView noButton = (TextView) exitDialogView.findViewById(R.id.no_click);
        TextView rateButton = (TextView) exitDialogView.findViewById(R.id.rate_app);
        TextView yesButton = (TextView) exitDialogView.findViewById(R.id.exite_yes);
        adContainer = exitDialogView.findViewById(R.id.lytTempBig);
        spaceView = exitDialogView.findViewById(R.id.space);
        adLayout = exitDialogView.findViewById(R.id.ad_lay);
        ViewGroup.LayoutParams params = spaceView.getLayoutParams();
        // The spacer is one fifth of the screen, for example 384 px on a 1920 px display.
        params.height = screenHeight / 5;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        spaceView.setLayoutParams(params);
        // The native ad panel is shown only when AppState enables it. Otherwise its layout is
        // hidden and no native ad is requested.
        if (AppState.isNativeAdEnabled(this)) {
            adLayout.setVisibility(View.VISIBLE);
            // Facebook native ad shown inside the exit dialog
            nativeAdContainer = exitDialog.findViewById(R.id.native_ad_container);
            nativeAd = new NativeAd(this, AppState.nativeAdId);

            HomeNativeAdListener nativeAdListener = new HomeNativeAdListener(this);

            NativeAdBase.NativeLoadAdConfig loadAdConfig = nativeAd.buildLoadAdConfig()
                    .withAdListener(nativeAdListener)
                    .build();
            nativeAd.loadAd(loadAdConfig);

        } else {
            adLayout.setVisibility(View.GONE);
        }
//   Rate App Function
        rateButton.setOnClickListener(new RateAppClickListener(this));
        rateButton.setOnTouchListener(new RateAppTouchListener(this));

        noButton.setOnTouchListener(new NoClickTouchListener(this));

        yesButton.setOnTouchListener(new ExitYesTouchListener(this));

        noButton.setOnClickListener(new NoClickListener(this));

        yesButton.setOnClickListener(new ExitYesClickListener(this));
        loadInterstitialAd();
        this.loadingView = (LottieAnimationView) findViewById(R.id.loading_view);
        DataManager.INSTANCE.setFirstRun();
        onPendingAction();
        ImageView imageView = (ImageView) findViewById(R.id.ivMenu);

        imageView.setOnClickListener(new MenuClickListener(this));
        ((ImageView) findCachedView(R.id.refresh)).setOnClickListener(new ServerRefreshClickListener(this));
        ((LinearLayout) findCachedView(R.id.server_layout)).setOnClickListener(new ServerLayoutClickListener(this));
        ((ImageView) findCachedView(R.id.connect)).setOnClickListener(new ConnectClickListener(this));
        // With no token yet, the token flow loads the countries. If no country is stored either,
        // the picker opens at once with false as its extra.
        if (DataManager.INSTANCE.getOauth() == null) {
            requestToken();
            if (DataManager.INSTANCE.getCountry() == null) {
                openCountrySelect(false);
            }
        } else {
            showCountryInfo();
            // Cleared so that restoring the connection at launch shows no toast, success dialog or
            // interstitial in updateConnectionState.
            AppState.notifyConnectionChange = false;
            startConnection(false);
            loadCountries();
            loadBanner();
        }

    }

    /**
     * Runs the action named by pendingAction, then resets the field to 1. For example, the value 3
     * posts connectVpn 3000 ms later on a new Handler on the main thread.
     */
    @Override
    public void onPendingAction() {
        int i = this.pendingAction;
        if (i == 2) {
            refreshCountry();
            String string = getString(R.string.change_server);
            Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
        } else if (i != 3) {
            DataManager.INSTANCE.getSubscription();
        } else {
            new Handler().postDelayed(new Runnable() {
                public final void run() {
                    connectVpn();
                }
            }, 3000);
        }
        this.pendingAction = 1;
    }

    /**
     * Sets the status text, the connect icon and the IP label for the active or idle state. The
     * toast and the success dialog or interstitial appear only when notifyConnectionChange was
     * set, and this method clears it, so each change is announced once.
     */
    public final void updateConnectionState(boolean active) {
        this.loadingView.setVisibility(View.GONE);
        TextView status = (TextView) findCachedView(R.id.status);
        status.setText(active ? R.string.connected : R.string.stopped);
        if (AppState.notifyConnectionChange) {
            AppState.notifyConnectionChange = false;
            Resources resources = getResources();
            if (active) {
                status.setTextColor(resources.getColor(R.color.dis_connect));
                Toast.makeText(this, "Successfully Connected..", Toast.LENGTH_SHORT).show();

                // When the counter has reached adFrequency, the interstitial replaces the success
                // dialog and the counter resets. With adFrequency 2, counter 0 shows the dialog
                // and becomes 1, then 1 becomes 2, and the third announced connection shows the ad
                // and resets the counter to 0.
                if (AppState.adCounter == AppState.adFrequency) {
                    AppState.adCounter = 0;
                    if (interstitialAd != null) {
                        // Posted 50 ms later. The dismissal callback set up in loadInterstitialAd
                        // then shows the success dialog, so the user still sees it after the ad.
                        new Handler().postDelayed(new InterstitialShowTask(this), 50);
                    } else {
                        new SuccessDialog().show(this);
                    }
                } else {
                    new SuccessDialog().show(this);
                    AppState.adCounter++;
                }
            } else {
                status.setTextColor(resources.getColor(R.color.color_dis));
                Toast.makeText(this, "Successfully Disconnected..", Toast.LENGTH_SHORT).show();
            }
        }
        ((ImageView) findCachedView(R.id.connect)).setImageResource(active ? R.drawable.bg_connected : R.drawable.circle_bg_disdconnect);
        TextView ip = (TextView) findCachedView(R.id.ip);
        DataManager manager = DataManager.INSTANCE;
        String ipText;
        // The active state shows the IP stored by launchVpnProfile. The idle state falls back to
        // the config's IP, or to an empty string when there is no config.
        if (active) {
            ipText = manager.getIp();
        } else {
            Config config = manager.getConfig();
            ipText = config != null && config.getIp() != null ? config.getIp() : "";
        }

        // Text of 20 or more characters is not written, so the previous label stays.
        if (ipText.length() < 20) {
            ip.setText(ipText);
        }
        if (changingServer) {
            changingServer = false;
        }
    }

    /**
     * The VpnState.isStarted flag ends up true whether or not launching the profile threw an exception.
     */
    public final void connectVpn() {
        try {
            this.loadingView.setVisibility(View.VISIBLE);
            ((TextView) findCachedView(R.id.status)).setText(R.string.connecting);
            // The profile is looked up by the device model name, so it must have been stored under
            // Build.MODEL. A missing profile makes launchVpnProfile throw, and the catch runs.
            VpnProfile profile = ProfileManager.getInstance(this).getProfileByName(Build.MODEL);
            launchVpnProfile(profile);
        } catch (Exception e) {
            VpnState.isStarted = false;
        }
        VpnState.isStarted = true;
    }


    /**
     * Looks a view up once and then returns it from viewCache. A lookup that finds nothing stores
     * null, so the next call searches again.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    /**
     * Creates a new interstitial, which replaces interstitialAd, and starts loading it. On
     * dismissal the listener calls this method again to load the next ad, then shows the success
     * dialog.
     */
    public void loadInterstitialAd() {

        interstitialAd = new InterstitialAd(this, AppState.interstitialAdId);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Interstitial ad failed to load

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Interstitial ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Interstitial ad impression logged
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed
                loadInterstitialAd();
                new SuccessDialog().show(HomeActivity.this);
            }
        };
        // load the ad
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }


    /**
     * Shows the connected server's name, icon and IP in a non-cancelable dialog that its cancel
     * icon closes. A stored country is required, because its logo and name are read without a null
     * check.
     */
    public class SuccessDialog {

        public void show(Activity act) {
            final Dialog successDialog = new Dialog(act);
            successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            successDialog.setCancelable(false);
            successDialog.setContentView(R.layout.success_dialog);
            Country country = DataManager.INSTANCE.getCountry();
            String logo = country.getLogo();
            DataManager manager = DataManager.INSTANCE;
            ImageView icon = (ImageView) successDialog.findViewById(R.id.img_countryicon);
            TextView serverName = (TextView) successDialog.findViewById(R.id.tv_servername);
            ((TextView) successDialog.findViewById(R.id.tv_ipaddress)).setText(manager.getIp());
            // Names that contain VIP lose every character outside letters, marks, digits,
            // punctuation, separators, format and surrogate units, and whitespace. Symbol
            // characters therefore drop out, so "VIP ★ Germany" becomes "VIP  Germany".
            serverName.setText(country.getName().contains("VIP") ? country.getName().replaceAll("[^\\p{L}\\p{M}\\p{N}\\p{P}\\p{Z}\\p{Cf}\\p{Cs}\\s]", "") : country.getName());
            AppUtils.loadImageWithSize(logo, icon, 0, 0, 12);
            ((ImageView) successDialog.findViewById(R.id.cancel_dialog)).setOnClickListener(new SuccessCancelListener(this, successDialog));
            successDialog.show();
        }
    }

    /** The error consumer of loadCountries: its retry listener reloads the countries. */
    public abstract class CountriesErrorConsumer implements Consumer<Throwable> {
        /**
         * Captures the enclosing activity so that the retry listener given this consumer can reach
         * it.
         */
        public final HomeActivity activity = HomeActivity.this;
    }

    /** The error consumer of requestToken: its retry listener asks for a token again. */
    public abstract class TokenErrorConsumer implements Consumer<Throwable> {
        public final HomeActivity activity = HomeActivity.this;
    }

    @Override
    public void setConnectedVPN(String uuid) {
        // The connected profile's UUID is not used here.
    }

    /**
     * Starts a server change: it sets changingServer, restarts auth if a tunnel is running, shows
     * the overlay, and reconnects to the stored country after 3000 ms. The overlay is normally
     * still visible when connectToCountry's response arrives, so startConnection receives true.
     */
    public final void refreshCountry() {
        this.changingServer = true;
        if (VpnState.isStarted) {
            // Set so that a later stopOrConfirmDisconnect, such as the one in startConnection,
            // stops directly without the confirm dialog.
            AppState.skipDisconnectDialog = true;
            startVpnAuth();
        }
        RelativeLayout layout = (RelativeLayout) findCachedView(R.id.progress);
        layout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            public final void run() {
                Country country = DataManager.INSTANCE.getCountry();
                // Skipped when no country is stored.
                if (country != null) {
                    connectToCountry(country);
                }
            }
        }, 3000);
    }


    /**
     * Fills the header with the stored country's name and logo. Any exception while doing so is
     * swallowed, and nothing changes when no country is stored.
     */
    public final void showCountryInfo() {
        Country country = DataManager.INSTANCE.getCountry();
        if (country != null) {
            try {
                String logo = country.getLogo();
                ImageView icon = (ImageView) findCachedView(R.id.icon);
                ((TextView) findCachedView(R.id.server_name)).setText(country.getName().contains("VIP") ? country.getName().replaceAll("[^\\p{L}\\p{M}\\p{N}\\p{P}\\p{Z}\\p{Cf}\\p{Cs}\\s]", "") : country.getName());
                AppUtils.loadImageWithSize(logo, icon, 0, 0, 12);
            } catch (Exception e) {
            }
        }
    }

    /**
     * May be called from another thread, so the views are updated inside runOnUiThread. The
     * plain-text forms, such as 2.0 MB without the HTML markup, are also stored in AppState.
     */
    @Override
    public void updateByteCount(final long downLoadByte, final long uploadByte, long diffIn, long diffOut) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextView download = (TextView) findCachedView(R.id.download);
                if (download != null) {
                    download.setText(formatBytes(downLoadByte));
                    AppState.downloadSize = String.valueOf(formatBytes(downLoadByte));
                }
                TextView upload = (TextView) findCachedView(R.id.upload);
                if (upload != null) {
                    upload.setText(formatBytes(uploadByte));
                    AppState.uploadSize = String.valueOf(formatBytes(uploadByte));
                }
            }
        });
    }

    /**
     * After finishing, the connect task is cancelled with interruption when it exists and is not
     * already cancelled.
     */
    @Override
    public void finish() {
        super.finish();
        AsyncTask asyncTask = this.connectTask;
        if (asyncTask != null && !asyncTask.isCancelled()) {
            asyncTask.cancel(true);
        }
    }

    /**
     * Applies OpenVPN state names to the UI on the main thread. CONNECTED marks the tunnel started
     * and active, while AUTH_FAILED and NOPROCESS show the idle state, but only NOPROCESS clears
     * VpnState.isStarted. Other states change nothing here.
     */
    @Override
    public void updateState(final String state, String logMessage, int resId, ConnectionStatus level, Intent intent) {
        runOnUiThread(new Runnable() {
            public final void run() {
                if ("CONNECTED".equals(state)) {
                    VpnState.isStarted = true;
                    updateConnectionState(true);
                }
                if ("AUTH_FAILED".equals(state) || "NOPROCESS".equals(state)) {
                    if ("NOPROCESS".equals(state)) {
                        VpnState.isStarted = false;
                    }
                    updateConnectionState(false);
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1) {
            // A country was picked, so the server is refreshed once a country list exists.
            if (resultCode == RESULT_OK) {
                if (DataManager.INSTANCE.getCountries() != null) {
                    refreshCountry();
                }
            } else if (DataManager.INSTANCE.getCountry() == null) {
                ArrayList<Country> countries = DataManager.INSTANCE.getCountries();
                if (countries != null) {
                    ArrayList arrayList = new ArrayList();
                    for (Object next : countries) {
                        if (!((Country) next).isPro()) {
                            arrayList.add(next);
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        connectToCountry((Country) arrayList.get(new Random().nextInt(arrayList.size())));
                    }
                }
            }
        }
    }

    /**
     * The first back press opens the exit dialog. Pressing back while it is showing, or when there
     * is no dialog, finishes this activity and those below it in the task with the same affinity.
     */
    @Override
    public void onBackPressed() {
        if (exitDialog != null && !exitDialog.isShowing()) {
            exitDialog.show();
        } else {
            finishAffinity();
        }

    }

    /**
     * Releases the interstitial, the delayed banner callback, the last request and the banner
     * request. skipDisconnectDialog is set so that any later stopOrConfirmDisconnect stops without
     * building a dialog.
     */
    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        handler.removeCallbacks(bannerRunnable);
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
        if (bannerDisposable != null) {
            bannerDisposable.dispose();
        }
        AppState.skipDisconnectDialog = true;
        super.onDestroy();
    }

    /**
     * Unbinds the connection that onResume binds, so each resume pairs one bind with one unbind.
     */
    @Override
    public void onPause() {
        super.onPause();
        unbindService(vpnConnection);
    }

    /**
     * Each resume registers both VpnStatus listeners and binds OpenVPNService with
     * BIND_AUTO_CREATE, which creates the service if needed. onStop removes the listeners and
     * onPause unbinds the service.
     */
    @Override
    public void onResume() {
        super.onResume();
        new ReceiverHelper(this);
        VpnStatus.addStateListener(this);
        VpnStatus.addByteCountListener(this);

        Intent intent = new Intent(this, OpenVPNService.class);
        intent.setAction(OpenVPNService.START_SERVICE);
        bindService(intent, vpnConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Removes the listeners that onResume added before the activity stops.
     */
    @Override
    public void onStop() {
        VpnStatus.removeStateListener(this);
        VpnStatus.removeByteCountListener(this);
        super.onStop();
    }

    /**
     * Sets notifyConnectionChange so that updateConnectionState announces the next state change,
     * then runs HomeStartupRunnable directly on the calling thread.
     */
    public final void startVpnAuth() {
        AppState.notifyConnectionChange = true;
        new HomeStartupRunnable(this).run();
    }


}
