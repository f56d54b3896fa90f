/*
 * Shows a screen built in code that reads a payment request from the intent's "request" JSON
 * extra, asks for an OTP and confirms it with the server. On a tap, confirm stores the trimmed OTP
 * in the request, serializes it and posts it on a new thread to the CMS base URL plus
 * "confirmOtp". The parsed reply's message, or the failure text, then replaces the prompt on the
 * UI thread.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.AgentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentRequestModel;
import com.selbetix.ubercms_bc_sdk.data.AppConfig;
import com.selbetix.ubercms_bc_sdk.utils.ApiClient;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

/** Takes the OTP that the customer received and confirms the collection it was handed with it. */
public class CmsOtpScreen extends Activity {
    EditText otpInput;
    TextView answerText;
    PaymentRequestModel request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is missing, Gson returns null for a null string, and the next use of
        // request throws a NullPointerException.
        request = new Gson().fromJson(getIntent().getStringExtra("request"), PaymentRequestModel.class);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        answerText = new TextView(this);
        answerText.setText("Enter the OTP sent to " + request.getMobileNumber());
        otpInput = new EditText(this);
        otpInput.setHint("OTP");
        otpInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button confirm = new Button(this);
        confirm.setText("Confirm");
        confirm.setOnClickListener(view -> confirm());
        layout.addView(answerText);
        layout.addView(otpInput);
        layout.addView(confirm);
        setContentView(layout);
    }

    private void confirm() {
        request.setOtp(otpInput.getText().toString().trim());
        String json = new Gson().toJson(request);
        Utils.showProgress(this);
        // The post runs off the main thread because Android forbids network I/O there.
        new Thread(() -> {
            String answer;
            try {
                InputStream stream = ApiClient.post(AppConfig.getBaseUrl() + "confirmOtp", json, this);
                AgentResponse response = (AgentResponse) Utils.parseResponse(stream, AgentResponse.class);
                answer = response == null ? getString(StringRes.response_null) : response.getMessage();
            } catch (Exception e) {
                answer = e.toString();
            }
            // answer is assigned on two paths, so it is not effectively final; this copy lets the
            // lambda capture it.
            String message = answer;
            runOnUiThread(() -> {
                Utils.dismissProgress();
                answerText.setText(message);
            });
        }).start();
    }
}
