package com.fn.sdk.config;

/**
 * Stand-in for the Fn ad SDK's configuration (not served by any registry); its options have no
 * effect on the stand-in.
 */
public class FnConfig {
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder test(boolean test) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public FnConfig build() {
            return new FnConfig();
        }
    }
}
