/*
 * Runs a biometric banking screen. The user picks a capture device and one of four transaction
 * tiles, then enters an Aadhaar number, a mobile number, a bank and, for two of the tiles, an
 * amount before tapping proceed. onProceedClicked checks that the current coordinates lie within
 * 50 km of the coordinates saved in preferences and validates the fields. It then reads the
 * verification status and date saved in preferences and either shows the authentication prompt,
 * opens the OTP screen or launches the device's capture app. onActivityResult turns the returned
 * PID XML into JSON and, led by the static authRequired flag and transactionMode, sends one
 * Retrofit call whose reply opens a receipt, re-shows the prompt or reports an error. The nested
 * dialogs publish their views through static fields that onCreate wires and onDestroy clears, so
 * each dialog must be built before its views are used.
 */
package com.app.sharimpaymobile.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import adapter.DeviceAdapter;

import app.api.ApiService;

import com.app.sharimpaymobile.R;
import com.app.sharimpaymobile.Dto.Request.AepsBalReq;
import com.app.sharimpaymobile.Dto.Request.AepsNR_BalReq;
import com.app.sharimpaymobile.Dto.Response.AePSNR_Response;
import com.app.sharimpaymobile.Dto.Response.AepsResponse;
import com.app.sharimpaymobile.Network.RetrofitClientInstanceAeps;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import app.util.AlertHelper;
import utils.AppUtils;
import utils.Constants;
import utils.DeviceItem;
import app.util.LoadingDialog;

import validation.AadhaarValidator;

import xml.ConversionException;
import xml.JsonNode;
import xml.XmlConverter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * One instance takes two kinds of input: onClick serves the four transaction tiles and onItemClick
 * serves the list inside DeviceListDialog. Fields are declared throughout the class body, some
 * below the methods that use them. Their initializers still run in declaration order when the
 * object is built, before onCreate.
 */
public class AepsMainActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    CardView deviceSpinner;
    TextView deviceNameView;
    TextView aadhaarErrorView;
    ImageView deviceImage;
    EditText aadhaarEdit;
    /**
     * Copied from the amount field only after every field has passed validateField in
     * onProceedClicked. Being static, it keeps the last accepted amount after this screen is gone.
     */
    public static String amountValue;
    EditText amountEdit;
    public static String selectedBankName;
    /**
     * Routing flag for the next capture result: 1 sends it to requestNonRegisteredAeps, and any
     * other value sends it to the transaction request chosen by transactionMode. It is set to 1
     * wherever the authentication prompt is shown, on response code FP069 and after a failed
     * verification. It returns to 0 only when a verification reply carries "00".
     */
    public static int authRequired;
    /**
     * Start as the launching intent's extras and are replaced with String.valueOf of the
     * coordinates whenever onLocationReceived gets a non-null fix. They are sent unchanged with
     * every request and to the OTP screen, and onProceedClicked parses them, so they must be
     * decimal text or null.
     */
    public static String latitude;
    public static String longitude;
    /**
     * Compared with contentEquals against the DeviceListDialog.deviceNames literals to choose a
     * capture package. An empty value matches none of them, so nothing is launched until a device
     * is chosen or restored from preferences.
     */
    public static String deviceName = "";
    /**
     * Opened just before a request is sent from a capture result, and closed by that request's
     * callbacks or by the capture error handlers.
     */
    LoadingDialog progressDialog;
    SharedPreferences prefs;
    /**
     * Read once in onCreate and placed in the Authentication header of every request this class
     * sends.
     */
    String authKey;

    /**
     * Holds the package lookup that onItemClick makes for the chosen device's capture service.
     */
    Boolean deviceInstalled;
    /**
     * Each tile has an active card and an inactive layout. Tapping an unselected tile shows its
     * own card and the inactive layouts of the other three.
     */
    CardView activeWithdrawCard, activeCashDepositCard;
    RelativeLayout inactiveWithdrawLayout, inactiveCashDepositLayout, inactiveBalanceLayout, inactiveStatementLayout;
    CardView activeBalanceCard, activeStatementCard;
    /**
     * Visible for withdrawal and Aadhaar pay, hidden for balance enquiry and mini statement.
     */
    LinearLayout amountLayout;
    LinearLayout withdrawButtonLayout;
    /**
     * Both come from preferences in onCreate and go into every request body.
     */
    String userId, tokenNumber;
    /**
     * Holds "AEPS", set by onCreate and three of the tiles, or "AP", set only by the cash deposit
     * tile. It selects which preference keys hold the verification status ("aeps"/"date" or
     * "aadhaar"/"aadhaarDate") and is passed to the verification call as its transType.
     */
    public static String transactionType;

    /**
     * The bounds are inclusive: 100 and 10000 pass, 99 and 10001 fail. validateField applies this
     * only in withdrawal mode, so Aadhaar pay amounts face no range check.
     */
    boolean isAmountValid(int amount) {
        if (amount >= 100 && amount <= 10000) {
            return true;
        }
        return false;
    }

    EditText mobileEdit;

    /**
     * Boxed Boolean that stays null until the Aadhaar field first changes. afterTextChanged reads
     * it through toString right after assigning it.
     */
    Boolean aadhaarValid;
    /**
     * Matches exactly twelve digits and nothing else. validateField tests the field text against
     * this, while the typing-time error view relies on AadhaarValidator, a separate check.
     */
    String aadhaarPattern = "^[0-9]{12}$";



    /**
     * The setup order matters because only the dialog constructors fill the dialogs' static views
     * and lists, so each dialog is built before they are touched. The withdrawal tile is clicked
     * programmatically so transactionMode is set before the Aadhaar watcher, bank selection or
     * validateField call equalsIgnoreCase on it. A saved device name is restored only after
     * DeviceListDialog has built deviceItems.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aeps_mainactivity);
        // Anchor view for every AlertHelper.showAlert call in this class.
        rootLayout = findViewById(R.id.rlparent);
        // The constructor fills the static deviceItems list and deviceListView. The index lookups
        // below and the adapter attached later in onCreate depend on it having run first.
        deviceListDialog = new DeviceListDialog(this);
        deviceSpinner = findViewById(R.id.device_spinner);
        deviceNameView = findViewById(R.id.deviceName);

        aadhaarErrorView = findViewById(R.id.errorAdharNumber);
        mobileEdit = findViewById(R.id.mobile);
        deviceImage = findViewById(R.id.device_image);
        inactiveWithdrawLayout = findViewById(R.id.inactive_withdraw);
        activeWithdrawCard = findViewById(R.id.active_withdraw);
        inactiveStatementLayout = findViewById(R.id.inactive_statement);
        activeStatementCard = findViewById(R.id.active_statement);
        inactiveBalanceLayout = findViewById(R.id.inactive_balance);
        activeBalanceCard = findViewById(R.id.active_balance);
        inactiveCashDepositLayout = findViewById(R.id.inactive_cash_deposit);
        activeCashDepositCard = findViewById(R.id.active_cash_deposit);
        withdrawButtonLayout = findViewById(R.id.withdraw_btn);
        amountLayout = findViewById(R.id.amount_ll);
        bankNameView = findViewById(R.id.editTextTextPersonName);
        aadhaarEdit = findViewById(R.id.AadharNumberEditText);
        proceedButton = findViewById(R.id.btn_proceed);
        bankLayout = findViewById(R.id.BankLayout);
        amountEdit = findViewById(R.id.edit_amount);
        aadhaarLayout = findViewById(R.id.aadharback);
        aadhaarMobileLayout = findViewById(R.id.aadharmobile);
        amountBackLayout = findViewById(R.id.amountback);
        amountErrorView = findViewById(R.id.aeps_amount);
        bankErrorView = findViewById(R.id.aeps_bank);
        mobileErrorView = findViewById(R.id.aeps_mobile);
        findViewById(R.id.close).setOnClickListener(this::onCloseClicked);

        // Used only by subscribeLocationUpdates to ask for the last known location.
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        authDialog = new AepsAlertDialog(this, R.style.ThemeDialogCustom);
        fingerDialog = new FingerVerifyDialog(this, R.style.ThemeDialogCustom);
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        // The values below are read once here from the private "Mypreference" file. Later writes
        // by the verification call are seen only where code reads prefs again, as the tile taps
        // and onProceedClicked do for the status keys.
        prefs = getSharedPreferences("Mypreference", MODE_PRIVATE);
        authKey = prefs.getString("authoKey", null);
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        storedPrefKey = prefs.getString(Constants.KEY_DEVICE_NAME, null);
        storedDeviceName = prefs.getString("devicename", null);
        // Reference point for the 50 km check in onProceedClicked. If either key is missing,
        // proceeding stops at the location alert.
        storedLatitude = prefs.getString("latitude", null);
        storedLongitude = prefs.getString("longitude", null);
        aepsStatus = prefs.getString("aeps", null);
        // AEPS verification dates itself under "date" and AP under "aadhaarDate", so one
        // verification never refreshes the other's day. An AP status without a date counts as an
        // older day.
        aepsDate = prefs.getString("date", null);
        aadhaarStatus = prefs.getString("aadhaar", null);
        aadhaarDate = prefs.getString("aadhaarDate", "");
        // The stored value replaces the "" initializer once a device has been chosen; until then
        // deviceName stays empty and matches no device.
        deviceName = storedDeviceName == null ? "" : storedDeviceName;
        checkBalanceLayout = findViewById(R.id.checkBal);
        // AEPS is the starting type; the performClick below sets it again together with the
        // withdrawal mode.
        transactionType = "AEPS";
        checkBalanceLayout.setOnClickListener(this);
        findViewById(R.id.miniStatement).setOnClickListener(this);
        findViewById(R.id.withdraw_btn).setOnClickListener(this);
        findViewById(R.id.cash_deposit).setOnClickListener(this);
        // Either extra may be null; in that case onProceedClicked shows the location alert until
        // onLocationReceived supplies coordinates.
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        // Sets the withdrawal tile as the initial state: transactionMode becomes "AMTWTD", the
        // amount field shows, and the AEPS status check runs. That check can open the
        // authentication prompt as soon as the screen appears.
        withdrawButtonLayout.performClick();
        // With no saved device the list opens at once. Picking an item goes through onItemClick,
        // which saves the name and runs the status check.
        if (storedDeviceName == null) {
            deviceListDialog.show();
        } else {
            // Each literal picks the item at the same index in DeviceListDialog.deviceNames, 0
            // through 9, so reordering that array changes what is shown here. A saved name that
            // matches none keeps the layout's default label and image, and
            // checkAuthenticationStatus still runs.
            if (storedDeviceName.contentEquals("Mantra")) {
                deviceNameView.setText(DeviceListDialog.deviceItems.get(0).getName());
                deviceImage.setImageResource(DeviceListDialog.deviceItems.get(0).getImage());
            } else if (storedDeviceName.contentEquals("Morpho")) {
                deviceNameView.setText(DeviceListDialog.deviceItems.get(1).getName());
                deviceImage.setImageResource(DeviceListDialog.deviceItems.get(1).getImage());
            } else if (storedDeviceName.contentEquals("Startek")) {
                deviceNameView.setText(DeviceListDialog.deviceItems.get(2).getName());
                deviceImage.setImageResource(DeviceListDialog.deviceItems.get(2).getImage());
            } else if (storedDeviceName.contentEquals("Aratek")) {
                deviceNameView.setText(DeviceListDialog.deviceItems.get(3).getName());
                deviceImage.setImageResource(DeviceListDialog.deviceItems.get(3).getImage());
            } else if (storedDeviceName.contentEquals("Secugen")) {
                deviceNameView.setText(DeviceListDialog.deviceItems.get(4).getName());
                deviceImage.setImageResource(DeviceListDialog.deviceItems.get(4).getImage());
            } else if (storedDeviceName.contentEquals("Tatvik")) {
                deviceNameView.setText(DeviceListDialog.deviceItems.get(5).getName());
                deviceImage.setImageResource(DeviceListDialog.deviceItems.get(5).getImage());
            } else if (storedDeviceName.contentEquals("Precision")) {
                deviceNameView.setText(DeviceListDialog.deviceItems.get(6).getName());
                deviceImage.setImageResource(DeviceListDialog.deviceItems.get(6).getImage());
            } else if (storedDeviceName.contentEquals("Next")) {
                deviceNameView.setText(DeviceListDialog.deviceItems.get(7).getName());
                deviceImage.setImageResource(DeviceListDialog.deviceItems.get(7).getImage());
            } else if (storedDeviceName.contentEquals("Evolute")) {
                deviceNameView.setText(DeviceListDialog.deviceItems.get(8).getName());
                deviceImage.setImageResource(DeviceListDialog.deviceItems.get(8).getImage());
            } else if (storedDeviceName.contentEquals("Mantra Iris Scanner")) {
                deviceNameView.setText(DeviceListDialog.deviceItems.get(9).getName());
                deviceImage.setImageResource(DeviceListDialog.deviceItems.get(9).getImage());
            }
            // Runs here only for a restored device. For a newly chosen one, onItemClick makes the
            // same call once the capture service is found installed.
            checkAuthenticationStatus();
        }

        bankLayout.setOnClickListener(this::onBankSelectClicked);
        // The adapter and item listener are attached within this same onCreate, so the list shown
        // above has them before the user can tap an item.
        DeviceAdapter adapter = new DeviceAdapter(this, R.layout.device_list, DeviceListDialog.deviceItems);
        DeviceListDialog.deviceListView.setAdapter(adapter);
        DeviceListDialog.deviceListView.setOnItemClickListener(this);
        deviceSpinner.setOnClickListener(this::onDeviceSelectClicked);
        // These buttons are static fields filled by the FingerVerifyDialog constructor above, so
        // binding here attaches handlers to the views of this instance's dialog.
        FingerVerifyDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                fingerDialog.cancel();
                                            }
                                        }

        );
        FingerVerifyDialog.backImage.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             fingerDialog.cancel();
                                         }
                                     }

        );
        // Retry after a verification reply: it closes the dialog, then opens the OTP screen when
        // activity_aeps.otpVerified is "No", otherwise relaunches capture with the package
        // constant for deviceName. authRequired is left as the reply set it, so after a failure
        // the new capture goes back to requestNonRegisteredAeps.
        FingerVerifyDialog.tryAgainButton.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {
                                                  fingerDialog.cancel();

                                                  if (activity_aeps.otpVerified.contentEquals("No")) {
                                                      Intent intent = new Intent(AepsMainActivity.this,
                                                              Verify_otp_aeps.class);
                                                      intent.putExtra("latitude", latitude);
                                                      intent.putExtra("longitude", longitude);
                                                      intent.putExtra("device", deviceName);
                                                      startActivity(intent);
                                                  } else if (deviceName.contentEquals("Morpho")) {
                                                      launchFingerprintCapture(Constants.KEY_MORPHO);
                                                  } else if (deviceName.contentEquals("Mantra")) {
                                                      launchFingerprintCapture(Constants.KEY_MANTRA);
                                                  } else if (deviceName.contentEquals("Startek")) {
                                                      launchFingerprintCapture(Constants.KEY_STARTEK);
                                                  } else if (deviceName.contentEquals("Secugen")) {
                                                      launchFingerprintCapture(Constants.KEY_SECUGEN);
                                                  } else if (deviceName.contentEquals("Precision")) {
                                                      launchFingerprintCapture(Constants.KEY_PRECISION);
                                                  } else if (deviceName.contentEquals("Aratek")) {
                                                      launchFingerprintCapture(Constants.KEY_ARATEK);
                                                  } else if (deviceName.contentEquals("Tatvik")) {
                                                      launchFingerprintCapture(Constants.KEY_TATVIK);
                                                  } else if (deviceName.contentEquals("Next")) {
                                                      launchFingerprintCapture(Constants.KEY_NEXT);
                                                  } else if (deviceName.contentEquals("Evolute")) {
                                                      launchFingerprintCapture(Constants.KEY_EVOLUTE);
                                                  } else if (deviceName.contentEquals("Mantra Iris Scanner")) {
                                                      launchFingerprintCapture(Constants.KEY_MIS);
                                                  }
                                              }
                                          }

        );
        // The prompt's dismiss buttons only close it. authRequired stays 1 from when the prompt
        // was shown, so the next successful capture still goes to verification.
        AepsAlertDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                authDialog.cancel();
                                            }
                                        }

        );
        AepsAlertDialog.closeImage.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              authDialog.cancel();
                                          }
                                      }

        );
        // Confirming the prompt starts verification: the OTP screen when otpVerified is "No",
        // otherwise the capture app for deviceName. Because authRequired is already 1,
        // onActivityResult sends that capture to requestNonRegisteredAeps rather than to a
        // transaction.
        AepsAlertDialog.okButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            authDialog.cancel();
                                            if (activity_aeps.otpVerified.contentEquals("No")) {
                                                Intent intent = new Intent(AepsMainActivity.this,
                                                        Verify_otp_aeps.class);
                                                intent.putExtra("latitude", latitude);
                                                intent.putExtra("longitude", longitude);
                                                intent.putExtra("device", deviceName);
                                                startActivity(intent);

                                            } else if (deviceName.contentEquals("Morpho")) {
                                                launchFingerprintCapture(Constants.KEY_MORPHO);
                                            } else if (deviceName.contentEquals("Mantra")) {
                                                launchFingerprintCapture(Constants.KEY_MANTRA);
                                            } else if (deviceName.contentEquals("Startek")) {
                                                launchFingerprintCapture(Constants.KEY_STARTEK);
                                            } else if (deviceName.contentEquals("Secugen")) {
                                                launchFingerprintCapture(Constants.KEY_SECUGEN);
                                            } else if (deviceName.contentEquals("Precision")) {
                                                launchFingerprintCapture(Constants.KEY_PRECISION);
                                            } else if (deviceName.contentEquals("Aratek")) {
                                                launchFingerprintCapture(Constants.KEY_ARATEK);
                                            } else if (deviceName.contentEquals("Tatvik")) {
                                                launchFingerprintCapture(Constants.KEY_TATVIK);
                                            } else if (deviceName.contentEquals("Next")) {
                                                launchFingerprintCapture(Constants.KEY_NEXT);
                                            } else if (deviceName.contentEquals("Evolute")) {
                                                launchFingerprintCapture(Constants.KEY_EVOLUTE);
                                            } else if (deviceName.contentEquals("Mantra Iris Scanner")) {
                                                launchFingerprintCapture(Constants.KEY_MIS);
                                            }
                                        }
                                    }

        );
        // Validity is recomputed on every edit. The error view shows for any text AadhaarValidator
        // rejects, including a partly typed number, and hides once the text passes.
        aadhaarEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String aadharString = aadhaarEdit.getText().toString();
                aadhaarValid = AadhaarValidator.validate(aadharString);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String aadharString = aadhaarEdit.getText().toString();
                aadhaarValid = AadhaarValidator.validate(aadharString);
                if (!aadhaarValid.toString().equals("true")) {
                    aadhaarErrorView.setVisibility(View.VISIBLE);
                } else {
                    aadhaarErrorView.setVisibility(View.GONE);
                }
                // Only in the balance and mini statement modes, which hide the amount field, does
                // reaching 12 characters close the keyboard.
                if ((transactionMode.equalsIgnoreCase("BALENQ") || transactionMode.equalsIgnoreCase("MINISTATEMENT"))) {
                    if (s.length() == 12) {
                        AppUtils.hideKeyboard(AepsMainActivity.this);
                    }
                }

            }
        });
        proceedButton.setOnClickListener(this::onProceedClicked);
    }

    /**
     * Gate for every transaction: location range first, then field validation, then the saved
     * verification status for transactionType. A "Yes" status dated today leads to capture or to
     * the OTP screen. A missing, "No" or older status shows the authentication prompt with
     * authRequired set to 1.
     */
    private void onProceedClicked(View view) {
        // Location.distanceBetween writes the distance in metres into index 0, so one slot is
        // enough.
        float[] results = new float[1];
        // All four coordinate strings are parsed before any other check, so a missing one stops
        // here. Present ones must be numeric text, because Double.parseDouble throws otherwise.
        if (storedLatitude == null || storedLongitude == null || latitude == null || longitude == null) {
            AlertHelper.showAlert(rootLayout, "Location Not Found ! Please Go Back", this);
            return;
        }
        Location.distanceBetween(Double.parseDouble(storedLatitude), Double.parseDouble(storedLongitude), Double.parseDouble(latitude), Double.parseDouble(longitude), results);
        // Metres become kilometres and the limit is inclusive. For example, 42,300 m gives 42.3
        // and passes, while 50,001 m gives 50.001 and goes to the else branch.
        if (toKilometers(results[0]) <= 50) {
            // The only assignment of mobileNumber; the transaction requests and receipt intents
            // read it later.
            mobileNumber = mobileEdit.getText().toString();
            if (latitude == null || longitude == null) {
                AlertHelper.showAlert(rootLayout, "Location Not Found ! Please Go Back", this);
            } else {
                aadhaarValue = aadhaarEdit.getText().toString();
                mobileValue = mobileEdit.getText().toString();
                amountText = amountEdit.getText().toString();
                bankValue = bankNameView.getText().toString();
                // The && short-circuits in the listed order (Aadhaar, mobile, bank, amount), so
                // only the first failing field shows its error. For example, an empty bank
                // together with a bad amount reports the bank alone.
                Boolean isValid = validateField("aadhar", aadhaarValue) && validateField("mobile", mobileValue) && validateField("bank", bankValue) && validateField("amount", amountText);
                if (isValid) {
                    // Static copies of the accepted amount and bank name, taken only once
                    // validation has passed.
                    amountValue = amountEdit.getText().toString();
                    selectedBankName = bankNameView.getText().toString();
                    aadhaarErrorView.setVisibility(View.GONE);
                    // Status and date are read again because requestNonRegisteredAeps may have
                    // written them since onCreate.
                    if (transactionType.contentEquals("AEPS")) {
                        aepsStatus = prefs.getString("aeps", null);
                        aepsDate = prefs.getString("date", null);
                        // No status is stored under this key, so the prompt appears and the next
                        // capture is routed to verification.
                        if (aepsStatus == null) {
                            if (aepsStatus == null)
                                authRequired = 1;
                            authDialog.show();
                        } else if (aepsDate == null) {

                        } else if (aepsStatus.contentEquals("Yes") && aepsDate.contentEquals(todayString)) {
                            // Status "Yes" dated today. authRequired keeps its current value, so
                            // with 0 the capture result becomes the transaction for
                            // transactionMode. An otpVerified of "No" sends the user to the OTP
                            // screen with the coordinates and device name instead.
                            if (!activity_aeps.otpVerified.contentEquals("No")) {
                                // A deviceName matching none of the ten literals launches nothing
                                // and shows nothing.
                                if (deviceName.contentEquals("Morpho")) {
                                    launchFingerprintCapture(Constants.KEY_MORPHO);
                                } else if (deviceName.contentEquals("Mantra")) {
                                    launchFingerprintCapture(Constants.KEY_MANTRA);
                                } else if (deviceName.contentEquals("Startek")) {
                                    launchFingerprintCapture(Constants.KEY_STARTEK);
                                } else if (deviceName.contentEquals("Secugen")) {
                                    launchFingerprintCapture(Constants.KEY_SECUGEN);
                                } else if (deviceName.contentEquals("Precision")) {
                                    launchFingerprintCapture(Constants.KEY_PRECISION);
                                } else if (deviceName.contentEquals("Aratek")) {
                                    launchFingerprintCapture(Constants.KEY_ARATEK);
                                } else if (deviceName.contentEquals("Tatvik")) {
                                    launchFingerprintCapture(Constants.KEY_TATVIK);
                                } else if (deviceName.contentEquals("Next")) {
                                    launchFingerprintCapture(Constants.KEY_NEXT);
                                } else if (deviceName.contentEquals("Evolute")) {
                                    launchFingerprintCapture(Constants.KEY_EVOLUTE);
                                } else if (deviceName.contentEquals("Mantra Iris Scanner")) {
                                    launchFingerprintCapture(Constants.KEY_MIS);
                                }
                            } else {
                                Intent intent = new Intent(AepsMainActivity.this, Verify_otp_aeps.class);
                                intent.putExtra("latitude", latitude);
                                intent.putExtra("longitude", longitude);
                                intent.putExtra("device", deviceName);
                                startActivity(intent);
                            }

                        } else if (aepsStatus.contentEquals("Yes") && aepsDate != todayString || aepsStatus.contentEquals("No")) {
                            authRequired = 1;
                            authDialog.show();
                        }
                    } else if (transactionType.contentEquals("AP")) {
                        aadhaarStatus = prefs.getString("aadhaar", null);
                        aadhaarDate = prefs.getString("aadhaarDate", "");
                        if (aadhaarStatus == null) {
                            if (aadhaarStatus == null)
                                authRequired = 1;
                            authDialog.show();
                        } else if (aadhaarDate == null) {

                        } else if (aadhaarStatus.contentEquals("Yes") && aadhaarDate.contentEquals(todayString)) {
                            if (!activity_aeps.otpVerified.contentEquals("No")) {
                                if (deviceName.contentEquals("Morpho")) {
                                    launchFingerprintCapture(Constants.KEY_MORPHO);
                                } else if (deviceName.contentEquals("Mantra")) {
                                    launchFingerprintCapture(Constants.KEY_MANTRA);
                                } else if (deviceName.contentEquals("Startek")) {
                                    launchFingerprintCapture(Constants.KEY_STARTEK);
                                } else if (deviceName.contentEquals("Secugen")) {
                                    launchFingerprintCapture(Constants.KEY_SECUGEN);
                                } else if (deviceName.contentEquals("Precision")) {
                                    launchFingerprintCapture(Constants.KEY_PRECISION);
                                } else if (deviceName.contentEquals("Aratek")) {
                                    launchFingerprintCapture(Constants.KEY_ARATEK);
                                } else if (deviceName.contentEquals("Tatvik")) {
                                    launchFingerprintCapture(Constants.KEY_TATVIK);
                                } else if (deviceName.contentEquals("Next")) {
                                    launchFingerprintCapture(Constants.KEY_NEXT);
                                } else if (deviceName.contentEquals("Evolute")) {
                                    launchFingerprintCapture(Constants.KEY_EVOLUTE);
                                } else if (deviceName.contentEquals("Mantra Iris Scanner")) {
                                    launchFingerprintCapture(Constants.KEY_MIS);
                                }
                            } else {
                                Intent intent = new Intent(AepsMainActivity.this, Verify_otp_aeps.class);
                                intent.putExtra("latitude", latitude);
                                intent.putExtra("longitude", longitude);
                                intent.putExtra("device", deviceName);
                                startActivity(intent);
                            }

                        } else if (aadhaarStatus.contentEquals("Yes") && aadhaarDate != todayString || aadhaarStatus.contentEquals("No")) {
                            authRequired = 1;
                            authDialog.show();
                        }
                    }

                }
            }

        } else {
            requestLocation();
            AlertHelper.showAlert(rootLayout, "You are out of range to do this transaction. Retry or contact to administrator", this);
        }
    }

    /**
     * Float division, then widening to double; for example, 1500f gives 1.5.
     */
    private double toKilometers(float result) {
        float resultInKilometers = result / 1000;
        return resultInKilometers;
    }

    /**
     * Failure handler for the last-location lookup; errors there are dropped without notice.
     */
    private static void ignoreError(final Exception e) {
        // do nothing
    }

    /**
     * Reached only when the settings check succeeds. getLastLocation is called twice: the first
     * task gets the success listener and the second gets the failure listener, so each outcome
     * comes from a separate lookup. Both listeners are bound to this activity, so they are removed
     * when it stops.
     */
    private void subscribeLocationUpdates(LocationSettingsResponse locationSettingsResponse) {
        locationClient.getLastLocation().addOnSuccessListener(this, this::onLocationReceived);
        locationClient.getLastLocation().addOnFailureListener(this, AepsMainActivity::ignoreError);
    }

    /**
     * Only a resolvable settings failure starts the system resolution dialog, under request code
     * 51. onActivityResult finishes the screen if that dialog returns a non-OK result. Other
     * exceptions are ignored.
     */
    private void onLocationError(Exception e) {
        if (e instanceof ResolvableApiException) {
            ResolvableApiException cast = (ResolvableApiException) e;
            try {
                cast.startResolutionForResult(this, 51);
            } catch (IntentSender.SendIntentException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * A non-null fix overwrites the static coordinates as decimal text. With no last known
     * location, it asks for both permissions when neither is held, then registers network-provider
     * updates every 1000 ms with no minimum distance, handled by a LocationUpdateListener given
     * this activity.
     */
    private void onLocationReceived(Location location) {
        if (location != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
        } else {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
            }
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, new LocationUpdateListener(this));
        }
    }

    /**
     * Returns true when PackageManager resolves the package name and false on
     * NameNotFoundException. The 0 flag asks for no extra package details.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    DeviceListDialog deviceListDialog;

    /**
     * If either location permission is held, a settings check runs for a request with a 10 s
     * interval, a 5 s fastest interval and 3 updates. That request feeds only the check, because
     * the coordinates themselves come from getLastLocation in subscribeLocationUpdates. Without
     * either permission, it asks for one.
     */
    @SuppressLint("MissingPermission")
    void requestLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setInterval(10000);
            locationRequest.setNumUpdates(3);
            locationRequest.setFastestInterval(5000);
            locationRequest.setPriority(100);
            LocationSettingsRequest.Builder settingsBuilder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

            Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(settingsBuilder.build());
            task.addOnSuccessListener(this::subscribeLocationUpdates);
            task.addOnFailureListener(this, this::onLocationError);
        } else {
            requestLocationPermission();
        }
    }

    /**
     * The explanation dialog appears only when the system recommends a rationale for both
     * permissions, and its OK button asks for both under code 99. Otherwise only the fine
     * permission is requested, also under 99, which onRequestPermissionsResult handles.
     */
    private void requestLocationPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Location Permission Needed").
                    setMessage("this app needs the Location permission, please accept to use location functionality")
                    .setPositiveButton("OK", (dialog, which) -> onLocationPermissionOk(dialog, which)).create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION},
                    99);
        }

    }

    private void onLocationPermissionOk(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 99);
    }

    /**
     * Checks one field per call, chosen by key, and returns false on the first rule it breaks. A
     * failing branch turns its error text red, sets its message, marks its own layout with
     * error_back, refocuses its input and clears some other error texts. All failing branches
     * except the withdrawal range branch also reset the other layouts to edit_background. The
     * final else clears every error and layout, while an accepted amount returns true without that
     * reset.
     */
    @SuppressLint("ResourceType")
    public boolean validateField(String key, String value) {
        // The Aadhaar check runs in two steps, empty first and then the twelve-digit pattern. So
        // "" gets the "Enter the" message and "12345" gets the "Enter valid" message.
        if (key.contentEquals("aadhar") && value.isEmpty()) {
            aadhaarErrorView.setTextColor(Color.RED);
            aadhaarErrorView.setText("Enter the  Aadhar number");
            aadhaarErrorView.setVisibility(View.VISIBLE);
            aadhaarLayout.setBackgroundResource(R.drawable.error_back);
            aadhaarEdit.clearFocus();
            aadhaarEdit.requestFocus();
            bankErrorView.setText("");
            mobileErrorView.setText("");
            bankErrorView.setText("");

            bankLayout.setBackgroundResource(R.drawable.edit_background);
            aadhaarMobileLayout.setBackgroundResource(R.drawable.edit_background);
            amountBackLayout.setBackgroundResource(R.drawable.edit_background);
            return false;
        } else if (key.contentEquals("aadhar") && !aadhaarEdit.getText().toString().matches(aadhaarPattern)) {
            aadhaarErrorView.setTextColor(Color.RED);
            aadhaarErrorView.setText("Enter valid  Aadhar number");
            aadhaarErrorView.setVisibility(View.VISIBLE);
            aadhaarLayout.setBackgroundResource(R.drawable.error_back);
            aadhaarEdit.clearFocus();
            aadhaarEdit.requestFocus();
            bankErrorView.setText("");
            mobileErrorView.setText("");
            bankErrorView.setText("");
            bankLayout.setBackgroundResource(R.drawable.edit_background);
            aadhaarMobileLayout.setBackgroundResource(R.drawable.edit_background);
            amountBackLayout.setBackgroundResource(R.drawable.edit_background);
            return false;
        } else if (key.contentEquals("mobile") && value.isEmpty()) {
            mobileErrorView.setTextColor(Color.RED);
            mobileErrorView.setText("Enter the  Mobile number");
            aadhaarMobileLayout.setBackgroundResource(R.drawable.error_back);
            mobileEdit.clearFocus();
            mobileEdit.requestFocus();
            aadhaarErrorView.setText("");

            amountErrorView.setText("");
            aadhaarLayout.setBackgroundResource(R.drawable.edit_background);
            bankLayout.setBackgroundResource(R.drawable.edit_background);
            amountBackLayout.setBackgroundResource(R.drawable.edit_background);
            bankErrorView.setText("");
            return false;
        } else if (key.contentEquals("bank") && value.isEmpty()) {
            bankErrorView.setTextColor(Color.RED);
            bankErrorView.setText("Select the Bank");
            bankLayout.setBackgroundResource(R.drawable.error_back);
            bankNameView.clearFocus();
            bankNameView.requestFocus();
            aadhaarErrorView.setText("");
            amountErrorView.setText("");
            mobileErrorView.setText("");

            aadhaarLayout.setBackgroundResource(R.drawable.edit_background);
            aadhaarMobileLayout.setBackgroundResource(R.drawable.edit_background);
            amountBackLayout.setBackgroundResource(R.drawable.edit_background);
            return false;
        } else if (key.contentEquals("amount")) {
            if (transactionMode.equalsIgnoreCase("AMTWTD") || transactionMode.equalsIgnoreCase("aadhaarPay")) {
                if (value.isEmpty()) {
                    amountErrorView.setTextColor(Color.RED);
                    amountErrorView.setText("Enter amount");
                    amountBackLayout.setBackgroundResource(R.drawable.error_back);
                    amountEdit.clearFocus();
                    amountEdit.requestFocus();
                    aadhaarErrorView.setText("");
                    bankErrorView.setText("");
                    aadhaarLayout.setBackgroundResource(R.drawable.edit_background);
                    bankLayout.setBackgroundResource(R.drawable.edit_background);
                    aadhaarMobileLayout.setBackgroundResource(R.drawable.edit_background);
                    mobileErrorView.setText("");
                    return false;
                } else {
                    // The range applies only in withdrawal mode. For example, "2500" passes, while
                    // "50" shows the 100-10000 message and returns false.
                    if (transactionMode.equalsIgnoreCase("AMTWTD") && !isAmountValid(Integer.parseInt(amountEdit.getText().toString()))) {
                        amountErrorView.setTextColor(Color.RED);
                        amountErrorView.setText("Enter Amount between 100-10000");
                        amountBackLayout.setBackgroundResource(R.drawable.error_back);
                        amountEdit.clearFocus();
                        amountEdit.requestFocus();
                        aadhaarErrorView.setText("");
                        bankErrorView.setText("");

                        mobileErrorView.setText("");
                        return false;
                    }
                    return true;

                }
            }

        } else if (key.contentEquals("mobile") && value.length() < 10) {
            mobileErrorView.setTextColor(Color.RED);
            mobileErrorView.setText("Enter Valid  Mobile number");
            aadhaarMobileLayout.setBackgroundResource(R.drawable.error_back);
            mobileEdit.clearFocus();
            mobileEdit.requestFocus();
            aadhaarErrorView.setText("");

            amountErrorView.setText("");

            aadhaarLayout.setBackgroundResource(R.drawable.edit_background);
            bankLayout.setBackgroundResource(R.drawable.edit_background);
            amountBackLayout.setBackgroundResource(R.drawable.edit_background);
            bankErrorView.setText("");
            return false;
        } else {
            aadhaarErrorView.setText("");

            bankErrorView.setText("");
            mobileErrorView.setText("");

            amountErrorView.setText("");
            aadhaarLayout.setBackgroundResource(R.drawable.edit_background);
            bankLayout.setBackgroundResource(R.drawable.edit_background);
            aadhaarMobileLayout.setBackgroundResource(R.drawable.edit_background);
            amountBackLayout.setBackgroundResource(R.drawable.edit_background);
        }


        return true;

    }

    /**
     * Mirrors transactionMode; each tile sets both to the same string.
     */
    public static String transactionTypeCopy;
    /**
     * Holds one of "BALENQ", "MINISTATEMENT", "AMTWTD" or "aadhaarPay", set by the tiles and
     * compared case-insensitively. It decides whether the amount is validated, the bankType sent
     * to bank selection, which request follows a capture and the receipt's from_ extra.
     */
    public static String transactionMode;
    /**
     * Text prefix chosen with each tile; a failed balance reply overwrites it.
     */
    public static String statusMessage;
    LinearLayout checkBalanceLayout;
    /**
     * Error views written only by validateField and the Aadhaar watcher.
     */
    public TextView amountErrorView;
    /**
     * Static; filled by onActivityResult after bank selection and set to null in onDestroy.
     */
    public static TextView bankNameView;
    public TextView bankErrorView;
    public TextView mobileErrorView;
    /**
     * Backgrounds that validateField swaps between error_back and edit_background.
     */
    LinearLayout bankLayout;
    LinearLayout aadhaarLayout;
    LinearLayout aadhaarMobileLayout;
    LinearLayout amountBackLayout;
    /**
     * Snapshots of preferences. storedDeviceName decides whether onCreate opens the device list,
     * and the two status strings are refreshed by each tile tap and by onProceedClicked.
     */
    String storedDeviceName, storedLatitude, storedLongitude, aepsStatus, aadhaarStatus;
    /**
     * Both are built in onCreate with the ThemeDialogCustom style before their static buttons get
     * handlers.
     */
    FingerVerifyDialog fingerDialog;
    AepsAlertDialog authDialog;
    String storedPrefKey;
    String aepsDate, aadhaarDate;
    int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    Calendar calendar = Calendar.getInstance();
    LinearLayout rootLayout;
    /**
     * todayString is computed once, when the activity object is built, in year-month-day form with
     * hyphens and the device's default time zone. It is compared with the saved dates, so a screen
     * left open past midnight keeps the earlier day.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    Date today = new Date();
    String todayString = dateFormat.format(today);
    AppCompatButton proceedButton;
    private FusedLocationProviderClient locationClient;
    /**
     * Request code matched in onActivityResult to recognise capture results.
     */
    private final int requestCodeCapture = 15;
    private final int requestCodeLocation = 16;
    String mobileValue;
    String aadhaarValue, bankValue, amountText;
    /**
     * Empty until a bank is chosen, then holds the "iinno" extra returned with the bank name. It
     * goes into every transaction request.
     */
    String iinNumber = "";

    /**
     * Builds the device picker. Its constructor publishes the list view, the layout and a new
     * deviceItems list through static fields, so the activity can bind an adapter and look items
     * up by index. Every new instance rebuilds deviceItems.
     */
    public static class DeviceListDialog extends Dialog {
        public DeviceListDialog(Context context) {
            super(context);
            Window window = getWindow();
            // Lets the dialog window resize when the soft keyboard opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            setContentView(R.layout.dialog_devicelist);
            deviceListLayout = findViewById(R.id.rlparent);
            deviceListView = findViewById(R.id.list);
            setCancelable(true);
            deviceItems = new ArrayList<>();
            // Pairs icon i with name i. The loop runs over deviceNames, so deviceIcons needs at
            // least as many entries; both hold ten.
            for (int i = 0; i < deviceNames.length; i++) {
                DeviceItem item = new DeviceItem(deviceIcons[i], deviceNames[i]);
                deviceItems.add(item);
            }
        }

        /**
         * Assigned by each constructor call; onDestroy clears the layout and list view but not
         * deviceItems.
         */
        public static LinearLayout deviceListLayout;
        public static ListView deviceListView;
        public static List<DeviceItem> deviceItems;
        /**
         * Positions in this array are the indices onCreate uses to restore a saved device. The
         * same strings are compared in onItemClick and in the capture dispatch.
         */
        public static final String[] deviceNames = {"Mantra", "Morpho",
                "Startek", "Aratek", "Secugen",
                "Tatvik", "Precision", "Next", "Evolute", "Mantra Iris Scanner"};
        public static final Integer[] deviceIcons = {R.drawable.mantra, R.drawable.morpho,
                R.drawable.startek, R.drawable.aratek, R.drawable.secugen,
                R.drawable.tatvik, R.drawable.precision, R.drawable.next,
                R.drawable.identi5, R.drawable.mis};

    }

    private void onCloseClicked(View view) {
        finish();
    }

    /**
     * Sends "APAY" as bankType in Aadhaar pay mode and "AEPS" otherwise. The chosen bank returns
     * to onActivityResult under request code 1125.
     */
    private void onBankSelectClicked(View view) {
        Intent intent = new Intent(AepsMainActivity.this, SelectBank.class);
        intent.putExtra("bankType", transactionMode.equalsIgnoreCase("aadhaarPay") ? "APAY" : "AEPS");
        bankValue = bankNameView.getText().toString();
        startActivityForResult(intent, 1125);
    }

    private void onDeviceSelectClicked(View view) {
        deviceListDialog.show();
    }

    /**
     * Result dialog for the verification call. The constructor assigns the static button, image,
     * GIF and text fields. requestNonRegisteredAeps switches them between a success look and a
     * failure look before showing the dialog, and onDestroy nulls them.
     */
    public static class FingerVerifyDialog extends Dialog {
        @SuppressLint("MissingInflatedId")
        public FingerVerifyDialog(Context context, int theme) {
            super(context, theme);
            setContentView(R.layout.aepsfinger_verify_dialog);
            tryAgainButton = findViewById(R.id.tryagain);
            cancelButton = findViewById(R.id.cancel);
            successGif = findViewById(R.id.success);
            failImage = findViewById(R.id.fail);
            verifyText = findViewById(R.id.verifytext);
            backImage = findViewById(R.id.back);

        }

        /**
         * Filled by the constructor and bound to handlers in onCreate; the retry and cancel
         * buttons take turns being visible.
         */
        public static Button tryAgainButton, cancelButton;
        public static ImageView backImage, failImage;
        public static GifImageView successGif;
        public static TextView verifyText;


    }

    /**
     * Prompt shown whenever verification is needed. Its static buttons get their handlers in
     * onCreate: OK starts OTP or capture, and the other two only close it.
     */
    public static class AepsAlertDialog extends Dialog {
        @SuppressLint("MissingInflatedId")
        public AepsAlertDialog(Context context, int theme) {
            super(context, theme);
            setContentView(R.layout.aeps_nr_alertdialog);
            okButton = findViewById(R.id.ok);
            cancelButton = findViewById(R.id.cancel);
            closeImage = findViewById(R.id.backa);

        }

        /**
         * Filled by the constructor and nulled in onDestroy.
         */
        public static Button okButton, cancelButton;
        public static ImageView closeImage;


    }

    /**
     * Each tile first re-reads its status keys and may show the prompt, even when the tile is
     * already selected. It then highlights itself and sets transactionType, transactionMode,
     * transactionTypeCopy and statusMessage, and shows or hides the amount field.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkBal:
                transactionType = "AEPS";
                aepsStatus = prefs.getString("aeps", null);
                aepsDate = prefs.getString("date", null);
                if (aepsStatus == null) {
                    if (aepsStatus == null)
                        authRequired = 1;
                    authDialog.show();
                } else if (aepsDate == null) {

                } else if (aepsStatus.contentEquals("Yes") && aepsDate.contentEquals(todayString)) {

                } else if (aepsStatus.contentEquals("Yes") && aepsDate != todayString || aepsStatus.contentEquals("No")) {
                    authRequired = 1;
                    authDialog.show();
                }

                // The swap runs only while this tile's inactive layout is visible, so tapping the
                // selected tile leaves the highlight alone. Otherwise this tile turns active and
                // the other three return to inactive.
                if (inactiveBalanceLayout.getVisibility() == View.VISIBLE) {
                    inactiveBalanceLayout.setVisibility(View.GONE);
                    activeBalanceCard.setVisibility(View.VISIBLE);
                    inactiveWithdrawLayout.setVisibility(View.VISIBLE);
                    activeWithdrawCard.setVisibility(View.GONE);
                    inactiveStatementLayout.setVisibility(View.VISIBLE);
                    activeStatementCard.setVisibility(View.GONE);
                    inactiveCashDepositLayout.setVisibility(View.VISIBLE);
                    activeCashDepositCard.setVisibility(View.GONE);

                }
                // These mode strings are matched again in onActivityResult and validateField, so
                // changing one here needs the same change there.
                transactionMode = "BALENQ";
                transactionTypeCopy = "BALENQ";
                amountLayout.setVisibility(View.GONE);
                statusMessage = "The checking of funds in the bank account has been ";

                break;

            case R.id.miniStatement:
                transactionType = "AEPS";
                aepsStatus = prefs.getString("aeps", null);
                aepsDate = prefs.getString("date", null);
                if (aepsStatus == null) {
                    if (aepsStatus == null)
                        authRequired = 1;
                    authDialog.show();
                } else if (aepsDate == null) {

                } else if (aepsStatus.contentEquals("Yes") && aepsDate.contentEquals(todayString)) {

                } else if (aepsStatus.contentEquals("Yes") && aepsDate != todayString || aepsStatus.contentEquals("No")) {
                    authRequired = 1;
                    authDialog.show();
                }
                if (inactiveStatementLayout.getVisibility() == View.VISIBLE) {
                    inactiveStatementLayout.setVisibility(View.GONE);
                    activeStatementCard.setVisibility(View.VISIBLE);
                    inactiveBalanceLayout.setVisibility(View.VISIBLE);
                    activeBalanceCard.setVisibility(View.GONE);
                    inactiveWithdrawLayout.setVisibility(View.VISIBLE);
                    activeWithdrawCard.setVisibility(View.GONE);
                    inactiveCashDepositLayout.setVisibility(View.VISIBLE);
                    activeCashDepositCard.setVisibility(View.GONE);

                }

                transactionMode = "MINISTATEMENT";
                transactionTypeCopy = "MINISTATEMENT";
                statusMessage = "Mini statement of ";
                amountLayout.setVisibility(View.GONE);
                break;

            case R.id.withdraw_btn:
                transactionType = "AEPS";
                aepsStatus = prefs.getString("aeps", null);
                aepsDate = prefs.getString("date", null);
                if (aepsStatus == null) {
                    if (aepsStatus == null)
                        authRequired = 1;
                    authDialog.show();
                } else if (aepsDate == null) {

                } else if (aepsStatus.contentEquals("Yes") && aepsDate.contentEquals(todayString)) {

                } else if (aepsStatus.contentEquals("Yes") && aepsDate != todayString || aepsStatus.contentEquals("No")) {
                    authRequired = 1;
                    authDialog.show();
                }
                if (inactiveWithdrawLayout.getVisibility() == View.VISIBLE) {
                    inactiveWithdrawLayout.setVisibility(View.GONE);
                    activeWithdrawCard.setVisibility(View.VISIBLE);
                    inactiveBalanceLayout.setVisibility(View.VISIBLE);
                    activeBalanceCard.setVisibility(View.GONE);
                    inactiveStatementLayout.setVisibility(View.VISIBLE);
                    activeStatementCard.setVisibility(View.GONE);
                    inactiveCashDepositLayout.setVisibility(View.VISIBLE);
                    activeCashDepositCard.setVisibility(View.GONE);

                }
                transactionMode = "AMTWTD";
                transactionTypeCopy = "AMTWTD";
                statusMessage = " Cash Withdrawal of rupees ";
                amountLayout.setVisibility(View.VISIBLE);
                break;
            // The only tile that uses the "AP" type and the "aadhaar"/"aadhaarDate" keys.
            case R.id.cash_deposit:
                transactionType = "AP";
                aadhaarStatus = prefs.getString("aadhaar", null);
                aadhaarDate = prefs.getString("aadhaarDate", "");
                if (aadhaarStatus == null) {
                    if (aadhaarStatus == null)
                        authRequired = 1;
                    authDialog.show();
                } else if (aadhaarDate == null) {

                } else if (aadhaarStatus.contentEquals("Yes") && aadhaarDate.contentEquals(todayString)) {

                } else if (aadhaarStatus.contentEquals("Yes") && aadhaarDate != todayString || aadhaarStatus.contentEquals("No")) {
                    authRequired = 1;
                    authDialog.show();
                }

                if (inactiveCashDepositLayout.getVisibility() == View.VISIBLE) {
                    inactiveCashDepositLayout.setVisibility(View.GONE);
                    activeCashDepositCard.setVisibility(View.VISIBLE);
                    inactiveBalanceLayout.setVisibility(View.VISIBLE);
                    activeBalanceCard.setVisibility(View.GONE);
                    inactiveStatementLayout.setVisibility(View.VISIBLE);
                    activeStatementCard.setVisibility(View.GONE);
                    inactiveWithdrawLayout.setVisibility(View.VISIBLE);
                    activeWithdrawCard.setVisibility(View.GONE);

                }
                transactionMode = "aadhaarPay";
                transactionTypeCopy = "aadhaarPay";
                statusMessage = "Aadhaarpay of ";
                amountLayout.setVisibility(View.VISIBLE);

                break;
            default:
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        List<DeviceItem> deviceItems = DeviceListDialog.deviceItems;
        deviceNameView.setText(deviceItems.get(position).getName());
        deviceImage.setImageResource(deviceItems.get(position).getImage());
        deviceListDialog.dismiss();
        PackageManager packageManager = getPackageManager();
        Intent intent;
        if (deviceItems.get(position).getName().equals("Morpho")) {
            deviceName = deviceItems.get(position).getName();
            // commit writes synchronously, so the saved name is on disk even when the branch goes
            // on to finish the activity.
            prefs.edit().putString("devicename", deviceName).commit();
            deviceInstalled = isPackageInstalled(Constants.KEY_MORPHO, packageManager);
            if (deviceInstalled) {
                checkAuthenticationStatus();
            } else {
                if (deviceInstalled)
                    return;
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + Constants.KEY_MORPHO));
                startActivity(intent);
                finish();
            }
        } else if (deviceItems.get(position).getName().equals("Mantra")) {
            deviceName = deviceItems.get(position).getName();
            prefs.edit().putString("devicename", deviceName).commit();
            deviceName = deviceItems.get(position).getName();
            deviceInstalled = isPackageInstalled(Constants.KEY_MANTRA, packageManager);

            if (deviceInstalled) {
                checkAuthenticationStatus();
            } else {
                if (deviceInstalled)
                    return;
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + Constants.KEY_MANTRA));
                startActivity(intent);
                finish();
            }
        } else if (deviceItems.get(position).getName().equals("Startek")) {
            deviceName = deviceItems.get(position).getName();
            prefs.edit().putString("devicename", deviceName).commit();
            deviceName = deviceItems.get(position).getName();
            deviceInstalled = isPackageInstalled(Constants.KEY_STARTEK, packageManager);

            if (deviceInstalled) {
                checkAuthenticationStatus();
            } else {
                if (deviceInstalled)
                    return;
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + Constants.KEY_STARTEK));
                startActivity(intent);
                finish();
            }

        } else if (deviceItems.get(position).getName().equals("Secugen")) {
            deviceName = deviceItems.get(position).getName();
            prefs.edit().putString("devicename", deviceName).commit();
            deviceName = deviceItems.get(position).getName();
            deviceInstalled = isPackageInstalled(Constants.KEY_SECUGEN, packageManager);

            if (deviceInstalled) {
                checkAuthenticationStatus();
            } else {
                if (deviceInstalled)
                    return;
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + Constants.KEY_SECUGEN));
                startActivity(intent);
                finish();
            }

        } else if (deviceItems.get(position).getName().equals("Precision")) {
            deviceName = deviceItems.get(position).getName();
            prefs.edit().putString("devicename", deviceName).commit();
            deviceName = deviceItems.get(position).getName();
            deviceInstalled = isPackageInstalled(Constants.KEY_PRECISION, packageManager);

            if (deviceInstalled) {
                checkAuthenticationStatus();
            } else {
                if (deviceInstalled)
                    return;
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + Constants.KEY_PRECISION));
                startActivity(intent);
                finish();
            }

        } else if (deviceItems.get(position).getName().equals("Aratek")) {
            deviceName = deviceItems.get(position).getName();
            prefs.edit().putString("devicename", deviceName).commit();
            deviceName = deviceItems.get(position).getName();
            deviceInstalled = isPackageInstalled(Constants.KEY_ARATEK, packageManager);

            if (deviceInstalled) {
                checkAuthenticationStatus();
            } else {
                if (deviceInstalled)
                    return;
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + Constants.KEY_ARATEK));
                startActivity(intent);
                finish();
            }

        } else if (deviceItems.get(position).getName().equals("Tatvik")) {
            deviceName = deviceItems.get(position).getName();
            prefs.edit().putString("devicename", deviceName).commit();
            deviceName = deviceItems.get(position).getName();
            deviceInstalled = isPackageInstalled(Constants.KEY_TATVIK, packageManager);

            if (deviceInstalled) {
                checkAuthenticationStatus();
            } else {
                if (deviceInstalled)
                    return;
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + Constants.KEY_TATVIK));
                startActivity(intent);
                finish();
            }
        } else if (deviceItems.get(position).getName().equals("Next")) {
            deviceName = deviceItems.get(position).getName();
            prefs.edit().putString("devicename", deviceName).commit();
            deviceName = deviceItems.get(position).getName();
            deviceInstalled = isPackageInstalled(Constants.KEY_NEXT, packageManager);

            if (deviceInstalled) {
                checkAuthenticationStatus();
            } else {
                if (deviceInstalled)
                    return;
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + Constants.KEY_NEXT));
                startActivity(intent);
                finish();
            }
        } else if (deviceItems.get(position).getName().equals("Evolute")) {
            deviceName = deviceItems.get(position).getName();
            prefs.edit().putString("devicename", deviceName).commit();
            deviceName = deviceItems.get(position).getName();
            deviceInstalled = isPackageInstalled(Constants.KEY_EVOLUTE, packageManager);

            if (deviceInstalled) {
                checkAuthenticationStatus();
            } else {
                if (deviceInstalled)
                    return;
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + Constants.KEY_EVOLUTE));
                startActivity(intent);
                finish();
            }
        } else if (deviceItems.get(position).getName().equals("Mantra Iris Scanner")) {
            deviceName = deviceItems.get(position).getName();
            prefs.edit().putString("devicename", deviceName).commit();
            deviceName = deviceItems.get(position).getName();
            deviceInstalled = isPackageInstalled(Constants.KEY_MIS, packageManager);

            if (deviceInstalled) {
                checkAuthenticationStatus();
            } else {
                if (deviceInstalled)
                    return;
                Toast.makeText(this, "RD Service Not Installed", Toast.LENGTH_SHORT).show();
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + Constants.KEY_MIS));
                startActivity(intent);
                finish();
            }

        } else {
            // A name outside the ten clears deviceName but leaves the saved preference untouched.
            AlertHelper.showAlert(rootLayout, "Device not supported!", this);
            deviceName = "";
        }
    }

    /**
     * Uses the AEPS status fields as last read in onCreate or by a tile tap, without re-reading
     * preferences, and never looks at the Aadhaar pay keys. An otpVerified of "No" sends the user
     * to the OTP screen before any status check.
     */
    void checkAuthenticationStatus() {
        if (activity_aeps.otpVerified.contentEquals("No")) {
            Intent intent = new Intent(AepsMainActivity.this, Verify_otp_aeps.class);
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            intent.putExtra("device", deviceName);
            startActivity(intent);
        } else {
            if (aepsStatus == null) {
                authRequired = 1;
                authDialog.show();
            } else if (aepsDate == null) {

            } else if (aepsStatus.contentEquals("Yes") && aepsDate.contentEquals(todayString)) {

            } else if (aepsStatus.contentEquals("Yes") && aepsDate != todayString || aepsStatus.contentEquals("No")) {
                authRequired = 1;
                authDialog.show();
            }
        }
    }

    /**
     * Takes the capture app's package name, and setPackage limits the intent to that app. The last
     * deviceNames entry uses the iris capture action with an options string that has no XML
     * declaration and no fingerprint attributes. Every other device uses the fingerprint action,
     * and within each branch the Aadhaar pay and other modes pass the same string.
     */
    void launchFingerprintCapture(String activitypackageName) {
        Intent intent = null;
        if (deviceName.contentEquals("Mantra Iris Scanner")) {
            intent = new Intent("in.gov.uidai.rdservice.iris.CAPTURE");
            intent.setPackage(activitypackageName);
            intent.putExtra("PID_OPTIONS", "<PidOptions><Opts env=\"P\" iCount=\"1\" iType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
        } else {
            intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.setPackage(activitypackageName);
            // The PID_OPTIONS form depends on the device: deviceNames index 6 gets a string with
            // no XML declaration, index 8 one with PidOptions ver 1.0 and no iCount, and the rest
            // ver 2.0.
            if (deviceName.contentEquals("Precision")) {
                if (transactionMode.equalsIgnoreCase("aadhaarPay")) {
                    intent.putExtra("PID_OPTIONS",
                            "<PidOptions><Opts env=\"P\" fCount=\"1\" fType=\"2\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
                } else {
                    intent.putExtra("PID_OPTIONS", "<PidOptions><Opts env=\"P\" fCount=\"1\" fType=\"2\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
                }

            } else if (deviceName.contentEquals("Evolute")) {
                if (transactionMode.equalsIgnoreCase("aadhaarPay")) {
                    intent.putExtra("PID_OPTIONS",
                            "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"2\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
                } else {
                    intent.putExtra("PID_OPTIONS", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"2\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
                }

            } else {
                if (transactionMode.equalsIgnoreCase("aadhaarPay")) {
                    intent.putExtra("PID_OPTIONS",
                            "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver=\"2.0\"><Opts env=\"P\" fCount=\"1\" fType=\"2\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
                } else {
                    intent.putExtra("PID_OPTIONS", "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver=\"2.0\"><Opts env=\"P\" fCount=\"1\" fType=\"2\" iCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"15000\" wadh=\"\" posh=\"UNKNOWN\" /></PidOptions>");
                }


            }
        }
        try {
            // The result comes back under requestCodeCapture. A missing capture app raises
            // ActivityNotFoundException and produces an alert instead.
            startActivityForResult(intent, requestCodeCapture);
        } catch (ActivityNotFoundException e) {
            AlertHelper.showAlert(rootLayout, "RD Service Not Installed", this);
        }
    }

    /**
     * Three requests land here: bank selection (1125), capture (requestCodeCapture) and the
     * location settings resolution (51).
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK bank result is applied: the name is saved under "bank", shown in bankNameView
        // and its IIN kept for the requests.
        if (resultCode == RESULT_OK && 1125 == requestCode) {
            String bankName = data.getStringExtra("bankName");
            prefs.edit().putString("bank", bankName).commit();
            String bankIinNo = data.getStringExtra("iinno");
            bankNameView.setText(bankName);
            iinNumber = bankIinNo;
        } else if (requestCode == requestCodeCapture) {
            try {
                // This branch runs for any result code. If the capture app returns no intent, data
                // is null. The resulting NullPointerException is caught below, like a reply that
                // cannot be read: the progress dialog closes and an alert says the capture failed.
                String pidXml = data.getStringExtra("PID_DATA");
                // The PID XML is converted to a JsonNode. errCode under PidData.Resp reports the
                // capture outcome, and 0 is treated as a capture to send on.
                JsonNode pidJson = XmlConverter.toJson(pidXml);
                JsonNode resp = pidJson.getNode("PidData").getNode("Resp");
                int errorCode = resp.getInt("errCode");
                if (errorCode == 0) {
                    // The progress dialog opens before the request, and the request callbacks
                    // close it.
                    progressDialog.show();
                    // authRequired is checked before transactionMode, so a pending verification
                    // takes this capture. Verification uses activity_aeps.mobileNumber and
                    // activity_aeps.aadhaarNumber rather than this screen's fields, and
                    // transactionType picks its keys.
                    if (authRequired == 1) {
                        requestNonRegisteredAeps(userId, activity_aeps.mobileNumber, "dsdsd", AppUtils.getDeviceType(AepsMainActivity.this), activity_aeps.aadhaarNumber, longitude, latitude, transactionType, deviceName, pidJson.toString(), tokenNumber);
                    } else if (transactionMode.equalsIgnoreCase("AMTWTD")) {
                        // The transaction requests read the Aadhaar and amount text straight from
                        // the fields when the result arrives, together with mobileNumber and
                        // iinNumber as last set. The whole PID JSON goes in as pidData.
                        requestCashWithdrawal(userId, mobileNumber, "dsdsd", AppUtils.getDeviceType(AepsMainActivity.this), aadhaarEdit.getText().toString(), amountEdit.getText().toString(), longitude, latitude, iinNumber, pidJson.toString(), tokenNumber);
                    } else if (transactionMode.equalsIgnoreCase("BALENQ")) {
                        requestBalanceEnquiry(userId, mobileNumber, "dsdsd", AppUtils.getDeviceType(AepsMainActivity.this), aadhaarEdit.getText().toString(), longitude, latitude, iinNumber, pidJson.toString(), tokenNumber);
                    } else if (transactionMode.equalsIgnoreCase("MINISTATEMENT")) {
                        requestMiniStatement(userId, mobileNumber, "dsdsd", AppUtils.getDeviceType(AepsMainActivity.this), aadhaarEdit.getText().toString(), longitude, latitude, iinNumber, pidJson.toString(), tokenNumber);
                    } else if (transactionMode.equalsIgnoreCase("aadhaarPay")) {
                        requestAadhaarPayment(userId, mobileNumber, "dsdsd", AppUtils.getDeviceType(AepsMainActivity.this), aadhaarEdit.getText().toString(), amountEdit.getText().toString(), longitude, latitude, iinNumber, pidJson.toString(), tokenNumber);
                    }
                } else {
                    // A failed capture shows errInfo only when present; no progress dialog was
                    // opened on this path.
                    if (resp.getString("errInfo") != null) {
                        String errorResponse = resp.getString("errInfo");
                        AlertHelper.showAlert(rootLayout, errorResponse, AepsMainActivity.this);
                    }
                }

            } catch (ConversionException e) {
                e.printStackTrace();
                progressDialog.dismiss();
                AlertHelper.showAlert(rootLayout, "Capture failed, please try again", AepsMainActivity.this);
            } catch (NullPointerException e) {
                e.printStackTrace();
                progressDialog.dismiss();
                AlertHelper.showAlert(rootLayout, "Capture failed, please try again", AepsMainActivity.this);
            } catch (RuntimeException e) {
                e.printStackTrace();
                progressDialog.dismiss();
                AlertHelper.showAlert(rootLayout, "Capture failed, please try again", AepsMainActivity.this);
            }
        } else if (requestCode == 51 && resultCode != RESULT_OK) {
            Toast.makeText(this, "Unable to proceed without location enabled ...", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Keeps the default back behaviour, which finishes the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sends a balance enquiry asynchronously, with authKey as the Authentication header and the
     * static deviceName in the body. Retrofit delivers the callbacks on the main thread, so they
     * can touch views directly.
     */
    void requestBalanceEnquiry(String userId, String mobile, String distId, String deviceType, String aadhaarNumber, String longitude, String latitude, String iin, String pidData, String tokenNumber) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("Authentication", authKey);
        Log.d("userId", userId);
        ApiService apiService = RetrofitClientInstanceAeps.getRetrofitInstance().create(ApiService.class);

        // This constructor takes no amount; withdrawal and Aadhaar pay use the longer one.
        AepsBalReq.MobileApplication mobileApplication = new AepsBalReq.MobileApplication(userId, mobile, distId, deviceType, aadhaarNumber, longitude, latitude, iin, deviceName, pidData, tokenNumber);
        AepsBalReq registrationModel = new AepsBalReq(mobileApplication);
        Call<AepsResponse> call = apiService.checkBalance(map, registrationModel);
        call.enqueue(new Callback<AepsResponse>() {

            @Override
            public void onFailure(Call<AepsResponse> call, Throwable t) {
                AlertHelper.showAlert(rootLayout, t.getMessage(), AepsMainActivity.this);
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(Call<AepsResponse> call, Response<AepsResponse> response) {
                AepsResponse reply = response.body();
                // A null body, as with a non-2xx status, is routed to onFailure wrapped in
                // HttpException, so the user sees an alert and the progress dialog closes.
                if (reply == null) { onFailure(call, new HttpException(response)); return; }

                // On "Success", response code FP069 shows the authentication prompt with
                // authRequired set to 1 instead of the receipt. Any other code opens the receipt
                // with the reply serialized by Gson, the mode, the mobile number and the Aadhaar
                // number. "Fail" shows the server message, and any other value only closes the
                // progress dialog.
                if (reply.getMobileApplication().getResponse().equals("Success")) {
                    Intent intent = new Intent(AepsMainActivity.this, Aeps_balance_receipt.class);
                    Gson gson = new Gson();
                    Log.d("responsecode", "" + reply.getMobileApplication().getResponseCode());

                    intent.putExtra("myjson", gson.toJson(reply));
                    intent.putExtra("from_", transactionMode);
                    intent.putExtra("mobileNumber", mobileNumber);
                    intent.putExtra("aadhaarNumber", aadhaarEdit.getText().toString());
                    if (reply.getMobileApplication().getResponseCode().contentEquals("FP069")) {
                        authDialog.show();
                        authRequired = 1;
                    } else {
                        startActivity(intent);
                    }

                } else if (reply.getMobileApplication().getResponse().equals("Fail")) {
                    AlertHelper.showAlert(rootLayout, reply.getMobileApplication().getMessage(), AepsMainActivity.this);
                    // Only the balance request overwrites statusMessage on failure.
                    statusMessage = "Balance enquiery failed ";
                }
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Follows the balance flow, but includes the amount through the longer request constructor and
     * posts to the withdrawCash endpoint.
     */
    void requestCashWithdrawal(String userId, String mobile, String distId, String deviceType, String aadhaarNumber, String amount, String longitude, String latitude, String iin, String pidData, String tokenNumber) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstanceAeps.getRetrofitInstance().create(ApiService.class);
        AepsBalReq.MobileApplication mobileApplication = new AepsBalReq.MobileApplication(userId, mobile, distId, deviceType, aadhaarNumber, amount, longitude, latitude, iin, deviceName, pidData, tokenNumber);
        AepsBalReq registrationModel = new AepsBalReq(mobileApplication);

        Call<AepsResponse> call = apiService.withdrawCash(map, registrationModel);
        call.enqueue(new Callback<AepsResponse>() {

            @Override
            public void onFailure(Call<AepsResponse> call, Throwable t) {
                AlertHelper.showAlert(rootLayout, t.getMessage(), AepsMainActivity.this);
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(Call<AepsResponse> call, Response<AepsResponse> response) {
                AepsResponse reply = response.body();
                if (reply == null) { onFailure(call, new HttpException(response)); return; }
                if (reply.getMobileApplication().getResponse().equals("Success")) {
                    Intent intent = new Intent(AepsMainActivity.this, Aeps_balance_receipt.class);
                    Gson gson = new Gson();
                    intent.putExtra("myjson", gson.toJson(reply));
                    intent.putExtra("from_", transactionMode);
                    intent.putExtra("mobileNumber", mobileNumber);
                    intent.putExtra("aadhaarNumber", aadhaarEdit.getText().toString());
                    // FP069 takes the same route as in the balance enquiry: the prompt appears,
                    // authRequired becomes 1 and no receipt opens.
                    if (reply.getMobileApplication().getResponseCode().contentEquals("FP069")) {
                        authDialog.show();
                        authRequired = 1;
                        Log.d("CashWithdrawal", "CashWithdrawal");
                    } else {
                        startActivity(intent);
                    }
                } else if (reply.getMobileApplication().getResponse().equals("Fail")) {
                    AlertHelper.showAlert(rootLayout, reply.getMobileApplication().getMessage(), AepsMainActivity.this);
                }
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Aadhaar pay follows the withdrawal flow on the payAadhaar endpoint, with the same FP069
     * handling and no statusMessage change on failure.
     */
    private void requestAadhaarPayment(String userId, String mobile, String distId, String deviceType, String aadhaarNumber, String amount, String longitude, String latitude, String iin, String pidData, String tokenNumber) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstanceAeps.getRetrofitInstance().create(ApiService.class);

        AepsBalReq.MobileApplication mobileApplication = new AepsBalReq.MobileApplication(userId, mobile, distId, deviceType, aadhaarNumber, amount, longitude, latitude, iin, deviceName, pidData, tokenNumber);

        AepsBalReq registrationModel = new AepsBalReq(mobileApplication);
        Call<AepsResponse> call = apiService.payAadhaar(map, registrationModel);
        call.enqueue(new Callback<AepsResponse>() {

            @Override
            public void onFailure(Call<AepsResponse> call, Throwable t) {
                AlertHelper.showAlert(rootLayout, t.getMessage(), AepsMainActivity.this);
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(Call<AepsResponse> call, Response<AepsResponse> response) {
                AepsResponse reply = response.body();
                if (reply == null) { onFailure(call, new HttpException(response)); return; }
                if (reply.getMobileApplication().getResponse().equals("Success")) {
                    Intent intent = new Intent(AepsMainActivity.this, Aeps_balance_receipt.class);
                    Gson gson = new Gson();
                    intent.putExtra("myjson", gson.toJson(reply));
                    intent.putExtra("from_", transactionMode);
                    intent.putExtra("mobileNumber", mobileNumber);
                    intent.putExtra("aadhaarNumber", aadhaarEdit.getText().toString());
                    if (reply.getMobileApplication().getResponseCode().contentEquals("FP069")) {
                        authRequired = 1;
                        authDialog.show();
                    } else {
                        startActivity(intent);
                        Log.d("aadhaarpay", "aadhaarpay");
                    }
                } else if (reply.getMobileApplication().getResponse().equals("Fail")) {
                    AlertHelper.showAlert(rootLayout, reply.getMobileApplication().getMessage(), AepsMainActivity.this);
                }
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Mini statement replies open AepsMiniStatement and carry no from_ extra; the rest of the
     * handling matches the balance enquiry.
     */
    void requestMiniStatement(String userId, String mobile, String distId, String deviceType, String aadhaarNumber, String longitude, String latitude, String iin, String pidData, String tokenNumber) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstanceAeps.getRetrofitInstance().create(ApiService.class);

        AepsBalReq.MobileApplication mobileApplication = new AepsBalReq.MobileApplication(userId, mobile, distId, deviceType, aadhaarNumber, longitude, latitude, iin, deviceName, pidData, tokenNumber);
        AepsBalReq registrationModel = new AepsBalReq(mobileApplication);

        Call<AepsResponse> call = apiService.fetchMiniStatement(map, registrationModel);
        call.enqueue(new Callback<AepsResponse>() {

            @Override
            public void onFailure(Call<AepsResponse> call, Throwable t) {
                AlertHelper.showAlert(rootLayout, t.getMessage(), AepsMainActivity.this);
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(Call<AepsResponse> call, Response<AepsResponse> response) {
                AepsResponse reply = response.body();
                if (reply == null) { onFailure(call, new HttpException(response)); return; }
                if (reply.getMobileApplication().getResponse().equals("Success")) {
                    Intent intent = new Intent(AepsMainActivity.this, AepsMiniStatement.class);
                    Gson gson = new Gson();
                    intent.putExtra("myjson", gson.toJson(reply));
                    intent.putExtra("mobileNumber", mobileNumber);
                    intent.putExtra("aadhaarNumber", aadhaarEdit.getText().toString());
                    if (reply.getMobileApplication().getResponseCode().contentEquals("FP069")) {
                        authDialog.show();
                        authRequired = 1;

                    } else {
                        startActivity(intent);
                        Log.d("getMiniStatement", reply.getMobileApplication().getResponseCode());
                    }
                } else if (reply.getMobileApplication().getResponse().equals("Fail")) {
                    AlertHelper.showAlert(rootLayout, reply.getMobileApplication().getMessage(), AepsMainActivity.this);
                }
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Two-factor call; transType picks which keys are written. "AEPS" writes "aeps" and today's
     * date under "date", "AP" writes "aadhaar" and the date under "aadhaarDate". Any other type
     * dismisses the progress dialog and returns, writing nothing and showing no dialog. The
     * deviceName used here is the parameter, which shadows the static field.
     */
    void requestNonRegisteredAeps(String userId, String mobile, String distId, String deviceType, String aadhaarNumber, String longitude, String latitude, String transType, String deviceName, String pidData, String tokenNumber) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("Authentication", authKey);
        ApiService apiService = RetrofitClientInstanceAeps.getRetrofitInstance().create(ApiService.class);

        // The verification body carries transType where the transaction requests carry the IIN and
        // amount.
        AepsNR_BalReq.MobileApplication mobileApplication = new AepsNR_BalReq.MobileApplication(userId, mobile, distId, deviceType, aadhaarNumber, longitude, latitude, transType, deviceName, pidData, tokenNumber);
        AepsNR_BalReq registrationModel = new AepsNR_BalReq(mobileApplication);

        Call<AePSNR_Response> call = apiService.twoFactorAuth(map, registrationModel);
        call.enqueue(new Callback<AePSNR_Response>() {

            @Override
            public void onFailure(Call<AePSNR_Response> call, Throwable t) {
                // The failure shows a toast as well as the alert, both with the throwable's
                // message.
                Toast.makeText(AepsMainActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                AlertHelper.showAlert(rootLayout, t.getMessage(), AepsMainActivity.this);
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(Call<AePSNR_Response> call, Response<AePSNR_Response> response) {
                AePSNR_Response reply = response.body();
                if (reply == null) { onFailure(call, new HttpException(response)); return; }

                // On "Success", the status is written as "Yes" for response code "00" and "No" for
                // any other code, dated today either way. A "No" for today sends the next proceed
                // or tile tap back to the prompt.
                if (reply.getMobileApplication().getResponse().equals("Success")) {
                    if (transType.contentEquals("AEPS")) {
                        if (reply.getMobileApplication().getResponseCode().contentEquals("00")) {
                            // Each key goes through its own commit, so the status is stored even
                            // if the date write that follows it fails.
                            prefs.edit().putString("aeps", "Yes").commit();
                            prefs.edit().putString("date", todayString).commit();
                        } else {
                            prefs.edit().putString("aeps", "No").commit();
                            prefs.edit().putString("date", todayString).commit();

                        }
                    } else if (transType.contentEquals("AP")) {
                        if (reply.getMobileApplication().getResponseCode().contentEquals("00")) {
                            prefs.edit().putString("aadhaar", "Yes").commit();
                            prefs.edit().putString("aadhaarDate", todayString).commit();
                        } else {
                            prefs.edit().putString("aadhaar", "No").commit();
                            prefs.edit().putString("aadhaarDate", todayString).commit();


                        }
                    } else {
                        progressDialog.dismiss();
                        return;
                    }
                    // A successful call with a response code other than "00" is shown as a failed verification
                    if (reply.getMobileApplication().getResponseCode().contentEquals("00")) {
                        // Success look: cancel visible, retry hidden, success GIF shown and
                        // failure image hidden, with the server message as text.
                        FingerVerifyDialog.cancelButton.setVisibility(View.VISIBLE);
                        FingerVerifyDialog.tryAgainButton.setVisibility(View.GONE);
                        FingerVerifyDialog.successGif.setVisibility(View.VISIBLE);
                        FingerVerifyDialog.failImage.setVisibility(View.GONE);
                        FingerVerifyDialog.verifyText.setText(reply.getMobileApplication().getMessage());
                        // With 0, the next capture from proceed goes to the transaction request
                        // for transactionMode.
                        authRequired = 0;
                    } else {
                        FingerVerifyDialog.cancelButton.setVisibility(View.GONE);
                        FingerVerifyDialog.tryAgainButton.setVisibility(View.VISIBLE);
                        FingerVerifyDialog.successGif.setVisibility(View.GONE);
                        FingerVerifyDialog.failImage.setVisibility(View.VISIBLE);
                        FingerVerifyDialog.verifyText.setText(reply.getMobileApplication().getMessage());
                        // Left at 1 so the retry button's capture returns to verification.
                        authRequired = 1;
                    }
                    // The dialog is shown for both outcomes of a successful call, and its buttons
                    // were bound in onCreate.
                    fingerDialog.show();
                    progressDialog.dismiss();


                } else if (reply.getMobileApplication().getResponse().equals("Fail")) {


                    // A "Fail" reply records "No" for today under the type's keys and shows the
                    // dialog in its failure look with retry.
                    AlertHelper.showAlert(rootLayout, reply.getMobileApplication().getMessage(), AepsMainActivity.this);
                    if (transType.contentEquals("AEPS")) {
                        prefs.edit().putString("aeps", "No").commit();
                        prefs.edit().putString("date", todayString).commit();


                    } else if (transType.contentEquals("AP")) {
                        prefs.edit().putString("aadhaar", "No").commit();
                        prefs.edit().putString("aadhaarDate", todayString).commit();
                    } else {
                        progressDialog.dismiss();
                        return;
                    }


                    FingerVerifyDialog.cancelButton.setVisibility(View.GONE);
                    FingerVerifyDialog.tryAgainButton.setVisibility(View.VISIBLE);
                    FingerVerifyDialog.successGif.setVisibility(View.GONE);
                    FingerVerifyDialog.failImage.setVisibility(View.VISIBLE);
                    FingerVerifyDialog.verifyText.setText(reply.getMobileApplication().getMessage());
                    authRequired = 1;
                    fingerDialog.show();
                    progressDialog.dismiss();

                } else {
                    progressDialog.dismiss();

                }

            }
        });

    }

    /**
     * Set only in onProceedClicked and read by the transaction requests and their receipts.
     */
    String mobileNumber;
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Code 99 answers the requests from requestLocationPermission, and requestLocation runs again
     * only when both fine and coarse permissions are now held. Code 101, asked from
     * onLocationReceived, leads to no action.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 99: {
                // An empty grantResults array, as when the request is interrupted, counts as not
                // granted.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        requestLocation();
                    }
                }

                break;
            }
            case 101: {
                if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                    if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {

                    }
                }
                break;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            }
        }
    }


    /** The dialogs' static views and the bank name belong to this screen: they go with it. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each dialog constructor sets these fields again, so the next onCreate fills them before
        // binding listeners.
        FingerVerifyDialog.tryAgainButton = FingerVerifyDialog.cancelButton = null;
        FingerVerifyDialog.backImage = FingerVerifyDialog.failImage = null;
        FingerVerifyDialog.successGif = null;
        FingerVerifyDialog.verifyText = null;
        AepsAlertDialog.okButton = AepsAlertDialog.cancelButton = null;
        AepsAlertDialog.closeImage = null;
        DeviceListDialog.deviceListLayout = null;
        DeviceListDialog.deviceListView = null;
        bankNameView = null;
    }

    /**
     * Runs on every return to the screen, including after the capture app, the bank picker, the
     * OTP screen or a permission dialog, so the coordinates are refreshed each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestLocation();

    }
}
