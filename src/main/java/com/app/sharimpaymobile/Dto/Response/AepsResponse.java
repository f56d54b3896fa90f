/*
 * Maps a reply that Gson reads from JSON: the top-level MOBILEAPPLICATION key fills
 * MobileApplication, which holds status text, amounts, a bank reference and an optional list of
 * MiniStatement rows. Every value, amounts included, stays a String exactly as sent, so callers
 * must parse numbers themselves. Any key the reply omits leaves its field null. AePSNR_Response
 * extends this class unchanged, so both replies share one shape.
 */
package com.app.sharimpaymobile.Dto.Response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class AepsResponse {
    @SerializedName("MOBILEAPPLICATION")
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {
        /**
         * The inner fields carry no SerializedName, so the JSON keys must match these field names
         * exactly, for example responseCode, balanceAmount and bankRrn; a key spelled differently
         * is silently ignored and the field stays null.
         */
        private String response;
        private String responseCode;
        private String message;
        private String balanceAmount;
        private String transactionAmount;
        private String bankRrn;
        /**
         * This is null, not empty, when the reply has no miniStatement key, so callers must check
         * for null before iterating. Each element maps one JSON object through its date, txnType,
         * amount and narration keys.
         */
        private ArrayList<MiniStatement> miniStatement;

        public String getResponse() {
            return response;
        }

        public String getResponseCode() {
            return responseCode;
        }

        public String getMessage() {
            return message;
        }

        public String getBalanceAmount() {
            return balanceAmount;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getBankRrn() {
            return bankRrn;
        }

        public ArrayList<MiniStatement> getMiniStatement() {
            return miniStatement;
        }
    }

    /**
     * Each row keeps its date and amount as raw text, so sorting or summing rows requires callers
     * to parse them first.
     */
    public static class MiniStatement {
        private String date;
        private String txnType;
        private String amount;
        private String narration;

        public String getDate() {
            return date;
        }

        public String getTxnType() {
            return txnType;
        }

        public String getAmount() {
            return amount;
        }

        public String getNarration() {
            return narration;
        }
    }
}
