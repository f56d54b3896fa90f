/*
 * Builds a request body that holds a user id, an amount and a token number. Gson writes the nested
 * object under the JSON key MOBILEAPPLICATION because of the SerializedName annotation.
 */
package com.app.sharimpaymobile.Dto.Request;

import com.google.gson.annotations.SerializedName;

public class getupitoken_dto {
    @SerializedName("MOBILEAPPLICATION")
    private final MOBILEAPPLICATION mobileApplication;

    public getupitoken_dto(MOBILEAPPLICATION mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public static class MOBILEAPPLICATION {
        private final String userId;
        private final String amount;
        /**
         * All three values are immutable text set once by the constructor; the amount is never
         * formatted here, so it is sent exactly as the caller passes it.
         */
        private final String tokenNumber;

        public MOBILEAPPLICATION(String userId, String amount, String tokenNumber) {
            this.userId = userId;
            this.amount = amount;
            this.tokenNumber = tokenNumber;
        }
    }
}
