package com.baidu.mobads.sdk.api;

/**
 * Stand-in for the Baidu ad SDK's permission switches (not served by any registry); the stand-in
 * reads no device data, so they have no effect.
 */
public class MobadsPermissionSettings {
    public static void setPermissionReadDeviceID(boolean allow) {
    }

    public static void setPermissionLocation(boolean allow) {
    }

    public static void setPermissionStorage(boolean allow) {
    }

    public static void setPermissionAppList(boolean allow) {
    }
}
