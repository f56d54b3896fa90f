/*
 * logHex appends the hex text to the caller's StringBuilder, so that builder is changed; newMap
 * logs once and always returns a fresh, mutable HashMap.
 */
package garteto;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** Log helpers of the reader SDK: hex dumps of frames, and result maps. */
public final class HexLogger {

    /** Logs the message followed by the bytes in hex, or "null". */
    public static void logHex(byte[] bytes, StringBuilder message, String tag) {
        Log.d(tag, message.append(bytes == null ? "null" : BleUtils.bytesToHex(bytes)).toString());
    }

    /** Logs the message and returns a new, empty result map. */
    public static Map<String, String> newMap(String tag, String message) {
        Log.d(tag, message);
        return new HashMap<>();
    }
}
