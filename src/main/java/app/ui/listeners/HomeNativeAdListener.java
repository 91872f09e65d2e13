/*
 * Ad callbacks for the home screen's native ad. onError hides both adContainer and
 * nativeAdContainer. onAdLoaded inflates the ads_native_fb layout into nativeAdContainer, fills
 * its text and AdChoices views, sizes the media view to a fifth of the screen height, and
 * registers the title, call-to-action button and icon for clicks. The listener reads and writes
 * HomeActivity's fields directly, so it needs that activity's views to exist when a callback
 * arrives.
 */
package app.ui.listeners;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlalor.supervpn.R;
import com.dorlalor.supervpn.ui.activities.HomeActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

/**
 * Shows the native ad held in HomeActivity.nativeAd inside nativeAdContainer once it loads, and
 * hides the ad containers on failure.
 */
public class HomeNativeAdListener implements NativeAdListener {
    public final HomeActivity activity;

    public HomeNativeAdListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {}

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.adContainer.setVisibility(View.GONE);
        activity.nativeAdContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {}

    @Override
    public void onAdLoaded(Ad ad) {
        activity.nativeAdContainer.setVisibility(View.VISIBLE);
        NativeAd nativeAd = activity.nativeAd;
        // Only the ad currently held in nativeAd is rendered. A callback for any other ad only
        // makes the container visible.
        if (nativeAd != null && nativeAd == ad) {
            // Hides adContainer so that only nativeAdContainer shows the ad.
            activity.adContainer.setVisibility(View.GONE);
            // Clears any earlier view registration before the ad is bound to the newly inflated
            // layout.
            nativeAd.unregisterView();
            LayoutInflater inflater = LayoutInflater.from(activity);
            // Inflated with attachToRoot set to false and added on the next line, so its layout
            // params come from nativeAdContainer.
            View adLayout = inflater.inflate(R.layout.ads_native_fb, activity.nativeAdContainer, false);
            activity.nativeAdContainer.addView(adLayout);
            LinearLayout choicesContainer = (LinearLayout) adLayout.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, activity.nativeAdContainer);
            // The AdChoices view replaces whatever the choices container held and sits first, at
            // index 0.
            choicesContainer.removeAllViews();
            choicesContainer.addView(adOptionsView, 0);

            MediaView nativeAdIcon = (MediaView) adLayout.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = (TextView) adLayout.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = (MediaView) adLayout.findViewById(R.id.native_ad_media);

            DisplayMetrics size = new DisplayMetrics();
            // getMetrics fills size with the default display's pixel dimensions.
            activity.getWindowManager().getDefaultDisplay().getMetrics(size);
            // The screen height in pixels is kept in the shared static HomeActivity.sharedScreenHeight.
            HomeActivity.sharedScreenHeight = size.heightPixels;

            ViewGroup.LayoutParams params = nativeAdMedia.getLayoutParams();
            // Example: a screen 2400 pixels tall gives a media height of 480 pixels, and the width
            // fills the parent.
            params.height = HomeActivity.sharedScreenHeight / 5;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            nativeAdMedia.setLayoutParams(params);

            TextView nativeAdSocialContext = (TextView) adLayout.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = (TextView) adLayout.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = (TextView) adLayout.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = (Button) adLayout.findViewById(R.id.native_ad_call_to_action);

            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            // Without a call to action the button is INVISIBLE rather than GONE, so it still takes
            // up its space in the layout.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // Create a list of clickable views
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            clickableViews.add(nativeAdIcon);
            // Only these three views react to clicks. The media view is passed separately as the
            // ad's media, and the body and social text are not clickable.
            nativeAd.registerViewForInteraction(adLayout, nativeAdMedia, nativeAdIcon, clickableViews);
        }
    }
}
