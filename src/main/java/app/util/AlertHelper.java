/*
 * Hides the keyboard, then shows a long snackbar on the given view; showSnackbar forwards to the
 * same call.
 */
package app.util;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import utils.AppUtils;

/** Shows a message to the user in a snackbar on the given view. */
public class AlertHelper {

    public static void showAlert(View view, String message, Activity activity) {
        AppUtils.hideKeyboard(activity);
        // String.valueOf turns a null message into the text null instead of passing null on.
        Snackbar.make(view, String.valueOf(message), Snackbar.LENGTH_LONG).show();
    }

    public static void showSnackbar(View view, String message, Activity activity) {
        showAlert(view, message, activity);
    }
}
