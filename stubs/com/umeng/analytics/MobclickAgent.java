package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng analytics' MobclickAgent (not served by any registry): an event is logged
 * under the tag MobclickAgent instead of being sent.
 */
public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
        Log.i("MobclickAgent", eventId);
    }
}
