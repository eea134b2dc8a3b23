package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu ad SDK's splash listener (not served by any registry).
 */
public interface SplashInteractionListener {
    void onLpClosed();

    void onADLoaded();

    void onAdPresent();

    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdCacheFailed();

    void onAdCacheSuccess();

    void onAdClick();
}
