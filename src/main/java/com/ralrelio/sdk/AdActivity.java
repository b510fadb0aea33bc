/*
 * Hosts four kinds of ad. onCreate picks one from the intent's action and a string extra,
 * comparing them with names that decodeString rebuilds from a byte table. An interstitial builds
 * an MraidView and is shown only when messageHandler gets message 0; an app wall hands a progress
 * dialog to AppWallDialog; a video builds a VpaidLayout at once; an overlay creates an
 * OverlayView. An unmatched intent or any exception ends in finish(). The static adShowing flag
 * and webView are set in onCreate and cleared in onDestroy.
 */
package com.ralrelio.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.ralrelio.sdk.AdConfig.AdType;

/**
 * Activity that shows interstitial, appwall, video and overlay ads.
 */
public class AdActivity extends Activity {

    private Intent intent;
    /**
     * Static, so the slot is shared by all instances; onDestroy stops and destroys the view and
     * resets the slot to null.
     */
    private static WebView webView;
    /**
     * Read from the intent in onCreate, and replaced by a decoded value on the video path;
     * onUserLeaveHint and onBackPressed compare it to decide what to do.
     */
    private String adActionType;
    private VpaidLayout vpaidLayout;
    private FrameLayout frameLayout;
    private ProgressDialog progressDialog;
    private AppWallDialog appWallDialog;
    private OverlayView overlayView;
    private AdConfig.AdType adType;
    Dialog dialog;
    int pendingCount = 0;
    /**
     * Any onCreate sets it and any onDestroy clears it, and isAdActive reads it from within the
     * package.
     */
    private static boolean adShowing = false;

    /**
     * Read only by decodeString, where each entry is a step between successive character codes
     * rather than a character itself.
     */
    private static final byte[] encodedStrings = {90, -38, 69, -77, 22, 12, -1, 10, -20, 3, 12, -5, -67, 75, 12, -81,
            81, 1, -76, 38, 35, 16, 3, 0, -1, 12, 37, -33, 36, 19, -9, 15, -11, 13, 7, -87, 81, 1, -40, 35, 16, 3, 0,
            -1, 12, 21, -3, 3, 12, -77, 67, 5, -5, 12, 37, -66, 78, 5, -6, -69, 69, 7, -1, 0, 10, -73, 72, -3, 10, 5,
            -1, 22, 24, 47, 2, -1, 5, -80, 75, 7, -76, 35, 37, -33, 36, 19, -9, 15, -11, 13, 7, -87, 68, 1, 4, 10, -73,
            82, 4, -11, 16, 2, 37, -33, 36, 19, -9, 15, 0, 7, -61, -24, 87, -1, -4, -48, -24, 28, -10, 19, 4, -27, 12,
            13, 2, -74, 56, 21, -3, 3, 12, -77, 35, 37, -66, 70, 3, 16, 3, 0, -1, 12, -18, 1, -19, 22, -19, 20, 3, -19,
            4, 5, 1, 2, 1, 12, 37, -12, 5, 7, 7, -5, -69, 16, 2, 2, 2, -1, -9, 22, 37, -12, 5, 7, 7, -5, -55, 2, 2, 2,
            53, -19, 4, 13, 6, -9, 8, 1, -76, 75, 12, -81, 81, 1, -76, 38, 35, 16, 3, 0, -1, 12, 17, 2, 9, -20, 13, 2,
            -9, 5, 5, 18, 7, -7, -9, -5, 12, -13, 5, 28, -10, 19, 4, 5, -20, 13, 2, 2, -20, 13, 20, 3, -49, 37, -66, 71,
            15, 2, -1, 5};
    /**
     * Mixed into decodeString arguments at the call sites, e.g. offset << 2 and offset | 6.
     */
    private static int offset = 8;

    @Override
    @SuppressLint("InlinedApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each matching branch returns after setting up its ad; falling out of the try, or any
        // exception, reaches the finish() at the end.
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Set before the action is examined, so it is true even when nothing matches and the
            // activity finishes.
            adShowing = true;
            intent = getIntent();
            // A null action throws at the first equals below; the catch swallows that and the
            // activity finishes.
            String action = intent
                    .getAction();
            adActionType = intent
                    .getStringExtra(decodeString(offset << 2, encodedStrings[204], encodedStrings[72]));
            // The interstitial branch needs both the action and the extra to match, and the extra
            // is compared ignoring case.
            if (action.equals(decodeString(offset | 36, encodedStrings[94], offset | 17))
                    && adActionType.equalsIgnoreCase(decodeString(encodedStrings[5], 167, -encodedStrings[121]))) {
                adType = AdType.interstitial;
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                final Window window = getWindow();
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // The dialog stays up until messageHandler gets 0 (dismiss and show) or -4 or -3
                // (dismiss and finish).
                progressDialog = ProgressDialog.show(this, null, decodeString(-encodedStrings[32], -encodedStrings[32] | 52, encodedStrings[211]));
                frameLayout = new FrameLayout(this);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                frameLayout.setLayoutParams(layoutParams);
                // MraidView reports load results to messageHandler; no content view is set here,
                // so the screen stays bare until message 0 installs frameLayout.
                webView = new MraidView(this, AdSession.getConfig(),
                        messageHandler);
                webView.setLayoutParams(layoutParams);
                frameLayout.addView(webView);
                return;
            }
            // The app-wall branch also needs both the action and the extra to match.
            if (action.equals(decodeString(offset << 2, encodedStrings[202], encodedStrings[45]))
                    && adActionType
                    .equalsIgnoreCase(decodeString(encodedStrings[23], encodedStrings[23] | 147, encodedStrings[117]))) {
                adType = AdType.appwall;

                WebViewHelper.prepare(this);

                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        // FLAG_HARDWARE_ACCELERATED exists from Honeycomb on. Failures are ignored.
                        getWindow().setFlags(
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                    }
                } catch (Throwable th) {
                }
                progressDialog = ProgressDialog.show(this, null, decodeString(-encodedStrings[32], -encodedStrings[232], encodedStrings[29]));
                // The progress dialog is passed in, and onBackPressed dismisses both dialogs for
                // this kind.
                appWallDialog = new AppWallDialog(this, progressDialog);

                // Here onAdShowing fires during creation, whereas the interstitial fires it only
                // on message 0.
                if (AdConfig.getAdListener() != null) {
                    AdConfig.getAdListener().onAdShowing();
                }
                return;
            }
            // The video branch is chosen by the action alone; adActionType is then replaced so the
            // later lifecycle checks see the video name.
            if (action.equals(decodeString(encodedStrings[180], -encodedStrings[65], encodedStrings[72] - 1))) {
                progressDialog = ProgressDialog.show(this, null, decodeString(-encodedStrings[32], -encodedStrings[32] | 52, encodedStrings[211]));
                adType = AdType.video;
                adActionType = decodeString(encodedStrings[45], encodedStrings[13], -encodedStrings[121]);

                try {
                    adShowing = true;
                    Window window = this.getWindow();
                    window.setFormat(PixelFormat.TRANSLUCENT);
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    Uri uri = intent.getData();

                    StringBuilder logMessage = new StringBuilder();
                    logMessage.append(decodeString(encodedStrings[23], encodedStrings[23] | 117, offset | 6)).append(uri);

                    AdLogger.flush();
                    // USER_LANDSCAPE exists from API 18; earlier versions fall back to plain
                    // landscape.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                    // Window features must be requested before the setContentView below, or
                    // Android throws.
                    requestWindowFeature(Window.FEATURE_NO_TITLE);
                    this.getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    XmlParser parser = ConfigProvider.getParser();
                    // Unlike the interstitial, the video layout becomes the content at once and
                    // starts loading, with the progress dialog handed to it.
                    VpaidLayout videoLayout = new VpaidLayout(this, parser,
                            messageHandler, uri, null, progressDialog);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.setMargins(0, 0, 0, 0);
                    videoLayout.setLayoutParams(layoutParams);
                    setContentView(videoLayout);
                    videoLayout.loadAd();
                    return;
                } catch (Exception e) {
                    AdLogger.warn(decodeString(encodedStrings[45], offset | 166, encodedStrings[4]), e);
                    finish();
                    return;
                }
            }
            // The overlay branch is matched on the extra alone, against four decoded names with
            // exact case; no content view is set, and only an OverlayView is created, at most once
            // per instance.
            if (adActionType.equals(decodeString(offset | 6, encodedStrings[180] - 1, (encodedStrings[180] - 1) >>> 1))
                    || adActionType.equals(decodeString(encodedStrings[9], 149, -encodedStrings[121]))
                    || adActionType.equals(decodeString(encodedStrings[9], encodedStrings[50], -encodedStrings[121]))
                    || adActionType.equals(decodeString(encodedStrings[9], 65, -encodedStrings[121]))) {
                adType = AdType.overlay;
                if (overlayView == null) {
                    overlayView = new OverlayView(this);
                }
                return;
            }
        } catch (Exception e) {
        }
        // Reached when no branch returned, including after a caught exception.
        finish();
    }

    /**
     * When the user leaves by their own action, such as Home, an overlay is dismissed and the
     * activity finishes; the other kinds keep running.
     */
    @Override
    protected void onUserLeaveHint() {

        try {
            if (adActionType != null) {
                // Uses the same four names as the overlay check in onCreate.
                if (adActionType.equals(decodeString(offset | 6, encodedStrings[180] - 1, (encodedStrings[180] - 1) >>> 1))
                		|| adActionType.equals(decodeString(encodedStrings[9], 149, -encodedStrings[121]))
                		|| adActionType.equals(decodeString(encodedStrings[9], encodedStrings[50], -encodedStrings[121]))
                		|| adActionType.equals(decodeString(encodedStrings[9], 65, -encodedStrings[121]))) {
                    if (overlayView != null) {
                        overlayView.dismiss();
                    }
                    finish();
                }
            }
        } catch (Exception e) {
            // A failure during the check still closes the activity.
            finish();
        }

        super.onUserLeaveHint();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Dismisses the loading dialog on every pause so it is not left attached while the activity is
     * in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {

            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            try {
                // Detaches the video layout from its parent and empties it; a failure is logged
                // and does not stop onPause.
                if (vpaidLayout != null) {
                    ((ViewGroup) vpaidLayout.getParent())
                            .removeView(vpaidLayout);
                    vpaidLayout.removeAllViews();
                    AdLogger.info(decodeString(encodedStrings[211], 102, encodedStrings[74]));
                }
            } catch (Exception e) {
                AdLogger.error(decodeString(encodedStrings[211], encodedStrings[23], offset), e);
            }
        } catch (Exception e) {
        }

    }

    /**
     * super.onBackPressed is not called, so Back closes the activity only for the app-wall name.
     * Overlay names return early, and the interstitial and video names fall into empty branches.
     */
    @Override
    public void onBackPressed() {
        try {
            if (adActionType != null) {
                if (adActionType.equals(decodeString(offset | 6, encodedStrings[180] - 1, (encodedStrings[180] - 1) >>> 1))
                		|| adActionType.equals(decodeString(encodedStrings[9], 149, -encodedStrings[121]))
                		|| adActionType.equals(decodeString(encodedStrings[9], encodedStrings[50], -encodedStrings[121]))
                		|| adActionType.equals(decodeString(encodedStrings[9], 65, -encodedStrings[121]))) {

                    return;
                }
            }

            // For the app wall, both dialogs are dismissed before finishing so neither outlives
            // the activity.
            if (adActionType != null
                    && adActionType.equals(decodeString(encodedStrings[23], encodedStrings[23] | 147, encodedStrings[117]))) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (appWallDialog != null) {
                    appWallDialog.dismiss();
                }
                finish();
            } else {
                if (adActionType != null && adActionType.equals(decodeString(encodedStrings[5], 167, -encodedStrings[121]))) {
                } else if (adActionType != null
                            && adActionType.equals(decodeString(encodedStrings[45], encodedStrings[13], -encodedStrings[121]))
                            ) {
                }
            }
        } catch (Exception e) {
            AdLogger.info(decodeString(encodedStrings[94], 146, encodedStrings[23]), e);
        }
    }

    /**
     * Undoes what onCreate set up: clears adShowing, tells the listener the ad closed, has Main
     * delete data for the ad type, clears the current AdSession and destroys the static webView.
     */
    @Override
    protected void onDestroy() {

        try {

            decodeString(encodedStrings[23], encodedStrings[23] | 193, encodedStrings[7]);
            AdLogger.flush();
            adShowing = false;
            // adType stays null when onCreate matched nothing, so neither the listener nor Main
            // hears about an ad that never showed.
            if (AdConfig.getAdListener() != null && adType != null) {
                AdConfig.getAdListener().onAdClosed();
            }
            if (Main.main != null && adType != null) {
                // A smartwall request is reported as smartwall and its flag reset, whatever kind
                // adType holds.
                if (Main.main.isSmartwallAd()) {
                    Main.main.deleteJson(AdType.smartwall);
                    Main.main.setSmartWallAd(false);
                } else {
                    Main.main.deleteJson(adType);
                }
            } else {
                decodeString(encodedStrings[23], encodedStrings[23] | 165, encodedStrings[33]);
                AdLogger.flush();
            }

            AdSession.setCurrent(null);

            // The static reference is nulled after destroy so a later instance does not reuse a
            // dead view.
            if (webView != null) {
                webView.stopLoading();
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }

        } catch (Exception e) {
            AdLogger.error(decodeString(encodedStrings[94], encodedStrings[94] | 35, encodedStrings[34]), e);
        } catch (Throwable throwable) {
            AdLogger.error(decodeString(encodedStrings[29], encodedStrings[29] | 196, encodedStrings[34]), throwable);
        }
        super.onDestroy();
    }


    /**
     * Receives load results from MraidView and VpaidLayout on the thread that built the activity.
     * 0 shows the interstitial, -4 reports an error and closes, -3 closes without a report, and
     * other codes are ignored.
     */
    Handler messageHandler = new Handler() {

        @Override
        public final void handleMessage(Message message) {
            switch (message.what) {

                case 0:
                    try {

                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }

                        // Only now does frameLayout, holding the web view, become the content; the
                        // interstitial branch in onCreate leaves it unset until this point.
                        setContentView(frameLayout);

                        if (AdConfig.getAdListener() != null) {
                            AdConfig.getAdListener().onAdShowing();
                        }

                    } catch (Exception e1) {
                        // If showing fails, the activity closes instead of staying blank.
                        finish();
                    }
                    break;

                case -4:
                    try {
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }

                        // finish() is requested before onAdError, so the listener hears of the
                        // error after the close has begun.
                        AdActivity.this.finish();

                        if (AdConfig.getAdListener() != null) {
                            AdConfig.getAdListener().onAdError("Error occurred while loading ad.");
                        }
                    } catch (Exception e) {
                    }
                    break;

                case -3:
                    try {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        finish();
                    } catch (Exception e) {
                        // The catch still finishes, so a failing dismiss cannot keep the activity
                        // open.
                        finish();
                    }

                    break;

                default:
                    break;
            }
        }

    };

    /**
     * True while any instance is between onCreate and onDestroy.
     */
    static boolean isAdActive() {
        return adShowing;
    }

    // Rebuilds a string from the encoded table: each byte is the previous one plus a table delta minus 2.
    private static String decodeString(int srcOffset, int result_index, int encoded_index) {
        // The length is 30 minus encoded_index, so the index must be below 30: exactly 30 fails at
        // decoded[0] and more than 30 gives a negative array size.
        int length = 30 - encoded_index;
        byte[] table = encodedStrings;
        // Reading starts at table[219 - result_index], and each later character uses the next
        // entry.
        int start = 219 - result_index;
        // The first character code is srcOffset + 65; e.g. srcOffset 1 with steps 3 and 5 gives
        // codes 66, 67 and 70.
        int value = srcOffset + 65;
        byte[] decoded = new byte[length];
        int last = length - 1;
        int position;
        int next;
        if (table == null) {
            position = 0;
            next = start;
            next++;
            value = start + last - 2;
        } else {
            position = 0;
            next = start;
        }
        while (true) {
            decoded[position] = (byte) value;
            if (position == last) {
                // String(byte[], int) uses the argument as each character's high byte, so with 0
                // every byte becomes a character 0–255; intern makes equal results share one
                // instance.
                return new String(decoded, 0).intern();
            }
            position++;
            byte delta = table[next];
            next++;
            // The sum is cast to byte when stored on the next pass, so codes wrap modulo 256.
            value = delta + value - 2;
        }
    }
}
