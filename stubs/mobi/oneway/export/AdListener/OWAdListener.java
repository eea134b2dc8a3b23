package mobi.oneway.export.AdListener;

import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

/**
 * Stand-in for the OneWay ad SDK's ad callbacks (not served by any registry), shared by its
 * interstitial and rewarded listeners.
 */
public interface OWAdListener {
    void onAdReady();

    void onAdShow(String placementId);

    void onAdClick(String placementId);

    void onAdClose(String placementId, OnewayAdCloseType type);

    void onAdFinish(String placementId, OnewayAdCloseType type, String message);

    void onSdkError(OnewaySdkError error, String message);
}
