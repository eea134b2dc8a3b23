/*
 * Handles a draw-ad load result: failures, an empty list or a null first ad are reported,
 * otherwise the first ad gets the holder as listener, may be registered, and the holder is
 * notified.
 */
package unnamed;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

final class DrawAdLoadListener implements KsLoadManager.DrawAdListener {
    final DrawAdHolder adHolder;

    DrawAdLoadListener(DrawAdHolder adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public final void onError(int code, String message) {
        // The SDK's code and message are dropped; only a fixed load-failure message is reported.
        adHolder.reportError(AdErrorMessages.LOAD_FAILED);
    }

    @Override
    public final void onDrawAdLoad(List<KsDrawAd> list) {
        if (ListUtils.isEmpty(list)) {
            AdErrorReporter.report(adHolder.slotInfo, 1000018, AdErrorMessages.EMPTY_AD_LIST);
            return;
        }
        // Only the first ad of the batch is used
        adHolder.drawAd = list.get(0);
        if (adHolder.drawAd == null) {
            AdErrorReporter.report(adHolder.slotInfo, 1000019, AdErrorMessages.NULL_DRAW_AD);
            return;
        }
        adHolder.drawAd.setAdInteractionListener(adHolder);
        // Registration is skipped only for non-direct loads with ad type 1.
        if (adHolder.isDirect) {
            adHolder.register(adHolder);
        } else {
            if (adHolder.adType != 1) {
                adHolder.register(adHolder);
            }
        }
        // A non-direct type-1 ad reaches notification only if the holder is already registered.
        if (!adHolder.isRegistered(adHolder)) {
            return;
        }
        adHolder.notifyLoaded();
    }
}
