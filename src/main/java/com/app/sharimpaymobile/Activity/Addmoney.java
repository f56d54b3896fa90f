/*
 * Lets a signed-in user add money to a wallet through one of several payment gateways. onCreate
 * reads the stored credentials and the keys from the native library, then asks the server which
 * gateways are switched on and shows only those. onClick records the chosen gateway and, on the
 * add-money tap, starts that gateway's flow. In the UPI flow, UpiAppsDialog lists the installed
 * UPI apps and launchUpiApp opens the chosen one and stores orderId; onActivityResult then passes
 * the app's reply to submitUpiPayment, which encrypts it into a request URL. The Paytm flow gets a
 * token from the server and runs the Paytm SDK, the UPI gateway flow opens a server-supplied page
 * in WebViewActivity, and every server call sends the stored auth key as an Authentication header
 * and cancels the shared progressDialog when it ends.
 */
package com.app.sharimpaymobile.Activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c1.ChargesAdapter;
import c1.UpiAppsAdapter;

import com.app.sharimpaymobile.Dto.Request.PayementReq;
import com.app.sharimpaymobile.Dto.Request.PayementReq2;
import com.app.sharimpaymobile.Dto.Request.getbanklist_dto;
import com.app.sharimpaymobile.Dto.Response.Getbanklistres;
import com.app.sharimpaymobile.Dto.Response.PayementRes;
import com.app.sharimpaymobile.Dto.Response.TokenResponse;
import com.app.sharimpaymobile.Dto.Response.upires_dto;
import com.app.sharimpaymobile.Dto.Response.upitokenres_dto;
import com.app.sharimpaymobile.Network.RetrofitClientInstance;
import com.app.sharimpaymobile.R;
import com.google.gson.Gson;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.TransactionManager;

import app.util.FontUtils;
import app.util.AlertHelper;
import app.util.LoadingDialog;
import e1.AesEncryption;
import e1.NetworkUtils;
import app.util.PrefKeys;

import app.api.ApiService;

import j8.e_2;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Holds all add-money state in one activity; its fields are shared by the click handler, the
 * Retrofit callbacks and onActivityResult, which Retrofit and Android both run on the main thread.
 */
public class Addmoney extends AppCompatActivity implements View.OnClickListener {
    RelativeLayout backLayout;
    static   {
        // Loading the native library in the static initializer means it is ready before any native
        // method below is called; if the library is missing, class initialisation fails with an
        // UnsatisfiedLinkError.
        System.loadLibrary("indiamulti");}
    public RelativeLayout rootLayout;
    SharedPreferences preferences;
    /**
     * Read once from the Mypreference store in onCreate; each may be null if its key was never
     * written, and they are sent as they are in every request header and body.
     */
    String authKey, userId, tokenNumber;

    public EditText amountInput;

    /**
     * Set only by the gateway taps in onClick and read by the addmoney tap; it stays null until a
     * gateway is picked, which leads to the 'Select Payment Method First' alert.
     */
    public String paymentMethod;
    /**
     * Written by launchUpiApp from the server token and later sent as tokenId by submitUpiPayment,
     * so the UPI app must be launched before its result is submitted.
     */
    String orderId;
    Button addMoneyButton;

    LinearLayout upiLayout, paytmLayout, razorpayLayout, cashfreeLayout,upiGatewayLayout;
    ImageView upiIcon, paytmIcon, razorpayIcon, cashfreeIcon,upiGatewayIcon;
    /**
     * Filled with the charge rows from the gateway reply in fetchPaymentGateways.
     */
    RecyclerView rv_charges; // List of charges

    /**
     * Built once in onCreate and reused; showUpiAppsDialog gives it a fresh adapter each time.
     */
    public UpiAppsDialog upiAppsDialog ;

    /**
     * Shared by every server call; each flow shows it before its request, and the matching
     * callback cancels it.
     */
    LoadingDialog progressDialog ;
    /**
     * Passed unchanged as the second argument of TransactionManager.startTransaction.
     */
    private Integer paytmServerType = 2;

    /**
     * Decoded from getdata2 in onCreate and passed to the AesEncryption constructor in
     * submitUpiPayment.
     */
    private char[] secretKeyChars;





    /**
     * Three parallel lists filled together in onClick, so one index names the same app's label,
     * icon and component in each; launchUpiApp relies on that index matching.
     */
    List<String> appsNameList = new ArrayList<>();
    List<Drawable> appsIconList = new ArrayList<>();
    List<ComponentName> appsActivityNameList = new ArrayList<>();

    /**
     * These values come from the native library loaded above; getdata and getdata2 are read once
     * in onCreate, while getAddmoneyurl and getAddmoney are read each time a UPI result is
     * submitted.
     */
    public native String getdata();
    public native String getdata2();
    public native String getAddmoneyurl();
    public  native String getAddmoney();
    /**
     * Holds the Base64 text from getdata; submitUpiPayment decodes it and passes it as the first
     * argument to encrypt.
     */
    private String mKeyFromJNI = "";
    private String mKeyFromJNI2 = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addmoney);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
        FontUtils.setDefaultFont(Addmoney.this, "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");

        // Both dialogs are built up front, so the flows later only show or cancel them.
        upiAppsDialog = new UpiAppsDialog(Addmoney.this, R.style.ThemeDialogCustom);
        progressDialog = new LoadingDialog(Addmoney.this,
                android.R.style.Theme_Translucent_NoTitleBar);

        mKeyFromJNI = getdata();
        mKeyFromJNI2 = getdata2();
        String data = mKeyFromJNI2;
        // Base64-decodes the native value and keeps it as UTF-8 characters, ready for
        // AesEncryption.
        secretKeyChars = new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8) .toCharArray();
        backLayout = findViewById(R.id.back);
        rootLayout = findViewById(R.id.rl);
        upiLayout = findViewById(R.id.upi);
        paytmLayout = findViewById(R.id.paytm);
        razorpayLayout = findViewById(R.id.razorpay);
        cashfreeLayout = findViewById(R.id.cashfree);
        upiGatewayLayout = findViewById(R.id.upigateway);
        amountInput = findViewById(R.id.amt);
        addMoneyButton = findViewById(R.id.addmoney);

        upiIcon = findViewById(R.id.upiimg);
        paytmIcon = findViewById(R.id.paytmimg);
        razorpayIcon = findViewById(R.id.rzpimg);
        cashfreeIcon = findViewById(R.id.cfimg);
        upiGatewayIcon = findViewById(R.id.upigatewayimg);
        rv_charges = findViewById(R.id.rv_charges);

        // The auth key, user id and token number read here are reused, unchanged, in every request
        // this activity sends.
        preferences = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        authKey = preferences.getString("authoKey", null);
        userId = preferences.getString("userId", null);
        tokenNumber = preferences.getString("tokenNumber", null);

        // The caller's amount extra may carry a prefix; only the text after the last space goes
        // into the field, so 'Rs 250' becomes '250', and a value with no space is used whole.
        String amountForRequest = getIntent().getStringExtra("amount");

        if (amountForRequest != " ") {
            amountInput.setText(amountForRequest.substring(amountForRequest.lastIndexOf(" ") + 1));
        }

        // A single-space amount means no amount was passed in, so the field takes focus and the
        // soft keyboard is shown.
        if (amountForRequest.equals(" ")) {
            amountInput.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        backLayout.setOnClickListener(this);
        paytmLayout.setOnClickListener(this);
        razorpayLayout.setOnClickListener(this);
        upiLayout.setOnClickListener(this);
        upiGatewayLayout.setOnClickListener(this);
        cashfreeLayout.setOnClickListener(this);
        addMoneyButton.setOnClickListener(this);

        // The gateway list is requested only when a network is available; otherwise an alert is
        // shown and no gateway layout is changed.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            fetchPaymentGateways();
        }
        else {
            AlertHelper.showAlert(rootLayout,"No Internet Connection",Addmoney.this);
        }

        // Tapping the dialog's root layout closes the dialog.
        upiAppsDialog.dialogLayout.setOnClickListener(view -> {
            dismissUpiAppsDialog(view);
        });

    }

    /**
     * Asks the server for the charges and gateway settings for userId and tokenNumber, then fills
     * rv_charges and reveals each gateway whose entry is switched on.
     */
    private void fetchPaymentGateways() {



        HashMap<String, String> headers = new HashMap<>();
        // The stored auth key goes in an Authentication header, and the user id and token number
        // go in the request body.
        headers.put("Authentication", authKey);


        RetrofitClientInstance.getRetrofitInstance().create(ApiService.class).fetchCompanyAccountDetails(headers,new getbanklist_dto(new getbanklist_dto.MOBILEAPPLICATION(userId, tokenNumber))).enqueue(new Callback<Getbanklistres>() {
            @Override
            public void onResponse(Call<Getbanklistres> call, Response<Getbanklistres> response) {

                Getbanklistres reply = response.body();
                Log.d("ThisDetailZenpay",new Gson().toJson(response.body()));
                // A null body, for example from an HTTP error, is sent to onFailure, so the
                // progress dialog is cancelled in one place.
                if (reply == null) { onFailure(call, new HttpException(response)); return; }

                if (reply.getMobileApplication().getResponse().equals("Success")) {
                    ChargesAdapter chargesAdapter = new ChargesAdapter(getApplicationContext(), reply.getMobileApplication().getChargeDetails());
                    rv_charges.setAdapter(chargesAdapter);
                    chargesAdapter.notifyDataSetChanged();

                    // Copies the gateway entries into a new list before they are scanned.
                    ArrayList<Getbanklistres.pgDetails> gateways = new ArrayList<>();
                    gateways.addAll(reply.getMobileApplication().getPgDetails());
                    Log.d("kokListdfjkdjnfkjm",new Gson().toJson(gateways));
                    // Names must match exactly, including case, and a layout is shown only when
                    // isActive is 'on'; unknown names are skipped, and the loop never hides a
                    // layout, so a later entry cannot undo an earlier one.
                    if (gateways.size() != 0) {
                        for (int i = 0; i < gateways.size(); i++) {
                            if (gateways.get(i).getPgName().contentEquals("UPI")) {

                                if (gateways.get(i).getIsActive().equals("on")) {
                                    upiLayout.setVisibility(View.VISIBLE);
                                }
                            } else if (gateways.get(i).getPgName().contentEquals("Paytm")) {

                                if (gateways.get(i).getIsActive().equals("on")) {
                                    paytmLayout.setVisibility(View.VISIBLE);
                                }
                            } else if (gateways.get(i).getPgName().contentEquals("UpiGateway")) {

                                if (gateways.get(i).getIsActive().equals("on")) {
                                    upiGatewayLayout.setVisibility(View.VISIBLE);
                                }
                            }
                            else if (gateways.get(i).getPgName().contentEquals("Cashfree")) {

                                if (gateways.get(i).getIsActive().equals("on")) {
                                    cashfreeLayout.setVisibility(View.VISIBLE);
                                }
                            }
                            else if (gateways.get(i).getPgName().contentEquals("Razorpay")) {

                                if (gateways.get(i).getIsActive().equals("on")) {
                                    razorpayLayout.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    }
                }
                else if (reply.getMobileApplication().getResponse().equals("Fail")) {

                }
            }

            @Override
            public void onFailure(Call<Getbanklistres> call, Throwable th) {
                // Only the dialog is cancelled; a failed gateway fetch shows no alert.
                progressDialog.cancel();
            }
        });

    }



    /**
     * Click handler for the dialog's root layout; the view argument is ignored.
     */
    private void dismissUpiAppsDialog(View view) {
        upiAppsDialog.dismiss();
    }

    /**
     * Launch UPI app and start payment
     */
    public void launchUpiApp(int appIndex, upitokenres_dto token) {
        // orderId is stored before the app is launched so that onActivityResult can send it back
        // to the server with the app's reply.
        orderId = token.getMOBILEAPPLICATION().getOrderId();
        Uri uri = new Uri.Builder()
                .scheme("upi")
                .authority("pay")
                .appendQueryParameter("pa", token.getMOBILEAPPLICATION().getUpiId())
                .appendQueryParameter("pn", getResources().getString(R.string.app_name))
                .appendQueryParameter("tr", token.getMOBILEAPPLICATION().getOrderId())
                .appendQueryParameter("tn", "Add money to your wallet")
                .appendQueryParameter("am", token.getMOBILEAPPLICATION().getTotalAmount())
                .appendQueryParameter("cu", "INR")
                .build();

        Intent upiIntent = new Intent();
        upiIntent.setAction(Intent.ACTION_VIEW);
        upiIntent.setData(uri);
        // Targets the exact component chosen in the dialog, so appIndex must be a valid position
        // in appsActivityNameList as filled by the last addmoney tap.
        upiIntent.setComponent(appsActivityNameList.get(appIndex));
        // The launcher category is added only below API 33.
        if (Build.VERSION.SDK_INT < 33) {
            upiIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        }

        // The reply arrives in onActivityResult, which handles it without checking the request
        // code.
        Addmoney.this.startActivityForResult(upiIntent, 120);
    }

    /**
     * Turns the UPI app's reply into a server submission: only RESULT_OK with a non-null
     * 'response' extra and a live network reach submitUpiPayment, and every other outcome shows an
     * alert and stops.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String responseString = "";
        try {
            if (resultCode == RESULT_OK) {
                responseString = data.getStringExtra("response");

                if (responseString == null) {
                    AlertHelper.showAlert(rootLayout,"Cancelled",Addmoney.this);
                    return;
                }

                if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    AlertHelper.showAlert(rootLayout,"No Internet Connection",Addmoney.this);
                    return;
                }
            } else {
                AlertHelper.showAlert(rootLayout,"Cancelled",Addmoney.this);
                return;
            }

            // The dialog is shown before the submission, and the submission's callbacks cancel it.
            progressDialog.show();
            submitUpiPayment(responseString);
        } catch (Exception ex) {
            // Any exception while reading the result ends here, for example data being null with
            // RESULT_OK; the dialog is cancelled in case it was already shown.
            progressDialog.cancel();
            AlertHelper.showAlert(rootLayout,"Could not read the UPI app's response",Addmoney.this);
        }
    }

    /**
     * Plays the same exit animation as the back button handled in onClick, after the normal back
     * handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
    }

    /**
     * Gateway taps only record paymentMethod and tint the chosen icon colorPrimaryDark while the
     * other four turn unselectedcolor; the addmoney tap then starts the flow for the recorded
     * method.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.nothing, R.anim.out_from_right);
                break;

            case R.id.upi:
                paymentMethod = "Upi";
                upiIcon.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                paytmIcon.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                razorpayIcon.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                cashfreeIcon.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                upiGatewayIcon.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);

                break;

            case R.id.upigateway:
                paymentMethod = "UpiGateway";
                upiGatewayIcon.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                upiIcon.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                paytmIcon.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                razorpayIcon.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                cashfreeIcon.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);

                break;
            case R.id.paytm:
                paymentMethod = "Paytm";
                paytmIcon.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                upiIcon.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                upiGatewayIcon.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                razorpayIcon.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                cashfreeIcon.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);

                break;

            case R.id.razorpay:
                paymentMethod = "Razorpay";
                razorpayIcon.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                paytmIcon.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                upiIcon.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                upiGatewayIcon.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                cashfreeIcon.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                break;

            case R.id.cashfree:
                paymentMethod = "Cashfree";
                cashfreeIcon.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
                upiGatewayIcon.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                paytmIcon.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                razorpayIcon.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                upiIcon.setColorFilter(getResources().getColor(R.color.unselectedcolor), PorterDuff.Mode.SRC_IN);
                break;

            case R.id.addmoney:

                if (paymentMethod != null) {
                    if (paymentMethod.contentEquals("Upi")) {
                        try {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            // getCurrentFocus can return null, and any exception from hiding the
                            // keyboard is ignored so the payment flow continues.
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        } catch (Exception ex) {
                        }

                        if (!amountInput.getText().toString().isEmpty()) {

                            // A field holding exactly one space is treated as empty.
                            if (!amountInput.getText().toString().contentEquals(" ")) {

                                // The lists are cleared on every tap so that repeated taps do not
                                // add the same apps twice.
                                if (appsNameList != null) {
                                    appsNameList.clear();
                                }
                                if (appsIconList != null) {
                                    appsIconList.clear();
                                }
                                if (appsActivityNameList != null) {
                                    appsActivityNameList.clear();
                                }

                                Uri uri = new Uri.Builder()
                                        .scheme("upi")
                                        .authority("pay")
                                        .build();

                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(uri);
                                PackageManager pm = getApplicationContext().getPackageManager();
                                // MATCH_DEFAULT_ONLY keeps only the activities that accept
                                // implicit intents with the default category.
                                List<ResolveInfo> activityList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

                                for (ResolveInfo app : activityList) {
                                    String appName = String.valueOf(app.activityInfo.loadLabel(pm));

                                    // Apps whose label, in lower case, contains any of the three
                                    // listed words are left out of the picker.
                                    if (!(appName.toLowerCase().contains("amazon")
                                            || appName.toLowerCase().contains("paytm")
                                            || appName.toLowerCase().contains("phonepe"))) {
                                        Drawable appIcon = app.activityInfo.applicationInfo.loadIcon(pm);
                                        appsNameList.add(appName);
                                        appsIconList.add(appIcon);
                                        // The component pairs the app's package with the resolved
                                        // activity class, so launchUpiApp can open that activity
                                        // directly.
                                        appsActivityNameList.add(
                                                new ComponentName(
                                                        app.activityInfo.applicationInfo.packageName,
                                                        app.activityInfo.name
                                                )
                                        );
                                    }
                                }

                                // The dialog is shown only when at least one app is left after
                                // filtering.
                                if (appsNameList.size() > 0) {
                                    showUpiAppsDialog();
                                } else {
                                    AlertHelper.showAlert(rootLayout,"You don't have any UPI payment.",Addmoney.this);
                                }
                            } else {
                                AlertHelper.showAlert(rootLayout,"Amount cannot be empty",Addmoney.this);
                            }

                        } else {
                            AlertHelper.showAlert(rootLayout,"Pleas enter amount",Addmoney.this);
                        }

                    } else if (paymentMethod.contentEquals("Paytm")) {
                        // The progress dialog is shown before the request and cancelled by the
                        // callback on success, on 'Fail' or on failure.
                        progressDialog.show();
                        submitPaytmPayment();
                    } else if (paymentMethod.contentEquals("Razorpay") || paymentMethod.contentEquals("Cashfree")) {
                        AlertHelper.showAlert(rootLayout,"Coming Soon",Addmoney.this);
                    } else if (paymentMethod.contentEquals("UpiGateway")) {
                        progressDialog.show();
                        submitUpiGatewayPayment();
                    }

                } else {
                    AlertHelper.showAlert(rootLayout,"Select Payment Method First",Addmoney.this);

                }
        }

    }
    /**
     * Submit call paytm payment token and gateway url
     */
    private void submitPaytmPayment() {
        // Requests a Paytm order for the typed amount; the third request field is always the
        // literal 'test'.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication",authKey);

        RetrofitClientInstance.getRetrofitInstance().create(ApiService.class).requestPaytmToken(headers,new PayementReq(new PayementReq.MobileApplication(userId, amountInput.getText().toString(),
                "test", tokenNumber))).enqueue(new Callback<PayementRes>() {
            @Override
            public void onResponse(Call<PayementRes> paytmRequest, Response<PayementRes> response) {
                Log.d("kok---", "---" + new Gson().toJson(paytmRequest.request().url().toString()));
                Log.d("kok---", "---" + new Gson().toJson(response.body()));
                PayementRes reply = response.body();
                if (reply == null) { onFailure(paytmRequest, new HttpException(response)); return; }
                // On success, the order id, PrefKeys.PAYTM_MID, the reply's key as the transaction
                // token and the server's total amount, not the typed amount, are handed to the SDK
                // flow.
                if (reply.getMobileApplication().getResponse().equals("Success")) {
                    progressDialog.cancel();
                    startPaytmTransaction(reply.getMobileApplication().getOrderId(), PrefKeys.PAYTM_MID,
                            reply.getMobileApplication().getKey(), reply.getMobileApplication().getTotalAmount());
                }
                else if (reply.getMobileApplication().getResponse().equals("Fail")) {
                    // A 'Fail' reply shows the server's own message.
                    AlertHelper.showAlert(rootLayout,reply.getMobileApplication().getMessage(),Addmoney.this);
                    progressDialog.cancel();

                }
            }

            @Override
            public void onFailure(Call<PayementRes> paytmRequest, Throwable th) {
                // Network errors and null bodies both end here, with the dialog cancelled and no
                // alert shown.
                progressDialog.cancel();
            }
        });

    }
    /**
     * Asks the server for a hosted payment page for the typed amount and opens the returned
     * payment_url in WebViewActivity, which starts on top of this activity.
     */
    private void submitUpiGatewayPayment() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication",authKey);
        PayementReq2 gatewayRequest = new PayementReq2(new PayementReq2.MobileApplication(userId, amountInput.getText().toString(),tokenNumber ));
        // Logs the full request body, including the user id and token number.
        Log.w("cashfeeRequest",new Gson().toJson(gatewayRequest));

        RetrofitClientInstance.getRetrofitInstance().create(ApiService.class).requestUpiGatewayToken(headers,gatewayRequest).enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {

                TokenResponse reply = response.body();
                // A null body goes through onFailure, the same as a network error.
                if (reply == null) { onFailure(call, new HttpException(response)); return; }
                if (reply.getMobileApplication().getResponse().equals("Success")) {
                    progressDialog.cancel();
                    Intent i = new Intent(Addmoney.this, WebViewActivity.class);
                    // The page address is passed to WebViewActivity as the 'url' extra.
                    i.putExtra("url", reply.getMobileApplication().getPayment_url());
                    startActivity(i);

                }
                else if (reply.getMobileApplication().getResponse().equals("Fail")) {
                    AlertHelper.showAlert(rootLayout,reply.getMobileApplication().getMessage(),Addmoney.this);
                    progressDialog.cancel();

                }
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable th) {
                progressDialog.cancel();
            }
        });
    }
    /**
     * Send the UPI app response to the server in encrypted form
     */
    private void submitUpiPayment(String upiAppResponse) {
        String finalUrl = null;
        try {
            // The plain request is the user and order fields followed by the UPI app's URL-decoded
            // reply, minus its own userId, tokenId and tokenNumber pairs so that each key appears
            // only once; for example, 'txnId=T1&tokenId=X&Status=SUCCESS' adds
            // 'txnId=T1&Status=SUCCESS'.
            String requestData = "userId=" + userId + "&tokenId=" + orderId + "&tokenNumber="
                    + tokenNumber + "&" + withoutRequestKeys(URLDecoder.decode(upiAppResponse, "UTF-8"));
            String encodeData="";
            // Encrypts with the decoded getdata2 characters as the AesEncryption constructor
            // argument and the decoded getdata text as the first argument to encrypt.
            AesEncryption encryptionClient = new AesEncryption(secretKeyChars);
            encodeData = encryptionClient.encrypt(new String(Base64.decode(mKeyFromJNI, Base64.DEFAULT), StandardCharsets.UTF_8),requestData).getResult()
                    ;              //Return result as a string
            // The encrypted string is Base64-encoded again before it goes into the URL.
            String EncData = Base64.encodeToString(encodeData.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);

            // The URL is the two native fragments followed by the encoded data.
            finalUrl = getAddmoneyurl() + getAddmoney() +EncData;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication",authKey);

        // The whole encrypted payload travels in the URL passed to requestUpiToUrl, with the auth
        // key as the only header.
        RetrofitClientInstance.getRetrofitInstance().create(ApiService.class).requestUpiToUrl(headers,finalUrl).enqueue(new Callback<upires_dto>() {
            @Override
            public void onResponse(Call<upires_dto> upiRequest, Response<upires_dto> response) {

                upires_dto reply = response.body();
                if (reply == null) { onFailure(upiRequest, new HttpException(response)); return; }
                if (reply.getMOBILEAPPLICATION().getResponse().equals("Success")) {
                    // The new balance is saved synchronously with commit before Thankyou_page
                    // starts, so later screens that read currentBalance see it.
                    preferences.edit().putString("currentBalance", reply.getMOBILEAPPLICATION().getCurrentBalance()).commit();
                    progressDialog.cancel();
                    // Every field of the reply is forwarded as an extra for the receipt screen.
                    Intent i = new Intent(Addmoney.this, Thankyou_page.class);
                    i.putExtra("currentBalance", reply.getMOBILEAPPLICATION().getCurrentBalance());
                    i.putExtra("RequestAmount", reply.getMOBILEAPPLICATION().getRequestAmount());
                    i.putExtra("PaymentStatus", reply.getMOBILEAPPLICATION().getPaymentStatus());
                    i.putExtra("TransactionId", reply.getMOBILEAPPLICATION().getTransactionNumber());
                    i.putExtra("TotalAmount", reply.getMOBILEAPPLICATION().getTotalAmount());
                    i.putExtra("TransactionCharge", reply.getMOBILEAPPLICATION().getTransactionCharge());
                    i.putExtra("date", reply.getMOBILEAPPLICATION().getDate());
                    i.putExtra("Message", reply.getMOBILEAPPLICATION().getMessage());

                    startActivity(i);
                } else if (reply.getMOBILEAPPLICATION().getResponse().equals("Fail")) {
                    progressDialog.cancel();
                    AlertHelper.showAlert(rootLayout,reply.getMOBILEAPPLICATION().getMessage(),Addmoney.this);
                }
            }

            @Override
            public void onFailure(Call<upires_dto> upiRequest, Throwable th) {
                progressDialog.cancel();
            }
        });

    }



    /**
     * Drops the pairs whose key, trimmed and compared ignoring case, is userId, tokenId or
     * tokenNumber, and joins the rest with '&' in their original order; for example, ' userId
     * =5&am=10' becomes 'am=10', a pair without '=' is kept with its key alone, and an empty input
     * gives an empty string.
     */
    private static String withoutRequestKeys(String response) {
        StringBuilder result = new StringBuilder();
        for (String pair : response.split("&")) {
            String key = pair.split("=", 2)[0].trim();
            if (key.equalsIgnoreCase("userId") || key.equalsIgnoreCase("tokenId")
                    || key.equalsIgnoreCase("tokenNumber")) {
                continue;
            }
            if (result.length() > 0) {
                result.append('&');
            }
            result.append(pair);
        }
        return result.toString();
    }

    /**
     * Start paytm transaction for making payment
     */
    private void startPaytmTransaction(String orderId, String midId, String tokenId, String amount) {
        // The callback URL carries the order id as its ORDER_ID parameter.
        String callbackUrl = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + orderId;
        // The order is built from PrefKeys.PAYTM_MID and the token and amount from the server
        // reply.
        PaytmOrder order = new PaytmOrder(orderId, PrefKeys.PAYTM_MID, tokenId, amount, callbackUrl);
        // Each override below only shows an alert, or in f opens the receipt; none of them touches
        // progressDialog, which was already cancelled before this method ran.
        TransactionManager transactionManager = new TransactionManager(order, new e_2() {
                       @Override
            public void d(int inErrorCode, String inErrorMessage, String inFailingUrl) {
                AlertHelper.showAlert(rootLayout,inErrorMessage,Addmoney.this);
            }

            @Override
            public void e(String msgCancellation, Bundle jData) {
                Log.d("kokonTranscanc","cancelld");
                AlertHelper.showAlert(rootLayout,msgCancellation,Addmoney.this);
            }
            @Override
            public void c() {
                AlertHelper.showAlert(rootLayout,"Network not available ",Addmoney.this);
            }

            @Override
            public void a(String s) {
                AlertHelper.showAlert(rootLayout, s, Addmoney.this);
            }

            @Override
            public void f(Bundle bundle) {
                Log.d("kokbundle---", "--" + bundle);
                if (bundle != null) {
                    // The receipt time is the device clock at callback time, in the default
                    // locale, as weekday, day, short month, year and 12-hour time with AM/PM.
                    String date = new SimpleDateFormat("EEE, d MMM yyyy, hh:mm:ss a").format(Calendar.getInstance().getTime());
                    Log.d("kok---", "--" + date);
                    // Amount, status, transaction id, order id and message are copied from the
                    // bundle keys into the extras that Paytm_gateway_thankyou receives.
                    Intent intent = new Intent(Addmoney.this, Paytm_gateway_thankyou.class);
                    intent.putExtra("RequestAmount", bundle.getString("TXNAMOUNT").toString());
                    intent.putExtra("PaymentStatus", bundle.getString("STATUS").toString());
                    intent.putExtra("TransactionId", bundle.getString("TXNID").toString());
                    intent.putExtra("OrderId", bundle.getString("ORDERID").toString());
                    intent.putExtra("date", date);
                    intent.putExtra("Message", bundle.getString("RESPMSG").toString());
                    startActivity(intent);
                } else {
                    AlertHelper.showAlert(rootLayout,"Transaction Cancelled",Addmoney.this);
                }

            }

            @Override
            public void b(String s) {
                AlertHelper.showAlert(rootLayout,s,Addmoney.this);
           }
        });

        transactionManager.o(false);
        // paytmServerType is passed as the second argument of startTransaction, with this activity
        // as the first.
        transactionManager.startTransaction(this, paytmServerType);
    }

    /**
     * Dialog listing the installed UPI apps
     */
    public static class UpiAppsDialog extends Dialog {

        /**
         * Gets a new adapter each time showUpiAppsDialog runs, so the list shows the apps from the
         * latest scan.
         */
        public RecyclerView appsList;
        LinearLayoutManager appsLayoutManager;
        /**
         * Root layout of the dialog; onCreate makes tapping it close the dialog.
         */
        public RelativeLayout dialogLayout;

        /**
         * Inflates dialog_upi_apps and wires the list in the constructor, so the views exist as
         * soon as the dialog is built, before it is ever shown.
         */
        public UpiAppsDialog(Context context, int themeResId) {
            super(context, themeResId);

            setContentView(R.layout.dialog_upi_apps);
            FontUtils.setDefaultFont(getContext(), "SERIF", "fonts/157c6cc36dd65b1b2adc9e7f3329c761.ttf");


            dialogLayout = findViewById(R.id.rl);
            appsList = findViewById(R.id.rv);
            appsLayoutManager = new LinearLayoutManager(getContext());
            appsList.setLayoutManager(appsLayoutManager);
        }
    }

    /**
     * Binds the three parallel lists to a new UpiAppsAdapter and shows the dialog; the addmoney
     * tap must fill the lists first.
     */
    private void showUpiAppsDialog() {

        UpiAppsAdapter upiAppsAdapter = new UpiAppsAdapter(Addmoney.this, appsNameList, appsIconList, appsActivityNameList);
        upiAppsDialog.appsList.setAdapter(upiAppsAdapter);
        upiAppsDialog.show();
    }


}
