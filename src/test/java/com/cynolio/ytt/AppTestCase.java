package com.cynolio.ytt;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynolio.ytt.bean.User;
import com.cynolio.ytt.http.ResponseCallback;
import com.cynolio.ytt.http.request.LoginTask;
import com.cynolio.ytt.util.ValidationUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import server.AppServer;

/**
 * Base of the job tests: starts the server replacement with fresh state on the port of the app's server_url
 * setting, and drives screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** The seed member account of stubs/server/resources/server-data/accounts.json */
    protected static final String MEMBER_PHONE = "13800138000";
    protected static final String MEMBER_PASSWORD = "123456";

    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        // Each test starts from the same device token, because a test may switch it to end its
        // session.
        YttApplication.getInstance().setToken("test-device");
        // The double-tap guard keeps the last tap's time across tests while Robolectric restarts the clock for
        // each: one tap now puts that time here, a second before the test's first click().
        ValidationUtil.isFastDoubleClick();
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
        // Each test gets its own server with fresh state, stopped again in stopServer.
        server = AppServer.start(port);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds: requests answer on their own threads.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 1000 rounds with 10 ms of real time each, about ten seconds, for answers from
        // other threads. The looper runs only what is already due and the clock stays put.
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out waiting");
    }

    /**
     * Waits until no request is pending on the main looper any more, for screens whose outcome shows no sign.
     */
    protected static void settle() throws Exception {
        // About 300 ms of real time, draining the looper each round. Since it waits for no sign,
        // the test asserts afterwards.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /**
     * The view showing exactly this text on the screen (not hidden, not on a page scrolled away), or null.
     */
    protected static View shown(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        // getGlobalVisibleRect is false for a view that is clipped away entirely, such as one on a
        // page scrolled off.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && root.getGlobalVisibleRect(new Rect())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Depth first; the first match wins.
                View found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static View waitForText(final Activity activity, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shown(activity.getWindow().getDecorView(), text) != null;
            }
        });
        // Searched again because waitFor returns no value.
        return shown(activity.getWindow().getDecorView(), text);
    }

    /**
     * A tap, a second after the previous one, as a user makes it (screens ignore double taps).
     */
    protected static void click(View view) {
        // The one second gap lets the double-tap guard accept this tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        // Runs what the click posted without moving the clock.
        ShadowLooper.idleMainLooper();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Opens the screen that the activity started last, as the system would.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Each call takes the next queued intent, so two follows in a row see two separate starts.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            // A missing intent fails here with "got null".
            fail("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return start(expected, next);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Logs the seed member in through the app's own login task, as LoginActivity does.
     */
    protected static User loginAsMember() throws Exception {
        // A one-element array lets the callback hand the user out of the anonymous class.
        final User[] user = new User[1];
        LoginTask task = new LoginTask(RuntimeEnvironment.getApplication(), MEMBER_PHONE, MEMBER_PASSWORD);
        task.setCallback(false, new ResponseCallback<User>() {
            @Override
            public void onSuccess(User result) {
                user[0] = result;
            }

            @Override
            public void onFailure(int code, String msg) {
                fail(msg);
            }
        });
        task.execute();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return user[0] != null;
            }
        });
        // The task only delivers the user; it is stored in the application here.
        YttApplication.getInstance().setUser(user[0]);
        return user[0];
    }
}
