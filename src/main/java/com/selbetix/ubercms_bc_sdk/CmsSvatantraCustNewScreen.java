/*
 * Lists the customers in AppState.demandList with a checkbox each, lets the user edit each
 * customer's collected amount in a popup, and submits the selected customers as one collection
 * request before moving on to CmsOtpScreen. onCreate sets every collected amount to the demand
 * amount, checks every row and builds the adapter. Each later checkbox, select-all or amount
 * change goes through refreshList, which redraws the rows and recomputes the amount field. Collect
 * checks the amount, selection and mobile number, builds a PaymentRequestModel and hands it to
 * SubmitCollectionTask. That task returns its outcome only through AppState fields, which
 * onPostExecute reads to show an error dialog or open the OTP screen. Selection lives in
 * checkedItems keyed by list position, and loops over it are bounded by the static customerCount.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.CollectionSummary;
import com.selbetix.ubercms_bc_sdk.cmsdata.CorporateMasterModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.DemandFetchResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.InitiateResnewModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentRequestModel;
import com.selbetix.ubercms_bc_sdk.data.AppConfig;
import com.selbetix.ubercms_bc_sdk.utils.ApiClient;
import com.selbetix.ubercms_bc_sdk.utils.AppState;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import garteto.LoginPromptDialog;
import garteto.PreferenceDatabase;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Expects AppState.demandList to be filled before it starts, and reads MERCHANT_ID, IMEI,
 * SUPER_MERCHANTID, AMOUNT, LATITUDE and LONGITUDE from its intent.
 */
public class CmsSvatantraCustNewScreen extends Activity {

    private View blurView;
    private RelativeLayout amountPopup;

    private EditText depositAmountEdit;
    private TextView screenNameText;
    private TextView groupNameText;

    private EditText amountEdit;
    private EditText mobileEdit;

    private ListView customerList;

    private CheckBox selectAllCheckBox;

    private Button collectButton;
    private Button cancelButton;
    private Button saveButton;

    private TextView errorText;
    private TextView actualAmountDetails;

    private CollectionSummary paymentDetails;
    /**
     * Backing list for the adapter; loadCustomers refills it from the non-null entries of the list
     * it is given.
     */
    private List<DemandFetchResponseModel> customers = new ArrayList<DemandFetchResponseModel>();

    private ArrayList<DemandFetchResponseModel> customerItems = new ArrayList<DemandFetchResponseModel>();
    /**
     * Maps a list position to its checked state; get returns false for a missing key. Unchecking a
     * row deletes its key, while select-all stores explicit false values, so readers must test the
     * value and not just the presence of a key.
     */
    SparseBooleanArray checkedItems = new SparseBooleanArray();

    /**
     * Set when a row's amount text is tapped; the popup's Save writes the new collected amount
     * into this object.
     */
    DemandFetchResponseModel selectedCustomer;
    /**
     * Built by Collect, replaced by the server's data after a successful submit, then given a new
     * date and passed as JSON to the OTP screen.
     */
    PaymentRequestModel request;

    /**
     * Sum of the loaded demand amounts, filled by loadCustomers; updateAmountField keeps its own
     * local total instead.
     */
    private double totalAmount = 0d;
    /**
     * Static, so one value is shared by every instance of this screen. It is set to the size of
     * demandList in onCreate and reset to the adapter's size whenever getCount runs, and it bounds
     * the loops in select-all, isAllChecked and updateAmountField.
     */
    private static int customerCount;

    private String merchantId;
    /**
     * AMOUNT extra from the intent; when it is not empty it fills the amount field and locks it.
     */
    private String amount;

    private String imei;
    private String superMerchantId;
    private Double latitude;
    private Double longitude;

    private LoginPromptDialog progressDialog;
    private Context context;

    private PreferenceDatabase preferences;
    private CustomerAdapter adapter;

    private Gson gson = new Gson();

    /**
     * Passed to the OTP screen as IS_CUSTOMER; nothing in this class sets it to true.
     */
    private boolean isCustomer = false;

    /**
     * One listener for Collect, select-all, popup Save and popup Cancel, told apart by view id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            if (v.getId() == IdRes.btn_collect) {

                // Gets the rows whose stored value in checkedItems is true, read back through the
                // ListView's adapter by position.
                ArrayList<DemandFetchResponseModel> mustCollectCustomers = new ArrayList<DemandFetchResponseModel>();

                double tAmount = 0.0;
                if (checkedItems != null && checkedItems.size() > 0) {

                    // Loops over the stored keys only, so a row that was unchecked (its key
                    // deleted) is never visited.
                    for (int i = 0; i < checkedItems.size(); i++) {

                        if (checkedItems.valueAt(i)) {

                            // keyAt gives the list position, and getItemAtPosition turns it into
                            // the adapter's item at that position.
                            DemandFetchResponseModel item = (DemandFetchResponseModel) customerList.getItemAtPosition(checkedItems.keyAt(i));

                            if (item != null) {

                                // The running check uses demand amounts (a missing one counts as
                                // zero), so a selection whose demands sum to zero is rejected even
                                // if collected amounts were edited.
                                tAmount += item.getDemandAmount() == null ? 0d : item.getDemandAmount();

                                Utils.log("request" + item.toString());
                                mustCollectCustomers.add(item);
                            }
                        }
                    }
                }

                String mobile = mobileEdit.getText().toString().trim();
                String enteredAmount = amountEdit.getText().toString().trim();

                // The checks run in a fixed order: entered amount, then selection, then mobile
                // number. For example, an amount of "0" shows sel_one even when rows are selected,
                // and with "500" but no checked rows it shows amt_invalid.
                if (Utils.isNotEmpty(enteredAmount) && !enteredAmount.equalsIgnoreCase("0")) {

                    if (Utils.hasItems(mustCollectCustomers) && tAmount > 0) {

                        // Only the length is checked here, so any ten characters pass this test.
                        if (Utils.isNotEmpty(mobile) && mobile.length() == 10) {

                            try {

                                Utils.hideKeyboard(mobileEdit);

                                request = new PaymentRequestModel();

                                // Group code and name are taken from the first entry of
                                // demandList, not from a selected row. onCreate has already closed
                                // the screen when that list is empty, and a null first entry
                                // leaves both fields unset.
                                DemandFetchResponseModel firstCustomer = AppState.demandList.get(0);

                                if (firstCustomer != null) {

                                    String grpCode = String.valueOf(firstCustomer.getGroupCode());
                                    if (Utils.isNotEmpty(grpCode)) {

                                        request.setGroupCode(grpCode);
                                    }

                                    String grpName = firstCustomer.getGroupName();
                                    if (Utils.isNotEmpty(grpName)) {

                                        request.setGroupName(grpName);
                                    }
                                }

                                request.setMobileNumber(mobile);
                                request.setCorporateSuperMerchantId(AppState.corporateSuperMerchantId);
                                request.setTargetUserType("G");

                                // Stamped with the device's current time in day-month-year,
                                // 24-hour form; goToOtpScreen stamps it again later.
                                String date = Utils.formatDate(new Date(), "dd-MM-yyyy HH:mm:ss");
                                request.setDate(date);

                                Utils.log("date : " + date);
                                // These come from the intent and are 0.0 when the extras were
                                // missing.
                                request.setBcLatitude(latitude);
                                request.setBcLongitude(longitude);

                                // The login id is read from stored preferences under
                                // USERNAME_PREF.
                                request.setBcLoginId(preferences.store.getValue("USERNAME_PREF"));

                                for (DemandFetchResponseModel customer : mustCollectCustomers) {

                                    customer.setCollectedAmount(customer.getCollectedAmount());
                                }

                                // Double.valueOf throws on non-numeric text; the catch below shows
                                // valid_amount, or any other error's text, and sends no request.
                                request.setDropAmount(Double.valueOf(enteredAmount));
                                // Each selected item goes out with the collected amount it holds
                                // now, which may have been edited in the popup.
                                request.setRequestedCustomersData(mustCollectCustomers);

                                AppState.paymentRequest = request;

                                Utils.log("model :" + request);

                                // The request is posted on a background thread. This catch only
                                // covers building and launching it; failures during the post are
                                // handled inside the task.
                                new SubmitCollectionTask()
                                        .execute(AppState.paymentRequest);

                            } catch (Throwable t) {

                                t.printStackTrace();
                                Utils.showAlert(CmsSvatantraCustNewScreen.this, t instanceof NumberFormatException
                                        ? getString(StringRes.valid_amount) : t.toString());
                            }
                        } else {

                            Utils.showAlert(CmsSvatantraCustNewScreen.this,
                                            getString(StringRes.valid_mobile));
                        }
                    } else {

                        Utils.showAlert(CmsSvatantraCustNewScreen.this,
                                        getString(StringRes.amt_invalid));
                    }
                } else {

                    Utils.showAlert(CmsSvatantraCustNewScreen.this,
                                    getString(StringRes.sel_one));
                }
            } else if (v.getId() == IdRes.cb_all) {

                // Writes the select-all state to every index from 0 to customerCount - 1.
                // Unchecking therefore leaves false entries rather than deleting keys.
                for (int i = 0; i < customerCount; i++) {

                    checkedItems.put(i, selectAllCheckBox.isChecked());
                }

                refreshList();
            } else if (v.getId() == IdRes.btn_save) {

                // Save validates the popup text before changing the selected customer.
                String amountText = depositAmountEdit.getText()
                        .toString()
                        .trim();

                // Empty text or exactly "0" is rejected with an inline error, and the popup stays
                // open.
                if (!Utils.isNotEmpty(amountText) ||
                        amountText.equalsIgnoreCase("0")) {

                    errorText.setText(getString(StringRes.valid_amount));
                    errorText.setVisibility(View.VISIBLE);
                } else {

                    // When the customer has no demand amount, Save does nothing and the popup
                    // stays open.
                    Double demandAmount = selectedCustomer.getDemandAmount();

                    if (demandAmount != null) {

                        double newAmount;
                        try {
                            newAmount = Double.valueOf(amountText);
                        } catch (NumberFormatException e) {
                            // Text that is no number, such as a lone ".", is refused like "0".
                            errorText.setText(getString(StringRes.valid_amount));
                            errorText.setVisibility(View.VISIBLE);
                            return;
                        }

                        errorText.setVisibility(View.INVISIBLE);

                        Utils.hideKeyboard(depositAmountEdit);

                        // The collected amount may now differ from the demand amount; refreshList
                        // sums collected amounts, so the amount field follows the edit.
                        selectedCustomer.setCollectedAmount(newAmount);

                        amountPopup.setVisibility(View.GONE);

                        refreshList();
                    }
                }
            } else if (v.getId() == IdRes.btn_cancel) {

                // Cancel closes the popup and leaves the customer's amounts as they were.
                amountPopup.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Sums the collected amounts of checked positions, indexing AppState.demandList by position,
     * and writes the result to the amount field. For example, with collected amounts 100, 250.5
     * and null and the first two rows checked, the total is 350.5 and the "#####.00" pattern shows
     * it as "350.50".
     */
    private void updateAmountField() {

        double totalAmount = 0d;

        ArrayList<DemandFetchResponseModel> selectedList = new ArrayList<DemandFetchResponseModel>();

        // With no stored keys the total stays 0 and the field shows "0", which Collect then
        // rejects with sel_one.
        if (checkedItems.size() > 0) {

            for (int i = 0; i < customerCount; i++) {

                if (checkedItems.get(i)) {

                    // Positions here index demandList directly, while the adapter shows customers,
                    // which leaves out null entries.
                    selectedList.add(AppState.demandList.get(i));
                }
            }

            if (Utils.hasItems(selectedList)) {

                Utils.log(selectedList.toString());
                for (DemandFetchResponseModel item : selectedList) {

                    Utils.log("pd " + item.getCollectedAmount());
                    // A null collected amount counts as zero.
                    totalAmount += item.getCollectedAmount() == null ? 0d : item.getCollectedAmount();
                }
            }
        }

        if (Utils.isNotEmpty(amount)) {

            // An amount passed in the intent stays in the locked field.
            amountEdit.setText(amount);
        } else if (totalAmount != 0d) {

            amountEdit.setText(Utils.formatNumber(totalAmount, "#####.00"));
        } else {

            amountEdit.setText("0");
        }
    }

    /**
     * Fills the popup from the customer's demand amount, not from its current collected amount, so
     * a reopened popup starts again at the demand.
     */
    private void showAmountPopup() {

        Double amount = selectedCustomer.getDemandAmount();

        if (amount != null) {

            String displayAmount = Utils.formatAmount(amount.doubleValue());

            if (Utils.isNotEmpty(displayAmount)) {

                actualAmountDetails.setText(displayAmount);

                depositAmountEdit.setText(displayAmount);
                // Puts the cursor at the end of the prefilled text so typing adds to it.
                depositAmountEdit.setSelection(displayAmount.length());
            } else {

                // When formatting gives empty text, both fields show a zero amount. A null demand
                // amount leaves the previous customer's text in place.
                actualAmountDetails.setText(" 0.00");
                depositAmountEdit.setText(" 0.00");
            }
        }

        // The field needs focus before showSoftInput can raise the keyboard for it.
        depositAmountEdit.requestFocus();
        InputMethodManager imgr = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imgr.showSoftInput(depositAmountEdit, InputMethodManager.SHOW_IMPLICIT);

        amountPopup.setVisibility(View.VISIBLE);
    }

    /**
     * Set by SubmitCollectionTask when the response status is 10006; showErrorDialog reads it once
     * and clears it.
     */
    private boolean resendOtp = false;

    /**
     * Returns true when there is no pending AppState.errorMessage. Otherwise it clears the
     * message, hides the progress indicator, shows a non-cancelable dialog built according to
     * resendOtp, and returns false.
     */
    private boolean showErrorDialog() {

        boolean flag = true;

        if (AppState.errorMessage != null &&
                AppState.errorMessage.length() > 0) {

            if (resendOtp) {

                resendOtp = false;
                progressDialog = new LoginPromptDialog(this, AppState.errorMessage, false, true);
            } else {

                progressDialog = new LoginPromptDialog(this, AppState.errorMessage, false, false);
            }

            progressDialog.setTitle(getString(StringRes.alert_dialog_title));
            progressDialog.setCancelable(false);

            AppState.errorMessage = "";
            Utils.dismissProgress();
            progressDialog.show();

            flag = false;
        }

        return flag;
    }

    /**
     * Gives loadCustomers an empty customers list to refill, then refreshes the amount field.
     */
    private void clearCustomers() {

        if (customers != null) {

            customers = new ArrayList<DemandFetchResponseModel>();
        } else {

            customers.clear();
        }

        refreshList();
    }

    /**
     * Stamps the request with the current time again and passes it as JSON under "request", along
     * with IS_CUSTOMER and the resend flag. finish() removes this screen so Back does not return
     * to it.
     */
    private void goToOtpScreen() {

        String date = Utils.formatDate(new Date(), "dd-MM-yyyy HH:mm:ss");
        request.setDate(date);

        Utils.log("Go to otp" + request.toString());

        Intent intent = new Intent(context, CmsOtpScreen.class);
        intent.putExtra("request", gson.toJson(request));
        intent.putExtra("IS_CUSTOMER", isCustomer);
        intent.putExtra("resendotpcms", AppState.resendOtpFlag);
        // FLAG_ACTIVITY_FORWARD_RESULT hands the OTP screen's result to whichever activity started
        // this screen for a result.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    /**
     * Runs after every selection or amount change so the rows and the amount field stay in step.
     */
    private void refreshList() {

        if (adapter != null) {

            adapter.notifyDataSetChanged();
        }

        updateAmountField();
    }

    /**
     * Rebuilds the adapter around a fresh customers list and adds the non-null entries' demand
     * amounts into totalAmount.
     */
    private void loadCustomers(List<DemandFetchResponseModel> list) {

        clearCustomers();

        totalAmount = 0.0d;

        // The raw cast means the list passed in must be an ArrayList, or a ClassCastException is
        // thrown here.
        if (Utils.hasItems((ArrayList) list)) {

            for (DemandFetchResponseModel item : list) {

                if (item != null) {

                    // Null entries are skipped, so the adapter list can be shorter than
                    // AppState.demandList. A missing demand amount counts as zero.
                    totalAmount += item.getDemandAmount() == null ? 0d : item.getDemandAmount();

                    customers.add(item);
                }
            }
        }

        Utils.log("reload data: " + list.size());

        // A new adapter is made on each load rather than updating the old one.
        adapter = new CustomerAdapter(context, LayoutRes.customer_child, customers);

        customerList.setAdapter(adapter);
        refreshList();
    }

    /**
     * Setup runs in order: read the extras, bind the list views, start collected amounts at the
     * demand amounts, check every row, and load the list. The popup views are bound after the
     * load, which is fine because only click handlers use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Utils.log("abc");

        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.cms_svatantra_customer_new_screen);

        context = this;

        preferences = new PreferenceDatabase(this);

        Intent intent = getIntent();
        if (intent != null) {

            merchantId = intent.getStringExtra("MERCHANT_ID");
            Utils.log("merchant id:" + merchantId);

            imei = intent.getStringExtra("IMEI");
            superMerchantId = intent.getStringExtra("SUPER_MERCHANTID");
            amount = intent.getStringExtra("AMOUNT");
            // Missing location extras become 0.0.
            latitude = intent.getDoubleExtra("LATITUDE", 0.00);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.00);
        }

        screenNameText = findViewById(IdRes.tv_screen_name);

        CorporateMasterModel model = AppState.corporateMaster;

        if (model != null) {

            String screenName = model.getSuperMerchantName();

            if (Utils.isNotEmpty(screenName)) {

                screenNameText.setText(screenName);
            }
        }

        groupNameText = findViewById(IdRes.tv_grp_name);

        selectAllCheckBox = findViewById(IdRes.cb_all);
        selectAllCheckBox.setOnClickListener(clickListener);

        customerList = findViewById(IdRes.lv_customers);

        amountEdit = findViewById(IdRes.et_amount);
        mobileEdit = findViewById(IdRes.et_mobile);

        collectButton = findViewById(IdRes.btn_collect);
        collectButton.setOnClickListener(clickListener);

        // A null demandList runs neither branch, so the screen stays open with an empty list and
        // customerCount keeps its previous static value.
        if (AppState.demandList != null) {

            if (Utils.hasItems(AppState.demandList)) {

                for (DemandFetchResponseModel item : AppState.demandList) {

                    // Each pass overwrites the label, so it ends up showing the last entry's group
                    // name. For names "A", "" and "B" it shows "B"; if the last name is empty it
                    // is cleared.
                    String name = item.getGroupName();

                    if (Utils.isNotEmpty(name)) {

                        groupNameText.setText(name);
                    } else {
                        groupNameText.setText("");
                    }

                    // Every customer starts with its collected amount equal to its demand amount.
                    item.setCollectedAmount(item.getDemandAmount());
                    Utils.log("pd " + item.getCollectedAmount());
                }

                customerCount = AppState.demandList.size();

                Utils.log("count" + customerCount);

                for (int i = 0; i < customerCount; i++) {

                    // Every position starts selected, which matches the select-all box checked on
                    // the next line.
                    checkedItems.put(i, true);
                }

                selectAllCheckBox.setChecked(true);

                Utils.log(checkedItems.toString());

                loadCustomers(AppState.demandList);

            } else {

                // finish() does not end onCreate, so the views below are still bound before the
                // screen closes.
                Utils.showToast(context, getString(StringRes.no_data));

                finish();
            }
        }

        actualAmountDetails = findViewById(IdRes.tv_actual_amt_details);
        errorText = findViewById(IdRes.tv_error);
        depositAmountEdit = findViewById(IdRes.et_deposit_amount);

        saveButton = findViewById(IdRes.btn_save);
        saveButton.setOnClickListener(clickListener);

        cancelButton = findViewById(IdRes.btn_cancel);
        cancelButton.setOnClickListener(clickListener);

        amountPopup = findViewById(IdRes.layout_amount_svat_popup);

        blurView = findViewById(IdRes.view_blur_amount);
        // Consume touches so the views behind the popup stay inactive
        blurView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });

        // An AMOUNT extra fixes the amount and dims the field; otherwise the user may type an
        // amount.
        if (Utils.isNotEmpty(amount)) {

            amountEdit.setText(amount);
            amountEdit.setEnabled(false);
            amountEdit.setAlpha(0.5f);
        } else {

            amountEdit.setEnabled(true);
            amountEdit.setAlpha(1.0f);
        }

        // This ends in updateAmountField, which keeps the AMOUNT extra's text in the locked field
        // and otherwise shows the computed total.
        refreshList();
    }

    /**
     * True only when each index from 0 to customerCount - 1 holds true; with zero customers it
     * returns true.
     */
    protected boolean isAllChecked() {

        for (int i = 0; i < customerCount; i++) {

            if (!checkedItems.get(i)) {

                return false;
            }
        }

        return true;
    }

    /**
     * Holds one row's views; getView creates one per row and stores it as the row's tag.
     */
    public class CustomerViewHolder {

        public TextView nameText;
        public TextView amountText;
        public CheckBox checkBox;
    }

    /**
     * Posts the request as JSON to the base URL. It returns its outcome only through AppState:
     * initiateResponse, paymentRequest and errorMessage. doInBackground always returns null.
     */
    public class SubmitCollectionTask extends AsyncTask<PaymentRequestModel, Object, String> {

        @Override
        protected String doInBackground(PaymentRequestModel... params) {

            try {

                PaymentRequestModel request = params[0];

                String jsonRequest = gson.toJson(request);

                String url = AppConfig.getBaseUrl();

                // When the URL or JSON is empty nothing is posted and errorMessage stays empty, so
                // onPostExecute goes straight on to the OTP screen.
                if (Utils.isNotEmpty(url) &&
                        Utils.isNotEmpty(jsonRequest)) {

                    Utils.log(jsonRequest);

                    InputStream stream = ApiClient.post(url, jsonRequest, context);

                    // A null stream also leaves errorMessage empty.
                    if (stream != null) {

                        InitiateResnewModel response = (InitiateResnewModel) Utils.parseResponse(stream, InitiateResnewModel.class);
                        String msg = "";

                        if (response != null) {

                            Utils.log("response :" + response.toString());
                            if (response.getData() != null) {

                                AppState.initiateResponse = response;
                                Utils.log("Initiate" + response.toString());
                                Utils.log("torture :" + AppState.initiateResponse);

                                // 10006 marks a response that needs the OTP to be resent
                                if (response.getStatusCode() != 10006L) {

                                    Utils.log("assigngin to payment response");
                                    // On success the server's data becomes both
                                    // AppState.paymentRequest and this screen's request, which is
                                    // what goToOtpScreen sends.
                                    PaymentRequestModel collectionResponse = response.getData();
                                    AppState.paymentRequest = response.getData();

                                    if (collectionResponse != null) {

                                        CmsSvatantraCustNewScreen.this.request = collectionResponse;
                                    }

                                    return null;
                                } else {

                                    // The flag makes showErrorDialog build its dialog in the other
                                    // mode.
                                    resendOtp = true;
                                    msg = response.getMessage();
                                }
                            } else {

                                // A response without data is treated as an error and its message
                                // is shown.
                                msg = response.getMessage();
                            }
                        } else {

                            msg = getString(StringRes.response_null);
                        }

                        AppState.errorMessage = msg;
                    }
                }
            } catch (Exception e) {

                // A message already set before the exception is kept; only an empty one is
                // replaced by the exception text.
                if (!Utils.isNotEmpty(AppState.errorMessage)) {

                    AppState.errorMessage = e.toString();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            // Runs on the UI thread; the OTP screen opens only when no error is pending.
            if (showErrorDialog()) {

                Utils.log("post execute");

                Utils.dismissProgress();

                paymentDetails = AppState.collectionSummary;

                goToOtpScreen();
            }

            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {

            Utils.dismissProgress();
            // Clears any old message so it cannot block this run's result.
            AppState.errorMessage = "";
            Utils.showProgress(context);
        }
    }

    /**
     * Builds each row from the shared customers list and checkedItems.
     */
    public class CustomerAdapter extends ArrayAdapter<DemandFetchResponseModel> {

        private int layoutId;
        private LayoutInflater inflater;

        public CustomerAdapter(Context context,
                               int layout,
                               List<DemandFetchResponseModel> customers) {

            // Passes 0 as the resource id because getView inflates layoutId itself.
            super(context, 0, customers);

            this.layoutId = layout;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {

            // Drawing the list resets the static customerCount to the number of shown rows.
            customerCount = customers.size();

            return customers.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Inflates a new row on every call without reusing convertView, so each row gets fresh
            // listeners and tags.
            View view = inflater.inflate(layoutId, parent, false);

            CustomerViewHolder holder = new CustomerViewHolder();

            holder.nameText = view.findViewById(IdRes.tv_customer_name_child);
            holder.amountText = view.findViewById(IdRes.tv_amount_child);

            holder.checkBox = view.findViewById(IdRes.cb_customer);

            // The position tags let the shared listeners find their row's item and checkedItems
            // key.
            holder.checkBox.setTag(Integer.valueOf(position));
            holder.amountText.setTag(Integer.valueOf(position));

            view.setTag(holder);

            DemandFetchResponseModel item = getItem(position);

            String name = item.getCustName();

            if (Utils.isNotEmpty(name)) {

                holder.nameText.setText(name);
            } else {

                holder.nameText.setText("");
            }

            holder.amountText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    int index = (Integer) v.getTag();

                    selectedCustomer = (DemandFetchResponseModel) getItem(index);

                    showAmountPopup();
                }
            });

            Double demandAmount = item.getDemandAmount();
            Double amount = item.getCollectedAmount();

            Utils.log("paid amount holder:" + amount);

            // Shows the collected amount if set, else the demand amount, else a zero amount.
            if (amount != null) {

                holder.amountText.setText(Utils.formatAmount(amount.doubleValue()));
            } else {

                if (demandAmount != null) {

                    holder.amountText.setText(Utils.formatAmount(demandAmount.doubleValue()));
                } else {

                    holder.amountText.setText(" 0.00");
                }
            }

            // The state is set before the listener is attached, so binding a row does not fire the
            // change handler and start another refresh.
            holder.checkBox.setChecked(checkedItems.get(position) ? true
                    : false);

            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    int index = (Integer) buttonView.getTag();

                    // Checking a row stores true and ticks select-all only when every row is now
                    // checked; unchecking deletes the key and clears select-all. setChecked does
                    // not fire select-all's OnClickListener, so other rows are left as they are.
                    if (isChecked) {

                        checkedItems.put(index, isChecked);

                        if (isAllChecked()) {

                            selectAllCheckBox.setChecked(isChecked);
                        }
                    } else {

                        checkedItems.delete(index);

                        selectAllCheckBox.setChecked(isChecked);
                    }

                    // Recomputes the amount field from the new selection.
                    refreshList();
                }
            });

            return view;
        }
    }
}
