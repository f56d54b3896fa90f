/*
 * Stand-in for the Bluetooth card reader (a device that is not here). It answers each command
 * frame from its own state: its device information, a PBOC transaction on the card inserted (for
 * the amount it was sent), the blocks of the last e-signature, and cancel. Replies are framed as
 * ApduBuilder frames requests: payload 80, command, sub-command, sequence, a two-digit ASCII status
 * ("00" success, "01" refused, "08" nothing to send) and the reply's TLV items.
 */
package reader;

import garteto.ApduBuilder;
import garteto.BleUtils;
import garteto.BlueManager;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CardReader {
    public String address = "00:11:22:AA:BB:CC";
    public String name = "MPOS-AF01";
    public String serialNumber = "AF20260001";
    public String ksn = "FFFF9876543210E00001";
    public String firmware = "AF-V2.1.0";
    /** The card in the slot: PAN, expiry (YYMMDD) and sequence number. */
    public String pan = "6214830000001234";
    public String expiry = "291231";
    public String cardSequence = "01";
    /** DF75, the card's verdict: 9000 online with PIN, 9075 online without, other values refusals. */
    public String verdict = "9000";
    /** The e-signature captured on the reader's pad, if any. */
    public byte[] signature;
    /** The transaction in progress: its amount, until it is cancelled. */
    public String pendingAmount;
    private int transactionCounter = 0x1A;
    private final byte[] cardKey = "card-master-key".getBytes(StandardCharsets.US_ASCII);

    public byte[] answer(byte[] frame) {
        byte[] payload = payload(frame);
        if (payload == null || payload.length < 4) {
            return reply(new byte[4], "01", "");
        }
        byte[] data = Arrays.copyOfRange(payload, 4, payload.length);
        int command = payload[1] & 0xFF, sub = payload[2] & 0xFF;
        if (command == 0xF1 && sub == 0x01) {
            return reply(payload, "00", deviceInfo());
        }
        if (command == 0x1C && (sub == 5 || sub == 8)) {
            Map<String, String> request = BleUtils.parseTlv(BleUtils.bytesToHex(data));
            return request == null || !request.containsKey("01") ? reply(payload, "01", "") : reply(payload, "00", transaction(BleUtils.parseTlv(request.get("01"))));
        }
        if (command == 0x1D && sub == 8) {
            pendingAmount = null;
            return reply(payload, "00", "");
        }
        if (command == 0x95 && sub == 2) {
            Map<String, String> request = BleUtils.parseTlv(BleUtils.bytesToHex(data));
            if (signature == null) return reply(payload, "08", "");
            int offset = Integer.parseInt(request.get("01"), 16), length = Integer.parseInt(request.get("02"), 16);
            if (offset + length > signature.length) return reply(payload, "01", "");
            return reply(payload, "00", BlueManager.encodeLongField("01", BleUtils.bytesToHex(Arrays.copyOfRange(signature, offset, offset + length))));
        }
        return reply(payload, "01", "");
    }

    /** The frame's payload, or null when its framing or LRC is wrong. */
    private static byte[] payload(byte[] frame) {
        if (frame.length < 6 || frame[0] != ApduBuilder.STX) return null;
        int length = ((frame[2] & 0xFF) << 8) | (frame[3] & 0xFF);
        if (length != frame.length - 6 || !BleUtils.checkLrc(BleUtils.bytesToHex(Arrays.copyOfRange(frame, 2, frame.length)))) return null;
        return Arrays.copyOfRange(frame, 4, 4 + length);
    }

    private static byte[] reply(byte[] request, String status, String tlv) {
        byte[] data = BleUtils.hexToBytes(tlv);
        byte[] payload = new byte[6 + data.length];
        payload[0] = (byte) 0x80;
        System.arraycopy(request, 1, payload, 1, 3);
        payload[4] = (byte) status.charAt(0);
        payload[5] = (byte) status.charAt(1);
        System.arraycopy(data, 0, payload, 6, data.length);
        return ApduBuilder.frame(payload);
    }

    private static String ascii(String text) {
        return BleUtils.bytesToHex(text.getBytes(StandardCharsets.US_ASCII));
    }

    private String deviceInfo() {
        return BlueManager.encodeLongField("01", ascii(serialNumber) + "FFFF") + BlueManager.encodeLongField("02", "01")
                + BlueManager.encodeLongField("06", ascii(ksn)) + BlueManager.encodeLongField("08", "01")
                + BlueManager.encodeLongField("0C", ascii(firmware));
    }

    /** The card's answer to a transaction request: its data for the amount, date and type that it was sent. */
    private String transaction(Map<String, String> request) {
        String amount = request.getOrDefault("9F02", "000000000000");
        String date = request.getOrDefault("9A", "000000");
        String type = request.getOrDefault("9C", "00");
        pendingAmount = amount;
        transactionCounter++;
        String atc = String.format("%04X", transactionCounter);
        byte[] unpredictable = new byte[4];
        new SecureRandom().nextBytes(unpredictable);
        String track2 = pan + "D" + expiry.substring(0, 4) + "2201000000000000";
        String card = BlueManager.encodeLongField("9F02", amount) + BlueManager.encodeLongField("9F03", "000000000000")
                + BlueManager.encodeLongField("9A", date) + BlueManager.encodeLongField("9C", type)
                + BlueManager.encodeLongField("5A", pan) + BlueManager.encodeLongField("57", track2 + (track2.length() % 2 == 0 ? "" : "F"))
                + BlueManager.encodeLongField("5F24", expiry) + BlueManager.encodeLongField("5F34", cardSequence)
                + BlueManager.encodeLongField("5F2A", "0356") + BlueManager.encodeLongField("9F1A", "0356")
                + BlueManager.encodeLongField("82", "3C00") + BlueManager.encodeLongField("84", "A000000333010101")
                + BlueManager.encodeLongField("95", "0000000000") + BlueManager.encodeLongField("9F10", "07010103A0A802010A010000000000")
                + BlueManager.encodeLongField("9F26", cryptogram(amount + date + type + atc)) + BlueManager.encodeLongField("9F27", "80")
                + BlueManager.encodeLongField("9F33", "E0F8C8") + BlueManager.encodeLongField("9F34", "420300")
                + BlueManager.encodeLongField("9F35", "22") + BlueManager.encodeLongField("9F36", atc)
                + BlueManager.encodeLongField("9F37", BleUtils.bytesToHex(unpredictable)) + BlueManager.encodeLongField("9F41", atc)
                + BlueManager.encodeLongField("9F06", "A000000333010101") + BlueManager.encodeLongField("9F07", "FF00")
                + BlueManager.encodeLongField("42", pan.substring(0, 6)) + BlueManager.encodeLongField("9F08", "0030")
                + BlueManager.encodeLongField("9F09", "0030") + BlueManager.encodeLongField("DF75", verdict);
        return BlueManager.encodeLongField("01", card);
    }

    /** The application cryptogram: the first eight bytes of HMAC-SHA256 of the transaction data under the card's key. */
    private String cryptogram(String data) {
        try {
            // Unlike a real EMV or PBOC card, which computes its application cryptogram as a
            // block-cipher MAC (triple DES or SM4) under a session key derived from its master key
            // and the ATC, this stub takes HMAC-SHA256 under one fixed key, so 9F26 only agrees
            // with a check made the same way.
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(cardKey, "HmacSHA256"));
            return BleUtils.bytesToHex(Arrays.copyOf(mac.doFinal(BleUtils.hexToBytes(data)), 8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
