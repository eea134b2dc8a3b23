package mobi.oneway.export.AdListener;

/**
 * Stand-in for the OneWay ad SDK's rewarded video listener (not served by any registry).
 */
public interface OWRewardedAdListener extends OWAdListener {
}
