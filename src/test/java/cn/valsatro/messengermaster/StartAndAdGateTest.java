/*
 * Drives the app through AppHost from the launcher as a user meets it: the one-second splash, the
 * ad gate that runs an interstitial and then a video on entry and another video before a page it
 * opens, the three-page tutorial that leads to the main page, and the exit, notification and
 * return paths. Screens are read through AppHost.texts and view lookups, and ad order through the
 * AdsWrapper log tag. Unless a test turns debug on, the ads fail to load and the gate forwards
 * anyway.
 */
package cn.valsatro.messengermaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valsatro.messengermaster.Activity.AdsActivity;
import cn.valsatro.messengermaster.Activity.MainActivity;
import cn.valsatro.messengermaster.Activity.StarterActivity;
import cn.valsatro.messengermaster.Activity.TutorialActivity;
import cn.valsatro.messengermaster.Activity.WebViewActivity;
import cn.valsatro.messengermaster.util.AppConfig;
import cn.valsatro.messengermaster.util.ApplicationHelper;
import cn.valsatro.messengermaster.util.NotificationHelper;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StartAndAdGateTest extends AppTestBase {

    /**
     * Keeps every message under the wrapper's tag in the order logged, so indexOf can compare when
     * two events happened.
     */
    private static List<String> adLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdsWrapper")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void splashShowsLoadingSwallowsBackAndOpensTheAdGateAfterOneSecond() {
        Activity splash = host.launch();
        assertTrue(splash instanceof StarterActivity);
        assertEquals(splash.getString(R.string.loading),
                ((TextView) splash.findViewById(R.id.showingMsgTextView)).getText().toString());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.progressBar).getVisibility());
        // Back on the splash is swallowed, so the activity is not finishing.
        pressBack(splash);
        assertFalse(splash.isFinishing());
        // run idles in 100 ms steps: 900 ms is nine steps and the splash is still on top, while
        // 200 ms more makes 1100 ms, past the one-second delay, and the tutorial has been started.
        host.run(900);
        assertSame(splash, host.top());
        host.run(200);
        assertTrue(host.top() instanceof TutorialActivity);
    }

    @Test
    public void adGateRunsInterstitialThenVideoOnEntryAndOneReadyAdOnReturn() {
        // With debug ids the entry chain really shows both ads, and the interstitial's close is
        // logged before the video's.
        AppConfig.isDebug = true;
        TutorialActivity tutorial = launchToTutorial();
        List<String> log = adLog();
        int interstitialClosed = log.indexOf("onInterstitialAdClosed");
        assertTrue(interstitialClosed >= 0);
        assertTrue(log.indexOf("onRewardedVideoAdClosed") > interstitialClosed);
        assertFalse(ApplicationHelper.isEnter());

        // Opening a page through the gate shows a second video, then starts the page with title
        // and url as extras and leaves ApplicationHelper's title null.
        AdsActivity.startActivityAfterRewardeVideoAd(tutorial, WebViewActivity.class, "Vimeo", "https://vimeo.com/");
        host.settle();
        assertEquals(2, Collections.frequency(adLog(), "onRewardedVideoAdClosed"));
        Activity page = host.top();
        assertTrue(page instanceof WebViewActivity);
        assertEquals("Vimeo", page.getIntent().getStringExtra("title"));
        assertEquals("https://vimeo.com/", page.getIntent().getStringExtra("url"));
        assertNull(ApplicationHelper.getTitle());
    }

    @Test
    public void tutorialPagesThroughThreePagesWithParallaxAndDoneLeadsToTheMainPage() {
        TutorialActivity tutorial = launchToTutorial();
        List<String> texts = AppHost.texts(tutorial);
        assertTrue(texts.contains(tutorial.getString(R.string.welcome_page_tutorial_title)));
        assertTrue(texts.contains(tutorial.getString(R.string.welcome_page_tutorial_description)));
        assertFalse(texts.contains(tutorial.getString(R.string.welcome_page_tutorial_title_2)));
        // The root view of the title's page holds the app image and the bottom banner container,
        // whose first child is the banner.
        View page = viewWithText(tutorial, tutorial.getString(R.string.welcome_page_tutorial_title)).getRootView();
        assertNotNull(((ImageView) page.findViewById(R.id.appImageView)).getDrawable());
        assertTrue(((ViewGroup) page.findViewById(R.id.adWelcomeFregmentBottom)).getChildAt(0) instanceof AdView);
        pressBack(tutorial);
        assertFalse(tutorial.isFinishing());

        ViewGroup content = tutorial.findViewById(android.R.id.content);
        // The pager is found by its place in the layout, the first child of the content's first
        // child, not by id.
        ViewPager pager = (ViewPager) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        View title = viewWithText(tutorial, tutorial.getString(R.string.welcome_page_tutorial_title));
        // A fake drag of -100 px shifts the title sideways; the pager is then put back on page 0
        // without animation and given 500 ms to settle.
        pager.beginFakeDrag();
        pager.fakeDragBy(-100);
        assertTrue(title.getTranslationX() != 0);
        pager.endFakeDrag();
        pager.setCurrentItem(0, false);
        host.run(500);

        // Each Next moves one page, and the new title is on screen only after host.run lets the
        // move finish.
        viewWithText(tutorial, "Next").performClick();
        host.run(500);
        assertTrue(AppHost.texts(tutorial).contains(tutorial.getString(R.string.welcome_page_tutorial_title_2)));
        viewWithText(tutorial, "Next").performClick();
        host.run(500);
        assertTrue(AppHost.texts(tutorial).contains(tutorial.getString(R.string.welcome_page_tutorial_title_3)));
        // After Done, settle follows the start and the finish, so the tutorial is destroyed and
        // MainActivity is on top.
        viewWithText(tutorial, "Done").performClick();
        host.settle();
        assertTrue(tutorial.isDestroyed());
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void tutorialPageKeepsItsContentWhenTheSystemRecreatesTheScreen() {
        launchToTutorial();
        // recreate hands back a new instance, which must still show the first page's title.
        Activity tutorial = host.recreate();
        assertTrue(AppHost.texts(tutorial).contains(tutorial.getString(R.string.welcome_page_tutorial_title)));
    }

    @Test
    public void exitFromTheMenuClosesTheAdGateAndTheSplashSaysGoodbye() {
        MainActivity main = open(MainActivity.class);
        // Exit from the menu brings the splash forward, now showing goodbye with its progress bar
        // hidden.
        shadowOf(main).clickMenuItem(R.id.action_exit);
        host.settle();
        Activity splash = host.top();
        assertTrue(splash instanceof StarterActivity);
        assertEquals(splash.getString(R.string.goodbye),
                ((TextView) splash.findViewById(R.id.showingMsgTextView)).getText().toString());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.progressBar).getVisibility());
        // The process would end one second later; the test stops before that.
    }

    @Test
    public void notificationTapReopensTheSplashWhichRoutesToTheTutorial() {
        MainActivity main = open(MainActivity.class);
        NotificationManager manager = main.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getNotification(NotificationHelper.NOTIFICATION_ID);
        // The main page has posted an ongoing notification whose tap intent carries
        // from=notification.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(main.getString(R.string.notification_title),
                notification.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("notification", tap.getStringExtra("from"));

        // The tap puts a splash on top and sets the entry flag again, so after 1100 ms the splash
        // routes to the tutorial as on launch.
        host.start(tap);
        assertTrue(host.top() instanceof StarterActivity);
        assertTrue(ApplicationHelper.isEnter());
        host.run(1100);
        assertTrue(host.top() instanceof TutorialActivity);
    }

    @Test
    public void pageResumedAfterLeavingTheAppFinishesAndTheAdGateReopensIt() {
        MainActivity main = open(MainActivity.class);
        // After the page is paused, stopped and resumed it finishes itself, and a new
        // MainActivity, started as the app asked, ends up on top.
        host.leaveAndReturn();
        assertTrue(main.isFinishing());
        assertTrue(host.top() instanceof MainActivity);
        assertNotSame(main, host.top());
    }
}
