/*
 * Maps a reply under MOBILEAPPLICATION that holds status text, a payment_url and a message.
 */
package com.app.sharimpaymobile.Dto.Response;

import com.google.gson.annotations.SerializedName;

public class TokenResponse {
    @SerializedName("MOBILEAPPLICATION")
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {
        private String response;
        /**
         * The underscore in the field name is needed because, without SerializedName, Gson matches
         * the JSON key payment_url exactly; renaming the field to camelCase would leave it null.
         */
        private String payment_url;
        private String message;

        public String getResponse() {
            return response;
        }

        public String getPayment_url() {
            return payment_url;
        }

        public String getMessage() {
            return message;
        }
    }
}
