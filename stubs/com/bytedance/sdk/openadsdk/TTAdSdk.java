package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

/**
 * Stand-in for the Pangle ad SDK's entry point (not served by any registry). The init callback
 * comes at once, on the calling thread: success for a non-empty app id, else fail.
 */
public class TTAdSdk {
    private static final TTAdManager adManager = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        if (TextUtils.isEmpty(config.appId)) {
            callback.fail(-1, "empty app id");
        } else {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
