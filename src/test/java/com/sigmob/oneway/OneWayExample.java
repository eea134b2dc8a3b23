/*
 * PrintingConnector turns each WindAdConnector callback into a short string, keeps it in order in
 * heard and echoes it to stdout. host drives one adapter through connector, init, load, idle,
 * present-if-ready, idle and destroy, then returns that list. OneWayAdaptersTest compares the list
 * with expected sequences, and errors carry their code and message so failures are asserted as
 * text.
 */
package com.sigmob.oneway;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sigmob.sdk.common.models.ADStrategy;
import com.sigmob.windad.WindAdAdapterError;
import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.base.WindAdAdapter;
import com.sigmob.windad.base.WindAdConnector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Does the WindAd host's part for each OneWay adapter under Robolectric: hands it a connector that
 * prints what it is told, initialises the SDK, loads a placement and presents it when ready.
 * Run it with: mvn -q test -Dtest=OneWayExample
 */
@RunWith(RobolectricTestRunner.class)
public class OneWayExample {
    /** Prints and keeps each thing that an adapter tells its host. */
    static class PrintingConnector implements WindAdConnector {
        /**
         * Reports in arrival order; tests index into it, so the order itself is what they assert.
         */
        final List<String> heard = new ArrayList<>();

        private void hear(WindAdAdapter adapter, String what) {
            heard.add(what);
            // The adapter's simple name prefixes each line so the two adapters in run can be told
            // apart in the output.
            System.out.println(adapter.getClass().getSimpleName() + ": " + what);
        }

        private static String describe(WindAdAdapterError error) {
            // Code, one space, then message: code 0 with message M gives "0 M".
            return error.getErrorCode() + " " + error.getMessage();
        }

        @Override
        public void adapterDidInitSuccess(WindAdAdapter adapter, ADStrategy strategy) {
            hear(adapter, "init success");
        }

        @Override
        public void adapterDidInitFail(WindAdAdapter adapter, ADStrategy strategy, WindAdAdapterError error) {
            hear(adapter, "init fail " + describe(error));
        }

        @Override
        public void adapterDidLoadAdSuccessAd(WindAdAdapter adapter, ADStrategy strategy) {
            hear(adapter, "load success");
        }

        @Override
        public void adapterDidFailToLoadAd(WindAdAdapter adapter, ADStrategy strategy, WindAdAdapterError error) {
            hear(adapter, "load fail " + describe(error));
        }

        @Override
        public void adapterDidStartPlayingAd(WindAdAdapter adapter, ADStrategy strategy) {
            hear(adapter, "start of play");
        }

        @Override
        public void adapterDidFailToPlayingAd(WindAdAdapter adapter, ADStrategy strategy, WindAdAdapterError error) {
            hear(adapter, "play fail " + describe(error));
        }

        @Override
        public void adapterDidAdClick(WindAdAdapter adapter, ADStrategy strategy) {
            hear(adapter, "click");
        }

        @Override
        public void adapterDidCloseAd(WindAdAdapter adapter, ADStrategy strategy, boolean isComplete) {
            // isComplete prints as true or false, which is how the tests tell a finished video
            // from a skipped one.
            hear(adapter, "close, playback finished " + isComplete);
        }
    }

    /** Drives one adapter as the host does, and returns what its connector heard. */
    static List<String> host(WindAdAdapter adapter, Activity activity, String placementId) {
        // A fresh connector per call means the returned list holds only this adapter's reports.
        PrintingConnector connector = new PrintingConnector();
        ADStrategy strategy = new ADStrategy("ONEWAY_APP_ID", placementId);
        adapter.initWithAdConnector(connector);
        // Init gets the application context; load and present get the activity itself.
        adapter.initializeSdk(activity.getApplicationContext(), strategy);
        adapter.loadAd(activity, null, new WindAdRequest(), strategy);
        // Idling delivers what the load queued on the main looper; without it isReady stays false,
        // as presentBeforeReadyFailsToPlay shows.
        shadowOf(Looper.getMainLooper()).idle();
        // A failed load skips present, so the list then ends with the load failure.
        if (adapter.isReady(strategy)) {
            adapter.presentVideoAd(activity, null, strategy);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // destroy runs whether or not the ad was ready, after the present's reports are delivered.
        adapter.destroy();
        return connector.heard;
    }

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Distinct placement ids keep the two adapters' marks apart in the shared proxy.
        host(new OneWayInterstitialAdapter(), activity, "ONEWAY_INTERSTITIAL");
        host(new OneWayRewardVideoAdapter(), activity, "ONEWAY_REWARDED");
    }
}
