/*
 * Robolectric tests of the Addmoney screen's payment paths against a fake backend: UPI through an
 * installed app, Paytm, a UPI gateway web page, and the checks made before any payment. Each test
 * opens the screen with an amount extra and waits for the payment options to load. It then picks a
 * method, presses add money, and inspects launched intents, alerts and the server's stored
 * balance.
 */
package com.app.sharimpaymobile.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Backend.shows;
import static testing.Backend.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.app.sharimpaymobile.R;
import com.paytm.pgsdk.TransactionManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class AddmoneyTest {
    @Rule
    public final Backend backend = new Backend();
    private ActivityController<Addmoney> controller;
    private Addmoney activity;

    /**
     * The flag is set through a static setter, so it outlives the test instance and is reset here
     * after every test.
     */
    @After
    public void tearDown() {
        TransactionManager.setPaidForTest(false);
    }

    private void open(String amount) {
        controller = Robolectric.buildActivity(Addmoney.class, new Intent().putExtra("amount", amount)).setup();
        activity = controller.get();
        // The UPI option becoming visible shows that the screen has finished loading its payment
        // options.
        waitFor(() -> activity.findViewById(R.id.upi).getVisibility() == View.VISIBLE);
    }

    private void pay(int method) {
        activity.findViewById(method).performClick();
        activity.findViewById(R.id.addmoney).performClick();
    }

    private boolean alerts(String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static void installUpiApp(String label, String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = packageName + ".PayActivity";
        info.activityInfo.packageName = packageName;
        info.activityInfo.nonLocalizedLabel = label;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        Intent upi = new Intent(Intent.ACTION_VIEW, new Uri.Builder().scheme("upi").authority("pay").build());
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(upi, info);
    }

    private Intent chooseFirstUpiApp() {
        installUpiApp("PhonePe", "com.phonepe.app");
        installUpiApp("BHIM", "in.org.npci.upiapp");
        open("500");
        pay(R.id.upi);
        // Two apps are installed but the chooser lists one, and its first row opens BHIM's
        // package, as the next test checks.
        assertEquals(1, activity.upiAppsDialog.appsList.getAdapter().getItemCount());
        waitFor(() -> activity.upiAppsDialog.appsList.findViewHolderForAdapterPosition(0) != null);
        activity.upiAppsDialog.appsList.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity shadow = shadowOf(activity);
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent upi = shadow.getNextStartedActivityForResult().intent;
        // startActivityForResult is also recorded as a plain started activity. Removing that copy
        // lets later waits on peekNextStartedActivity see only the thank-you page.
        shadow.getNextStartedActivity();
        return upi;
    }

    @Test
    public void upiPaymentCreditsTheWalletAndOpensTheThankYouPage() {
        Intent upi = chooseFirstUpiApp();
        assertEquals("in.org.npci.upiapp", upi.getComponent().getPackageName());
        // The amount is sent with two decimals, so 500 becomes 500.00, and tr carries the order id
        // that the reply echoes back as txnRef.
        assertEquals("500.00", upi.getData().getQueryParameter("am"));
        assertEquals("sharimpay@upi", upi.getData().getQueryParameter("pa"));
        String order = upi.getData().getQueryParameter("tr");

        // The reply is a query-style string, and a success status with the matching txnRef is what
        // credits the wallet.
        shadowOf(activity).receiveResult(upi, Activity.RESULT_OK,
                new Intent().putExtra("response", "txnId=UPI77&responseCode=00&Status=SUCCESS&txnRef=" + order));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent thanks = shadowOf(activity).getNextStartedActivity();
        assertEquals(Thankyou_page.class.getName(), thanks.getComponent().getClassName());
        // The server balance starts at 1500, as the failure test shows, so adding 500 gives
        // 2000.00 on the thank-you page and in the preferences.
        assertEquals("2000.00", thanks.getStringExtra("currentBalance"));
        assertEquals("UPI77", thanks.getStringExtra("TransactionId"));
        assertEquals("2000.00", activity.getSharedPreferences("Mypreference", 0).getString("currentBalance", null));
    }

    @Test
    public void aCancelledUnreadableOrFailedUpiReplyCreditsNothing() {
        Intent upi = chooseFirstUpiApp();
        shadowOf(activity).receiveResult(upi, Activity.RESULT_CANCELED, null);
        waitFor(() -> alerts("Cancelled"));
        Backend.letSnackbarsTimeOut();
        // %ZZ is not a valid percent escape, so decoding fails; the screen reports the response as
        // unreadable and closes its loader.
        shadowOf(activity).receiveResult(upi, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=UPI79&Status=SUCCESS%ZZ"));
        waitFor(() -> alerts("Could not read the UPI app's response"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Backend.letSnackbarsTimeOut();
        shadowOf(activity).receiveResult(upi, Activity.RESULT_OK,
                new Intent().putExtra("response", "txnId=UPI78&responseCode=ZD&Status=FAILURE"));
        waitFor(() -> alerts("Payment failure: nothing was added to your wallet"));
        // After the cancelled, unreadable and failed replies, the server balance is still the
        // starting 1500.
        assertEquals(1500.0, backend.server.state.getAsJsonArray("users").get(0).getAsJsonObject().get("currentBalance").getAsDouble(), 0);
    }

    @Test
    public void paytmAnswersUnpaid() {
        open("250");
        pay(R.id.paytm);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent receipt = shadowOf(activity).getNextStartedActivity();
        assertEquals(Paytm_gateway_thankyou.class.getName(), receipt.getComponent().getClassName());
        assertEquals("TXN_FAILURE", receipt.getStringExtra("PaymentStatus"));
        // The requested amount is 3.75 above the 250 typed, which is 1.5 percent of it, and the
        // unpaid Paytm result gives TXN_FAILURE.
        assertEquals("253.75", receipt.getStringExtra("RequestAmount"));
    }

    @Test
    public void upiGatewayOpensItsPaymentPage() {
        open("100");
        pay(R.id.upigateway);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page URL is the backend's base URL with the order id as a query parameter, and
        // WebViewActivity loads exactly that URL.
        assertTrue(page.getStringExtra("url").startsWith(backend.server.baseUrl() + "UpiGatewayPage?orderId="));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals(page.getStringExtra("url"), shadowOf(web.webView).getLastLoadedUrl());
    }

    @Test
    public void anHttpErrorEndsTheWait() {
        // With the token route gone the request fails, and the loader shown on pressing pay must
        // close by itself.
        backend.server.routes.remove("pg/UpiGatewayTokenRequest");
        open("100");
        pay(R.id.upigateway);
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        waitFor(() -> !loader.isShowing());
    }

    @Test
    public void theChecksBeforeAPayment() {
        installUpiApp("PhonePe", "com.phonepe.app");
        // The amount is blank and no method is chosen. The method check comes first, and the
        // amount check follows once UPI is picked.
        open(" ");
        activity.findViewById(R.id.addmoney).performClick();
        waitFor(() -> alerts("Select Payment Method First"));
        pay(R.id.upi);
        waitFor(() -> alerts("Pleas enter amount"));
        Backend.letSnackbarsTimeOut();
        ((android.widget.EditText) activity.findViewById(R.id.amt)).setText("500");
        pay(R.id.upi);
        // With only PhonePe installed, the screen still finds no UPI app to offer.
        waitFor(() -> alerts("You don't have any UPI payment."));
        Backend.letSnackbarsTimeOut();
        pay(R.id.razorpay);
        waitFor(() -> alerts("Coming Soon"));
        // Razorpay and Cashfree both answer Coming Soon, and focusing the amount field first does
        // not change that.
        activity.findViewById(R.id.amt).requestFocus();
        pay(R.id.cashfree);
        waitFor(() -> alerts("Coming Soon"));
    }
}
