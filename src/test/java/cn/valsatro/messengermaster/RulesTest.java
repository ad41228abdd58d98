/*
 * Checks the app's rules one unit at a time rather than through whole screens: the ad wrapper's
 * chain and exit callbacks, the interstitial wrapper's load guard, the ad id tables, the
 * page-class stack, the time bands and the stored preferences. MobileAds posts every load answer
 * to the main looper, so each ad test asks for ads, idles the looper, then counts the wrapper's
 * log lines and the two callback counters. Every test starts from the process state that
 * AppTestBase sets, with isDebug false.
 */
package cn.valsatro.messengermaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import cn.valsatro.messengermaster.Activity.AboutActivity;
import cn.valsatro.messengermaster.Activity.AdsActivity;
import cn.valsatro.messengermaster.Activity.BaseActivity;
import cn.valsatro.messengermaster.Ads.AdStatus;
import cn.valsatro.messengermaster.Ads.AdsWrapper;
import cn.valsatro.messengermaster.Ads.InterstitialAdWrapper;
import cn.valsatro.messengermaster.util.AdMobHelper;
import cn.valsatro.messengermaster.util.AppConfig;
import cn.valsatro.messengermaster.util.AppRecord;
import cn.valsatro.messengermaster.util.ApplicationHelper;

import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class RulesTest extends AppTestBase {
    /**
     * Counts calls of the wrapper's after-close callback; JUnit builds a fresh test instance for
     * each test, so both counters start at zero.
     */
    private int afterClose;
    /**
     * Counts calls of the wrapper's before-exit callback.
     */
    private int beforeExit;

    private AdsWrapper adsWrapper() {
        // The activity is only created, never resumed or put in the host; the tests drive the
        // wrapper directly.
        AdsActivity activity = Robolectric.buildActivity(AdsActivity.class).create().get();
        return new AdsWrapper(activity, () -> afterClose++, () -> beforeExit++);
    }

    /**
     * Runs whatever is due on the main looper, where MobileAds.post delivers load answers and an
     * interstitial's opened and closed calls; without it no callback would have fired before the
     * asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches by prefix, so a message with more text after the event name still counts; the tests
     * read each count as how often that event happened.
     */
    private static int logged(String message) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdsWrapper")) {
            count += item.msg.startsWith(message) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void adChainShowsTheInterstitialThenTheVideoAndForwardsOnce() {
        // Debug ids start with the prefix that MobileAds.answerLoad accepts, so both the
        // interstitial and the video load.
        AppConfig.isDebug = true;
        AdsWrapper ads = adsWrapper();
        ads.showAdChain();
        // showAdChain only asks for the loads; their answers are still queued, so the wrapper
        // reports it is showing until idle() runs them.
        assertTrue(ads.isShowingAds());
        idle();
        assertEquals(1, logged("onInterstitialAdClosed"));
        assertEquals(1, logged("onRewardedVideoAdOpened"));
        assertEquals(1, afterClose);
        assertFalse(ads.isShowingAds());
        assertFalse(ApplicationHelper.isEnter());
    }

    @Test
    public void failedLoadsMoveTheChainOnAndAFailedPreloadOutsideAChainDoesNotForwardAgain() {
        // isDebug is still false, so both loads fail as invalid requests and the chain has to step
        // past each failure to reach afterClose.
        AdsWrapper ads = adsWrapper();
        ads.showAdChain();
        idle();
        assertEquals(1, logged("onInterstitialAdFailedToLoad"));
        assertEquals(1, logged("onRewardedVideoAdFailedToLoad"));
        assertEquals(1, afterClose);
        assertFalse(ApplicationHelper.isEnter());

        // Outside a chain, show() with nothing loaded answers false, and whatever it leaves on the
        // looper must not call afterClose a second time.
        assertFalse(ads.show());
        idle();
        assertEquals(1, afterClose);
    }

    @Test
    public void aVideoThatFailsBehindTheInterstitialLeavesTheChainWhichEndsWithTheInterstitial() {
        // Debug is on only while the wrapper is built; the video asked for after it is switched
        // off fails, as its logged failure shows, yet the interstitial still closes and the chain
        // forwards once.
        AppConfig.isDebug = true;
        AdsWrapper ads = adsWrapper();
        AppConfig.isDebug = false;
        ads.showRewardedAd();
        ads.showAdChain();
        idle();
        assertEquals(1, logged("onRewardedVideoAdFailedToLoad"));
        assertEquals(1, logged("onInterstitialAdClosed"));
        assertEquals(1, afterClose);
        assertFalse(ads.isShowingAds());
    }

    @Test
    public void onExitTheInterstitialsCloseOrFailureCallsBeforeExit() {
        // With the exit flag set, both the interstitial's close (debug ids) and its failed load
        // (non-debug ids) lead to beforeExit, and afterClose is never called.
        ApplicationHelper.setExit(true);
        AppConfig.isDebug = true;
        adsWrapper().showInterstitialAd();
        idle();
        assertEquals(1, logged("onInterstitialAdClosed"));
        assertEquals(1, beforeExit);
        AppConfig.isDebug = false;
        adsWrapper().showInterstitialAd();
        idle();
        assertEquals(2, beforeExit);
        assertEquals(0, afterClose);
    }

    @Test
    public void loadAsksNothingMoreWhileLoadingOrLoadedAndRetriesAfterAFailure() {
        AppConfig.isDebug = true;
        final int[] loaded = {0};
        InterstitialAdWrapper ad = new InterstitialAdWrapper(RuntimeEnvironment.getApplication());
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded[0]++;
            }
        });
        // The status becomes Loading at once, before any answer, so the second load in the same
        // turn adds no request and only one onAdLoaded arrives.
        ad.load();
        assertSame(AdStatus.Loading, ad.getAdStatus());
        ad.load();
        idle();
        assertEquals(1, loaded[0]);
        // With Loaded forced by hand, load() asks for nothing and the count stays 1.
        ad.setAdStatus(AdStatus.Loaded);
        ad.load();
        idle();
        assertEquals(1, loaded[0]);
        // After Failed, load() asks again and the debug id loads, taking the count to 2.
        ad.setAdStatus(AdStatus.Failed);
        ad.load();
        idle();
        assertEquals(2, loaded[0]);
    }

    @Test
    public void adModHelperTakesTheTableThatIsDebugPicks() {
        // The non-debug ids lack the prefix that MobileAds.answerLoad requires, which is why
        // non-debug loads in these tests fail.
        AppConfig.isDebug = false;
        assertEquals("YOUR_HEADER_BANNER_UNIT_ID", AdMobHelper.getId(AdMobHelper.unit_id_main_header));
        assertEquals("YOUR_BOTTOM_BANNER_UNIT_ID", AdMobHelper.getId(AdMobHelper.unit_id_main_bottom));
        AppConfig.isDebug = true;
        assertEquals("ca-app-pub-3940256099942544/6300978111", AdMobHelper.getId(AdMobHelper.unit_id_main_header));
        assertEquals("ca-app-pub-3940256099942544/5224354917", AdMobHelper.getId(AdMobHelper.unit_id_starter_video));
    }

    @Test
    public void activityClassStackAnswersNullWhenEmpty() {
        // newProcess drained the stack, so pop and peek on an empty stack answer null rather than
        // throwing.
        assertNull(ApplicationHelper.popActivityClass());
        assertNull(ApplicationHelper.currentActivityClass());
        ApplicationHelper.pushActivityClass(AboutActivity.class);
        assertSame(AboutActivity.class, ApplicationHelper.currentActivityClass());
        assertSame(AboutActivity.class, ApplicationHelper.popActivityClass());
        assertNull(ApplicationHelper.popActivityClass());
    }

    @Test
    public void timeDescriptionFallsInItsBandAndIsEmptyForNoTime() {
        BaseActivity page = Robolectric.buildActivity(AboutActivity.class).create().get();
        // Bands are checked at their lower edges in milliseconds: 5 * minute - 1 = 299999 still
        // reads as right now, while 300000 moves to five minutes.
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        // Zero and negative differences give an empty string; 300 * day - 1 is still one month and
        // 300 * day falls into the long-time band.
        Object[][] bands = {
                {0L, null}, {-1L, null}, {1L, R.string.time_desc_right_now},
                {5 * minute - 1, R.string.time_desc_right_now}, {5 * minute, R.string.time_desc_five_minutes},
                {15 * minute, R.string.time_desc_fifteen_minutes}, {30 * minute, R.string.time_desc_half_an_hour},
                {hour, R.string.time_desc_one_hour}, {2 * hour, R.string.time_desc_two_hours},
                {3 * hour, R.string.time_desc_three_hours}, {6 * hour, R.string.time_desc_six_hours},
                {12 * hour, R.string.time_desc_twelve_hours}, {day, R.string.time_desc_one_day},
                {2 * day, R.string.time_desc_two_days}, {3 * day, R.string.time_desc_three_days},
                {7 * day, R.string.time_desc_a_week}, {14 * day, R.string.time_desc_two_weeks},
                {2409600000L, R.string.time_desc_one_month}, {300 * day - 1, R.string.time_desc_one_month},
                {300 * day, R.string.time_desc_long_time},
        };
        for (Object[] band : bands) {
            // A null resource means the expected text is empty; the difference goes into the
            // failure message so a wrong band names its input.
            String expected = band[1] == null ? "" : page.getString((Integer) band[1]);
            assertEquals("diff " + band[0], expected, page.getTimeDescription((Long) band[0]));
        }
    }

    @Test
    public void preferencesAreStoredPerKeyAndReadBackWithDefaults() {
        BaseActivity page = Robolectric.buildActivity(AboutActivity.class).create().get();
        // A missing key returns the default passed in, so true is read before anything is stored.
        assertTrue(page.getBoolean("flag", true));
        page.setBoolean("flag", false);
        assertFalse(page.getBoolean("flag", true));
        assertEquals(0f, page.getFloat("rate", 0f), 0);
        page.setFloat("rate", 4f);
        assertEquals(4f, page.getFloat("rate", 0f), 0);

        // A missing record returns the very fallback object, as assertSame checks.
        AppRecord fallback = new AppRecord("com.example", 0, -1);
        assertSame(fallback, page.getAppRecord(page, "com.example", fallback));
        page.setAppRecord("com.example", new AppRecord("com.example", 7, 1234L));
        AppRecord record = page.getAppRecord(page, "com.example", fallback);
        assertEquals("com.example", record.getName());
        assertEquals(7, record.getOpenCount());
        assertEquals(1234L, record.getLastTime());

        // Plain text written under the same key in the preferences file named after the package
        // replaces the stored record, and since it does not read back as a record the fallback
        // comes back.
        page.getSharedPreferences("com.example", Context.MODE_PRIVATE).edit()
                .putString("com.example", "not a record").commit();
        assertSame(fallback, page.getAppRecord(page, "com.example", fallback));
    }
}
