/*
 * Lets the user into AEPS only once fine location permission is held. It then chains two server
 * calls: the account details first, kept in the static accountResponse, and then the onboarding
 * check, whose reply route() uses to choose the next screen. Every failure path goes through
 * leave(), which shows a toast and finishes. The static fields are shared with other screens:
 * Verify_otp_aeps reads mobileNumber and sets otpVerified.
 */
package com.app.sharimpaymobile.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.api.ApiService;

import com.app.sharimpaymobile.Dto.Request.aepsbc_req_dto;
import com.app.sharimpaymobile.Dto.Request.payout_AccountDetails_req_dto;
import com.app.sharimpaymobile.Dto.Response.AepsbcResDto;
import com.app.sharimpaymobile.Dto.Response.account_payout_res;
import com.app.sharimpaymobile.Network.RetrofitClientInstanceAeps;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.AppUtils;

/**
 * The AEPS entry. Loads the user's account details, then asks whether the user is onboarded: an
 * onboarded user goes on to AepsMainActivity with the current position, any other to stepform
 * when the account details were found (its bank page is prefilled from them).
 */
public class activity_aeps extends AppCompatActivity {
    /**
     * Filled by route() from the onboarding reply, and only for an onboarded user. They are static
     * so later AEPS screens can read them without intent extras.
     */
    public static String otpVerified, mobileNumber, aadhaarNumber;
    /**
     * Written before the onboarding check is sent, so route() always sees the account reply of the
     * same run.
     */
    public static account_payout_res accountResponse;
    SharedPreferences prefs;
    HashMap<String, String> headers = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));
        prefs = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        headers.put("Authentication", prefs.getString("authoKey", null));
        // If the permission is already held, the account load starts at once. Otherwise it waits
        // for onRequestPermissionsResult, which does not check the request code 7 used here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            loadAccount();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 7);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as from an interrupted request, counts as a refusal and leaves
        // the screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadAccount();
        } else {
            leave("AEPS needs your location");
        }
    }

    /**
     * Every failure ends here: the message is shown as a long toast and this screen finishes.
     */
    private void leave(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        finish();
    }

    private void loadAccount() {
        ApiService api = RetrofitClientInstanceAeps.getRetrofitInstance().create(ApiService.class);
        String userId = prefs.getString("userId", null), tokenNumber = prefs.getString("tokenNumber", null);
        // The onboarding check is nested in the account callback. This makes the two calls run
        // strictly in order, so route() never runs before accountResponse is set.
        api.getaccountcall(headers, new payout_AccountDetails_req_dto(new payout_AccountDetails_req_dto.MOBILEAPPLICATION(userId, tokenNumber)))
                .enqueue(new Callback<account_payout_res>() {
                    @Override
                    public void onResponse(Call<account_payout_res> call, Response<account_payout_res> response) {
                        accountResponse = response.body();
                        api.checkOnboard(headers, new aepsbc_req_dto(new aepsbc_req_dto.MOBILEAPPLICATION(userId, tokenNumber)))
                                .enqueue(new Callback<AepsbcResDto>() {
                                    @Override
                                    public void onResponse(Call<AepsbcResDto> call, Response<AepsbcResDto> response) {
                                        route(response.body().getMobileApplication());
                                    }

                                    @Override
                                    public void onFailure(Call<AepsbcResDto> call, Throwable t) {
                                        leave(t.getMessage());
                                    }
                                });
                    }

                    @Override
                    public void onFailure(Call<account_payout_res> call, Throwable t) {
                        leave(t.getMessage());
                    }
                });
    }

    /**
     * There are three outcomes. A refusal leaves with the server's message. A user who is not
     * onboarded goes to stepform, but only if the account reply was "Success" and has account
     * details. An onboarded user has their details stored and goes to AepsMainActivity with the
     * device's position.
     */
    private void route(AepsbcResDto.MobileApplication reply) {
        if (!reply.getResponse().equals("Success")) {
            leave(reply.getMessage());
            return;
        }
        // Any isOnboard value other than exactly "Yes" is treated as not onboarded.
        if (!reply.getIsOnboard().equals("Yes")) {
            account_payout_res.MobileApplication account = accountResponse.getMobileApplication();
            // The constant is on the left, so a null response string fails the test instead of
            // throwing.
            if (!"Success".equals(account.getResponse()) || account.getAccountDetail() == null) {
                leave(account.getMessage());
                return;
            }
            startActivity(new Intent(this, stepform.class));
            finish();
            return;
        }
        otpVerified = reply.getOtpVerified();
        mobileNumber = reply.getMobileNumber();
        aadhaarNumber = reply.getAadhaarNumber();
        // commit() writes synchronously, so the server's latitude and longitude are stored before
        // the next screen starts.
        prefs.edit().putString("latitude", reply.getLatitude()).putString("longitude", reply.getLongitude()).commit();
        // The extras carry the device's last known position, not the server's stored one. With no
        // fix the flow stops instead of opening AepsMainActivity.
        Location here = AppUtils.lastKnownLocation(this);
        if (here == null) {
            leave("Location not found. Please turn on location");
            return;
        }
        Intent intent = new Intent(this, AepsMainActivity.class);
        // Coordinates go as strings; for example, 12.5 is sent as "12.5".
        intent.putExtra("latitude", String.valueOf(here.getLatitude()));
        intent.putExtra("longitude", String.valueOf(here.getLongitude()));
        startActivity(intent);
        finish();
    }
}
