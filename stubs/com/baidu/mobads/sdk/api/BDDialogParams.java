package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu ad SDK's download dialog options (not served by any registry); they have
 * no effect on the stand-in.
 */
public class BDDialogParams {
    public static class Builder {
        public Builder setDlDialogType(int type) {
            return this;
        }

        public Builder setDlDialogAnimStyle(int style) {
            return this;
        }

        public BDDialogParams build() {
            return new BDDialogParams();
        }
    }
}
