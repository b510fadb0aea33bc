package com.ralrelio.sdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the ad SDK's entry point. No ad network is reachable here, so it shows no ad.
 */
public class Main {

    /**
     * The Main last created, read by AdActivity when it closes.
     */
    public static Main main;

    private boolean smartwallAd;

    public Main(Activity activity) {
        main = this;
    }

    public void startInterstitialAd(AdConfig.AdType adType) {
        Log.i("Main", "no ad network: no " + adType + " ad shown");
    }

    public void start360BannerAd(Activity activity) {
        Log.i("Main", "no ad network: no 360 banner shown");
    }

    public boolean isSmartwallAd() {
        return smartwallAd;
    }

    public void setSmartWallAd(boolean smartwallAd) {
        this.smartwallAd = smartwallAd;
    }

    /**
     * No ad is ever cached here, so there is no JSON to delete.
     */
    public void deleteJson(AdConfig.AdType adType) {
    }
}
