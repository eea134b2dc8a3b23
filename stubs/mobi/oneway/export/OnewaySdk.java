package mobi.oneway.export;

import android.content.Context;
import android.text.TextUtils;

/**
 * Stand-in for the OneWay ad SDK's entry point (not served by any registry): configure takes the
 * app's publish id; ads load only after it.
 */
public class OnewaySdk {
    private static boolean configured;

    public static void configure(Context context, String publishId) {
        if (TextUtils.isEmpty(publishId)) {
            throw new IllegalArgumentException("OneWay publish id is empty");
        }
        configured = true;
    }

    public static boolean isConfigured() {
        return configured;
    }
}
