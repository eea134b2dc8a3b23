package com.sigmob.windad;

/**
 * Stand-in for the WindAd (Sigmob) SDK's error list (not served by any registry).
 */
public enum WindAdError {
    ERROR_SIGMOB_NOT_READY("ad is not ready");

    private final String message;

    WindAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
