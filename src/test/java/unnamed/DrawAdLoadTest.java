/*
 * Exercises DrawAdHolder and DrawAdLoadListener under Robolectric with a listener that records
 * "loaded" or the error message in heard. Real loads go through the Kuaishou SDK and are delivered
 * by idling the main looper. The empty-list and null-ad cases call onDrawAdLoad directly and read
 * the reported code from the last AdErrorReporter log line.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DrawAdLoadTest {
    private final List<String> heard = new ArrayList<>();

    private DrawAdHolder holder(String slot, boolean isDirect, int adType) {
        return new DrawAdHolder(slot, isDirect, adType, new DrawAdHolder.Listener() {
            @Override
            public void onLoaded(DrawAdHolder holder) {
                heard.add("loaded");
            }

            @Override
            public void onError(String message) {
                heard.add(message);
            }
        });
    }

    private static String lastError() {
        // Reads the newest AdErrorReporter line; the get fails if nothing was logged.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AdErrorReporter");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void loadKeepsRegistersAndNotifiesTheFirstAd() {
        DrawAdHolder holder = holder("DRAW_SLOT", true, 1);
        holder.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded"), heard);
        assertTrue(DrawAdHolder.isRegistered(holder));
        // drawAd holds the first ad of the loaded list, whose text names the slot.
        assertEquals("KsDrawAd for slot DRAW_SLOT", String.valueOf(holder.drawAd));
    }

    @Test
    public void nonDirectHolderRegistersAndNotifiesUnlessAdTypeIsOne() {
        // Same slot, both not direct, with ad types 1 and 2: type 1 is neither registered nor
        // notified, while type 2 is both.
        DrawAdHolder typeOne = holder("DRAW_SLOT", false, 1);
        DrawAdHolder typeTwo = holder("DRAW_SLOT", false, 2);
        typeOne.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(DrawAdHolder.isRegistered(typeOne));
        assertTrue(heard.isEmpty());
        typeTwo.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DrawAdHolder.isRegistered(typeTwo));
        assertEquals(List.of("loaded"), heard);
    }

    @Test
    public void loadErrorIsReportedToTheCaller() {
        // An empty slot id makes the SDK load fail, which reaches the caller's onError as
        // LOAD_FAILED.
        holder("", true, 0).load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(AdErrorMessages.LOAD_FAILED), heard);
    }

    @Test
    public void emptyListAndNullAdAreReportedWithTheirCodesNotNotified() {
        DrawAdHolder holder = holder("DRAW_SLOT", true, 0);
        // Calling the listener directly skips the SDK. An empty list is reported with code 1000018
        // and a null first ad with 1000019. Neither sets drawAd, registers the holder or reaches
        // the caller.
        new DrawAdLoadListener(holder).onDrawAdLoad(Collections.emptyList());
        assertEquals("slot DRAW_SLOT error 1000018: " + AdErrorMessages.EMPTY_AD_LIST, lastError());
        new DrawAdLoadListener(holder).onDrawAdLoad(Collections.singletonList(null));
        assertEquals("slot DRAW_SLOT error 1000019: " + AdErrorMessages.NULL_DRAW_AD, lastError());
        assertNull(holder.drawAd);
        assertFalse(DrawAdHolder.isRegistered(holder));
        assertTrue(heard.isEmpty());
    }
}
