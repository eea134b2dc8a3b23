package com.qq.e.comm.managers;

import android.content.Context;
import android.text.TextUtils;

/**
 * Stand-in for the Tencent GDT ad SDK's manager (not served by any registry): init accepts any
 * non-empty app id.
 */
public class GDTADManager {
    private static final GDTADManager instance = new GDTADManager();

    public static GDTADManager getInstance() {
        return instance;
    }

    public boolean initWith(Context context, String appId) {
        return !TextUtils.isEmpty(appId);
    }
}
