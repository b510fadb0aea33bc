package com.ralrelio.sdk;

import android.util.Log;

/**
 * Stand-in for the ad SDK's logger: writes straight to android.util.Log, so flush has nothing to do.
 */
public class AdLogger {

    private static final String TAG = "AdLogger";

    public static void flush() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void info(String message, Throwable throwable) {
        Log.i(TAG, message, throwable);
    }

    public static void warn(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
