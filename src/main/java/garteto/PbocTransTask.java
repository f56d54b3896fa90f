/*
 * Runs one standard PBOC card transaction over the swipe controller's BlueManager and reports the
 * outcome to the UI. It reads tradeType, amount and transTypeCase from the SwipeController and
 * maps them to an amount, a transaction-type code and a requested tag list. These are encoded as
 * TLV fields, framed as command 28/5 and sent with 0 as the second sendBytes argument. The reply
 * status becomes a result code under key "0000"; on success the returned tags, a rebuilt field 55
 * and a trimmed expiry join the map. The map goes into lastResponse and message 1026 goes to
 * uiHandler, and any new exit path needs both.
 */
package garteto;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class PbocTransTask implements Runnable {

    public final SwipeHolder controller;

    public PbocTransTask(SwipeHolder holder) {
        this.controller = holder;
    }

    @Override
    public final void run() {
        BleUtils.logDebug("CAFSwipeController", new StringBuilder("dealPBOCStandTrans before...").append(String.valueOf(this.controller.swipeController.tradeType)).toString());
        SwipeController swipeController = this.controller.swipeController;
        BlueManager blueManager = swipeController.blueManager;
        int tradeType = swipeController.tradeType;
        String money = swipeController.amount;
        // transTypeCase 1 uses tradeType 2, 3 or 4 as given; any other transTypeCase first maps
        // raw codes onto 2 or 4.
        int transTypeCase = swipeController.transTypeCase;
        BleUtils.logDebug("BlueManager", "dealPBOCStandTrans...tradeType::" + tradeType + "::money::" + money + "\tTransTypeCase:" + transTypeCase);
        Map<String, String> hashMap = new HashMap<>();
        // Formatted with BlueManager's shared formats; the results become tags 9A and 9F21 below.
        String date = BlueManager.dateFormat.format(new Date());
        String time = BlueManager.timeFormat.format(new Date());
        // tags the reader should return with the transaction result (DF35)
        String tagList = "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F245F349F359F419F069F07429F089F099B";
        String amount;
        String txnType;
        // With transTypeCase 1: tradeType 4 sends a zero amount and type 31, 2 sends the formatted
        // amount with type 01, and 3 sends the amount with type 20. Any other value sends no
        // amount, no type and no tag list.
        if (transTypeCase == 1) {
            if (tradeType == 4) {
                // Twelve zero digits, the same width as the fixed 9F03 value sent below.
                amount = "000000000000";
                txnType = "31";
                tagList = "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F245F349F359F419F069F07429F089F099B";
            } else if (tradeType == 2) {
                amount = BleUtils.formatAmount(money);
                BleUtils.logDebug("BlueManager", "dealPBOCStandTrans...v2::".concat(String.valueOf(amount)));
                txnType = "01";
                tagList = "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F245F349F359F419F069F07429F089F099B";
            } else if (tradeType != 3) {
                amount = "";
                txnType = "";
                tagList = "";
            } else {
                amount = BleUtils.formatAmount(money);
                txnType = "20";
                tagList = "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F245F349F359F419F069F07429F089F099B";
            }
        } else if (tradeType != 0 && tradeType != 1 && tradeType != 9 && tradeType != 20) {
            if (tradeType != 30 && tradeType != 31) {
                amount = "";
                txnType = "";
            } else {
                // Rewriting tradeType here sends the reply parsing below into the tradeType 4
                // branch.
                tradeType = 4;
                txnType = "31";
                amount = "000000000000";
            }
        } else {
            // Rewriting tradeType here sends the reply parsing below into the tradeType 2 branch.
            tradeType = 2;
            amount = BleUtils.formatAmount(money);
            txnType = "01";
        }
        // Fields are appended in a fixed order: date 9A, time 9F21, optional amount 9F02, a zero
        // 9F03, optional 9C, the constant DF7C and DF70 to DF73 values, then the optional DF35 tag
        // list. Empty values are left out rather than sent with zero length.
        String tlvStr = (date != null && !"".equals(date) ? BlueManager.encodeLongField("9A", date) : "")
                + (time != null && !"".equals(time) ? BlueManager.encodeLongField("9F21", time) : "")
                + (amount != null && !"".equals(amount) ? BlueManager.encodeLongField("9F02", amount) : "") + BlueManager.encodeLongField("9F03", "000000000000")
                + ("".equals(txnType) ? "" : BlueManager.encodeLongField("9C", txnType)) + BlueManager.encodeLongField("DF7C", "01") + BlueManager.encodeLongField("DF70", "00")
                + BlueManager.encodeLongField("DF71", "06") + BlueManager.encodeLongField("DF72", "01") + BlueManager.encodeLongField("DF73", "00")
                + ("".equals(tagList) ? "" : BlueManager.encodeLongField("DF35", tagList));
        BleUtils.logDebug("BlueManager", "tlvStr::".concat(String.valueOf(tlvStr)));
        // The whole TLV string becomes the value of an outer tag 01 through encodeLongField, so
        // the reader receives one wrapping field.
        byte[] lengthLV = BleUtils.hexToBytes(BlueManager.encodeLongField("01", tlvStr));
        // Framed as command 28/5 with the manager's current sendSequence.
        lengthLV = ApduBuilder.build((char) 28, (char) 5, blueManager.sendSequence, lengthLV);
        blueManager.lastSent = lengthLV;
        byte[] response = blueManager.sendBytes(lengthLV, 0);
        HexLogger.logHex(response, new StringBuilder("receiveRes::"), "BlueManager");
        if (response != null) {
            // A bare two-byte reply of ASCII '0' '7' (48, 55) maps to code 0002, the same code the
            // status pair 07 gets below.
            if (response.length == 2 && response[0] == 48 && response[1] == 55) {
                hashMap.put("0000", "0002");
            } else if (response.length > 5) {
                byte statusHigh = response[4];
                byte statusLow = response[5];
                // Status '00' is success. Code 0000 is set first and downgraded to 0001 if the
                // payload cannot be parsed.
                if (statusHigh == 48 && statusLow == 48) {
                    hashMap.put("0000", "0000");
                    // Example: a 20-byte reply gives 14 data bytes, copied from index 6.
                    int dataLength = response.length - 6;
                    byte[] data = new byte[dataLength];
                    System.arraycopy(response, 6, data, 0, dataLength);
                    ArrayList<TlvEntry> list = BleUtils.parseTlv(data);
                    if (list == null) {
                        hashMap.put("0000", "0001");
                    } else {
                        // Only the first TLV entry is used. Its value is hex holding the inner
                        // tags, so it is decoded and parsed a second time into a map keyed by tag.
                        String value = list.get(0).value;
                        if (value != null && !"".equals(value)) {
                            Map<String, String> m = BleUtils.tlvToMap(BleUtils.parseTlv(BleUtils.hexToBytes(value)));
                            // More than one tag counts as card data; a map with zero or one entry
                            // falls through to the DF75 check.
                            if (m != null && m.size() > 1) {
                                // Ensures key 57 is present, as an empty string when the card sent
                                // none.
                                m.put("57", m.get("57") == null ? "" : m.get("57"));
                                // The default issuer id is the first 6 characters of the 5A value,
                                // or empty; the branches below prefer a non-empty tag 42 instead.
                                String issuerId = m.get("5A") == null ? "" : m.get("5A").substring(0, 6);
                                String expiry;
                                String field55;
                                // The branches for 4, 2 and 3 read the same tags, default missing
                                // ones to empty strings and build field 55 in the same order, so a
                                // change to one must be copied to the other two.
                                if (tradeType == 4) {
                                    String aip = m.get("82") == null ? "" : m.get("82");
                                    String dfName = m.get("84") == null ? "" : m.get("84");
                                    String tvr = m.get("95") == null ? "" : m.get("95");
                                    String txnDate = m.get("9A") == null ? "" : m.get("9A");
                                    String txnTypeTag = m.get("9C") == null ? "" : m.get("9C");
                                    String currencyCode = m.get("5F2A") == null ? "" : m.get("5F2A");
                                    String authAmount = m.get("9F02") == null ? "" : m.get("9F02");
                                    String otherAmount = m.get("9F03") == null ? "" : m.get("9F03");
                                    String issuerAppData = m.get("9F10") == null ? "" : m.get("9F10");
                                    String countryCode = m.get("9F1A") == null ? "" : m.get("9F1A");
                                    String cryptogram = m.get("9F26") == null ? "" : m.get("9F26");
                                    String cryptogramInfo = m.get("9F27") == null ? "" : m.get("9F27");
                                    String terminalCapabilities = m.get("9F33") == null ? "" : m.get("9F33");
                                    String cvmResults = m.get("9F34") == null ? "" : m.get("9F34");
                                    String atc = m.get("9F36") == null ? "" : m.get("9F36");
                                    String unpredictableNumber = m.get("9F37") == null ? "" : m.get("9F37");
                                    String terminalType = m.get("9F35") == null ? "" : m.get("9F35");
                                    String sequenceCounter = m.get("9F41") == null ? "" : m.get("9F41");
                                    String aid = m.get("9F06") == null ? "" : m.get("9F06");
                                    String usageControl = m.get("9F07") == null ? "" : m.get("9F07");
                                    if (m.get("42") != null && !"".equals(m.get("42"))) {
                                        issuerId = m.get("42");
                                    }
                                    String cardAppVersion = m.get("9F08") == null ? "" : m.get("9F08");
                                    String terminalAppVersion = m.get("9F09") == null ? "" : m.get("9F09");
                                    String panSequence = m.get("5F34") == null ? "" : m.get("5F34");
                                    // Expiry keeps only the first 4 characters of 5F24; for
                                    // example, a six-character value loses its last two.
                                    expiry = m.get("5F24") == null ? "" : m.get("5F24").substring(0, 4);
                                    // Each tag is wrapped by encodeField in a fixed order, and the
                                    // final 9F1E entry is appended as literal hex rather than
                                    // through encodeField.
                                    field55 = BlueManager.encodeField("9F33", terminalCapabilities) + BlueManager.encodeField("95", tvr) + BlueManager.encodeField("9F1A", countryCode)
                                            + BlueManager.encodeField("9A", txnDate) + BlueManager.encodeField("9F37", unpredictableNumber) + BlueManager.encodeField("82", aip)
                                            + BlueManager.encodeField("9F36", atc) + BlueManager.encodeField("9F26", cryptogram) + BlueManager.encodeField("9F10", issuerAppData)
                                            + BlueManager.encodeField("9C", txnTypeTag) + BlueManager.encodeField("9F02", authAmount) + BlueManager.encodeField("5F2A", currencyCode)
                                            + BlueManager.encodeField("9F03", otherAmount) + BlueManager.encodeField("9F34", cvmResults) + BlueManager.encodeField("9F27", cryptogramInfo)
                                            + BlueManager.encodeField("84", dfName) + BlueManager.encodeField("9F35", terminalType) + BlueManager.encodeField("9F41", sequenceCounter)
                                            + BlueManager.encodeField("9F06", aid) + BlueManager.encodeField("9F07", usageControl) + BlueManager.encodeField("42", issuerId)
                                            + BlueManager.encodeField("9F08", cardAppVersion) + BlueManager.encodeField("9F09", terminalAppVersion) + BlueManager.encodeField("5F34", panSequence)
                                            + "9F1E083132333435363738";
                                } else if (tradeType == 2) {
                                    String aip = m.get("82") == null ? "" : m.get("82");
                                    String dfName = m.get("84") == null ? "" : m.get("84");
                                    String tvr = m.get("95") == null ? "" : m.get("95");
                                    String txnDate = m.get("9A") == null ? "" : m.get("9A");
                                    String txnTypeTag = m.get("9C") == null ? "" : m.get("9C");
                                    String currencyCode = m.get("5F2A") == null ? "" : m.get("5F2A");
                                    String authAmount = m.get("9F02") == null ? "" : m.get("9F02");
                                    String otherAmount = m.get("9F03") == null ? "" : m.get("9F03");
                                    String issuerAppData = m.get("9F10") == null ? "" : m.get("9F10");
                                    String countryCode = m.get("9F1A") == null ? "" : m.get("9F1A");
                                    String cryptogram = m.get("9F26") == null ? "" : m.get("9F26");
                                    String cryptogramInfo = m.get("9F27") == null ? "" : m.get("9F27");
                                    String terminalCapabilities = m.get("9F33") == null ? "" : m.get("9F33");
                                    String cvmResults = m.get("9F34") == null ? "" : m.get("9F34");
                                    String atc = m.get("9F36") == null ? "" : m.get("9F36");
                                    String unpredictableNumber = m.get("9F37") == null ? "" : m.get("9F37");
                                    String terminalType = m.get("9F35") == null ? "" : m.get("9F35");
                                    String sequenceCounter = m.get("9F41") == null ? "" : m.get("9F41");
                                    expiry = m.get("5F24") == null ? "" : m.get("5F24").substring(0, 4);
                                    String aid = m.get("9F06") == null ? "" : m.get("9F06");
                                    String usageControl = m.get("9F07") == null ? "" : m.get("9F07");
                                    // Tag 42 wins when it is non-empty; otherwise the 5A-derived
                                    // issuer id is used.
                                    String iin = m.get("42") != null && !"".equals(m.get("42")) ? m.get("42") : issuerId;
                                    String cardAppVersion = m.get("9F08") == null ? "" : m.get("9F08");
                                    String terminalAppVersion = m.get("9F09") == null ? "" : m.get("9F09");
                                    String panSequence = m.get("5F34") == null ? "" : m.get("5F34");
                                    field55 = BlueManager.encodeField("9F33", terminalCapabilities) + BlueManager.encodeField("95", tvr) + BlueManager.encodeField("9F1A", countryCode)
                                            + BlueManager.encodeField("9A", txnDate) + BlueManager.encodeField("9F37", unpredictableNumber) + BlueManager.encodeField("82", aip)
                                            + BlueManager.encodeField("9F36", atc) + BlueManager.encodeField("9F26", cryptogram) + BlueManager.encodeField("9F10", issuerAppData)
                                            + BlueManager.encodeField("9C", txnTypeTag) + BlueManager.encodeField("9F02", authAmount) + BlueManager.encodeField("5F2A", currencyCode)
                                            + BlueManager.encodeField("9F03", otherAmount) + BlueManager.encodeField("9F34", cvmResults) + BlueManager.encodeField("9F27", cryptogramInfo)
                                            + BlueManager.encodeField("84", dfName) + BlueManager.encodeField("9F35", terminalType) + BlueManager.encodeField("9F41", sequenceCounter)
                                            + BlueManager.encodeField("9F06", aid) + BlueManager.encodeField("9F07", usageControl) + BlueManager.encodeField("42", iin)
                                            + BlueManager.encodeField("9F08", cardAppVersion) + BlueManager.encodeField("9F09", terminalAppVersion) + BlueManager.encodeField("5F34", panSequence)
                                            + "9F1E083132333435363738";
                                } else if (tradeType == 3) {
                                    String aip = m.get("82") == null ? "" : m.get("82");
                                    String dfName = m.get("84") == null ? "" : m.get("84");
                                    String tvr = m.get("95") == null ? "" : m.get("95");
                                    String txnDate = m.get("9A") == null ? "" : m.get("9A");
                                    String txnTypeTag = m.get("9C") == null ? "" : m.get("9C");
                                    String currencyCode = m.get("5F2A") == null ? "" : m.get("5F2A");
                                    String authAmount = m.get("9F02") == null ? "" : m.get("9F02");
                                    String otherAmount = m.get("9F03") == null ? "" : m.get("9F03");
                                    String issuerAppData = m.get("9F10") == null ? "" : m.get("9F10");
                                    String countryCode = m.get("9F1A") == null ? "" : m.get("9F1A");
                                    String cryptogram = m.get("9F26") == null ? "" : m.get("9F26");
                                    String cryptogramInfo = m.get("9F27") == null ? "" : m.get("9F27");
                                    String terminalCapabilities = m.get("9F33") == null ? "" : m.get("9F33");
                                    String cvmResults = m.get("9F34") == null ? "" : m.get("9F34");
                                    String atc = m.get("9F36") == null ? "" : m.get("9F36");
                                    String unpredictableNumber = m.get("9F37") == null ? "" : m.get("9F37");
                                    String terminalType = m.get("9F35") == null ? "" : m.get("9F35");
                                    String sequenceCounter = m.get("9F41") == null ? "" : m.get("9F41");
                                    expiry = m.get("5F24") == null ? "" : m.get("5F24").substring(0, 4);
                                    String aid = m.get("9F06") == null ? "" : m.get("9F06");
                                    String usageControl = m.get("9F07") == null ? "" : m.get("9F07");
                                    String iin = m.get("42") != null && !"".equals(m.get("42")) ? m.get("42") : issuerId;
                                    String cardAppVersion = m.get("9F08") == null ? "" : m.get("9F08");
                                    String terminalAppVersion = m.get("9F09") == null ? "" : m.get("9F09");
                                    String panSequence = m.get("5F34") == null ? "" : m.get("5F34");
                                    field55 = BlueManager.encodeField("9F33", terminalCapabilities) + BlueManager.encodeField("95", tvr) + BlueManager.encodeField("9F1A", countryCode)
                                            + BlueManager.encodeField("9A", txnDate) + BlueManager.encodeField("9F37", unpredictableNumber) + BlueManager.encodeField("82", aip)
                                            + BlueManager.encodeField("9F36", atc) + BlueManager.encodeField("9F26", cryptogram) + BlueManager.encodeField("9F10", issuerAppData)
                                            + BlueManager.encodeField("9C", txnTypeTag) + BlueManager.encodeField("9F02", authAmount) + BlueManager.encodeField("5F2A", currencyCode)
                                            + BlueManager.encodeField("9F03", otherAmount) + BlueManager.encodeField("9F34", cvmResults) + BlueManager.encodeField("9F27", cryptogramInfo)
                                            + BlueManager.encodeField("84", dfName) + BlueManager.encodeField("9F35", terminalType) + BlueManager.encodeField("9F41", sequenceCounter)
                                            + BlueManager.encodeField("9F06", aid) + BlueManager.encodeField("9F07", usageControl) + BlueManager.encodeField("42", iin)
                                            + BlueManager.encodeField("9F08", cardAppVersion) + BlueManager.encodeField("9F09", terminalAppVersion) + BlueManager.encodeField("5F34", panSequence)
                                            + "9F1E083132333435363738";
                                } else {
                                    // Other trade types get an empty field 55 and expiry, which
                                    // still overwrite keys 55 and 5F24 below.
                                    expiry = "";
                                    field55 = "";
                                }
                                // Keys 55 and 5F24 are replaced in the card map, so the UI sees
                                // the rebuilt field and the trimmed expiry instead of the raw tag
                                // values. putAll then adds every tag next to code 0000.
                                m.put("55", field55);
                                m.put("5F24", expiry);
                                hashMap.putAll(m);
                            } else {
                                // A small map containing DF75 is handed to the UI as lastResponse
                                // without any 0000 code, and the method returns early.
                                if (m != null && m.containsKey("DF75")) {
                                    swipeController.lastResponse = m;
                                    this.controller.swipeController.uiHandler.sendEmptyMessage(1026);
                                    return;
                                }
                                hashMap.put("0000", "0001");
                            }
                        } else {
                            hashMap.put("0000", "0001");
                        }
                    }
                } else {
                    String code;
                    // Error status mapping: '07' gives 0002, '02' or '06' gives 0003, and any
                    // other pair gives 0001.
                    if (statusHigh == 48 && statusLow == 55) {
                        code = "0002";
                    } else if (statusHigh == 48 && statusLow == 50 || statusHigh == 48 && statusLow == 54) {
                        code = "0003";
                    } else {
                        code = "0001";
                    }
                    hashMap.put("0000", code);
                }
            } else {
                // Replies of at most 5 bytes, other than the bare '07' pair, count as failure.
                hashMap.put("0000", "0001");
            }
        } else {
            hashMap.put("0000", "0001");
        }
        // Every path except the DF75 early return ends here, publishing the result map before
        // notifying the UI with message 1026.
        swipeController.lastResponse = hashMap;
        this.controller.swipeController.uiHandler.sendEmptyMessage(1026);
    }
}
