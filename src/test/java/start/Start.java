/*
 * Picks an example from a system property and runs it inside one Robolectric test, so the app's
 * activities, looper and graphics are all simulated in one JVM. Only the app path needs a server;
 * the reader and pinpad paths return before one is created.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.pinpad.Pinpad;

import com.app.sharimpaymobile.Activity.Dashboard;
import com.app.sharimpaymobile.Activity.Login;
import com.app.sharimpaymobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.Arrays;

import pinpad.PinpadService;
import testing.Backend;

/**
 * The start command (README): runs the app under Robolectric against the backend stand-in. With
 * -Dexample=app (the default) it signs in as -Dlogin.user / -Dlogin.password would by hand, shows
 * the dashboard, prints the screen's text and saves target/dashboard.png; -Dexample=pinpad runs
 * the pinpad example and -Dexample=reader the card-reader one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        String example = System.getProperty("example", "app");
        if (example.equals("pinpad")) {
            pinpad();
            return;
        }
        if (example.equals("reader")) {
            System.out.println(new garteto.CardReaderSdkTest().readerExample());
            return;
        }
        // The rule's before() never runs here, so no session is seeded. The server is started by
        // hand, and sign-in must succeed through the form.
        Backend backend = new Backend();
        backend.server = new backend.BackendServer(0);
        // start() returns the server's URL, which is handed to the app through this property.
        System.setProperty("sharimpay.api.url", backend.server.start());
        try {
            Login login = Robolectric.buildActivity(Login.class).setup().get();
            ((TextView) login.findViewById(R.id.user)).setText(System.getProperty("login.user", "9876543210"));
            ((TextView) login.findViewById(R.id.password)).setText(System.getProperty("login.password", "retail@123"));
            login.findViewById(R.id.signin).performClick();
            // Either outcome ends the wait: a started activity means success, and the error text
            // means a refused sign-in.
            Backend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || Backend.shows(login.getWindow().getDecorView(), "Invalid user name or password"));
            Intent next = shadowOf(login).getNextStartedActivity();
            if (next == null) {
                show(login);
                return;
            }
            Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, next).setup().get();
            TextView balance = dashboard.findViewById(R.id.balance);
            // The dashboard fills in asynchronously. The dump waits until the balance reads as a
            // rupee amount and the small loader has gone.
            Backend.waitFor(() -> balance.getText().toString().matches("₹ [0-9.]+") && !dashboard.findViewById(R.id.loaderSmall).isShown());
            show(dashboard);
        } finally {
            // Stopped even when a wait fails, so the port is freed.
            backend.server.stop();
        }
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("=== " + activity.getClass().getSimpleName() + " ===\n" + text);
        // The decor view is drawn into a bitmap at its laid-out size; the class's native graphics
        // mode is what gives real pixels.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The file is named after the activity, giving login.png or dashboard.png under target.
        String file = "target/" + activity.getClass().getSimpleName().toLowerCase() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }

    private static void collect(View view, StringBuilder text) {
        // Hidden views and everything under them are skipped. Text is gathered depth-first in
        // child order, one line per non-empty TextView.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /** The README's pinpad example. */
    private static void pinpad() {
        // asInterface wraps the service's binder in a proxy, and its class name is printed to show
        // which path the calls take.
        Pinpad pinpad = Pinpad.PinpadStub.asInterface(new PinpadService().remoteBinder());
        pinpad.setKey(1, "0123456789abcdef".getBytes());
        // The MAC computed with key slot 1 is then checked by verifyMac over the same bytes.
        byte[] mac = pinpad.computeMac(1, 0, "amount=100".getBytes());
        System.out.println("proxy: " + pinpad.getClass().getName() + ", MAC " + Arrays.toString(mac)
                + ", verified: " + pinpad.verifyMac(1, "amount=100".getBytes(), mac));
    }
}
