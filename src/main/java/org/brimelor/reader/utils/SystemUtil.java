package org.brimelor.reader.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class SystemUtil {
    /**
     * The APK's ad type from the manifest's application meta-data APK_AD_TYPE: "all", "common" or
     * a channel name.
     */
    public static String getAPKADType(Context context) {
        try {
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("APK_AD_TYPE");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
