package com.ralrelio.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

/**
 * Stand-in for the ad SDK's app wall: a dialog that is never shown, as there is no ad network.
 */
public class AppWallDialog extends Dialog {

    public AppWallDialog(Activity activity, ProgressDialog progressDialog) {
        super(activity);
    }
}
