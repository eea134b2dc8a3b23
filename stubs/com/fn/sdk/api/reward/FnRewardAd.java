package com.fn.sdk.api.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for the Fn ad SDK's reward video ad (not served by any registry). On the main thread, a
 * load for a non-empty ad id shows the video as soon as it is loaded, plays it through, rewards the
 * user and closes it, or closes it before the end when a host sets viewerWatchesToEnd to false; an
 * empty ad id gets onError.
 */
public class FnRewardAd {
    public static boolean viewerWatchesToEnd = true;

    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setExtraInfo(String extraInfo) {
    }

    public void loadAd(Activity activity, String adId, FnRewardAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adId)) {
                listener.onError(-1, "empty ad id", adId);
                return;
            }
            listener.onLoaded();
            listener.onCached();
            listener.onShow();
            listener.onExpose();
            if (viewerWatchesToEnd) {
                listener.onComplete();
                listener.onReward(userId + ":" + adId);
            }
            listener.onClose();
        });
    }
}
