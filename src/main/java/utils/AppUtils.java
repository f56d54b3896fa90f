/*
 * Static helpers used across the screens; none keeps state, and each call reads only its arguments
 * and the system services it asks for.
 */
package utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

/** Small helpers shared by the screens and the card-reader SDK. */
public class AppUtils {
    private static final String TAG = "AppUtils";

    public static void hideKeyboard(Activity activity) {
        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static String getDeviceType(Context context) {
        // The mask keeps only the screen-size bits. An xlarge screen also counts as large, so both
        // give Tablet, while small and normal give Mobile.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "Tablet" : "Mobile";
    }

    /** The last position any enabled provider knows, or null without the location permission or a fix. */
    public static Location lastKnownLocation(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only enabled providers are asked, in the order the manager lists them. The first one
        // with a stored fix wins, even if a later provider holds a newer fix.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                return location;
            }
        }
        return null;
    }

    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    public static boolean isValid(String value) {
        // Null, an empty string and a string of only spaces are all invalid.
        return value != null && !value.trim().isEmpty();
    }

    public static void logException(Throwable throwable) {
        // String.valueOf turns a missing message into the text null, so a throwable without a
        // message still logs with its stack trace.
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void logMessage(String message) {
        Log.d(TAG, message);
    }
}
