package mobi.oneway.export.Ad;

import android.app.Activity;

import mobi.oneway.export.AdListener.OWRewardedAdListener;

/**
 * Stand-in for the OneWay ad SDK's rewarded video ad (not served by any registry).
 */
public class OWRewardedAd extends OWAd {
    public OWRewardedAd(Activity activity, String placementId, OWRewardedAdListener listener) {
        super(placementId, listener, true);
    }
}
