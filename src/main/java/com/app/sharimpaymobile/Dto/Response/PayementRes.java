/*
 * Maps a reply under MOBILEAPPLICATION that carries status text, an orderId, a key, a totalAmount
 * and a message. All of them are Strings read by Gson, and a missing key stays null.
 */
package com.app.sharimpaymobile.Dto.Response;

import com.google.gson.annotations.SerializedName;

public class PayementRes {
    @SerializedName("MOBILEAPPLICATION")
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {
        private String response;
        private String orderId;
        /**
         * The key value is returned unchanged by getKey; this class does no decoding or validation
         * of it.
         */
        private String key;
        /**
         * totalAmount is text, so its exact formatting, such as decimal places, is whatever the
         * reply sent.
         */
        private String totalAmount;
        private String message;

        public String getResponse() {
            return response;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getKey() {
            return key;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getMessage() {
            return message;
        }
    }
}
