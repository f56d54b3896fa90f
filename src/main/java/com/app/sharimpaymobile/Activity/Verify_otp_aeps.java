/*
 * Asks the server to send an OTP as soon as the screen opens, then checks the code the user types.
 * Both calls use the same header, user id and token, read from the "Mypreference" preferences in
 * onCreate, and the mobile number held in activity_aeps's static field. A "Success" verify reply
 * sets activity_aeps.otpVerified to "Yes" and closes the screen. Any other reply shows an alert
 * and leaves the screen open for another try.
 */
package com.app.sharimpaymobile.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiService;
import app.util.AlertHelper;

import com.app.sharimpaymobile.Dto.Request.OtpRequest;
import com.app.sharimpaymobile.Dto.Request.VerifyOtpReq;
import com.app.sharimpaymobile.Dto.Response.OtpResponse;
import com.app.sharimpaymobile.Network.RetrofitClientInstanceAeps;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Sends an OTP to the AEPS mobile number and checks the code typed; a match marks the OTP verified. */
public class Verify_otp_aeps extends AppCompatActivity {
    EditText otpInput;
    TextView statusText;
    LinearLayout layout;
    ApiService api;
    HashMap<String, String> headers = new HashMap<>();
    String userId, tokenNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        statusText = new TextView(this);
        otpInput = new EditText(this);
        otpInput.setHint("OTP");
        otpInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button verify = new Button(this);
        verify.setText("Verify");
        verify.setOnClickListener(view -> verify());
        layout.addView(statusText);
        layout.addView(otpInput);
        layout.addView(verify);
        setContentView(layout);

        // Headers, ids and api are set here because verify() reads them all; this runs before the
        // send call below and before any Verify tap can run.
        SharedPreferences prefs = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        headers.put("Authentication", prefs.getString("authoKey", null));
        userId = prefs.getString("userId", null);
        tokenNumber = prefs.getString("tokenNumber", null);
        api = RetrofitClientInstanceAeps.getRetrofitInstance().create(ApiService.class);
        // The send reply only fills the status line; Verify works whether or not that reply has
        // arrived.
        api.savemobilecall(headers, new OtpRequest(new OtpRequest.MOBILEAPPLICATION(userId, activity_aeps.mobileNumber, tokenNumber)))
                .enqueue(new Callback<OtpResponse>() {
                    @Override
                    public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                        statusText.setText(response.body().getMobileApplication().getMessage());
                    }

                    @Override
                    public void onFailure(Call<OtpResponse> call, Throwable t) {
                        statusText.setText(t.getMessage());
                    }
                });
    }

    private void verify() {
        // The mobile number is read from activity_aeps at tap time, and the otp is the typed text
        // unchanged.
        VerifyOtpReq request = new VerifyOtpReq(new VerifyOtpReq.MOBILEAPPLICATION(userId, activity_aeps.mobileNumber,
                otpInput.getText().toString(), tokenNumber));
        api.onVerify(headers, request).enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                OtpResponse.MobileApplication reply = response.body().getMobileApplication();
                // Only the exact string "Success" counts as a match.
                if (reply.getResponse().equals("Success")) {
                    // activity_aeps.route also writes this flag from the onboarding reply, so a
                    // later run there replaces this value.
                    activity_aeps.otpVerified = "Yes";
                    finish();
                } else {
                    AlertHelper.showAlert(layout, reply.getMessage(), Verify_otp_aeps.this);
                }
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                // A network or parsing failure shows the throwable's message in the same alert.
                AlertHelper.showAlert(layout, t.getMessage(), Verify_otp_aeps.this);
            }
        });
    }
}
