package com.ralrelio.sdk;

/**
 * Stand-in for the ad SDK's configuration: the ad types the app names, and no listener.
 */
public class AdConfig {

    public enum AdType {
        smartwall, interstitial, appwall, video, overlay
    }

    /**
     * The app registers no AdListener, so there is none to return.
     */
    public static AdListener getAdListener() {
        return null;
    }
}
