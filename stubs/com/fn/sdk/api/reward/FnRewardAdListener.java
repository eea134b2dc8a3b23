package com.fn.sdk.api.reward;

/**
 * Stand-in for the Fn ad SDK's reward video listener (not served by any registry).
 */
public interface FnRewardAdListener {
    void onLoaded();

    void onError(int code, String message, String adId);

    void onCached();

    void onShow();

    void onReward(String transId);

    void onClick();

    void onClose();

    void onComplete();

    void onExpose();
}
