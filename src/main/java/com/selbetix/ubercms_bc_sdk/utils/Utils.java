/*
 * Provides static helpers shared by the CMS screens; their one piece of state is the progress
 * dialog. showProgress creates and shows a LoadingDialog and stores it, and dismissProgress closes
 * the stored dialog and clears the field, so each show is closed by one later dismiss. Both touch
 * views and run on the UI thread, as in CmsOtpScreen. parseResponse turns a reply stream from
 * ApiClient into a model through Gson.
 */
package com.selbetix.ubercms_bc_sdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.util.LoadingDialog;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Helpers of the CMS screens: logging, checks, formats, messages, the progress spinner, JSON replies. */
public class Utils {
    private static LoadingDialog progress;

    public static void log(String message) {
        Log.d("CMS", message);
    }

    public static boolean isNotEmpty(String text) {
        // Text made only of spaces counts as empty, since it is trimmed first.
        return text != null && text.trim().length() > 0;
    }

    public static boolean hasItems(List<?> list) {
        return list != null && !list.isEmpty();
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String formatDate(Date date, String pattern) {
        // A new SimpleDateFormat is made per call because that class is not thread-safe;
        // Locale.ROOT keeps month and day names the same on every phone.
        return new SimpleDateFormat(pattern, Locale.ROOT).format(date);
    }

    public static String formatNumber(double number, String pattern) {
        // A DecimalFormat built this way uses the default locale's symbols, so the decimal
        // separator may be a comma.
        return new DecimalFormat(pattern).format(number);
    }

    /** Two decimals, no grouping, so that the text reads back as a number. */
    public static String formatAmount(double amount) {
        // For example, 1234.5 gives "1234.50".
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    public static void showAlert(Activity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("OK", null).show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showProgress(Context context) {
        progress = new LoadingDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        progress.show();
    }

    public static void dismissProgress() {
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }
    }

    /** The JSON body read as the type given, or null when there is none. */
    public static Object parseResponse(InputStream stream, Class<?> type) {
        return new Gson().fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), type);
    }
}
