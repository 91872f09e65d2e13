package app.core;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Process-wide flags and settings held in static fields. They return to these initial values
 * whenever the process restarts.
 */
public class AppState {

    public static boolean isAdLoaded = false;
    public static boolean isAdShown = false;
    public static int counter = 0;
    /** Set before a stop that must not ask first; used up by stopOrConfirmDisconnect. */
    public static boolean skipDisconnectDialog = false;
    /** Set by the disconnect dialog so stopVpn opens Dis_Connect_Act. */
    public static boolean openDisconnectScreen = false;
    /** Makes the next connection state update show its toast, colour and dialog or ad. */
    public static boolean notifyConnectionChange = false;
    /** Connects counted since the last interstitial; the interstitial comes when it reaches adFrequency. */
    public static int adCounter = 0;
    public static int adFrequency = 2;
    public static String nativeAdId = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String interstitialAdId = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";

    /** The native ad needs a network to load. */
    public static boolean isNativeAdEnabled(Context context) {
        return isNetworkAvailable(context);
    }
    /**
     * True only when an active network exists and reports itself both available and connected. Any
     * exception, such as a null manager, yields false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected()) {
                return true;
            }
            return false;
        }catch(Exception exp) {
            exp.printStackTrace();
        }
        return false;
    }

    public static int interstitialLimit = 5;
    public static boolean isAdFailed = false;
    public static String uploadSize = "1.4 MB";
    public static String downloadSize = "2.1 MB";
    public static String carouselPlacementId = "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID_";
    public static String carouselPlacementIdB = "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID_";
    public static String carouselPlacementIdC = "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID_";
}
