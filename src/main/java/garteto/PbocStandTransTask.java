/*
 * Runs one card transaction exchange with a Bluetooth reader and publishes the outcome as a string
 * map. It reads the trade type, amount and case from the holder's swipe controller and builds a
 * TLV request of terminal fields. It sends the request through the controller's BlueManager and
 * sorts the reply by its status bytes. The "0000" entry of the map carries the outcome code. On
 * success the map also holds the card's TLV fields plus a composed "55" entry and a shortened
 * "5F24". The map lands in the controller's lastResponse, and message 1026 is then posted to its
 * uiHandler, so readers should take lastResponse only after that message.
 */
package garteto;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps no state of its own beyond the holder: every input and output goes through the holder's
 * swipeController, so each run works on whatever that controller holds when it starts.
 */
public final class PbocStandTransTask implements Runnable {

    /**
     * Gives access to the shared controller, which supplies tradeType, amount, transTypeCase and
     * blueManager and receives lastResponse and the uiHandler notification.
     */
    public final SwipeHolder holder;

    public PbocStandTransTask(SwipeHolder transController) {
        this.holder = transController;
    }

    /**
     * Does one full request/response round trip on the calling thread and always finishes by
     * posting message 1026, either at the end or from the DF75 early return.
     */
    @Override
    public final void run() {
        BleUtils.log("CAFSwipeController", new StringBuilder("dealPBOCStandTrans before...").append(String.valueOf(this.holder.swipeController.tradeType)).toString());
        SwipeController transState = this.holder.swipeController;
        BlueManager blueManager = transState.blueManager;
        // Copied into a local so the remapping below (for example 9 to 2, or 30 to 4) affects only
        // this run and the icData branch choice, never the controller's own tradeType.
        int tradeType = transState.tradeType;
        String money = transState.amount;
        int transTypeCase = transState.transTypeCase;
        BleUtils.log("BlueManager", "dealPBOCStandTrans_RFCard...tradeType::" + tradeType + "::money::" + money + "\tTransTypeCase:" + transTypeCase);
        Map<String, String> result = new HashMap<>();
        String date = BlueManager.dateFormat.format(new Date());
        String time = BlueManager.timeFormat.format(new Date());
        // Default DF35 tag list; only the transTypeCase 1 branch can clear it, so every other case
        // keeps this list even when amount and type code end up empty.
        String tagList = "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F245F349F359F419F069F07429F089F099B";
        String amount;
        String transTypeCode;
        // Two mapping schemes: case 1 takes tradeType 2, 3 and 4 as they are, while any other case
        // folds several raw trade types into 2 or 4.
        if (transTypeCase == 1) {
            if (tradeType == 4) {
                // Twelve zero digits keep a 9F02 field in the request with a zero value instead of
                // dropping it.
                amount = "000000000000";
                transTypeCode = "31";
                tagList = "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F245F349F359F419F069F07429F089F099B";
            } else if (tradeType == 2) {
                amount = BleUtils.formatAmount(money);
                BleUtils.log("BlueManager", "dealPBOCStandTrans...v2::".concat(String.valueOf(amount)));
                transTypeCode = "01";
                tagList = "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F245F349F359F419F069F07429F089F099B";
            } else if (tradeType == 3) {
                amount = BleUtils.formatAmount(money);
                transTypeCode = "20";
                tagList = "9F33959F1A9A9F37829F369F269F109C9F025F2A9F039F349F27849F74DF75DF785A575F245F349F359F419F069F07429F089F099B";
            } else {
                // An unrecognised tradeType under case 1 clears all three values, so the 9F02, 9C
                // and DF35 fields are all left out of the request.
                amount = "";
                transTypeCode = "";
                tagList = "";
            }
        } else if (tradeType == 0 || tradeType == 1 || tradeType == 9 || tradeType == 20) {
            tradeType = 2;
            amount = BleUtils.formatAmount(money);
            transTypeCode = "01";
        } else if (tradeType == 30 || tradeType == 31) {
            tradeType = 4;
            transTypeCode = "31";
            amount = "000000000000";
        } else {
            // Only amount and type code are cleared here; tagList keeps its default, so DF35 is
            // still sent.
            amount = "";
            transTypeCode = "";
        }
        // Fields with a null or empty value are skipped rather than sent empty; 9F03 and the five
        // DF7C to DF73 values are always included. Example: case 1 with tradeType 7 sends date,
        // time, 9F03 and the five DF fields only.
        String tlvStr = (date != null && !"".equals(date) ? BlueManager.encodeLongField("9A", date) : "")
                + (time != null && !"".equals(time) ? BlueManager.encodeLongField("9F21", time) : "")
                + (amount != null && !"".equals(amount) ? BlueManager.encodeLongField("9F02", amount) : "")
                + BlueManager.encodeLongField("9F03", "000000000000")
                + ("".equals(transTypeCode) ? "" : BlueManager.encodeLongField("9C", transTypeCode))
                + BlueManager.encodeLongField("DF7C", "01") + BlueManager.encodeLongField("DF70", "00")
                + BlueManager.encodeLongField("DF71", "06") + BlueManager.encodeLongField("DF72", "01")
                + BlueManager.encodeLongField("DF73", "00")
                + ("".equals(tagList) ? "" : BlueManager.encodeLongField("DF35", tagList));
        BleUtils.log("BlueManager", "tlvStr::".concat(String.valueOf(tlvStr)));
        // The whole field string is wrapped as the value of one outer "01" field before the hex
        // text is turned into bytes.
        byte[] request = BleUtils.hexToBytes(BlueManager.encodeLongField("01", tlvStr));
        byte[] build = ApduBuilder.build('\u001c', '\b', blueManager.sendSequence, request);
        // Stores the exact frame on the shared manager before sending, where other code can read
        // it.
        blueManager.lastSent = build;
        byte[] response = blueManager.sendBytes(build, 0);
        HexLogger.logHex(response, new StringBuilder("receiveRes::"), "BlueManager");
        if (response != null) {
            // A bare two-byte reply of ASCII '0' '7' (48, 55) is mapped to code "0002" without
            // looking for a payload.
            if (response.length == 2 && response[0] == 48 && response[1] == 55) {
                result.put("0000", "0002");
            } else if (response.length > 5) {
                // status code as two ASCII digits in bytes 4 and 5
                byte status1 = response[4];
                byte status2 = response[5];
                // ASCII '0' '0' in bytes 4 and 5 means success; "0000" is set first and is
                // replaced with "0001" below if parsing fails.
                if (status1 == 48 && status2 == 48) {
                    result.put("0000", "0000");
                    // Everything after the six header bytes is the payload; a 20-byte reply gives
                    // 14 bytes, and a 6-byte reply gives an empty payload.
                    int payloadLength = response.length - 6;
                    byte[] payload = new byte[payloadLength];
                    System.arraycopy(response, 6, payload, 0, payloadLength);
                    ArrayList<TlvEntry> parseTlv = BleUtils.parseTlv(payload);
                    if (parseTlv == null) {
                        result.put("0000", "0001");
                    } else {
                        // The first outer entry's value is itself hex text holding a nested TLV
                        // list with the card data.
                        String cardDataStr = parseTlv.get(0).value;
                        if (cardDataStr != null && !"".equals(cardDataStr)) {
                            // The nested hex is turned back into bytes, parsed again and flattened
                            // into a map keyed by tag.
                            Map<String, String> toTlvMap = BleUtils.tlvToMap(BleUtils.parseTlv(BleUtils.hexToBytes(cardDataStr)));
                            // Success needs more than one card field; a map of zero or one entries
                            // goes to the DF75 check below.
                            if (toTlvMap != null && toTlvMap.size() > 1) {
                                // Guarantees a "57" key exists, holding an empty string when the
                                // card sent none, so consumers of the result find it.
                                toTlvMap.put("57", toTlvMap.get("57") == null ? "" : toTlvMap.get("57"));
                                // Keeps the first six characters of 5A as the fallback for the
                                // "42" field inside icData.
                                String issuerId = toTlvMap.get("5A") == null ? "" : toTlvMap.get("5A").substring(0, 6);
                                String expiry;
                                String icData;
                                // Uses the possibly remapped tradeType, so folded trade types land
                                // in the 2 or 4 branch here.
                                if (tradeType == 4) {
                                    String aip = toTlvMap.get("82") == null ? "" : toTlvMap.get("82");
                                    String tvr = toTlvMap.get("84") == null ? "" : toTlvMap.get("84");
                                    String termCountry = toTlvMap.get("95") == null ? "" : toTlvMap.get("95");
                                    String txDate = toTlvMap.get("9A") == null ? "" : toTlvMap.get("9A");
                                    String transType = toTlvMap.get("9C") == null ? "" : toTlvMap.get("9C");
                                    String currency = toTlvMap.get("5F2A") == null ? "" : toTlvMap.get("5F2A");
                                    String amountAuth = toTlvMap.get("9F02") == null ? "" : toTlvMap.get("9F02");
                                    String amountOther = toTlvMap.get("9F03") == null ? "" : toTlvMap.get("9F03");
                                    String issuerData = toTlvMap.get("9F10") == null ? "" : toTlvMap.get("9F10");
                                    String countryCode = toTlvMap.get("9F1A") == null ? "" : toTlvMap.get("9F1A");
                                    String cryptogram = toTlvMap.get("9F26") == null ? "" : toTlvMap.get("9F26");
                                    String cid = toTlvMap.get("9F27") == null ? "" : toTlvMap.get("9F27");
                                    String termCaps = toTlvMap.get("9F33") == null ? "" : toTlvMap.get("9F33");
                                    String cvm = toTlvMap.get("9F34") == null ? "" : toTlvMap.get("9F34");
                                    String atc = toTlvMap.get("9F36") == null ? "" : toTlvMap.get("9F36");
                                    String unpredictable = toTlvMap.get("9F37") == null ? "" : toTlvMap.get("9F37");
                                    String termType = toTlvMap.get("9F35") == null ? "" : toTlvMap.get("9F35");
                                    String seqCounter = toTlvMap.get("9F41") == null ? "" : toTlvMap.get("9F41");
                                    String aid = toTlvMap.get("9F06") == null ? "" : toTlvMap.get("9F06");
                                    String usageControl = toTlvMap.get("9F07") == null ? "" : toTlvMap.get("9F07");
                                    // A non-empty "42" from the card replaces the fallback;
                                    // branches 2 and 3 reach the same outcome through their own
                                    // issuer variable.
                                    if (toTlvMap.get("42") != null && !"".equals(toTlvMap.get("42"))) {
                                        issuerId = toTlvMap.get("42");
                                    }
                                    String appVersionIcc = toTlvMap.get("9F08") == null ? "" : toTlvMap.get("9F08");
                                    String appVersionTerm = toTlvMap.get("9F09") == null ? "" : toTlvMap.get("9F09");
                                    String panSeq = toTlvMap.get("5F34") == null ? "" : toTlvMap.get("5F34");
                                    // Only the first four characters of 5F24 are kept, so a
                                    // six-character value is cut to four.
                                    expiry = toTlvMap.get("5F24") == null ? "" : toTlvMap.get("5F24").substring(0, 4);
                                    // Concatenates 24 card fields in a fixed order and then
                                    // appends a fixed trailing field; missing tags contribute
                                    // whatever encodeField yields for an empty string.
                                    icData = BlueManager.encodeField("9F33", termCaps) + BlueManager.encodeField("95", termCountry) + BlueManager.encodeField("9F1A", countryCode)
                                            + BlueManager.encodeField("9A", txDate) + BlueManager.encodeField("9F37", unpredictable) + BlueManager.encodeField("82", aip)
                                            + BlueManager.encodeField("9F36", atc) + BlueManager.encodeField("9F26", cryptogram) + BlueManager.encodeField("9F10", issuerData)
                                            + BlueManager.encodeField("9C", transType) + BlueManager.encodeField("9F02", amountAuth) + BlueManager.encodeField("5F2A", currency)
                                            + BlueManager.encodeField("9F03", amountOther) + BlueManager.encodeField("9F34", cvm) + BlueManager.encodeField("9F27", cid)
                                            + BlueManager.encodeField("84", tvr) + BlueManager.encodeField("9F35", termType) + BlueManager.encodeField("9F41", seqCounter)
                                            + BlueManager.encodeField("9F06", aid) + BlueManager.encodeField("9F07", usageControl) + BlueManager.encodeField("42", issuerId)
                                            + BlueManager.encodeField("9F08", appVersionIcc) + BlueManager.encodeField("9F09", appVersionTerm) + BlueManager.encodeField("5F34", panSeq)
                                            + "9F1E083132333435363738";
                                } else if (tradeType == 2) {
                                    String aip = toTlvMap.get("82") == null ? "" : toTlvMap.get("82");
                                    String tvr = toTlvMap.get("84") == null ? "" : toTlvMap.get("84");
                                    String termCountry = toTlvMap.get("95") == null ? "" : toTlvMap.get("95");
                                    String txDate = toTlvMap.get("9A") == null ? "" : toTlvMap.get("9A");
                                    String transType = toTlvMap.get("9C") == null ? "" : toTlvMap.get("9C");
                                    String currency = toTlvMap.get("5F2A") == null ? "" : toTlvMap.get("5F2A");
                                    String amountAuth = toTlvMap.get("9F02") == null ? "" : toTlvMap.get("9F02");
                                    String amountOther = toTlvMap.get("9F03") == null ? "" : toTlvMap.get("9F03");
                                    String issuerData = toTlvMap.get("9F10") == null ? "" : toTlvMap.get("9F10");
                                    String countryCode = toTlvMap.get("9F1A") == null ? "" : toTlvMap.get("9F1A");
                                    String cryptogram = toTlvMap.get("9F26") == null ? "" : toTlvMap.get("9F26");
                                    String cid = toTlvMap.get("9F27") == null ? "" : toTlvMap.get("9F27");
                                    String termCaps = toTlvMap.get("9F33") == null ? "" : toTlvMap.get("9F33");
                                    String cvm = toTlvMap.get("9F34") == null ? "" : toTlvMap.get("9F34");
                                    String atc = toTlvMap.get("9F36") == null ? "" : toTlvMap.get("9F36");
                                    String unpredictable = toTlvMap.get("9F37") == null ? "" : toTlvMap.get("9F37");
                                    String termType = toTlvMap.get("9F35") == null ? "" : toTlvMap.get("9F35");
                                    String seqCounter = toTlvMap.get("9F41") == null ? "" : toTlvMap.get("9F41");
                                    expiry = toTlvMap.get("5F24") == null ? "" : toTlvMap.get("5F24").substring(0, 4);
                                    String aid = toTlvMap.get("9F06") == null ? "" : toTlvMap.get("9F06");
                                    String usageControl = toTlvMap.get("9F07") == null ? "" : toTlvMap.get("9F07");
                                    String issuer = toTlvMap.get("42") != null && !"".equals(toTlvMap.get("42")) ? toTlvMap.get("42") : issuerId;
                                    String appVersionIcc = toTlvMap.get("9F08") == null ? "" : toTlvMap.get("9F08");
                                    String appVersionTerm = toTlvMap.get("9F09") == null ? "" : toTlvMap.get("9F09");
                                    String panSeq = toTlvMap.get("5F34") == null ? "" : toTlvMap.get("5F34");
                                    icData = BlueManager.encodeField("9F33", termCaps) + BlueManager.encodeField("95", termCountry) + BlueManager.encodeField("9F1A", countryCode)
                                            + BlueManager.encodeField("9A", txDate) + BlueManager.encodeField("9F37", unpredictable) + BlueManager.encodeField("82", aip)
                                            + BlueManager.encodeField("9F36", atc) + BlueManager.encodeField("9F26", cryptogram) + BlueManager.encodeField("9F10", issuerData)
                                            + BlueManager.encodeField("9C", transType) + BlueManager.encodeField("9F02", amountAuth) + BlueManager.encodeField("5F2A", currency)
                                            + BlueManager.encodeField("9F03", amountOther) + BlueManager.encodeField("9F34", cvm) + BlueManager.encodeField("9F27", cid)
                                            + BlueManager.encodeField("84", tvr) + BlueManager.encodeField("9F35", termType) + BlueManager.encodeField("9F41", seqCounter)
                                            + BlueManager.encodeField("9F06", aid) + BlueManager.encodeField("9F07", usageControl) + BlueManager.encodeField("42", issuer)
                                            + BlueManager.encodeField("9F08", appVersionIcc) + BlueManager.encodeField("9F09", appVersionTerm) + BlueManager.encodeField("5F34", panSeq)
                                            + "9F1E083132333435363738";
                                } else if (tradeType == 3) {
                                    String aip = toTlvMap.get("82") == null ? "" : toTlvMap.get("82");
                                    String tvr = toTlvMap.get("84") == null ? "" : toTlvMap.get("84");
                                    String termCountry = toTlvMap.get("95") == null ? "" : toTlvMap.get("95");
                                    String txDate = toTlvMap.get("9A") == null ? "" : toTlvMap.get("9A");
                                    String transType = toTlvMap.get("9C") == null ? "" : toTlvMap.get("9C");
                                    String currency = toTlvMap.get("5F2A") == null ? "" : toTlvMap.get("5F2A");
                                    String amountAuth = toTlvMap.get("9F02") == null ? "" : toTlvMap.get("9F02");
                                    String amountOther = toTlvMap.get("9F03") == null ? "" : toTlvMap.get("9F03");
                                    String issuerData = toTlvMap.get("9F10") == null ? "" : toTlvMap.get("9F10");
                                    String countryCode = toTlvMap.get("9F1A") == null ? "" : toTlvMap.get("9F1A");
                                    String cryptogram = toTlvMap.get("9F26") == null ? "" : toTlvMap.get("9F26");
                                    String cid = toTlvMap.get("9F27") == null ? "" : toTlvMap.get("9F27");
                                    String termCaps = toTlvMap.get("9F33") == null ? "" : toTlvMap.get("9F33");
                                    String cvm = toTlvMap.get("9F34") == null ? "" : toTlvMap.get("9F34");
                                    String atc = toTlvMap.get("9F36") == null ? "" : toTlvMap.get("9F36");
                                    String unpredictable = toTlvMap.get("9F37") == null ? "" : toTlvMap.get("9F37");
                                    String termType = toTlvMap.get("9F35") == null ? "" : toTlvMap.get("9F35");
                                    String seqCounter = toTlvMap.get("9F41") == null ? "" : toTlvMap.get("9F41");
                                    expiry = toTlvMap.get("5F24") == null ? "" : toTlvMap.get("5F24").substring(0, 4);
                                    String aid = toTlvMap.get("9F06") == null ? "" : toTlvMap.get("9F06");
                                    String usageControl = toTlvMap.get("9F07") == null ? "" : toTlvMap.get("9F07");
                                    String issuer = toTlvMap.get("42") != null && !"".equals(toTlvMap.get("42")) ? toTlvMap.get("42") : issuerId;
                                    String appVersionIcc = toTlvMap.get("9F08") == null ? "" : toTlvMap.get("9F08");
                                    String appVersionTerm = toTlvMap.get("9F09") == null ? "" : toTlvMap.get("9F09");
                                    String panSeq = toTlvMap.get("5F34") == null ? "" : toTlvMap.get("5F34");
                                    icData = BlueManager.encodeField("9F33", termCaps) + BlueManager.encodeField("95", termCountry) + BlueManager.encodeField("9F1A", countryCode)
                                            + BlueManager.encodeField("9A", txDate) + BlueManager.encodeField("9F37", unpredictable) + BlueManager.encodeField("82", aip)
                                            + BlueManager.encodeField("9F36", atc) + BlueManager.encodeField("9F26", cryptogram) + BlueManager.encodeField("9F10", issuerData)
                                            + BlueManager.encodeField("9C", transType) + BlueManager.encodeField("9F02", amountAuth) + BlueManager.encodeField("5F2A", currency)
                                            + BlueManager.encodeField("9F03", amountOther) + BlueManager.encodeField("9F34", cvm) + BlueManager.encodeField("9F27", cid)
                                            + BlueManager.encodeField("84", tvr) + BlueManager.encodeField("9F35", termType) + BlueManager.encodeField("9F41", seqCounter)
                                            + BlueManager.encodeField("9F06", aid) + BlueManager.encodeField("9F07", usageControl) + BlueManager.encodeField("42", issuer)
                                            + BlueManager.encodeField("9F08", appVersionIcc) + BlueManager.encodeField("9F09", appVersionTerm) + BlueManager.encodeField("5F34", panSeq)
                                            + "9F1E083132333435363738";
                                } else {
                                    // Other trade types still return the card map, but with empty
                                    // "55" and "5F24" values.
                                    expiry = "";
                                    icData = "";
                                }
                                // Overwrites the card's own "55" and "5F24" entries with the
                                // composed data and the shortened expiry.
                                toTlvMap.put("55", icData);
                                toTlvMap.put("5F24", expiry);
                                // Adds the card fields alongside the "0000" success code set
                                // earlier.
                                result.putAll(toTlvMap);
                            } else {
                                // A map of one entry or fewer that carries DF75 is published as it
                                // is, with no "0000" code, instead of being treated as a failure.
                                if (toTlvMap != null && toTlvMap.containsKey("DF75")) {
                                    transState.lastResponse = toTlvMap;
                                    this.holder.swipeController.uiHandler.sendEmptyMessage(1026);
                                    // Returning here skips the final assignment, so the card map
                                    // and not the result map stays in lastResponse.
                                    return;
                                }
                                // A null map, an empty map, or a single entry without DF75 counts
                                // as failure.
                                result.put("0000", "0001");
                            }
                        } else {
                            result.put("0000", "0001");
                        }
                    }
                } else {
                    String code;
                    // Byte pairs '0' '7' give "0002", '0' '2' or '0' '6' give "0003", and any
                    // other non-success pair gives "0001".
                    if (status1 == 48 && status2 == 55) {
                        code = "0002";
                    } else if (status1 == 48 && status2 == 50 || status1 == 48 && status2 == 54) {
                        code = "0003";
                    } else {
                        code = "0001";
                    }
                    result.put("0000", code);
                }
            } else {
                // Replies of one to five bytes, apart from the two-byte '0' '7' case, carry no
                // usable status and give "0001".
                result.put("0000", "0001");
            }
        } else {
            // A null reply from sendBytes is reported as "0001".
            result.put("0000", "0001");
        }
        // Publishing the map before posting message 1026 lets the handler read lastResponse as
        // soon as it gets the message.
        transState.lastResponse = result;
        this.holder.swipeController.uiHandler.sendEmptyMessage(1026);
    }
}
