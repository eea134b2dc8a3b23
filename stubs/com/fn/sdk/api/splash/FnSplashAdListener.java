package com.fn.sdk.api.splash;

/**
 * Stand-in for the Fn ad SDK's splash listener (not served by any registry).
 */
public interface FnSplashAdListener {
    void onClose();

    void onClick();

    void onExposure();

    void onError(int code, String message, String adId);

    void onLoaded();
}
