/*
 * Checks both OneWay adapters under Robolectric. Full host flows run through OneWayExample.host
 * and are compared with the strings PrintingConnector hears. The edge cases go through the local
 * load helper: reloading after destroy, an empty placement id, a second load while one is in
 * flight, presenting before ready, and an SDK error. The in-flight mark in the OneWayAdapterProxy
 * singleton is checked after flows because it outlives each test's adapters.
 */
package com.sigmob.oneway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sigmob.sdk.common.models.ADStrategy;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.base.WindAdAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

@RunWith(RobolectricTestRunner.class)
public class OneWayAdaptersTest {
    private Activity activity;
    /**
     * heard accumulates across every load in one test, so the indices asserted below count from
     * the first report, init success.
     */
    private final OneWayExample.PrintingConnector connector = new OneWayExample.PrintingConnector();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Does the host's first three steps but does not idle the main looper, so anything queued
     * there has not been delivered when it returns; tests idle when they need those reports.
     */
    private ADStrategy load(WindAdAdapter adapter, String placementId) {
        ADStrategy strategy = new ADStrategy("ONEWAY_APP_ID", placementId);
        adapter.initWithAdConnector(connector);
        adapter.initializeSdk(activity, strategy);
        adapter.loadAd(activity, null, new WindAdRequest(), strategy);
        return strategy;
    }

    @Test
    public void interstitialLoadsPlaysAndClosesUnfinished() {
        assertEquals(List.of("init success", "load success", "start of play", "close, playback finished false"),
                OneWayExample.host(new OneWayInterstitialAdapter(), activity, "INTERSTITIAL_JOB"));
        // Once the host flow ends, the proxy no longer marks the placement as loading.
        assertFalse(OneWayAdapterProxy.getInstance().getOneWayAds("INTERSTITIAL_JOB"));
    }

    @Test
    public void rewardedVideoLoadsPlaysAndClosesFinished() {
        assertEquals(List.of("init success", "load success", "start of play", "close, playback finished true"),
                OneWayExample.host(new OneWayRewardVideoAdapter(), activity, "REWARDED_JOB"));
        assertFalse(OneWayAdapterProxy.getInstance().getOneWayAds("REWARDED_JOB"));
    }

    @Test
    public void rewardedVideoSkippedClosesUnfinished() {
        // viewerEnds is static on OWRewardedAd, so finally restores COMPLETED, the value the other
        // tests expect.
        OWRewardedAd.viewerEnds = OnewayAdCloseType.SKIPPED;
        try {
            assertEquals("close, playback finished false",
                    OneWayExample.host(new OneWayRewardVideoAdapter(), activity, "SKIPPED_JOB").get(3));
        } finally {
            OWRewardedAd.viewerEnds = OnewayAdCloseType.COMPLETED;
        }
    }

    @Test
    public void placementOfAnAdDestroyedUnshownLoadsAgain() {
        for (WindAdAdapter adapter : new WindAdAdapter[]{new OneWayInterstitialAdapter(), new OneWayRewardVideoAdapter()}) {
            // Each adapter class uses its own simple name as placement id, so the two passes never
            // share an in-flight mark.
            String placementId = adapter.getClass().getSimpleName();
            load(adapter, placementId);
            shadowOf(Looper.getMainLooper()).idle();
            // Destroying after load but before present is the case under test: the reload of the
            // same placement must not be refused as in flight.
            adapter.destroy();
            // Dropping the first round's reports leaves only the reload's for the assertion.
            connector.heard.clear();
            load(adapter, placementId);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(placementId, List.of("init success", "load success"), connector.heard);
            connector.heard.clear();
        }
    }

    @Test
    public void emptyPlacementIdFailsTheLoad() {
        load(new OneWayRewardVideoAdapter(), "");
        // Index 1 follows the init report; the empty id is refused before any SDK load.
        assertEquals("load fail 0 OneWayRewardVideoAdapter loadAd need activity or codeId", connector.heard.get(1));
    }

    @Test
    public void secondLoadOfAPlacementInFlightFails() {
        load(new OneWayInterstitialAdapter(), "IN_FLIGHT");
        // Without idling, the first load has not completed, so the placement is still marked when
        // the second load arrives.
        assertTrue(OneWayAdapterProxy.getInstance().getOneWayAds("IN_FLIGHT"));
        load(new OneWayInterstitialAdapter(), "IN_FLIGHT");
        // Index 2 comes after the two init reports; the first load's success has not been
        // delivered yet.
        assertEquals("load fail 0 OneWay not support one placementId load at same time", connector.heard.get(2));
    }

    @Test
    public void presentBeforeReadyFailsToPlay() {
        WindAdAdapter adapter = new OneWayRewardVideoAdapter();
        ADStrategy strategy = load(adapter, "NOT_READY");
        // The looper was never idled, so the load has not finished, the adapter is not ready and
        // presenting reports a play failure.
        adapter.presentVideoAd(activity, null, strategy);
        assertEquals("play fail 0 " + WindAdError.ERROR_SIGMOB_NOT_READY.getMessage(), connector.heard.get(1));
    }

    @Test
    public void sdkErrorReportsItsOrdinalAndClearsTheMark() {
        // Unlike the empty id, a single space is not refused by the adapter itself; the SDK fails
        // it and the code is the SDK error's ordinal.
        load(new OneWayInterstitialAdapter(), " ");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("load fail " + OnewaySdkError.INVALID_PLACEMENT.ordinal() + " empty placement id codeId  ",
                connector.heard.get(1));
        // A failed load clears the in-flight mark, so a later load of the placement is not
        // refused.
        assertFalse(OneWayAdapterProxy.getInstance().getOneWayAds(" "));
    }
}
