package mobi.oneway.export.Ad;

import android.app.Activity;

import mobi.oneway.export.AdListener.OWInterstitialAdListener;

/**
 * Stand-in for the OneWay ad SDK's interstitial ad (not served by any registry).
 */
public class OWInterstitialAd extends OWAd {
    public OWInterstitialAd(Activity activity, String placementId, OWInterstitialAdListener listener) {
        super(placementId, listener, false);
    }
}
