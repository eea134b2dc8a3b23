package com.sigmob.windad;

/**
 * Stand-in for the WindAd (Sigmob) SDK's adapter error (not served by any registry): a code and a
 * message that an adapter passes to its connector.
 */
public class WindAdAdapterError {
    private final int errorCode;
    private final String message;

    public WindAdAdapterError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
