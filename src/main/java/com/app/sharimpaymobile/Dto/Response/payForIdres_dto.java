/*
 * Maps a reply under MOBILEAPPLICATION that holds status text, a currentBalance and a message. All
 * three are Strings read by Gson, and any of them is null when its key is missing.
 */
package com.app.sharimpaymobile.Dto.Response;

import com.google.gson.annotations.SerializedName;

public class payForIdres_dto {
    @SerializedName("MOBILEAPPLICATION")
    private MOBILEAPPLICATION mobileApplication;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mobileApplication;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        /**
         * The balance is returned as the text the reply sent, so a caller that shows or compares
         * it must parse or format it first.
         */
        private String currentBalance;
        private String message;

        public String getResponse() {
            return response;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getMessage() {
            return message;
        }
    }
}
