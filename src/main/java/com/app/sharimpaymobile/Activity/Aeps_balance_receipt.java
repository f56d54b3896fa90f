/*
 * Parses the JSON in the myjson extra as AepsResponse and builds one receipt text from its
 * message, bank RRN, amount and balance plus the aadhaarNumber and mobileNumber extras. A subclass
 * may append through addDetails, and the result is shown in one padded TextView.
 */
package com.app.sharimpaymobile.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.sharimpaymobile.Dto.Response.AepsResponse;
import com.google.gson.Gson;

/** The receipt of an AEPS transaction: the reply handed in "myjson", with the customer's numbers. */
public class Aeps_balance_receipt extends AppCompatActivity {
    TextView receiptText;
    AepsResponse.MobileApplication reply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // reply must be set before addDetails runs, since subclasses read it there.
        reply = new Gson().fromJson(getIntent().getStringExtra("myjson"), AepsResponse.class).getMobileApplication();
        StringBuilder receipt = new StringBuilder();
        receipt.append(reply.getMessage()).append('\n');
        // A missing extra is appended as the text null.
        receipt.append("Aadhaar: ").append(getIntent().getStringExtra("aadhaarNumber")).append('\n');
        receipt.append("Mobile: ").append(getIntent().getStringExtra("mobileNumber")).append('\n');
        receipt.append("Bank RRN: ").append(reply.getBankRrn()).append('\n');
        // A reply without an amount gets no Amount line at all.
        if (reply.getTransactionAmount() != null) {
            receipt.append("Amount: ").append(reply.getTransactionAmount()).append('\n');
        }
        receipt.append("Balance: ").append(reply.getBalanceAmount()).append('\n');
        // Called after the common lines and before the text is set, so a subclass's lines come
        // last.
        addDetails(receipt);
        receiptText = new TextView(this);
        receiptText.setPadding(32, 32, 32, 32);
        receiptText.setText(receipt);
        setContentView(receiptText);
    }

    /** What a subclass adds below the receipt. */
    void addDetails(StringBuilder receipt) {
    }
}
