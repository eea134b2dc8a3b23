package com.sigmob.sdk.common.models;

/**
 * Stand-in for the WindAd (Sigmob) SDK's ad strategy (not served by any registry): the ad
 * network's app id and placement id that the host hands to an adapter.
 */
public class ADStrategy {
    private final String app_id;
    private final String placement_id;

    public ADStrategy(String app_id, String placement_id) {
        this.app_id = app_id;
        this.placement_id = placement_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getPlacement_id() {
        return placement_id;
    }
}
