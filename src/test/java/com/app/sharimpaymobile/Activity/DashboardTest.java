/*
 * Checks sign-in and the dashboard home against the same fake backend rule, starting from cached
 * balances and a retailer name in preferences. Tests build the Dashboard and watch how cached
 * values give way to server data. They also cover the activation-charge dialog, lazy loading of
 * ads when their area scrolls into view, and the tiles that open other screens. The fragment's
 * dialogs expose their views through static fields, which the tests press and read. Several steps
 * are asynchronous, so assertions wait on visible results.
 */
package com.app.sharimpaymobile.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Backend.shows;
import static testing.Backend.waitFor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.dashboard.DashboardFragment;

import com.app.sharimpaymobile.Activity.MAtm.Activity_mATM;
import com.app.sharimpaymobile.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    @Rule
    public final Backend backend = new Backend();
    private SharedPreferences prefs;
    private Dashboard dashboard;

    @Before
    public void signedIn() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Cached values shown before the server answers; the server later reports a balance of
        // 1500.00 and the name "Ravi Kumar".
        prefs.edit().putString("userType", "Retailer").putString("name", "Ravi Kumar")
                .putString("currentBalance", "100.00").putString("aepsBalance", "50.00").commit();
    }

    private JsonObject user() {
        return backend.server.state.getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private void open() {
        dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
    }

    private TextView text(int id) {
        return dashboard.findViewById(id);
    }

    private Intent nextScreen() {
        return shadowOf(dashboard).getNextStartedActivity();
    }

    @Test
    public void signInStoresTheSessionAndOpensTheDashboard() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.userInput.setText("9876543210");
        login.passwordInput.setText("wrong");
        login.findViewById(R.id.signin).performClick();
        // A wrong password keeps the user on the login screen with the server's message.
        waitFor(() -> shows(login.getWindow().getDecorView(), "Invalid user name or password"));

        login.passwordInput.setText("retail@123");
        login.findViewById(R.id.signin).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(Dashboard.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The server's authKey is stored under the preference key "authoKey", which the other
        // screens read.
        assertEquals(user().get("authKey").getAsString(), prefs.getString("authoKey", null));
        assertEquals(user().get("tokenNumber").getAsString(), prefs.getString("tokenNumber", null));
        assertEquals("Retailer", prefs.getString("userType", null));
        assertTrue(login.isFinishing());
    }

    @Test
    public void homeShowsTheCachedBalanceThenTheServersAndSavesTheRest() {
        prefs.edit().putString("name", "Ravi K").putString("news", "Old news").commit();
        // Stopping before resume shows what the cache alone puts on screen; the server request
        // only starts with resume.
        ActivityController<Dashboard> controller = Robolectric.buildActivity(Dashboard.class).create().start();
        dashboard = controller.get();
        assertEquals("₹ 100.00", text(R.id.balance).getText().toString());
        assertEquals("Ravi K", text(R.id.amountRangeTv).getText().toString());
        controller.resume();
        assertEquals(View.GONE, dashboard.findViewById(R.id.adduser).getVisibility());
        waitFor(() -> text(R.id.balance).getText().toString().equals("₹ 1500.00"));
        assertEquals("Ravi Kumar", text(R.id.amountRangeTv).getText().toString());
        assertTrue(text(R.id.msg).getText().toString().contains("Sundays"));
        assertEquals("₹ 3200.00", text(R.id.aepsbal).getText().toString());
        // Server values overwrite the cache, so the next launch starts from 1500.00 and the new
        // news text.
        assertEquals("1500.00", prefs.getString("currentBalance", null));
        assertTrue(prefs.getString("news", "").contains("Sundays"));
        assertEquals("https://instagram.com/sharimpay", prefs.getString("instagramUrl", null));
        assertEquals(2, ((ViewPager) dashboard.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void anHttpErrorLeavesTheCachedHomeAndEndsEachWait() {
        // With these routes gone, the balance, category and charge requests all fail.
        backend.server.routes.remove("GetBalance");
        backend.server.routes.remove("shopping/CategoryList");
        backend.server.routes.remove("PayAccountCharge");
        open();
        waitFor(() -> dashboard.findViewById(R.id.loaderSmall).getVisibility() == View.GONE);
        assertEquals("₹ 100.00", text(R.id.balance).getText().toString());
        ((NestedScrollView) dashboard.findViewById(R.id.sv)).scrollTo(0, dashboard.findViewById(R.id.rl_Ad).getTop());
        // Scrolling the ad area into view marks the request as started; the failure must clear the
        // mark so a later scroll can try again.
        assertEquals("yes", Dashboard.adsRequested);
        waitFor(() -> Dashboard.adsRequested.isEmpty());
        DashboardFragment.UnpaidDialog.yesButton.performClick();
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        // The payment loader must close after the failed charge request rather than stay up.
        waitFor(() -> !loader.isShowing());
    }

    private Dialog unpaidDialog() {
        // The unpaid dialog appears asynchronously, so this waits for a showing dialog before
        // returning it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void payingTheActivationChargeShowsTheNewBalanceAndCongratulations() {
        open();
        assertEquals("Pay ₹ 588.82", DashboardFragment.UnpaidDialog.yesButton.getText().toString());
        assertEquals("[Yearly]", DashboardFragment.UnpaidDialog.typeText.getText().toString());
        DashboardFragment.UnpaidDialog.yesButton.performClick();
        // 1500.00 minus the 588.82 charge gives 911.18, the balance the server returns after
        // payment.
        waitFor(() -> text(R.id.balance).getText().toString().equals("₹ 911.18"));
        assertEquals("Congratulations! Your account is active now", DashboardFragment.CongratsDialog.messageText.getText().toString());
        assertTrue(DashboardFragment.CongratsDialog.messageText.isShown());
        // Several layout-and-idle rounds let the confetti view measure itself and start its
        // particle system before the count is checked.
        for (int pass = 0; pass < 3; pass++) {
            DashboardFragment.CongratsDialog.konfettiView.requestLayout();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertEquals(1, DashboardFragment.CongratsDialog.konfettiView.getActiveSystems().size());
        assertEquals("Yes", user().get("isPaid").getAsString());
    }

    @Test
    public void aShortWalletIsRefusedWithTheServersMessage() {
        user().addProperty("currentBalance", 100.0);
        open();
        unpaidDialog();
        DashboardFragment.UnpaidDialog.yesButton.performClick();
        // With a wallet of 100.0, the shortfall is 588.82 minus 100.0, or 488.82, and the server's
        // account stays unpaid.
        waitFor(() -> shows(dashboard.getWindow().getDecorView(), "Insufficient wallet balance: add 488.82 to pay the charge"));
        assertEquals("No", user().get("isPaid").getAsString());
    }

    @Test
    public void aRefusedSessionOpensLogin() {
        // The server rejects this key, which must send the user back to Login.
        prefs.edit().putString("authoKey", "stale").commit();
        open();
        waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        assertEquals(Login.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void theAdsAndCategoriesLoadWhenTheAdAreaScrollsIntoView() {
        open();
        ViewPager ads = dashboard.findViewById(R.id.pager2);
        // No adapter yet: ads load only once their area is scrolled into view.
        assertEquals(null, ads.getAdapter());
        NestedScrollView scroll = dashboard.findViewById(R.id.sv);
        scroll.scrollTo(0, dashboard.findViewById(R.id.rl_Ad).getTop());
        waitFor(() -> ads.getAdapter() != null);
        assertEquals(2, ads.getAdapter().getCount());
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertEquals(2, ((RecyclerView) dashboard.findViewById(R.id.vertical_list)).getAdapter().getItemCount());
    }

    @Test
    public void theTilesOpenTheirScreens() {
        prefs.edit().putInt("notificationCount", 3).commit();
        open();
        unpaidDialog().dismiss();

        dashboard.findViewById(R.id.add2).performClick();
        Intent addMoney = nextScreen();
        assertEquals(Addmoney.class.getName(), addMoney.getComponent().getClassName());
        // Each add-money tile passes its own preset amount; add4 passes a single space.
        assertEquals("₹ 1000", addMoney.getStringExtra("amount"));
        dashboard.findViewById(R.id.add4).performClick();
        assertEquals(" ", nextScreen().getStringExtra("amount"));
        dashboard.findViewById(R.id.electricity).performClick();
        Intent bills = nextScreen();
        assertEquals(Dynamic_operator.class.getName(), bills.getComponent().getClassName());
        assertEquals("Electricity", bills.getStringExtra("from_"));
        dashboard.findViewById(R.id.microatm).performClick();
        assertEquals(Activity_mATM.class.getName(), nextScreen().getComponent().getClassName());

        // A stored count of 3 shows the badge; opening notifications resets the count to 0 and
        // hides the badge.
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.noticount).getVisibility());
        dashboard.findViewById(R.id.bell).performClick();
        assertEquals(Notification.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals(View.GONE, dashboard.findViewById(R.id.noticount).getVisibility());
        assertEquals(0, prefs.getInt("notificationCount", -1));

        dashboard.findViewById(R.id.cms).performClick();
        DashboardFragment.CmsDialog.billerLayout.performClick();
        assertEquals(cms_page.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void theBalanceCardOpensAndCloses() {
        open();
        View card = dashboard.findViewById(R.id.card);
        dashboard.findViewById(R.id.blnc).performClick();
        assertEquals(View.VISIBLE, card.getVisibility());
        dashboard.findViewById(R.id.transll).performClick();
        // Closing the card completes asynchronously, so the test waits before checking that it is
        // gone.
        waitFor(() -> card.getVisibility() == View.GONE);
        assertFalse(dashboard.findViewById(R.id.transll).isShown());

        View home = dashboard.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        // Only the key-up event of Back finishes the activity; key-down alone leaves it running.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dashboard.isFinishing());
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dashboard.isFinishing());
    }

    private static long bannerTimers() {
        // java.util.Timer threads are named "Timer-" plus a number, so counting them gives the
        // live banner timers.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread.getName().startsWith("Timer-")).count();
    }

    @Test
    public void leavingHomeLeavesNoBannerTimerOrViewBehind() {
        open();
        long timers = bannerTimers();
        dashboard.findViewById(R.id.adduser).performClick();
        // Running the main looper lets the fragment switch complete before the static view is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(DashboardFragment.shadowView);
        // Leaving home must cancel exactly one banner timer, so the count ends one below its value
        // before the switch.
        waitFor(() -> bannerTimers() == timers - 1);
    }
}
