package com.ralrelio.sdk;

import android.app.Activity;
import android.os.Handler;
import android.webkit.WebView;

/**
 * Stand-in for the ad SDK's interstitial web view. There is no ad network, so it reports to the
 * handler that the ad failed to load (message -4).
 */
public class MraidView extends WebView {

    public MraidView(Activity activity, AdConfig config, Handler handler) {
        super(activity);
        handler.sendEmptyMessage(-4);
    }
}
