/*
 * Collects a group id and an SFO code, then posts two SDK requests in turn on a background thread.
 * The first fetches the group's demands, the second the corporate master for the retailer's
 * parentId, sent as superMerchantId. Back on the UI thread the code checks both replies and stores
 * the first corporate master and its super merchant id in the SDK's AppState. open() then copies
 * the demands into AppState and launches the SDK screen with merchant, device and location extras.
 */
package com.app.sharimpaymobile.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AlertHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selbetix.ubercms_bc_sdk.CmsSvatantraCustNewScreen;
import com.selbetix.ubercms_bc_sdk.cmsdata.CorporateMasterResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.CustomerRequest;
import com.selbetix.ubercms_bc_sdk.cmsdata.GroupNewResponse;
import com.selbetix.ubercms_bc_sdk.data.AppConfig;
import com.selbetix.ubercms_bc_sdk.utils.ApiClient;
import com.selbetix.ubercms_bc_sdk.utils.AppState;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.util.ArrayList;

import garteto.PreferenceDatabase;

import utils.AppUtils;

/**
 * The CMS entry: fetches the demands of the group and SFO code typed and the retailer's super
 * merchant from the corporate master, then opens the collection screen on them; an empty group or
 * a refusal shows the server's message.
 */
public class cms_page extends AppCompatActivity {
    EditText groupInput, sfoInput;
    LinearLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        groupInput = new EditText(this);
        groupInput.setHint("Group ID");
        sfoInput = new EditText(this);
        sfoInput.setHint("SFO code");
        Button fetch = new Button(this);
        fetch.setText("Fetch demands");
        fetch.setOnClickListener(view -> fetch());
        layout.addView(groupInput);
        layout.addView(sfoInput);
        layout.addView(fetch);
        setContentView(layout);
    }

    private void fetch() {
        CustomerRequest request = new CustomerRequest();
        // Both codes are trimmed, so " G1 " is sent as "G1".
        request.setGroupId(groupInput.getText().toString().trim());
        request.setSfoCode(sfoInput.getText().toString().trim());
        String json = new Gson().toJson(request);
        JsonObject superMerchant = new JsonObject();
        superMerchant.addProperty("superMerchantId", getSharedPreferences("Mypreference", Context.MODE_PRIVATE).getString("parentId", null));
        // Progress is dismissed only in the UI-thread block below, which every path reaches.
        Utils.showProgress(this);
        // ApiClient.post is called on this worker thread, which keeps both network calls off the
        // main thread.
        new Thread(() -> {
            GroupNewResponse response;
            CorporateMasterResponse master;
            String error = null;
            // The two posts run one after the other. An exception in either one nulls both replies
            // and keeps its text as the error, even when it is the second that throws after the
            // first succeeded.
            try {
                response = (GroupNewResponse) Utils.parseResponse(ApiClient.post(AppConfig.getBaseUrl() + "groupDemands", json, this), GroupNewResponse.class);
                master = (CorporateMasterResponse) Utils.parseResponse(ApiClient.post(AppConfig.getBaseUrl() + "corporateMaster", superMerchant.toString(), this), CorporateMasterResponse.class);
            } catch (Exception e) {
                response = null;
                master = null;
                error = e.toString();
            }
            // Copied into effectively final locals because the lambda below can capture only such
            // variables.
            GroupNewResponse reply = response;
            CorporateMasterResponse corporate = master;
            String failure = error;
            runOnUiThread(() -> {
                Utils.dismissProgress();
                // Demands are checked before the corporate master. A null reply means an
                // exception, so its text is shown. Otherwise a false status or empty data shows
                // the server's message.
                if (reply == null || !reply.getStatus() || !Utils.hasItems(reply.getData())) {
                    AlertHelper.showAlert(layout, reply == null ? failure : reply.getMessage(), this);
                } else if (!corporate.getStatus() || !Utils.hasItems(corporate.getData())) {
                    AlertHelper.showAlert(layout, corporate.getMessage(), this);
                } else {
                    // Only the first corporate master entry is used. It is stored before open() so
                    // it is in place when the SDK screen starts.
                    AppState.corporateMaster = corporate.getData().get(0);
                    AppState.corporateSuperMerchantId = AppState.corporateMaster.getSuperMerchantId();
                    open(reply);
                }
            });
        }).start();
    }

    private void open(GroupNewResponse reply) {
        // A copy of the demand list goes into AppState, so later changes to the reply's list don't
        // reach it.
        AppState.demandList = new ArrayList<>(reply.getData());
        SharedPreferences prefs = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        // Stores the user id under USERNAME_PREF in the SDK's preference store before the SDK
        // screen starts.
        new PreferenceDatabase(this).store.putValue("USERNAME_PREF", prefs.getString("userId", null));
        Location here = AppUtils.lastKnownLocation(this);
        Intent intent = new Intent(this, CmsSvatantraCustNewScreen.class);
        intent.putExtra("MERCHANT_ID", prefs.getString("userId", null));
        // The device's ANDROID_ID is what goes in the IMEI extra.
        intent.putExtra("IMEI", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        intent.putExtra("SUPER_MERCHANTID", prefs.getString("parentId", null));
        // Latitude and longitude are added as doubles only when a last known location exists;
        // otherwise these extras are left out.
        if (here != null) {
            intent.putExtra("LATITUDE", here.getLatitude());
            intent.putExtra("LONGITUDE", here.getLongitude());
        }
        startActivity(intent);
    }
}
