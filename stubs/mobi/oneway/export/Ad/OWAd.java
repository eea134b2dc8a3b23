package mobi.oneway.export.Ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import mobi.oneway.export.OnewaySdk;
import mobi.oneway.export.AdListener.OWAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

/**
 * Stand-in for the OneWay ad SDK's ad (not served by any registry). Callbacks come on the main
 * thread: a load before the SDK is configured, or for an empty or blank placement, gets onSdkError, else
 * onAdReady; show plays the ad, finishes it when it is a rewarded one, and closes it, ended the
 * way the viewer ends it (played to the end unless a host sets viewerEnds).
 */
abstract class OWAd {
    public static OnewayAdCloseType viewerEnds = OnewayAdCloseType.COMPLETED;

    private final String placementId;
    private final OWAdListener listener;
    private final boolean rewarded;
    private boolean ready;

    OWAd(String placementId, OWAdListener listener, boolean rewarded) {
        this.placementId = placementId;
        this.listener = listener;
        this.rewarded = rewarded;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!OnewaySdk.isConfigured()) {
                listener.onSdkError(OnewaySdkError.NOT_INITIALIZED, "OneWay SDK is not configured");
            } else if (TextUtils.isEmpty(placementId) || placementId.trim().isEmpty()) {
                listener.onSdkError(OnewaySdkError.INVALID_PLACEMENT, "empty placement id");
            } else {
                ready = true;
                listener.onAdReady();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdShow(placementId);
            if (rewarded) {
                listener.onAdFinish(placementId, viewerEnds, "");
            }
            listener.onAdClose(placementId, viewerEnds);
        });
    }
}
