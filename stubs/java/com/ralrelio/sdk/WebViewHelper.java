package com.ralrelio.sdk;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's web view set-up. No ad page is loaded here, so there is nothing to
 * prepare.
 */
public class WebViewHelper {

    public static void prepare(Activity activity) {
    }
}
