/*
 * Lets the user pick a VPN country. onCreate shows the list cached in DataManager, or, when that
 * is null or empty, loads it through the countries repository on an IO thread and shows it on the
 * main thread; a load error becomes an ApiError dialog. The list goes to a CountryAdapter with
 * this activity as listener, and the chosen country is written to DataManager before the activity
 * finishes with RESULT_OK. The activity also listens for IronSource rewarded videos: closing one
 * selects the pending selectedCountry. countriesDisposable holds the load so onDestroy can cancel
 * it.
 */
package com.dorlalor.supervpn.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorlalor.supervpn.R;
import com.dorlalor.supervpn.data.data_base.DataManager;
import com.dorlalor.supervpn.data.model.ApiError;
import com.dorlalor.supervpn.data.model.Country;
import com.dorlalor.supervpn.data.repository.CountriesRepoProvider;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import app.core.AppState;
import app.ui.adapters.CountryAdapter;
import app.ui.listeners.BaseVpnActivity;
import app.ui.listeners.CountryDialogOkListener;
import app.ui.listeners.DialogDismissClickListener;
import app.ui.listeners.RewardedVideoClickListener;

import support.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public final class Select_Country_Act extends BaseVpnActivity implements RewardedVideoListener, CountryAdapter.CountrySelectListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Maps Integer view ids to views for findCachedView; it is created on the first lookup.
     */
    public HashMap viewCache;
    /**
     * Holds the latest list subscription. onDestroy disposes it so no callback runs on a destroyed
     * activity.
     */
    public Disposable countriesDisposable;
    public LinearLayout emptyListView;
    /**
     * The country that a closed rewarded video commits through selectCountry; prepareSelection
     * sets it back to null.
     */
    public Country selectedCountry;

    // Looks up a view by id and caches it
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A stored null looks the same as a miss, so an id with no view is searched again on every
        // call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View foundView = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), foundView);
        return foundView;
    }

    /**
     * Clears both the pull spinner and the full-screen progress view. Both load callbacks call it
     * first, so the indicator goes away whether the load succeeds or fails.
     */
    public final void hideLoading() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findCachedView(R.id.swipeContainer);
        swipeRefreshLayout.setRefreshing(false);
        RelativeLayout relativeLayout = (RelativeLayout) findCachedView(R.id.progress);
        relativeLayout.setVisibility(View.GONE);
    }

    public final void loadCountries() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findCachedView(R.id.swipeContainer);
        // The pull-to-refresh spinner is stopped and the full-screen progress view is shown
        // instead.
        swipeRefreshLayout.setRefreshing(false);
        RelativeLayout relativeLayout = (RelativeLayout) findCachedView(R.id.progress);
        relativeLayout.setVisibility(View.VISIBLE);
        // subscribeOn puts the repository call on an IO thread, and observeOn delivers both
        // callbacks on the main thread, which they need because they touch views.
        this.countriesDisposable = CountriesRepoProvider.INSTANCE.provideRepository().getCountries().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<ArrayList<Country>>() {
            @Override
            public void accept(ArrayList<Country> countries) {
                Select_Country_Act.this.hideLoading();
                Select_Country_Act.this.showCountries(countries);
            }
        }, new CountriesErrorConsumer() {
            @Override
            public void accept(Throwable throwable) {
                Select_Country_Act.this.hideLoading();
                ApiError apiError = new ApiError(throwable);
                Select_Country_Act activity = Select_Country_Act.this;
                // Only a no-internet error, which comes from an UnknownHostException, gets a
                // CountryDialogOkListener; other errors show the dialog with a null listener. The
                // title falls back to R.string.error when ApiError sets none.
                AppUtils.showErrorDialog(activity, apiError.getMessage(activity), apiError.getTitle(), apiError.isNoInternet() ? new CountryDialogOkListener(this) : null);
            }
        });
    }

    /**
     * Stores the choice before finishing, so it is already in DataManager when the calling
     * activity receives the result.
     */
    public final void selectCountry(Country country) {
        DataManager.INSTANCE.setCountry(country);
        Intent intent = new Intent();
        // The intent has no extras, so the selection exists only in DataManager.
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void showCountries(ArrayList<Country> countries) {
        // An empty result shows the empty view, yet it is still stored and bound to an adapter.
        // Because the stored list is empty, the next onCreate loads again.
        if (countries.size() == 0) {
            this.emptyListView.setVisibility(View.VISIBLE);
        } else {
            this.emptyListView.setVisibility(View.GONE);
        }
        DataManager.INSTANCE.setCountries(countries);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.countries);
        // Orientation 1 is LinearLayoutManager.VERTICAL, without reversed layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        ((RecyclerView) findCachedView(R.id.countries)).setHasFixedSize(true);
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.countries);
        recyclerView2.setAdapter(new CountryAdapter(countries, this, this));
    }

    /**
     * Builds a full-screen dialog on a transparent background. setCancelable(false) blocks the
     * back key and outside touches, so only its two buttons close it: btn_disconnect goes to a
     * RewardedVideoClickListener and btn_cancel to a DialogDismissClickListener.
     */
    public final void showVipDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.vip_dialog);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        dialog.show();
        Button button = (Button) dialog.findViewById(R.id.btn_disconnect);
        Button button2 = (Button) dialog.findViewById(R.id.btn_cancel);
        button.setOnClickListener(new RewardedVideoClickListener(this, dialog));
        button2.setOnClickListener(new DialogDismissClickListener(this, dialog));
    }

    /** Clears an earlier pending selection before a clicked country is handled. */
    public final void prepareSelection() {
        this.selectedCountry = null;
    }

    /** Offers the rewarded video through the VIP dialog; its watch button starts the video. */
    public final void showRewardedVideo() {
        showVipDialog();
    }

    /** The error dialog's retry: loads the country list again. */
    public final void onDialogConfirmed() {
        loadCountries();
    }

    /** The error consumer of loadCountries: its OK listener retries through countryActivity. */
    public abstract class CountriesErrorConsumer implements Consumer<Throwable> {
        public final Select_Country_Act countryActivity = Select_Country_Act.this;
    }

    @Override
    public void onRefresh() {
    }

    @Override // com.ironsource.mediationsdk.sdk.RewardedVideoListener
    public void onRewardedVideoAvailabilityChanged(boolean available) {
    }

    @Override // com.ironsource.mediationsdk.sdk.RewardedVideoListener
    public void onRewardedVideoAdOpened() {
    }

    @Override // com.ironsource.mediationsdk.sdk.RewardedVideoListener
    public void onRewardedVideoAdStarted() {
    }

    @Override // com.ironsource.mediationsdk.sdk.RewardedVideoListener
    public void onRewardedVideoAdEnded() {
    }

    @Override // com.ironsource.mediationsdk.sdk.RewardedVideoListener
    public void onRewardedVideoAdRewarded(Placement placement) {
    }

    @Override // com.ironsource.mediationsdk.sdk.RewardedVideoListener
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
    }

    @Override // com.ironsource.mediationsdk.sdk.RewardedVideoListener
    public void onRewardedVideoAdClicked(Placement placement) {
    }

    @Override // com.ironsource.mediationsdk.sdk.RewardedVideoListener
    public void onRewardedVideoAdClosed() {
        // Passes selectedCountry as it stands when the video closes; after prepareSelection that
        // value is null.
        selectCountry(this.selectedCountry);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.select_country_act);
        // Registers this activity with IronSource so the rewarded-video callbacks, including
        // onRewardedVideoAdClosed, reach it.
        IronSource.setRewardedVideoListener(this);
        // Advances the same AppState counter as the disconnect screen. Reaching the limit here
        // only resets the counter and shows no interstitial, so the ad turn passes to a later
        // count.
        if (AppState.counter == AppState.interstitialLimit) {
            AppState.counter = 0;
        } else {
            AppState.counter++;
        }
        ImageView imageView = (ImageView) findCachedView(R.id.back);
        this.emptyListView = (LinearLayout) findCachedView(R.id.list_null);
        imageView.setVisibility(View.VISIBLE);
        ((ImageView) findCachedView(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Routes the arrow through the back dispatcher so it acts like the system back
                // key.
                Select_Country_Act.this.getOnBackPressedDispatcher().onBackPressed();
            }
        });
        ArrayList<Country> countries = DataManager.INSTANCE.getCountries();
        // A stored non-empty list is shown without a network call. Null or empty triggers loading.
        if (countries != null && !countries.isEmpty()) {
            this.emptyListView.setVisibility(View.GONE);
            showCountries(countries);
        } else {
            this.emptyListView.setVisibility(View.VISIBLE);
            loadCountries();
        }
        ((SwipeRefreshLayout) findCachedView(R.id.swipeContainer)).setColorSchemeResources(R.color.colorBlack, R.color.colorBlue, R.color.colorWhite, R.color.colorGrey);
        ((SwipeRefreshLayout) findCachedView(R.id.swipeContainer)).setOnRefreshListener(this);
    }

    @Override
    public void onDestroy() {
        // Null when onCreate showed the cached list without loading, hence the check.
        if (countriesDisposable != null) {
            countriesDisposable.dispose();
        }
        super.onDestroy();
    }
}
