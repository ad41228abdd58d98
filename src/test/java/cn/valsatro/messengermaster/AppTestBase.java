package cn.valsatro.messengermaster;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import cn.valsatro.messengermaster.Activity.AdsActivity;
import cn.valsatro.messengermaster.Activity.MainActivity;
import cn.valsatro.messengermaster.Activity.TutorialActivity;
import cn.valsatro.messengermaster.util.AppConfig;
import cn.valsatro.messengermaster.util.ApplicationHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Runs the app from its launcher activity in an {@link AppHost}, with the process-wide state that
 * a new process starts with.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected AppHost host;

    @Before
    public void newProcess() throws Exception {
        AppConfig.isDebug = false;
        AdsActivity.restore();
        ApplicationHelper.setEnter(true);
        ApplicationHelper.setNextActivityClass(TutorialActivity.class);
        while (ApplicationHelper.currentActivityClass() != null) {
            ApplicationHelper.popActivityClass();
        }
        Field sendNotification = MainActivity.class.getDeclaredField("_SendNotification");
        sendNotification.setAccessible(true);
        sendNotification.set(null, true);
        host = new AppHost(null);
    }

    /** Starts the app from the launcher and waits for the tutorial's first page. */
    protected TutorialActivity launchToTutorial() {
        host.launch();
        host.run(1100);
        assertTrue(host.top() instanceof TutorialActivity);
        return (TutorialActivity) host.top();
    }

    /** Opens a page as the app's pages do: handed to the ad gate, which starts it. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Class<T> page, String title, String url) {
        AdsActivity.startActivityAfterRewardeVideoAd(launchToTutorial(), page, title, url);
        host.settle();
        assertTrue(page.isInstance(host.top()));
        return (T) host.top();
    }

    protected <T extends Activity> T open(Class<T> page) {
        return open(page, null, null);
    }

    protected static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The shown view whose text is the given one. */
    protected static View viewWithText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text, !found.isEmpty());
        return found.get(0);
    }
}
