package com.ralrelio.sdk;

/**
 * Stand-in for the ad SDK's session: it only keeps the config of the current ad, if any.
 */
public class AdSession {

    private static AdConfig current;

    public static AdConfig getConfig() {
        return current;
    }

    public static void setCurrent(AdConfig config) {
        current = config;
    }
}
