/*
 * Drives the CMS collection flow end to end under Robolectric. A cms_page form is filled and
 * submitted, and the activity it starts is rebuilt as CmsSvatantraCustNewScreen. The tests then
 * tick rows, edit amounts and press collect against the Backend rule's server. The server's live
 * JSON state is read directly to check what the app sent and changed: the pending transaction, its
 * OTP and the remaining demand. The screen field is set only by openGroup or a direct build, so
 * each screen test starts with one; the last test checks DeviceLink's Parcel round trip on its
 * own.
 */
package com.selbetix.ubercms_bc_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Backend.shows;
import static testing.Backend.waitFor;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.sharimpaymobile.Activity.cms_page;
import com.fingpay.microatmsdk.ViewIds;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selbetix.ubercms_bc_sdk.cmsdata.DeviceLink;
import com.selbetix.ubercms_bc_sdk.utils.AppState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import garteto.PreferenceDatabase;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class CmsTest {
    /**
     * The rule starts a fresh server and seeds the signed-in session (user 1001, parentId 501)
     * before each test, so every test begins from the same group data.
     */
    @Rule
    public final Backend backend = new Backend();
    private CmsSvatantraCustNewScreen screen;

    /** The dashboard's CMS entry, for the group and SFO code given. */
    private cms_page fetch(String group) {
        cms_page page = Robolectric.buildActivity(cms_page.class).setup().get();
        // The form is found by position: the content view's first child is the form, and its
        // children 0, 1 and 2 are the group field, the SFO field and the submit control.
        // Reordering that layout breaks every test here.
        android.view.ViewGroup form = (android.view.ViewGroup) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(group);
        ((EditText) form.getChildAt(1)).setText("SFO12");
        form.getChildAt(2).performClick();
        return page;
    }

    private void openGroup() {
        cms_page page = fetch("4501");
        // The fetch answers asynchronously, so the looper is run until the page has started its
        // next activity.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, and the screen is built from it so it
        // receives what the page passed on.
        screen = Robolectric.buildActivity(CmsSvatantraCustNewScreen.class, shadowOf(page).getNextStartedActivity()).setup().get();
    }

    private String amount() {
        return ((EditText) screen.findViewById(IdRes.et_amount)).getText().toString();
    }

    private View row(int position) {
        ListView list = screen.findViewById(IdRes.lv_customers);
        // A null convertView makes the adapter inflate a new row on each call. The checks still
        // work because a row's controls act on the adapter's shared data, not on a cached view.
        return list.getAdapter().getView(position, null, list);
    }

    private void collect(String mobile) {
        ((EditText) screen.findViewById(IdRes.et_mobile)).setText(mobile);
        screen.findViewById(IdRes.btn_collect).performClick();
    }

    private String alert() {
        // Only the most recent alert is read, so each validation check must directly follow the
        // collect that raised it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void aGroupsDemandsAreCollectedAndConfirmedWithTheOtp() {
        openGroup();
        // The screen reads the user from the preferences the Backend rule seeded.
        assertEquals("1001", new PreferenceDatabase(screen).store.getValue("USERNAME_PREF"));
        assertEquals(3, ((ListView) screen.findViewById(IdRes.lv_customers)).getCount());
        assertEquals("Shakti Group", ((TextView) screen.findViewById(IdRes.tv_grp_name)).getText().toString());
        assertTrue(((CheckBox) row(2).findViewById(IdRes.cb_customer)).isChecked());
        // 2500.00 is the sum of the three rows' demands, all ticked at start. The other tests'
        // totals show them as 1200, 800 and 500.
        assertEquals("2500.00", amount());
        assertEquals("Sharim Pay Delhi North", ((TextView) screen.findViewById(IdRes.tv_screen_name)).getText().toString());
        // The state object is live: reads after later calls see the pending record that the app's
        // requests created.
        JsonObject cms = backend.server.state.getAsJsonObject("cms");
        collect("9812345678");
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(CmsOtpScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // 501 is the parentId seeded by the Backend rule, so the collect request carried the
        // retailer's super merchant.
        assertEquals(501, cms.getAsJsonObject("pending").get("corporateSuperMerchantId").getAsInt());
        String firstTransaction = cms.getAsJsonObject("pending").get("fingpayTransactionId").getAsString();

        // Backing out of the OTP screen and collecting again sends a new OTP for a new transaction.
        collect("9812345678");
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Each collect replaces the pending record, so the OTP read below belongs to the second
        // transaction, not the first.
        assertFalse(firstTransaction.equals(cms.getAsJsonObject("pending").get("fingpayTransactionId").getAsString()));
        CmsOtpScreen otp = Robolectric.buildActivity(CmsOtpScreen.class, next).setup().get();
        // Child 2 of the OTP field's parent is the submit control. A malformed OTP must be refused
        // before the right one is tried.
        otp.otpInput.setText("000000x");
        ((android.view.ViewGroup) otp.otpInput.getParent()).getChildAt(2).performClick();
        waitFor(() -> otp.answerText.getText().toString().equals("Invalid OTP"));
        // The right OTP is taken from the server's pending record rather than typed by hand.
        otp.otpInput.setText(cms.getAsJsonObject("pending").get("otp").getAsString());
        ((android.view.ViewGroup) otp.otpInput.getParent()).getChildAt(2).performClick();
        waitFor(() -> otp.answerText.getText().toString().startsWith("Collection of 2500.00 recorded"));
        JsonArray demands = cms.getAsJsonArray("groups").get(0).getAsJsonObject().getAsJsonArray("demands");
        // After the confirmed collection, the first group's first demand is brought down to zero
        // in the server state.
        assertEquals(0.0, demands.get(0).getAsJsonObject().get("demandAmount").getAsDouble(), 0);
    }

    @Test
    public void collectChecksTheAmountTheSelectionAndTheMobileInOrder() {
        openGroup();
        ((CheckBox) screen.findViewById(IdRes.cb_all)).performClick();
        // Unticking select all clears every row, so the total becomes 0.
        assertEquals("0", amount());
        collect("9812345678");
        // With no row selected, the selection error is shown first.
        assertEquals(screen.getString(StringRes.sel_one), alert());
        ((EditText) screen.findViewById(IdRes.et_amount)).setText("100");
        collect("9812345678");
        // With nothing selected, a typed 100 is refused with the amount error.
        assertEquals(screen.getString(StringRes.amt_invalid), alert());
        ((CheckBox) screen.findViewById(IdRes.cb_all)).performClick();
        collect("98123");
        // With all rows ticked again, the five-digit mobile is what gets refused.
        assertEquals(screen.getString(StringRes.valid_mobile), alert());
        ((EditText) screen.findViewById(IdRes.et_amount)).setText(".");
        collect("9812345678");
        // A lone decimal point is not a number, so it fails the amount check even with a valid
        // mobile.
        assertEquals(screen.getString(StringRes.valid_amount), alert());
        // None of the four refusals may start the OTP screen.
        assertEquals(null, shadowOf(screen).peekNextStartedActivity());
    }

    @Test
    public void aRowWithoutADemandCountsAsZeroAndAPassedAmountStays() {
        cms_page page = fetch("4501");
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent open = shadowOf(page).getNextStartedActivity();
        // AppState.demandList is static and shared. Nulling the third row's demand after the page
        // fetched it, but before the screen is built, changes what the screen totals.
        AppState.demandList.get(2).demandAmount = null;
        screen = Robolectric.buildActivity(CmsSvatantraCustNewScreen.class, open).setup().get();
        // The null demand counts as zero: 1200 + 800 + 0 gives 2000.00.
        assertEquals("2000.00", amount());
        // A row without a demand does not block validation; the mobile check is still reached.
        collect("98123");
        assertEquals(screen.getString(StringRes.valid_mobile), alert());

        // putExtra changes the same intent in place. An AMOUNT extra shows the amount as given,
        // unformatted, and locks the field.
        screen = Robolectric.buildActivity(CmsSvatantraCustNewScreen.class, open.putExtra("AMOUNT", "1500")).setup().get();
        assertEquals("1500", amount());
        assertFalse(screen.findViewById(IdRes.et_amount).isEnabled());
    }

    @Test
    public void theAmountPopupSavesAnAmountAndRefusesZero() {
        openGroup();
        // Tapping a row's amount opens the popup prefilled with that row's demand.
        row(0).findViewById(IdRes.tv_amount_child).performClick();
        View popup = screen.findViewById(IdRes.layout_amount_svat_popup);
        EditText deposit = screen.findViewById(IdRes.et_deposit_amount);
        assertEquals(View.VISIBLE, popup.getVisibility());
        assertEquals("1200.00", deposit.getText().toString());
        // Both zero and a lone point keep the popup open with the error shown.
        for (String refused : new String[] {"0", "."}) {
            deposit.setText(refused);
            screen.findViewById(IdRes.btn_save).performClick();
            assertEquals(View.VISIBLE, screen.findViewById(IdRes.tv_error).getVisibility());
            assertEquals(View.VISIBLE, popup.getVisibility());
        }
        deposit.setText("1000");
        screen.findViewById(IdRes.btn_save).performClick();
        assertEquals(View.GONE, popup.getVisibility());
        // The saved 1000 replaces row 0's 1200 in the total: 2500 − 1200 + 1000 = 2300.00.
        assertEquals("2300.00", amount());
    }

    @Test
    public void selectAllAndASingleUncheckChangeTheTotal() {
        openGroup();
        CheckBox all = screen.findViewById(IdRes.cb_all);
        ((CheckBox) row(1).findViewById(IdRes.cb_customer)).setChecked(false);
        assertEquals("1700.00", amount());
        assertFalse(all.isChecked());
        // Select all ticks every row again and restores the full 2500.00.
        all.performClick();
        assertTrue(all.isChecked());
        assertEquals("2500.00", amount());
    }

    @Test
    public void aServerRefusalIsShownInTheDialog() {
        openGroup();
        JsonObject due = backend.server.state.getAsJsonObject("cms").getAsJsonArray("groups").get(0).getAsJsonObject()
                .getAsJsonArray("demands").get(0).getAsJsonObject();
        // Lowering the server's demand after the screen has loaded makes the app's amount exceed
        // it, so the server refuses the collection.
        due.addProperty("demandAmount", 100.0);
        collect("9812345678");
        // The refusal arrives asynchronously and is shown in a LoginPromptDialog rather than as an
        // alert.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof garteto.LoginPromptDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(ViewIds.tv_message_fingpay);
        assertEquals("The amount for Sunita is more than the demand", message.getText().toString());
        assertEquals(null, shadowOf(screen).peekNextStartedActivity());
    }

    @Test
    public void aGroupWithNothingDueOrAnUnknownSuperMerchantShowsTheServersMessage() {
        cms_page page = fetch("4502");
        // Group 4502 has nothing due, so the page shows the server's message and starts nothing.
        waitFor(() -> shows(page.getWindow().getDecorView(), "No demand is due for this group"));
        assertEquals(null, shadowOf(page).peekNextStartedActivity());
        // The first message must time out before the second is shown; see
        // Backend.letSnackbarsTimeOut.
        Backend.letSnackbarsTimeOut();
        // Overriding the seeded parentId with 502 makes the same group 4501 fail with an unknown
        // super merchant. commit writes the value before the fetch reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("Mypreference", 0).edit().putString("parentId", "502").commit();
        cms_page unknown = fetch("4501");
        waitFor(() -> shows(unknown.getWindow().getDecorView(), "No super merchant found for this retailer"));
        assertEquals(null, shadowOf(unknown).peekNextStartedActivity());
    }

    @Test
    public void aDeviceLinkCrossesAParcel() {
        DeviceLink link = new DeviceLink();
        link.setBank("SBI");
        link.setDenominations500(3);
        link.setDenominations10(7);
        link.setStopId("STOP-9");
        link.setTotalAmount(1570.0);
        link.setAccountNumber("30012345678");
        Parcel parcel = Parcel.obtain();
        link.writeToParcel(parcel, 0);
        // The parcel must be rewound before reading, or createFromParcel would start after the
        // written data.
        parcel.setDataPosition(0);
        DeviceLink copy = DeviceLink.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Comparing toString covers every field at once; the getters then spot-check an int and a
        // string.
        assertEquals(link.toString(), copy.toString());
        assertEquals(3, copy.getDenominations500());
        assertEquals("STOP-9", copy.getStopId());
    }
}
