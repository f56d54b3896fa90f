/*
 * Builds a plain-text receipt from every extra the launching intent carries, one "key: value" line
 * each, and shows it in a padded TextView made in code.
 */
package com.app.sharimpaymobile.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** The receipt of an added payment: shows each detail it is handed, one a line. */
public class Thankyou_page extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder receipt = new StringBuilder();
        // An intent with no extras gives a null bundle, so the receipt stays empty and the screen
        // is blank.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                receipt.append(key).append(": ").append(extras.get(key)).append('\n');
            }
        }
        TextView text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        text.setText(receipt);
        setContentView(text);
    }
}
