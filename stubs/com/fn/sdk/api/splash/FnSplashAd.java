package com.fn.sdk.api.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the Fn ad SDK's splash ad (not served by any registry). On the main thread, a
 * non-empty ad id puts a plain purple placeholder into the container, shows it and closes it; an
 * empty one gets onError.
 */
public class FnSplashAd {
    public void loadAd(Activity activity, ViewGroup container, String adId, FnSplashAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adId)) {
                listener.onError(-1, "empty ad id", adId);
                return;
            }
            View adView = new View(activity);
            adView.setBackgroundColor(Color.rgb(142, 36, 170));
            container.addView(adView);
            listener.onLoaded();
            listener.onExposure();
            listener.onClose();
        });
    }
}
