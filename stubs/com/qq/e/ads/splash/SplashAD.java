package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the Tencent GDT ad SDK's splash ad (not served by any registry). On the main
 * thread, a non-empty ad id puts a plain green placeholder into the container, shows it and
 * dismisses it; an empty one gets onNoAD.
 */
public class SplashAD {
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;
    private final int fetchDelay;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(-1, "empty ad id"));
                return;
            }
            listener.onADLoaded(SystemClock.elapsedRealtime() + fetchDelay);
            View adView = new View(activity);
            adView.setBackgroundColor(Color.rgb(67, 160, 71));
            container.addView(adView);
            listener.onADPresent();
            listener.onADExposure();
            listener.onADDismissed();
        });
    }
}
