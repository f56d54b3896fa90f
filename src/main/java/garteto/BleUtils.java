/*
 * Provides stateless static helpers for the reader code. The hex helpers convert in both
 * directions using upper case. parseTlv(String) chains hexToBytes, the byte parser and tlvToMap,
 * so a hex reply becomes a map from tag to hex value. formatAmount, checkLrc and normalizeHex
 * prepare or check single fields, and containsAddress and matchesFilter test a scanned device's
 * address or name.
 */
package garteto;

import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Helpers of the reader SDK: logging, hex, amounts, LRC, BER-TLV, and the scan filters. */
public final class BleUtils {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logWarn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static char[] encodeHex(byte[] bytes) {
        char[] hex = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0x0F after the shift undoes sign extension: byte 0xFF (-1) gives index
            // 15 twice, "FF".
            hex[2 * i] = HEX[(bytes[i] >> 4) & 0x0F];
            hex[2 * i + 1] = HEX[bytes[i] & 0x0F];
        }
        return hex;
    }

    public static String bytesToHex(byte[] bytes) {
        return new String(encodeHex(bytes));
    }

    public static byte[] hexToBytes(String hex) {
        // An odd-length string drops its last digit; a pair that is not hex throws
        // NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** Each char of the text as one byte (its low eight bits). */
    public static byte[] toBytes(String text) {
        // A char above U+00FF cannot be encoded in ISO-8859-1 and becomes the replacement byte '?'
        // (0x3F).
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The bytes up to the first NUL, which pads text fields. */
    public static byte[] decodeBytes(byte[] bytes) {
        int end = 0;
        // Without a NUL, the whole array is copied.
        while (end < bytes.length && bytes[end] != 0) {
            end++;
        }
        byte[] text = new byte[end];
        System.arraycopy(bytes, 0, text, 0, end);
        return text;
    }

    /** Upper case, with trailing FF padding removed; null stays null. */
    public static String normalizeHex(String hex) {
        if (hex == null) {
            return null;
        }
        String value = hex.toUpperCase();
        // Strips two chars at a time: "12FFFF" becomes "12".
        while (value.endsWith("FF")) {
            value = value.substring(0, value.length() - 2);
        }
        return value;
    }

    /** An amount such as "12.34" as the twelve digits of its paise, "000000001234". */
    public static String formatAmount(String amount) {
        // longValueExact throws ArithmeticException for more than two decimals, such as "12.345",
        // which would leave half a paisa; trim lets surrounding spaces through.
        long paise = new BigDecimal(amount.trim()).movePointRight(2).longValueExact();
        return String.format("%012d", paise);
    }

    /** Whether the last byte of the hex frame is the XOR of all the bytes before it. */
    public static boolean checkLrc(String hex) {
        byte[] bytes = hexToBytes(hex);
        // Fewer than two bytes cannot hold both data and a check byte.
        if (bytes.length < 2) {
            return false;
        }
        byte lrc = 0;
        for (int i = 0; i < bytes.length - 1; i++) {
            lrc ^= bytes[i];
        }
        return lrc == bytes[bytes.length - 1];
    }

    /**
     * BER-TLV: a tag whose low five bits are all set continues while the next byte has its top bit
     * set; a length byte of 81 or 82 is followed by one or two length bytes. Null when the data
     * ends inside an item.
     */
    public static ArrayList<TlvEntry> parseTlv(byte[] data) {
        ArrayList<TlvEntry> entries = new ArrayList<>();
        int i = 0;
        while (i < data.length) {
            int start = i;
            // Example: 9F 02 06 00 00 00 00 12 34 gives tag "9F02" (9F has all five low bits set,
            // and 02 ends the tag), length 6 and value "000000001234".
            if ((data[i++] & 0x1F) == 0x1F) {
                while (i < data.length && (data[i] & 0x80) != 0) {
                    i++;
                }
                // This step takes in the final tag byte, whose top bit is clear.
                i++;
            }
            // A tag with no length byte after it means the data ends inside an item.
            if (i >= data.length) {
                return null;
            }
            String tag = bytesToHex(Arrays.copyOfRange(data, start, i));
            int length = data[i++] & 0xFF;
            if (length == 0x81 || length == 0x82) {
                // 0x81 & 3 is 1 and 0x82 & 3 is 2, the number of length bytes that follow, read
                // high byte first.
                int count = length & 0x03;
                if (i + count > data.length) {
                    return null;
                }
                length = 0;
                for (int k = 0; k < count; k++) {
                    length = (length << 8) | (data[i++] & 0xFF);
                }
            }
            if (i + length > data.length) {
                return null;
            }
            entries.add(new TlvEntry(tag, bytesToHex(Arrays.copyOfRange(data, i, i + length))));
            i += length;
        }
        return entries;
    }

    /** The TLV items of hex data by tag, or null when it does not parse. */
    public static Map<String, String> parseTlv(String hex) {
        return tlvToMap(parseTlv(hexToBytes(hex)));
    }

    public static Map<String, String> tlvToMap(List<TlvEntry> entries) {
        if (entries == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (TlvEntry entry : entries) {
            // A tag seen twice keeps the later value, since put replaces the earlier one.
            map.put(entry.tag, entry.value);
        }
        return map;
    }

    public static boolean containsAddress(String address, List<ScannedDevice> devices) {
        for (ScannedDevice device : devices) {
            if (device.address.equalsIgnoreCase(address)) {
                return true;
            }
        }
        return false;
    }

    /** With no filters every name matches; otherwise the name must start with one of them. */
    public static boolean matchesFilter(String name, List<String> filters) {
        if (filters == null || filters.isEmpty()) {
            return true;
        }
        for (String filter : filters) {
            // Prefixes match ignoring case; a null name throws here when filters are present.
            if (name.toUpperCase().startsWith(filter.toUpperCase())) {
                return true;
            }
        }
        return false;
    }
}
