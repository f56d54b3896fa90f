/*
 * Stand-in for the login screen of Fingpay's micro-ATM SDK (not served): the message that the
 * user confirms in its dialog ends the screen, handed back to the caller as "message".
 */
package com.fingpay.microatmsdk;

import android.app.Activity;
import android.content.Intent;

public class MicroAtmLoginScreen extends Activity {

    public void onMessageConfirmed(String message) {
        setResult(RESULT_OK, new Intent().putExtra("message", message));
        finish();
    }
}
