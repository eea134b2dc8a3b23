package unnamed;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds one draw ad load for one slot, and tells its caller whether the ad loaded.
 */
final class DrawAdHolder implements KsDrawAd.AdInteractionListener {
    /**
     * What the holder's caller hears of the load.
     */
    interface Listener {
        void onLoaded(DrawAdHolder holder);

        void onError(String message);
    }

    // Holders whose ad is ready
    private static final Set<DrawAdHolder> registered = new HashSet<>();

    final String slotInfo;
    final boolean isDirect;
    final int adType;
    private final Listener listener;
    KsDrawAd drawAd;

    DrawAdHolder(String slotInfo, boolean isDirect, int adType, Listener listener) {
        this.slotInfo = slotInfo;
        this.isDirect = isDirect;
        this.adType = adType;
        this.listener = listener;
    }

    /**
     * Asks the Kuaishou SDK for draw ads for this holder's slot.
     */
    void load() {
        KsAdSDK.getLoadManager().loadDrawAd(slotInfo, new DrawAdLoadListener(this));
    }

    static void register(DrawAdHolder holder) {
        registered.add(holder);
    }

    static boolean isRegistered(DrawAdHolder holder) {
        return registered.contains(holder);
    }

    void notifyLoaded() {
        listener.onLoaded(this);
    }

    void reportError(String message) {
        listener.onError(message);
    }
}
