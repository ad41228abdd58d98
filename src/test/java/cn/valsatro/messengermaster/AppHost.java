package cn.valsatro.messengermaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the activity manager's part under Robolectric, which starts no activity that another one
 * asks for: an activity of the app that is started is created and resumed on top (CLEAR_TOP
 * brings an existing one forward with the new intent), and when the top one finishes, the one
 * below resumes. Intents for anything else (other apps, the chooser, a browser) are kept in
 * {@link #outside}.
 */
public class AppHost {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public final List<Intent> outside = new ArrayList<>();
    private final PrintStream log;
    private Activity shown;

    public AppHost(PrintStream log) {
        this.log = log;
    }

    /** Starts the launcher activity that the manifest names, as Android does. */
    public Activity launch() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public Activity start(Intent intent) {
        String name = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
        if (!name.startsWith(app.getPackageName())) {
            outside.add(intent);
            return null;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = 0; i < stack.size(); i++) {
                if (stack.get(i).get().getClass().getName().equals(name)) {
                    while (stack.size() > i + 1) {
                        stack.get(stack.size() - 1).get().finish();
                        removeTop(false);
                    }
                    stack.get(i).newIntent(intent).restart().resume();
                    return top();
                }
            }
        }
        try {
            ActivityController<? extends Activity> previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (previous != null) {
                previous.pause();
            }
            stack.add(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup());
            if (previous != null) {
                previous.stop();
            }
            return top();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user leaves the app for another one, then comes back to the page they left. */
    public void leaveAndReturn() {
        stack.get(stack.size() - 1).pause().stop().restart().resume();
        settle();
    }

    /** The system recreates the top page, as after a rotation. */
    public Activity recreate() {
        stack.get(stack.size() - 1).recreate();
        settle();
        return top();
    }

    /** Idles the main looper for millis in steps of 100 ms, following starts and finishes. */
    public void run(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
    }

    /** Follows every start and finish the app has asked for, until there are none left. */
    public void settle() {
        boolean changed = true;
        for (int round = 0; changed; round++) {
            if (round > 100) {
                throw new IllegalStateException("pages keep opening and closing");
            }
            shadowOf(Looper.getMainLooper()).idle();
            // Robolectric hands back the newest start first; they are followed in the order made.
            List<Intent> started = new ArrayList<>();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(0, next);
            }
            for (Intent next : started) {
                start(next);
            }
            changed = !started.isEmpty();
            if (changed) {
                continue;
            }
            for (int i = 0; i < stack.size() && !changed; i++) {
                if (stack.get(i).get().isFinishing()) {
                    changed = true;
                    if (i == stack.size() - 1) {
                        removeTop(true);
                    } else {
                        stack.remove(i).destroy();
                    }
                }
            }
        }
        if (log != null && top() != shown) {
            shown = top();
            log.println("== " + (shown == null ? "(no page)" : shown.getClass().getSimpleName())
                    + (shown == null ? "" : ": " + String.join(" | ", texts(shown))));
        }
    }

    private void removeTop(boolean resumeBelow) {
        ActivityController<? extends Activity> finished = stack.remove(stack.size() - 1);
        finished.pause();
        if (resumeBelow && !stack.isEmpty()) {
            stack.get(stack.size() - 1).restart().resume();
        }
        finished.stop().destroy();
    }

    /** The texts that the activity's window shows. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
