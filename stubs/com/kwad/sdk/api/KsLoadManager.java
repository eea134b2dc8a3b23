package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Kuaishou ad SDK's load manager (not served by any registry). A draw-ad load
 * answers on the main thread: a list of one draw ad for the slot, or onError for an empty slot id.
 */
public class KsLoadManager {
    public interface DrawAdListener {
        void onError(int code, String message);

        void onDrawAdLoad(List<KsDrawAd> list);
    }

    public void loadDrawAd(String posId, DrawAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onError(-1, "empty slot id");
            } else {
                listener.onDrawAdLoad(Collections.singletonList(new KsDrawAd(posId)));
            }
        });
    }
}
