/*
 * Tests AdManager's configuration parsing and ad sequencing under Robolectric. Configurations are
 * built as JSON text by platform, seat and config. They are either passed straight to init or
 * stored Base64-encoded for showAD to read. show counts onShow and onExit calls after idling the
 * main looper, and events counts MobclickAgent log lines with a given message.
 */
package org.brimelor.reader.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.Base64;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.fn.sdk.api.reward.FnRewardAd;

import org.brimelor.reader.utils.AdManager.AD_TYPE;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final AdManager adManager = AdManager.getInstance();
    private Activity activity;
    private FrameLayout container;
    private int shows;
    private int exits;

    @Before
    public void setUp() {
        // The singleton keeps its configuration for the life of the process; each test loads its own.
        adManager.isinit = false;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each test gets a fresh activity and an empty container, so child counts start at zero.
        container = new FrameLayout(activity);
    }

    private static String platform(String name, String... adids) {
        // An enabled platform with app id APP; adids holds its seats as already-built JSON objects
        // joined by commas.
        return "{\"name\":\"" + name + "\",\"enable\":1,\"appid\":\"APP\",\"adids\":[" + String.join(",", adids) + "]}";
    }

    /** An enabled seat of weight 1 and priority 1; extra is more JSON members, each led by a comma. */
    private static String seat(String type, String adid, String extra) {
        // seat("open", "T1", "") gives
        // {"type":"open","enable":1,"weight":1,"priority":1,"adid":"T1"}; extra comes after the
        // defaults, so a repeated key such as priority appears twice and the tests expect the
        // later one to win.
        return "{\"type\":\"" + type + "\",\"enable\":1,\"weight\":1,\"priority\":1,\"adid\":\"" + adid + "\"" + extra + "}";
    }

    private static String config(String... platforms) {
        return "[" + String.join(",", platforms) + "]";
    }

    private void store(String cfg) {
        // Written to preferences file adcfg under key adcfg; commit writes synchronously, so the
        // next showAD sees it.
        activity.getSharedPreferences("adcfg", Context.MODE_PRIVATE).edit()
                .putString("adcfg", Base64.encodeToString(cfg.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT))
                .commit();
    }

    private void show(AD_TYPE type, long timeout) {
        // Counters reset on each call, so tests that show in a loop check each round alone.
        shows = 0;
        exits = 0;
        adManager.showAD(type, activity, container, timeout, new AdManager.AdListener() {
            @Override
            public void onExit() {
                exits++;
            }

            @Override
            public void onShow() {
                shows++;
            }
        });
        // Runs what the ad flow posted to the main looper without advancing the clock, so the
        // counts reflect only that.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int events(String event) {
        int count = 0;
        // Each log line tagged MobclickAgent whose message equals the event name counts once.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            if (item.msg.equals(event)) {
                count++;
            }
        }
        return count;
    }

    private static List<String> adids(List<AdManager.AdSeat> seats) {
        List<String> adids = new ArrayList<>();
        for (AdManager.AdSeat seat : seats) {
            adids.add(seat.adid);
        }
        return adids;
    }

    @Test
    public void storedConfigurationReplacesTheDefault() {
        store(config(platform("tencent", seat("open", "T1", ""))));
        show(AD_TYPE.AD_TYPE_OPEN, 5000);
        // The stored config holds only a tencent seat, so the default's fn seat is never tried.
        assertEquals(1, events("tencent_DisplayedOpenAd"));
        assertEquals(0, events("fn_GetOpenAd"));
        assertEquals(1, exits);
    }

    @Test
    public void emptyOrMalformedConfigurationExits() {
        // setUp's isinit reset is not repeated in the loop; the second round still reads its
        // config because the first left isinit false.
        for (String cfg : new String[]{"", "not json"}) {
            store(cfg);
            show(AD_TYPE.AD_TYPE_OPEN, 5000);
            assertFalse(adManager.isinit);
            assertEquals(0, shows);
            assertEquals(1, exits);
        }
    }

    @Test
    public void initKeepsEnabledPlatformsAndKnownNamesAndTypes() {
        // Expected: pangel drops as a disabled platform, adscope as an unkept name, baidu's
        // slashvideo seat reaches neither list, and tencent's banner seat drops as an unkept type,
        // while expressvideo T1 stays.
        adManager.init(config(
                "{\"name\":\"pangel\",\"enable\":0,\"adids\":[" + seat("open", "OFF", "") + "]}",
                platform("adscope", seat("open", "UNKNOWN_NAME", "")),
                platform("baidu", seat("open", "B1", ""), seat("slashvideo", "B_NOT_OPEN", "")),
                platform("tencent", seat("banner", "UNKNOWN_TYPE", ""), seat("expressvideo", "T1", ""))));
        assertEquals(List.of("B1"), adids(adManager.openManager.listAdSeat));
        assertTrue(adManager.slashVideoManager.listAdSeat.isEmpty());
        assertEquals(List.of("T1"), adids(adManager.expressVideoManager.listAdSeat));
    }

    @Test
    public void commonApkKeepsEnabledSeatsWithoutAnotherChannel() {
        // With no APK_AD_TYPE set, enabled seats with no channel or channel common stay; DISABLED
        // drops on enable 0, and NP drops for naming another channel despite channelenable 1.
        adManager.init(config(platform("tencent",
                seat("open", "NO_CHANNEL", ""),
                seat("open", "COMMON", ",\"channel\":\"common\""),
                seat("open", "DISABLED", ",\"enable\":0"),
                seat("open", "NP", ",\"channel\":\"np\",\"channelenable\":1"))));
        assertEquals(List.of("NO_CHANNEL", "COMMON"), adids(adManager.openManager.listAdSeat));
    }

    @Test
    public void channelApkKeepsItsChannelSeatsByChannelEnable() {
        // Puts APK_AD_TYPE np into the package meta-data that SystemUtil.getAPKADType reads,
        // making this a channel APK.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("org.brimelor.reader").applicationInfo.metaData.putString("APK_AD_TYPE", "np");
        // For channel np, only np seats are kept, and channelenable decides rather than enable: NP
        // stays despite enable 0, NP_OFF drops, and the unchannelled and dg seats drop.
        adManager.init(config(platform("tencent",
                seat("open", "NO_CHANNEL", ""),
                seat("open", "NP", ",\"enable\":0,\"channel\":\"np\",\"channelenable\":1"),
                seat("open", "NP_OFF", ",\"channel\":\"np\",\"channelenable\":0"),
                seat("open", "DG", ",\"channel\":\"dg\",\"channelenable\":1"))));
        assertEquals(List.of("NP"), adids(adManager.openManager.listAdSeat));
    }

    @Test
    public void seatsAreOrderedByPriorityKeepingConfigurationOrderOnTies() {
        // Priorities 3, 1, 2, 1 sort to 1, 1, 2, 3 with the two priority-1 seats in configured
        // order, so the sort must be stable.
        adManager.init(config(platform("tencent",
                seat("open", "P3", ",\"priority\":3"),
                seat("open", "P1_FIRST", ""),
                seat("open", "P2", ",\"priority\":2"),
                seat("open", "P1_SECOND", ""))));
        assertEquals(List.of("P1_FIRST", "P1_SECOND", "P2", "P3"), adids(adManager.openManager.listAdSeat));
    }

    @Test
    public void failingSeatsAreFollowedByTheNextUpToFour() {
        // An empty ad id fails to load.
        String failing = seat("open", "", "");
        // Five failing seats, but only four attempts are expected: each failure moves to the next
        // seat until four have been tried, then onExit is called once.
        store(config(platform("tencent", failing, failing, failing, failing, failing)));
        show(AD_TYPE.AD_TYPE_OPEN, 60000);
        assertEquals(4, events("ADGet"));
        assertEquals(4, events("tencent_GetOpenAdFailed"));
        assertEquals(1, exits);
    }

    @Test
    public void passedDeadlineEndsTheSequenceAtTheFirstFailure() {
        String failing = seat("open", "", "");
        store(config(platform("tencent", failing, failing)));
        // With timeout 0 the deadline has already passed at the first failure, so the second seat
        // is never tried.
        show(AD_TYPE.AD_TYPE_OPEN, 0);
        assertEquals(1, events("ADGet"));
        assertEquals(1, exits);
    }

    @Test
    public void typeWithoutSeatsExitsAtOnce() {
        // Nothing is stored, so this relies on the default configuration having no slash video
        // seat; no ADGet is logged and onExit comes at once.
        show(AD_TYPE.AD_TYPE_SLASH_VIDEO, 5000);
        assertEquals(0, events("ADGet"));
        assertEquals(1, exits);
    }

    @Test
    public void eachPlatformShowsItsOpenAdInTheContainer() {
        for (String name : new String[]{"pangel", "tencent", "baidu", "fn"}) {
            // Resetting isinit each round makes show read the newly stored single-platform config
            // instead of the previous one.
            adManager.isinit = false;
            // Emptying the container lets each platform's open ad be counted as its only child.
            container.removeAllViews();
            store(config(platform(name, seat("open", "OPEN_ADID", ""))));
            show(AD_TYPE.AD_TYPE_OPEN, 5000);
            assertEquals(name, 1, container.getChildCount());
            assertEquals(name, 1, shows);
            assertEquals(name, 1, exits);
        }
    }

    @Test
    public void slashAndExpressVideoSeatsPlayTheirVideos() {
        for (String type : new String[]{"slashvideo", "expressvideo"}) {
            AD_TYPE adType = type.equals("slashvideo") ? AD_TYPE.AD_TYPE_SLASH_VIDEO : AD_TYPE.AD_TYPE_EXPRESS_VIDEO;
            adManager.isinit = false;
            store(config(platform("pangel", seat(type, "PANGEL_VIDEO", ""))));
            show(adType, 5000);
            assertEquals(type, 1, shows);
            assertEquals(type, 1, exits);

            adManager.isinit = false;
            // Clearing the log leaves only this round's tencent events to count.
            ShadowLog.clear();
            store(config(platform("tencent", seat(type, "TENCENT_VIDEO", ""))));
            show(adType, 5000);
            assertEquals(type, 1, events("tencent_DisplayedEVAd"));
            // Only exits > 0 is asserted for tencent, so more than one exit call passes.
            assertTrue(type, exits > 0);
        }
    }

    @Test
    public void flowSearchRendersTheFnFeedAdIntoTheView() {
        // An fn flow_search seat; the feed ad's view becomes the container's single child.
        store(config(platform("fn", seat("flow_search", "FLOW", ""))));
        show(AD_TYPE.AD_TYPE_FLOW_SEARCH, 5000);
        assertEquals(1, container.getChildCount());
        assertEquals(1, shows);
        assertEquals(1, exits);
    }

    @Test
    public void importRewardVideosToastOnShowAndExitOnReward() {
        // Both import reward types share one stored config, and the loop does not reset isinit, so
        // the second show reuses the first show's parse.
        store(config(platform("fn", seat("ev_bookdetail_import", "REWARD", ""), seat("ev_importbook", "REWARD", ""))));
        for (AD_TYPE type : new AD_TYPE[]{AD_TYPE.AD_TYPE_EV_BOOKDETAIL_IMPORT, AD_TYPE.AD_TYPE_EV_IMPORTBOOK}) {
            ShadowToast.reset();
            show(type, 5000);
            // ShadowToast.reset before each round makes this one long toast per show.
            assertEquals(1, ShadowToast.shownToastCount());
            assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
            assertEquals(1, shows);
            assertEquals(1, exits);
        }
        // The log is not cleared between rounds, so both rewards count here: one per show.
        assertEquals(2, events("Fn_Reward_GetAdReward"));
    }

    @Test
    public void importRewardVideoClosedBeforeTheRewardExits() {
        store(config(platform("fn", seat("ev_importbook", "REWARD", ""))));
        // viewerWatchesToEnd is static on FnRewardAd, so finally restores true for the other
        // tests.
        FnRewardAd.viewerWatchesToEnd = false;
        try {
            show(AD_TYPE.AD_TYPE_EV_IMPORTBOOK, 5000);
        } finally {
            FnRewardAd.viewerWatchesToEnd = true;
        }
        assertEquals(1, exits);
        // Closing before the end still exits once but logs no reward event.
        assertEquals(0, events("Fn_Reward_GetAdReward"));
    }

    @Test
    public void ignoredAdCountIsFiftyOnlyForPn() {
        // The match ignores case: pn and PN give 50, while np and null fall back to 5.
        assertEquals(50, AdManager.getIgnorAdCntByChannel("pn"));
        assertEquals(50, AdManager.getIgnorAdCntByChannel("PN"));
        assertEquals(5, AdManager.getIgnorAdCntByChannel("np"));
        assertEquals(5, AdManager.getIgnorAdCntByChannel(null));
    }
}
