package com.sigmob.logger;

import android.util.Log;

/**
 * Stand-in for the WindAd (Sigmob) SDK's logger (not served by any registry), over android.util.Log.
 */
public class SigmobLog {
    private static final String TAG = "sigmob";

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
