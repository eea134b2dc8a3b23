package com.fn.sdk;

import android.content.Context;

import com.fn.sdk.config.FnConfig;

/**
 * Stand-in for the Fn ad SDK's entry point (not served by any registry): init has nothing to set
 * up in the stand-in.
 */
public class FnAdSDK {
    public static void initFnSDK(Context context, FnConfig config) {
    }
}
