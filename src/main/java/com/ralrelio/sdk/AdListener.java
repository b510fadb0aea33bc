package com.ralrelio.sdk;

/**
 * Interface AdListener for interacting the Ad Events to the publisher
 */
public interface AdListener {

    void noAdListener();

    void onAdLoadedListener();

    void onAdClosed();
    /**
     * AdActivity calls this after the interstitial loads, and immediately for appwall.
     */
    void onAdShowing();

    void onIntegrationError(String error);

    void onAdLoadingListener();

    void onAdClickedListener();

    void onAdExpandedListner();

    void onCloseListener();

    /**
     * AdActivity passes a fixed message here when an ad fails to load.
     */
    void onAdError(String error);

    /**
     * This callback executes when an Ad has been cached.
     */
    void onAdCached(AdConfig.AdType adtype);


}
