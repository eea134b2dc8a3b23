package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu ad SDK's request parameters (not served by any registry); the extras
 * have no effect on the stand-in.
 */
public class RequestParameters {
    public static class Builder {
        public Builder addExtra(String key, String value) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
