package com.fn.sdk.api.flow;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fn.sdk.api.flow.model.FnFlowData;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Fn ad SDK's feed ad loader (not served by any registry). On the main thread, a
 * load for a non-empty ad id gives the asked number of items, then the first one's exposure and
 * close; an empty ad id gets onError.
 */
public class FnFLowAd {
    private int adCount = 1;

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public void loadAd(Activity activity, String adId, FnFlowAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adId)) {
                listener.onError(-1, "empty ad id", adId);
                return;
            }
            List<FnFlowData> list = new ArrayList<>();
            for (int i = 0; i < adCount; i++) {
                list.add(new FnFlowData(activity));
            }
            listener.onLoaded(list);
            listener.onExposure();
            listener.onClose(list.get(0));
        });
    }
}
