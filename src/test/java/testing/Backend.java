/*
 * Provides JUnit plumbing for the app tests. As a rule, it starts a BackendServer before each
 * test, points RetrofitClientInstance at it and stops it afterwards. The static helpers drive
 * Robolectric's paused main looper, since the app's network callbacks are delivered there.
 */
package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import com.app.sharimpaymobile.Network.RetrofitClientInstance;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

/** A test's backend stand-in on a free port, the app pointed at it, and a signed-in session of user 1001. */
public class Backend extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        // Port 0 lets the server take any free port; start() returns the URL to use.
        server = new BackendServer(0);
        System.setProperty(RetrofitClientInstance.BASE_URL_SETTING, server.start());
        // commit writes synchronously, so activities built afterwards see the signed-in user 1001
        // and parent 501.
        RuntimeEnvironment.getApplication().getSharedPreferences("Mypreference", Context.MODE_PRIVATE).edit()
                .putString("authoKey", "auth-1001-seed").putString("userId", "1001")
                .putString("tokenNumber", "token-1001-seed").putString("parentId", "501").putString("banner_list", "[]").commit();
    }

    /** Lets any snackbar time out, so that the snackbar manager (a singleton) starts the next test free. */
    @Override
    protected void after() {
        letSnackbarsTimeOut();
        server.stop();
    }

    /**
     * Runs the main looper past a snackbar's time on screen. The snackbar manager holds one queued
     * behind a showing snackbar only weakly, and a GC may drop it: a test that shows one message
     * after another lets the first time out.
     */
    public static void letSnackbarsTimeOut() {
        // Advances the looper's clock by ten seconds at once, without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
    }

    /** Runs the main looper until the condition holds, as the app's calls answer on it. */
    public static void waitFor(BooleanSupplier condition) {
        // The ten-second limit is wall-clock time, because the server replies on real threads.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round advances looper time by 50 ms to run posted callbacks, then sleeps 10 ms
            // of real time so background threads can deliver.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Whether a text view under the root shows this text. */
    public static boolean shows(View root, String text) {
        // Matches the whole text exactly. Visibility is not checked, so a hidden view with this
        // text also counts.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
