package mobi.oneway.export.AdListener;

/**
 * Stand-in for the OneWay ad SDK's interstitial listener (not served by any registry).
 */
public interface OWInterstitialAdListener extends OWAdListener {
}
