package com.ralrelio.sdk;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's overlay ad. There is no ad network, so no overlay is shown and there
 * is nothing to dismiss.
 */
public class OverlayView {

    public OverlayView(Activity activity) {
    }

    public void dismiss() {
    }
}
