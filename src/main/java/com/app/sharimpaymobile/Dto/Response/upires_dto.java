/*
 * Holds a reply that Gson fills from JSON whose top-level key is MOBILEAPPLICATION, with the
 * payment fields nested under it. Only that outer field has @SerializedName, so the nested fields
 * match JSON keys spelled exactly like the Java names, such as currentBalance.
 */
package com.app.sharimpaymobile.Dto.Response;

import com.google.gson.annotations.SerializedName;

public class upires_dto {
    @SerializedName("MOBILEAPPLICATION")
    private MOBILEAPPLICATION mobileApplication;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mobileApplication;
    }

    public static class MOBILEAPPLICATION {
        /**
         * All fields are Strings: Gson keeps a JSON number such as 100.5 as the text "100.5", and
         * a missing key leaves its field null.
         */
        private String response;
        private String currentBalance;
        private String requestAmount;
        private String paymentStatus;
        private String transactionNumber;
        private String totalAmount;
        private String transactionCharge;
        private String date;
        private String message;

        public String getResponse() {
            return response;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getRequestAmount() {
            return requestAmount;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public String getTransactionNumber() {
            return transactionNumber;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTransactionCharge() {
            return transactionCharge;
        }

        public String getDate() {
            return date;
        }

        public String getMessage() {
            return message;
        }
    }
}
