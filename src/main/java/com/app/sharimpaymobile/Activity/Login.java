/*
 * Reads user name and password, rejects empty ones with an alert, and posts a login request to the
 * Login path on the Retrofit base URL while a non-cancelable LoadingDialog shows. On a Success
 * reply it commits the session fields, balances, news and banner text to the Mypreference file and
 * replaces itself with Dashboard; any other reply shows the server's message, and a network
 * failure shows the exception text, both on the rl view.
 */
package com.app.sharimpaymobile.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiService;
import app.util.AlertHelper;
import app.util.LoadingDialog;
import app.util.PrefKeys;

import com.app.sharimpaymobile.Dto.Request.login_dto;
import com.app.sharimpaymobile.Dto.Response.loginres_dto;
import com.app.sharimpaymobile.Network.RetrofitClientInstance;
import com.app.sharimpaymobile.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The program's start: signs the user in, keeps the session in "Mypreference" (with the news and
 * banners that the dashboard shows before its first refresh) and opens Dashboard.
 */
public class Login extends AppCompatActivity {
    EditText userInput, passwordInput;
    /**
     * Created once in onCreate and reused by every sign-in attempt.
     */
    LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        userInput = findViewById(R.id.user);
        passwordInput = findViewById(R.id.password);
        progressDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        Button signIn = findViewById(R.id.signin);
        signIn.setOnClickListener(view -> signIn());
    }

    private void signIn() {
        // Only the user name is trimmed; the password is sent exactly as typed, spaces included.
        String user = userInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        // A user name of only spaces is empty after trimming, so it is rejected here without a
        // request.
        if (user.isEmpty() || password.isEmpty()) {
            AlertHelper.showAlert(findViewById(R.id.rl), "Please enter your user name and password", this);
            return;
        }
        progressDialog.show();
        // Retrofit requires its base URL to end in a slash, so appending Login gives the full
        // address of that path.
        String url = RetrofitClientInstance.getRetrofitInstance().baseUrl() + "Login";
        login_dto request = new login_dto(new login_dto.MOBILEAPPLICATION(user, password));
        RetrofitClientInstance.getRetrofitInstance().create(ApiService.class).onlogin(url, request).enqueue(new Callback<loginres_dto>() {
            @Override
            public void onResponse(Call<loginres_dto> call, Response<loginres_dto> response) {
                // Dismissed first on both paths so the spinner never stays up.
                progressDialog.dismiss();
                loginres_dto.MOBILEAPPLICATION reply = response.body().getMOBILEAPPLICATION();
                // Only the exact text Success counts as signed in.
                if (!reply.getResponse().equals("Success")) {
                    AlertHelper.showAlert(findViewById(R.id.rl), reply.getMessage(), Login.this);
                    return;
                }
                // commit writes at once, before Dashboard starts, so the next screens read the new
                // values; the banner list is stored as its toString text.
                getSharedPreferences("Mypreference", Context.MODE_PRIVATE).edit()
                        .putString("authoKey", reply.getAuthKey())
                        .putString("userId", reply.getUserId())
                        .putString("tokenNumber", reply.getTokenNumber())
                        .putString("userType", reply.getUserType())
                        .putString("name", reply.getName())
                        .putString("parentId", reply.getParentId())
                        .putString("currentBalance", reply.getCurrentBalance())
                        .putString(PrefKeys.AEPS_BALANCE, reply.getAepsBalance())
                        .putString("news", reply.getNews())
                        .putString("banner_list", reply.getBanner().toString())
                        .commit();
                // finish removes Login, so Back from Dashboard does not return here.
                startActivity(new Intent(Login.this, Dashboard.class));
                finish();
            }

            @Override
            public void onFailure(Call<loginres_dto> call, Throwable t) {
                progressDialog.dismiss();
                AlertHelper.showAlert(findViewById(R.id.rl), t.getMessage(), Login.this);
            }
        });
    }
}
