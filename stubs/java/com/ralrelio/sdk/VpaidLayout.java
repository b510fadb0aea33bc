package com.ralrelio.sdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Handler;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's video ad layout. There is no ad network, so loadAd reports to the
 * handler that the ad failed to load (message -4).
 */
public class VpaidLayout extends FrameLayout {

    private final Handler handler;

    public VpaidLayout(Activity activity, XmlParser parser, Handler handler, Uri uri,
                       AdListener listener, ProgressDialog progressDialog) {
        super(activity);
        this.handler = handler;
    }

    public void loadAd() {
        handler.sendEmptyMessage(-4);
    }
}
