package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the Baidu ad SDK's splash ad (not served by any registry). On the main thread, a
 * non-empty ad place id puts a plain red placeholder into the container, shows it and dismisses
 * it; an empty one gets onAdFailed.
 */
public class SplashAd {
    private final Context context;
    private final String adPlaceId;
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void loadAndShow(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                listener.onAdFailed("empty ad place id");
                return;
            }
            listener.onADLoaded();
            View adView = new View(context);
            adView.setBackgroundColor(Color.rgb(229, 57, 53));
            container.addView(adView);
            listener.onAdPresent();
            listener.onAdDismissed();
        });
    }
}
