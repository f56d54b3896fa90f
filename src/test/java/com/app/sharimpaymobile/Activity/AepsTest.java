/*
 * Drives the AEPS screens under Robolectric against a fake backend from the Backend rule, whose
 * server state (users, customers, routes) the tests read and edit directly. Each test starts from
 * an agent with a verified OTP and granted location permissions. openAeps then builds the main
 * screen with a Mantra RD service installed and today's two-factor status stored both in
 * preferences and on the server. Helpers act as a user would: chooseBank answers the bank picker,
 * fill types the fields, proceedAndCapture answers the RD capture with XML from pid, and
 * nextScreen or alerts wait for the asynchronous outcome. Screens share state through static
 * fields, which tests reset and inspect directly.
 */
package com.app.sharimpaymobile.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Backend.shows;
import static testing.Backend.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import testing.Backend;
import utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class AepsTest {
    /**
     * Aadhaar numbers the fake backend knows. CUSTOMER's balance enquiry reports 5200.00.
     * POOR_CUSTOMER is refused 1000 but allowed 500, which leaves 300.00, so it starts with 800.
     */
    private static final String CUSTOMER = "234567890124";
    private static final String POOR_CUSTOMER = "345678901238";
    @Rule
    public final Backend backend = new Backend();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Same yyyy-MM-dd form the tests compare with the "date" and "aadhaarDate" preferences and the
     * server's twofaAEPS, so writing it marks a two-factor check as done today.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private SharedPreferences prefs;
    private AepsMainActivity aeps;

    @Before
    public void agent() {
        // The activities read this same preference file, so values committed here are what the
        // screens see.
        prefs = app.getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // These are static fields, so they are set before every test rather than left at whatever
        // an earlier test wrote; authRequired at 0 means no fingerprint check is pending.
        activity_aeps.otpVerified = "Yes";
        activity_aeps.mobileNumber = "9876543210";
        activity_aeps.aadhaarNumber = "456789012341";
        AepsMainActivity.authRequired = 0;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Returns the live object inside the server state, so edits here change later server answers
     * and reads show what the server stored. The AEPS tests treat index 0 as the signed-in agent;
     * index 1 is the user whose session the onboarding tests store.
     */
    private JsonObject user(int index) {
        return backend.server.state.getAsJsonArray("users").get(index).getAsJsonObject();
    }

    /**
     * Registering a bare PackageInfo is enough for the package manager to report the app as
     * installed; without it the device choice leads to the store listing instead.
     */
    private static void installRdService(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The AEPS screen for a Mantra device, its position stored at the agent's, verified for today's AEPS. */
    private void openAeps(String latitude) {
        installRdService(Constants.KEY_MANTRA);
        // The Intent's latitude is compared with this stored position: 28.6139 matches it, 29.0700
        // is out of range, and null counts as no position.
        prefs.edit().putString("devicename", "Mantra").putString("latitude", "28.6139").putString("longitude", "77.2090")
                .putString("aeps", "Yes").putString("date", today).commit();
        // Sets the server record to today as well, so both sides agree the agent's AEPS two-factor
        // is current.
        user(0).getAsJsonObject("aeps").addProperty("twofaAEPS", today);
        Intent start = new Intent().putExtra("latitude", latitude).putExtra("longitude", "77.2090");
        aeps = Robolectric.buildActivity(AepsMainActivity.class, start).setup().get();
    }

    private void chooseBank(String name, String iin) {
        aeps.findViewById(R.id.BankLayout).performClick();
        // Starting for a result also queues the Intent among plain started activities, so the
        // second call removes it there; otherwise nextScreen would return the bank picker.
        Intent pick = shadowOf(aeps).getNextStartedActivityForResult().intent;
        shadowOf(aeps).getNextStartedActivity();
        shadowOf(aeps).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("bankName", name).putExtra("iinno", iin));
    }

    private void fill(String aadhaar, String mobile, String amount) {
        ((TextView) aeps.findViewById(R.id.AadharNumberEditText)).setText(aadhaar);
        ((TextView) aeps.findViewById(R.id.mobile)).setText(mobile);
        ((TextView) aeps.findViewById(R.id.edit_amount)).setText(amount);
    }

    /**
     * Builds the minimal PID XML an RD service returns. errCode 0 gives errInfo "Capture Success"
     * and any other code "Device not ready", which the screen shows. The Data text is the finger
     * token the fake backend matches, such as CUSTOMER-1-FINGER for CUSTOMER or AGENT-1001-FINGER
     * for the agent.
     */
    private static String pid(int errCode, String data) {
        return "<?xml version=\"1.0\"?><PidData><Resp errCode=\"" + errCode + "\" errInfo=\""
                + (errCode == 0 ? "Capture Success" : "Device not ready") + "\" fCount=\"1\" qScore=\"80\"/>"
                + "<DeviceInfo dpId=\"MANTRA.MSIPL\" mi=\"MFS100\"/><Data type=\"X\">" + data + "</Data></PidData>";
    }

    /** Taps Proceed, checks the capture asked of the RD service and answers it with this finger. */
    private void proceedAndCapture(int errCode, String finger) {
        aeps.findViewById(R.id.btn_proceed).performClick();
        Intent capture = shadowOf(aeps).getNextStartedActivityForResult().intent;
        // Same queue cleanup as in chooseBank, so only the screen reached after the capture is
        // left for nextScreen.
        shadowOf(aeps).getNextStartedActivity();
        // The request must use the UIDAI RD capture action, target the chosen device's package and
        // ask for exactly one finger.
        assertEquals("in.gov.uidai.rdservice.fp.CAPTURE", capture.getAction());
        assertEquals(Constants.KEY_MANTRA, capture.getPackage());
        assertTrue(capture.getStringExtra("PID_OPTIONS").contains("fCount=\"1\""));
        shadowOf(aeps).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("PID_DATA", pid(errCode, finger)));
    }

    private Intent nextScreen() {
        // The screen reaches the server asynchronously, so this polls until some activity has been
        // started before taking it.
        waitFor(() -> shadowOf(aeps).peekNextStartedActivity() != null);
        return shadowOf(aeps).getNextStartedActivity();
    }

    private boolean alerts(String text) {
        // Checks the whole window, so dialogs and snackbars attached to the decor view are found
        // as well as form text.
        return shows(aeps.getWindow().getDecorView(), text);
    }

    /**
     * Supplies the last known GPS position the entry screen reads. Only latitude varies; longitude
     * matches the stored 77.2090.
     */
    private void grantLocation(double latitude) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(77.2090);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Test
    public void theEntrySendsAnOnboardedUserToAepsWithThePositions() {
        grantLocation(28.62);
        activity_aeps entry = Robolectric.buildActivity(activity_aeps.class).setup().get();
        waitFor(() -> shadowOf(entry).peekNextStartedActivity() != null);
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(AepsMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("28.62", next.getStringExtra("latitude"));
        assertEquals("28.6139", prefs.getString("latitude", null));
        assertEquals("456789012341", activity_aeps.aadhaarNumber);
        assertEquals("SBIN0000691", activity_aeps.accountResponse.getMobileApplication().getAccountDetail().getIfscCode());
    }

    @Test
    public void theEntrySendsANewUserToTheOnboardingForm() {
        grantLocation(28.62);
        // Swapping in the second user's session makes the entry screen treat the agent as not yet
        // onboarded.
        prefs.edit().putString("authoKey", "auth-1002-seed").putString("userId", "1002").putString("tokenNumber", "token-1002-seed").commit();
        activity_aeps entry = Robolectric.buildActivity(activity_aeps.class).setup().get();
        waitFor(() -> shadowOf(entry).peekNextStartedActivity() != null);
        assertEquals(stepform.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewUserWithoutAccountDetailsGetsTheServersMessageAndNoForm() {
        grantLocation(28.62);
        // Without an account on the server, the entry shows the server's message as a toast and
        // finishes without opening the form.
        user(1).remove("account");
        prefs.edit().putString("authoKey", "auth-1002-seed").putString("userId", "1002").putString("tokenNumber", "token-1002-seed").commit();
        activity_aeps entry = Robolectric.buildActivity(activity_aeps.class).setup().get();
        waitFor(entry::isFinishing);
        assertEquals("No account details found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void aDeviceWithoutItsRdServiceOpensTheStoreListing() {
        // No RD service is installed here, so picking Morpho (list position 1) opens its store
        // page and closes the screen. The choice is still saved as devicename.
        ActivityController<AepsMainActivity> controller = Robolectric.buildActivity(AepsMainActivity.class, new Intent()).setup();
        aeps = controller.get();
        ListView devices = AepsMainActivity.DeviceListDialog.deviceListView;
        assertEquals("Morpho", ((utils.DeviceItem) devices.getAdapter().getItem(1)).getName());
        devices.performItemClick(null, 1, 1);
        Intent store = shadowOf(aeps).getNextStartedActivity();
        assertEquals("market://details?id=" + Constants.KEY_MORPHO, store.getDataString());
        assertTrue(aeps.isFinishing());
        assertEquals("Morpho", prefs.getString("devicename", null));
        // Destroying the activity must clear the static views the dialogs and screen keep, so none
        // survive into the next screen.
        controller.destroy();
        assertNull(AepsMainActivity.FingerVerifyDialog.verifyText);
        assertNull(AepsMainActivity.AepsAlertDialog.okButton);
        assertNull(AepsMainActivity.bankNameView);
    }

    @Test
    public void aDeviceWithItsRdServiceRunsTheStatusCheck() {
        installRdService(Constants.KEY_MANTRA);
        aeps = Robolectric.buildActivity(AepsMainActivity.class, new Intent()).setup().get();
        // Before a device is chosen, the alert's OK button starts nothing.
        AepsMainActivity.AepsAlertDialog.okButton.performClick();
        assertNull(shadowOf(aeps).peekNextStartedActivity());
        // Position 0 is the installed Mantra device. With no "aeps"/"date" preferences set,
        // choosing it raises the daily fingerprint prompt instead of finishing.
        AepsMainActivity.DeviceListDialog.deviceListView.performItemClick(null, 0, 0);
        assertFalse(aeps.isFinishing());
        assertEquals(1, AepsMainActivity.authRequired);
        assertTrue(shows(AepsMainActivity.AepsAlertDialog.okButton.getRootView(), "Verify your fingerprint to start AEPS for today"));
    }

    @Test
    public void aBalanceEnquiryShowsTheReceipt() {
        openAeps("28.6139");
        // Selecting balance enquiry makes the receipt Intent carry "BALENQ" in from_. Without this
        // click, as in the withdrawal test, the mode is "AMTWTD".
        aeps.findViewById(R.id.checkBal).performClick();
        chooseBank("State Bank of India", "607094");
        fill(CUSTOMER, "9812345678", "");
        proceedAndCapture(0, "CUSTOMER-1-FINGER");
        Intent receipt = nextScreen();
        assertEquals(Aeps_balance_receipt.class.getName(), receipt.getComponent().getClassName());
        assertEquals("BALENQ", receipt.getStringExtra("from_"));
        Aeps_balance_receipt screen = Robolectric.buildActivity(Aeps_balance_receipt.class, receipt).setup().get();
        // The receipt screen is built from the forwarded Intent, so the balance must travel in its
        // extras.
        assertTrue(screen.receiptText.getText().toString().contains("Balance: 5200.00"));
    }

    @Test
    public void aMiniStatementListsTheAccountsEntries() {
        openAeps("28.6139");
        aeps.findViewById(R.id.miniStatement).performClick();
        chooseBank("State Bank of India", "607094");
        fill(CUSTOMER, "9812345678", "");
        proceedAndCapture(0, "CUSTOMER-1-FINGER");
        Intent statement = nextScreen();
        assertEquals(AepsMiniStatement.class.getName(), statement.getComponent().getClassName());
        AepsMiniStatement screen = Robolectric.buildActivity(AepsMiniStatement.class, statement).setup().get();
        assertTrue(screen.receiptText.getText().toString().contains("2026-12-01  Cr  5000.00  SALARY"));
    }

    @Test
    public void aWithdrawalMovesTheMoneyAndIsRefusedPastTheBalance() {
        openAeps("28.6139");
        chooseBank("Punjab National Bank", "607027");
        // 1000 exceeds POOR_CUSTOMER's 800, so the server refuses it and the alert shows; the same
        // form is then retried with 500.
        fill(POOR_CUSTOMER, "9812345678", "1000");
        proceedAndCapture(0, "CUSTOMER-2-FINGER");
        waitFor(() -> alerts("Insufficient balance in the customer's account"));

        ((TextView) aeps.findViewById(R.id.edit_amount)).setText("500");
        proceedAndCapture(0, "CUSTOMER-2-FINGER");
        Intent receipt = nextScreen();
        assertEquals("AMTWTD", receipt.getStringExtra("from_"));
        assertTrue(receipt.getStringExtra("myjson").contains("\"balanceAmount\":\"300.00\""));
        // The agent's AEPS balance on the server must have risen by exactly the 500 withdrawn,
        // over its starting 3200.
        assertEquals(500.0, user(0).get("aepsBalance").getAsDouble() - 3200.0, 0);
    }

    @Test
    public void aCaptureErrorShowsTheServicesMessageAndSendsNothing() {
        openAeps("28.6139");
        chooseBank("State Bank of India", "607094");
        fill(CUSTOMER, "9812345678", "200");
        // Error code 720 makes pid report "Device not ready", and that service message is what
        // must appear.
        proceedAndCapture(720, "");
        waitFor(() -> alerts("Device not ready"));
        // Clears the earlier snackbar so the next wait can only match the new message.
        Backend.letSnackbarsTimeOut();
        aeps.findViewById(R.id.btn_proceed).performClick();
        // A cancelled capture with no data must give the screen's own retry message.
        shadowOf(aeps).receiveResult(shadowOf(aeps).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> alerts("Capture failed, please try again"));
        // The customer still holds 5200, so neither failed capture debited anything.
        assertEquals(5200.0, backend.server.state.getAsJsonArray("customers").get(0).getAsJsonObject().get("balance").getAsDouble(), 0);
    }

    @Test
    public void aadhaarPayWithoutTodaysTwoFactorAnswersFp069AndAsksForIt() {
        openAeps("28.6139");
        // The local Aadhaar Pay status says done today, but the server has no such record, so the
        // server's answer (FP069 in the test name) must bring back the prompt.
        prefs.edit().putString("aadhaar", "Yes").putString("aadhaarDate", today).commit();
        aeps.findViewById(R.id.cash_deposit).performClick();
        chooseBank("State Bank of India", "607094");
        fill(CUSTOMER, "9812345678", "300");
        proceedAndCapture(0, "CUSTOMER-1-FINGER");
        waitFor(() -> AepsMainActivity.authRequired == 1);
        assertTrue(AepsMainActivity.AepsAlertDialog.okButton.isShown());
        // The prompt replaces the receipt, so nothing may have been started.
        assertFalse(shadowOf(aeps).peekNextStartedActivity() != null);
    }

    @Test
    public void aCaptureWhileTwoFactorIsDueGoesToTwofaAndSavesTheDaysStatus() {
        openAeps("28.6139");
        // Removing the stored status makes the next action demand the daily fingerprint check.
        prefs.edit().remove("aeps").remove("date").commit();
        aeps.findViewById(R.id.checkBal).performClick();
        assertEquals(1, AepsMainActivity.authRequired);
        AepsMainActivity.AepsAlertDialog.okButton.performClick();
        Intent capture = shadowOf(aeps).getNextStartedActivityForResult().intent;
        // A finger that is not the agent's is rejected. The app then stores "No" and keeps the
        // dialog open with a retry message.
        shadowOf(aeps).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("PID_DATA", pid(0, "SOMEONE-ELSE")));
        waitFor(() -> "No".equals(prefs.getString("aeps", null)));
        assertEquals("Fingerprint did not match. Please try again", AepsMainActivity.FingerVerifyDialog.verifyText.getText().toString());

        AepsMainActivity.FingerVerifyDialog.tryAgainButton.performClick();
        capture = shadowOf(aeps).getNextStartedActivityForResult().intent;
        shadowOf(aeps).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("PID_DATA", pid(0, "AGENT-1001-FINGER")));
        // A matching finger stores "Yes" with today's date, clears authRequired and updates the
        // server's twofaAEPS.
        waitFor(() -> "Yes".equals(prefs.getString("aeps", null)));
        assertEquals(today, prefs.getString("date", null));
        assertEquals(0, AepsMainActivity.authRequired);
        assertEquals(today, user(0).getAsJsonObject("aeps").get("twofaAEPS").getAsString());
    }

    @Test
    public void anAadhaarPayTwoFactorTodayLeavesAnOlderAepsOneDue() {
        openAeps("28.6139");
        // An older date in "date" means the AEPS check is no longer current, while Aadhaar Pay has
        // its own "aadhaar" status.
        prefs.edit().putString("date", "2026-01-05").commit();
        aeps.findViewById(R.id.cash_deposit).performClick();
        AepsMainActivity.AepsAlertDialog.okButton.performClick();
        Intent capture = shadowOf(aeps).getNextStartedActivityForResult().intent;
        shadowOf(aeps).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("PID_DATA", pid(0, "AGENT-1001-FINGER")));
        waitFor(() -> "Yes".equals(prefs.getString("aadhaar", null)));
        assertEquals(0, AepsMainActivity.authRequired);
        aeps.findViewById(R.id.checkBal).performClick();
        // Passing the Aadhaar Pay check must not count for AEPS, so balance enquiry still asks for
        // the fingerprint.
        assertEquals(1, AepsMainActivity.authRequired);
    }

    @Test
    public void anHttpErrorIsShownAndEndsTheWait() {
        openAeps("28.6139");
        // Both routes are removed, so the transaction and the later two-factor call each fail with
        // a 404.
        backend.server.routes.remove("BalanceInquiry");
        backend.server.routes.remove("Twofa");
        aeps.findViewById(R.id.checkBal).performClick();
        chooseBank("State Bank of India", "607094");
        fill(CUSTOMER, "9812345678", "");
        proceedAndCapture(0, "CUSTOMER-1-FINGER");
        waitFor(() -> alerts("HTTP 404 Not Found"));
        // The progress dialog must be closed once the error arrives, not left spinning.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Backend.letSnackbarsTimeOut();

        prefs.edit().remove("aeps").commit();
        aeps.findViewById(R.id.checkBal).performClick();
        AepsMainActivity.AepsAlertDialog.okButton.performClick();
        Intent capture = shadowOf(aeps).getNextStartedActivityForResult().intent;
        shadowOf(aeps).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("PID_DATA", pid(0, "AGENT-1001-FINGER")));
        waitFor(() -> alerts("HTTP 404 Not Found"));
        // A failed two-factor call must leave the status unset rather than storing "No" or "Yes".
        assertNull(prefs.getString("aeps", null));
    }

    @Test
    public void theFieldsAreCheckedInOrder() {
        openAeps("28.6139");
        fill("", "", "");
        aeps.findViewById(R.id.btn_proceed).performClick();
        assertEquals("Enter the  Aadhar number", aeps.aadhaarErrorView.getText().toString());
        // This differs from CUSTOMER only in its last digit and is still rejected, so the check
        // looks at more than length.
        fill("234567890125", "", "");
        aeps.findViewById(R.id.btn_proceed).performClick();
        assertEquals(android.view.View.VISIBLE, aeps.aadhaarErrorView.getVisibility());
        fill("12345", "", "");
        aeps.findViewById(R.id.btn_proceed).performClick();
        assertEquals("Enter valid  Aadhar number", aeps.aadhaarErrorView.getText().toString());
        fill(CUSTOMER, "", "");
        // The error hides as soon as a valid number is typed, before Proceed is pressed again.
        assertEquals(android.view.View.GONE, aeps.aadhaarErrorView.getVisibility());
        aeps.findViewById(R.id.btn_proceed).performClick();
        assertEquals("Enter the  Mobile number", aeps.mobileErrorView.getText().toString());
        fill(CUSTOMER, "981234567", "");
        aeps.findViewById(R.id.btn_proceed).performClick();
        assertEquals("Enter Valid  Mobile number", aeps.mobileErrorView.getText().toString());
        fill(CUSTOMER, "9812345678", "");
        aeps.findViewById(R.id.btn_proceed).performClick();
        assertEquals("Select the Bank", aeps.bankErrorView.getText().toString());
        chooseBank("State Bank of India", "607094");
        aeps.findViewById(R.id.btn_proceed).performClick();
        assertEquals("Enter amount", aeps.amountErrorView.getText().toString());
        // 99 and 10001 lie just outside the allowed 100 to 10000 range and get the same message.
        fill(CUSTOMER, "9812345678", "99");
        aeps.findViewById(R.id.btn_proceed).performClick();
        assertEquals("Enter Amount between 100-10000", aeps.amountErrorView.getText().toString());
        fill(CUSTOMER, "9812345678", "10001");
        aeps.findViewById(R.id.btn_proceed).performClick();
        assertEquals("Enter Amount between 100-10000", aeps.amountErrorView.getText().toString());
        assertEquals(null, shadowOf(aeps).peekNextStartedActivity());
    }

    @Test
    public void aMissingOrFarPositionStopsTheTransaction() {
        // A null latitude extra means no position, which stops the flow before any field check.
        openAeps(null);
        aeps.findViewById(R.id.btn_proceed).performClick();
        waitFor(() -> alerts("Location Not Found ! Please Go Back"));
        Backend.letSnackbarsTimeOut();

        // 29.0700 lies about 0.456 degrees of latitude from the stored 28.6139, far enough to be
        // refused before any capture starts.
        openAeps("29.0700");
        chooseBank("State Bank of India", "607094");
        fill(CUSTOMER, "9812345678", "200");
        aeps.findViewById(R.id.btn_proceed).performClick();
        waitFor(() -> alerts("You are out of range to do this transaction. Retry or contact to administrator"));
        assertEquals(null, shadowOf(aeps).peekNextStartedActivity());
    }

    @Test
    public void selectBankReturnsTheBankOfTheTypeAsked() {
        // bankType APAY must produce exactly two banks; position 1 is returned to the caller as
        // name and IIN.
        SelectBank select = Robolectric.buildActivity(SelectBank.class, new Intent().putExtra("bankType", "APAY")).setup().get();
        waitFor(() -> select.bankList.getAdapter() != null);
        assertEquals(2, select.bankList.getAdapter().getCount());
        select.bankList.performItemClick(null, 1, 1);
        assertEquals("Punjab National Bank", shadowOf(select).getResultIntent().getStringExtra("bankName"));
        assertEquals("607027", shadowOf(select).getResultIntent().getStringExtra("iinno"));
    }

    @Test
    public void theOtpTypedIsVerified() {
        // "No" makes the OTP screen request a code, and the status text masks all but the last
        // four digits of the mobileNumber set in the setup.
        activity_aeps.otpVerified = "No";
        Verify_otp_aeps verify = Robolectric.buildActivity(Verify_otp_aeps.class).setup().get();
        waitFor(() -> verify.statusText.getText().toString().equals("OTP sent to ******3210"));
        verify.otpInput.setText("000000x");
        ((android.view.ViewGroup) verify.layout).getChildAt(2).performClick();
        waitFor(() -> shows(verify.getWindow().getDecorView(), "Invalid OTP"));
        // The code the server stored for the agent is typed, so verification succeeds, the screen
        // finishes and otpVerified becomes "Yes".
        verify.otpInput.setText(user(0).getAsJsonObject("aeps").get("otp").getAsString());
        ((android.view.ViewGroup) verify.layout).getChildAt(2).performClick();
        waitFor(verify::isFinishing);
        assertEquals("Yes", activity_aeps.otpVerified);
    }
}
