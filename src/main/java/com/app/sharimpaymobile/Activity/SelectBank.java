/*
 * Shows a ListView and posts a bank-list request for the bankType extra through the AEPS Retrofit
 * client, with the stored auth key, user id and token. On Success it fills the list with bank
 * names; tapping a row returns RESULT_OK with that bank's name and IIN as bankName and iinno, then
 * finishes. Other replies and failures show as long toasts.
 */
package com.app.sharimpaymobile.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiService;

import com.app.sharimpaymobile.Dto.Request.BankListReq;
import com.app.sharimpaymobile.Dto.Response.BankListRes;
import com.app.sharimpaymobile.Network.RetrofitClientInstanceAeps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Lists the banks of the "bankType" given (AEPS or APAY); the one tapped goes back as bankName and iinno. */
public class SelectBank extends AppCompatActivity {
    ListView bankList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bankList = new ListView(this);
        setContentView(bankList);
        // Session values come from Mypreference as Login saved them; a missing one is sent as
        // null.
        SharedPreferences prefs = getSharedPreferences("Mypreference", Context.MODE_PRIVATE);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authentication", prefs.getString("authoKey", null));
        BankListReq request = new BankListReq(new BankListReq.MOBILEAPPLICATION(prefs.getString("userId", null),
                getIntent().getStringExtra("bankType"), prefs.getString("tokenNumber", null)));
        RetrofitClientInstanceAeps.getRetrofitInstance().create(ApiService.class).bankcall(headers, request).enqueue(new Callback<BankListRes>() {
            @Override
            public void onResponse(Call<BankListRes> call, Response<BankListRes> response) {
                BankListRes.MobileApplication reply = response.body().getMobileApplication();
                // Only the exact text Success fills the list; otherwise a toast shows and the list
                // stays empty while the screen stays open.
                if (!reply.getResponse().equals("Success")) {
                    Toast.makeText(SelectBank.this, reply.getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }
                List<BankListRes.Bank> banks = reply.getBankList();
                // Names are added in the order of banks, so a row's position indexes the same bank
                // in banks.
                List<String> names = new ArrayList<>();
                for (BankListRes.Bank bank : banks) names.add(bank.getBankName());
                // simple_list_item_1 shows each name as one line of text.
                bankList.setAdapter(new ArrayAdapter<>(SelectBank.this, android.R.layout.simple_list_item_1, names));
                bankList.setOnItemClickListener((parent, view, position, id) -> {
                    // banks is the reply's list captured by this listener, so the tapped position
                    // maps straight back to its bank.
                    setResult(RESULT_OK, new Intent().putExtra("bankName", banks.get(position).getBankName())
                            .putExtra("iinno", banks.get(position).getIinNo()));
                    // setResult comes before finish, so the caller receives the choice when this
                    // screen closes.
                    finish();
                });
            }

            @Override
            public void onFailure(Call<BankListRes> call, Throwable t) {
                // A failed call leaves the list empty, and nothing here sends the request again.
                Toast.makeText(SelectBank.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
