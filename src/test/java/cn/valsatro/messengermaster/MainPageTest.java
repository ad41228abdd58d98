/*
 * Drives MainActivity in a fresh process and checks its recent-apps list, websites row, drawer,
 * rating dialog, notification and banners. Each test first seeds preferences, installed packages
 * or static state, then calls open, which runs the tutorial launch and hands MainActivity to the
 * ad gate. Starts and finishes that the page asks for are followed only on host.settle(), so
 * checks on host.top() or host.outside come after it. Intents aimed at other apps or at the
 * chooser are kept in host.outside in the order they were made.
 */
package cn.valsatro.messengermaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;

import cn.valsatro.messengermaster.Activity.MainActivity;
import cn.valsatro.messengermaster.Activity.WebViewActivity;
import cn.valsatro.messengermaster.Activity.WebsitesActivity;
import cn.valsatro.messengermaster.util.AppConfig;
import cn.valsatro.messengermaster.util.AppListConstant;
import cn.valsatro.messengermaster.util.AppRecord;
import cn.valsatro.messengermaster.util.ApplicationHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class MainPageTest extends AppTestBase {
    /**
     * Serves as both the preferences file name and the key inside it when a test writes the
     * notification flag directly, and as the key for MainActivity's getBoolean.
     */
    private static final String NOTIFICATION_FLAG = "Key_notification_flag";

    /**
     * Reads the text of a child of a row or cell built by an adapter; the cast throws if that id
     * is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Menu drawer(MainActivity main) {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
    }

    /**
     * Counts the notifications currently posted, read through Robolectric's shadow of the
     * NotificationManager.
     */
    private static int notifications(Context context) {
        return shadowOf(context.getSystemService(NotificationManager.class)).size();
    }

    @Test
    public void recentAppsShowTheFirstFourTableAppsWithTheirStoredRecord() {
        String duo = AppListConstant.APP_PACKAGE_NAMES[1];
        // Stores a record for the second table package in a preferences file named after it: three
        // opens, last used 20 * 60 * 1000 = 1,200,000 ms ago.
        RuntimeEnvironment.getApplication().getSharedPreferences(duo, Context.MODE_PRIVATE).edit()
                .putString(duo, "{\"name\":\"" + duo + "\",\"open_count\":3,\"last_time\":"
                        + (System.currentTimeMillis() - 20 * 60 * 1000) + "}").commit();
        MainActivity main = open(MainActivity.class);
        ListView list = main.findViewById(R.id.appListView);
        // Only four rows are shown. Row 0 (Hangouts) has no stored record, so its count reads 0
        // and its time text is empty.
        assertEquals(4, list.getAdapter().getCount());
        View hangouts = list.getAdapter().getView(0, null, list);
        assertEquals("Hangouts", text(hangouts, R.id.txtName));
        assertEquals("0", text(hangouts, R.id.appButton));
        assertEquals("", text(hangouts, R.id.txtTime));
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Duo", text(row, R.id.txtName));
        assertEquals("3", text(row, R.id.appButton));
        // A last use 20 minutes ago is expected to show the fifteen-minutes description, not an
        // exact minute count.
        assertEquals(main.getString(R.string.time_desc_fifteen_minutes), text(row, R.id.txtTime));
        assertEquals("Quora", text(list.getAdapter().getView(3, null, list), R.id.txtName));
    }

    @Test
    public void recentAppsSkipTableEntriesWithNoPackageName() {
        String duo = AppListConstant.APP_PACKAGE_NAMES[1];
        // Blanking this entry in the static array makes the list skip it, so the later entries
        // move up: Gmail takes row 1 and Yahoo Messenger row 3. The finally block puts it back
        // because the array outlives the test.
        AppListConstant.APP_PACKAGE_NAMES[1] = "";
        try {
            ListView list = open(MainActivity.class).findViewById(R.id.appListView);
            assertEquals(4, list.getAdapter().getCount());
            assertEquals("Gmail", text(list.getAdapter().getView(1, null, list), R.id.txtName));
            assertEquals("Yahoo Messenger", text(list.getAdapter().getView(3, null, list), R.id.txtName));
        } finally {
            AppListConstant.APP_PACKAGE_NAMES[1] = duo;
        }
    }

    @Test
    public void tappingAnInstalledAppLaunchesItAndCountsTheOpen() {
        String duo = AppListConstant.APP_PACKAGE_NAMES[1];
        // Registers the package and a launcher activity with Robolectric's package manager, so the
        // app finds it installed and can resolve a launch intent for it.
        PackageInfo info = new PackageInfo();
        info.packageName = duo;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName(duo, duo + ".Launcher");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(launcher, filter);

        MainActivity main = open(MainActivity.class);
        ListView list = main.findViewById(R.id.appListView);
        long before = System.currentTimeMillis();
        // Arguments are view, position and id; tapping row 1 (Duo) twice should start its launcher
        // twice and raise the stored open count from 0 to 2.
        list.performItemClick(null, 1, 1);
        list.performItemClick(null, 1, 1);
        host.settle();
        // The launch targets another app, so AppHost keeps it in outside instead of starting it;
        // NEW_TASK is expected on the intent.
        assertEquals(launcher, host.outside.get(0).getComponent());
        assertTrue((host.outside.get(0).getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        AppRecord record = main.getAppRecord(main, duo, null);
        assertEquals(2, record.getOpenCount());
        assertTrue(record.getLastTime() >= before);
        // MainActivity stays on top because the launched app never actually runs here.
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void websitesRowShowsEightEntriesFromIndexEightAndATapOpensTheSite() {
        MainActivity main = open(MainActivity.class);
        GridView row = main.findViewById(R.id.socialListView);
        // The row holds eight cells in eight columns, starting at table index eight: cell 0 is
        // Facebook and cell 7 is Outlook.
        assertEquals(8, row.getAdapter().getCount());
        assertEquals(8, row.getNumColumns());
        assertEquals("Facebook", text(row.getAdapter().getView(0, null, row), R.id.text));
        assertEquals("Outlook", text(row.getAdapter().getView(7, null, row), R.id.text));
        // Tapping position 1 maps to table index 8 + 1 = 9, so the web view gets Twitter and
        // WEB_LINKS[9] as its title and url extras.
        row.performItemClick(null, 1, 1);
        host.settle();
        WebViewActivity page = (WebViewActivity) host.top();
        assertEquals("Twitter", page.getIntent().getStringExtra("title"));
        assertEquals(AppListConstant.WEB_LINKS[9], page.getIntent().getStringExtra("url"));
    }

    @Test
    public void moreOpensTheWebsitesPage() {
        MainActivity main = open(MainActivity.class);
        // The button is found by its shown text rather than by an id.
        viewWithText(main, main.getString(R.string.more)).performClick();
        host.settle();
        assertTrue(host.top() instanceof WebsitesActivity);
    }

    @Test
    public void drawerSwitchStoresTheFlagAndPostsOrCancelsTheNotification() {
        MainActivity main = open(MainActivity.class);
        // The switch lives in the drawer item's action view, so it is looked up there and not in
        // the activity layout.
        Switch toggle = drawer(main).findItem(R.id.nav_notification).getActionView()
                .findViewById(R.id.nav_notification_switch);
        // With no stored flag and the once-per-process field reset in setup, the page opens with
        // the switch on and one notification posted.
        assertTrue(toggle.isChecked());
        assertEquals(1, notifications(main));
        // Each toggle writes the flag and posts or cancels at once, so the count follows the
        // switch: 1, then 0, then 1.
        toggle.setChecked(false);
        assertFalse(main.getBoolean(NOTIFICATION_FLAG, true));
        assertEquals(0, notifications(main));
        toggle.setChecked(true);
        assertTrue(main.getBoolean(NOTIFICATION_FLAG, false));
        assertEquals(1, notifications(main));
    }

    @Test
    public void notificationIsNotPostedWhenSwitchedOffAndOnlyTriedOncePerProcess() throws Exception {
        // The flag is stored as false before the page opens, so nothing should be posted.
        RuntimeEnvironment.getApplication().getSharedPreferences(NOTIFICATION_FLAG, Context.MODE_PRIVATE)
                .edit().putBoolean(NOTIFICATION_FLAG, false).commit();
        MainActivity main = open(MainActivity.class);
        assertEquals(0, notifications(main));
        // Even when nothing is posted, the private static field is expected to be false
        // afterwards, so a later MainActivity in the same process would not try again; reflection
        // is needed because the field is private.
        Field once = MainActivity.class.getDeclaredField("_SendNotification");
        once.setAccessible(true);
        assertFalse((Boolean) once.get(null));
    }

    @Test
    public void drawerOpensPrivacyPolicyShareAndTheWebsitesPage() {
        MainActivity main = open(MainActivity.class);
        // Both items are selected before settling, so their intents land in outside in that order:
        // index 0 is the privacy-policy view and index 1 the share chooser.
        main.onNavigationItemSelected(drawer(main).findItem(R.id.nav_privacy_policy));
        main.onNavigationItemSelected(drawer(main).findItem(R.id.nav_share));
        host.settle();
        Intent policy = host.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(main.getString(R.string.privacy_policy), policy.getDataString());
        // The share intent arrives wrapped in a chooser, so the ACTION_SEND intent is read from
        // its EXTRA_INTENT.
        Intent share = host.outside.get(1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(main.getString(R.string.share_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(main.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));

        // Unlike the first two items, this one opens a page of the app, which AppHost starts on
        // top.
        main.onNavigationItemSelected(drawer(main).findItem(R.id.nav_social_website));
        host.settle();
        assertTrue(host.top() instanceof WebsitesActivity);
    }

    @Test
    public void rateDialogShowsTheStoredRatingAndOkStoresTheNewOne() {
        MainActivity main = open(MainActivity.class);
        // Seeds the stored rating so the dialog can be checked to show it: 3 of 5 stars.
        main.setFloat("Key_rate_num", 3f);
        main.onNavigationItemSelected(drawer(main).findItem(R.id.nav_rate));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        RatingBar stars = dialog.findViewById(R.id.ratingBar);
        assertEquals(5, stars.getNumStars());
        assertEquals(3f, stars.getRating(), 0);
        stars.setRating(5f);
        // OK with 5 stars should store 5 under the same key and show the first rate message as a
        // toast.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.settle();
        assertEquals(5f, main.getFloat("Key_rate_num", 0f), 0);
        assertEquals(main.getString(R.string.dialog_rate_message1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backKeyOnTheMainPageSetsTheExitFlagAndFinishes() {
        MainActivity main = open(MainActivity.class);
        pressBack(main);
        // Back on the main page sets ApplicationHelper's process-wide exit flag and finishes the
        // activity.
        assertTrue(ApplicationHelper.isExit());
        assertTrue(main.isFinishing());
    }

    @Test
    public void bannersLoadWithTheDebugTestIds() {
        // With isDebug on, AdMobHelper returns the test unit ids. Each banner is the first child
        // of its slot and must be visible with a nonzero height; setup resets the flag to false
        // before the next test.
        AppConfig.isDebug = true;
        MainActivity main = open(MainActivity.class);
        for (int slot : new int[] {R.id.adMainHeader, R.id.adMainBottom}) {
            View banner = ((ViewGroup) main.findViewById(slot)).getChildAt(0);
            assertEquals(View.VISIBLE, banner.getVisibility());
            assertTrue(banner.getHeight() > 0);
        }
    }
}
