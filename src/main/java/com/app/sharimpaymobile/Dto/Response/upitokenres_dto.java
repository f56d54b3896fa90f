/*
 * Holds a reply that Gson fills from JSON under the top-level key MOBILEAPPLICATION. The nested
 * fields have no @SerializedName, so their JSON keys must match the Java names exactly, such as
 * orderId and upiId. There are only getters, and a missing key leaves its field null.
 */
package com.app.sharimpaymobile.Dto.Response;

import com.google.gson.annotations.SerializedName;

public class upitokenres_dto {
    @SerializedName("MOBILEAPPLICATION")
    private MOBILEAPPLICATION mobileApplication;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mobileApplication;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String message;
        private String orderId;
        private String upiId;
        private String totalAmount;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getUpiId() {
            return upiId;
        }

        public String getTotalAmount() {
            return totalAmount;
        }
    }
}
