package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

import java.util.Collections;

/**
 * Stand-in for the Tencent GDT ad SDK's reward video ad (not served by any registry). On the main
 * thread, a load for a non-empty ad id gives an ad valid for 30 minutes, else onError; showing it
 * plays it through, rewards and closes it.
 */
public class RewardVideoAD {
    private static final long VALIDITY_MS = 30 * 60 * 1000;
    private final String posId;
    private final RewardVideoADListener listener;
    private long expireTimestamp;
    private boolean shown;

    public RewardVideoAD(Activity activity, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onError(new AdError(-1, "empty ad id"));
                return;
            }
            expireTimestamp = SystemClock.elapsedRealtime() + VALIDITY_MS;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public void showAD() {
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onReward(Collections.emptyMap());
            listener.onVideoComplete();
            listener.onADClose();
        });
    }
}
