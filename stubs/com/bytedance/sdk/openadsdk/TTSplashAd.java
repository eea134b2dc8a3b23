package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the Pangle ad SDK's splash ad (not served by any registry): its view is a plain
 * blue placeholder; once a listener is set the ad shows and its countdown runs out, on the main
 * thread.
 */
public class TTSplashAd {
    private final View splashView;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(Context context) {
        splashView = new View(context);
        splashView.setBackgroundColor(Color.rgb(30, 136, 229));
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdShow(splashView, 0);
            listener.onAdTimeOver();
        });
    }
}
