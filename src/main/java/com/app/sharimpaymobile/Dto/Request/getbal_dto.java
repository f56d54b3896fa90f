/*
 * Balance request body: userId, isDashboard and tokenNumber, all strings, under the key
 * "MOBILEAPPLICATION".
 */
package com.app.sharimpaymobile.Dto.Request;

import com.google.gson.annotations.SerializedName;

public class getbal_dto {
    @SerializedName("MOBILEAPPLICATION")
    private final MOBILEAPPLICATION mobileApplication;

    public getbal_dto(MOBILEAPPLICATION mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public static class MOBILEAPPLICATION {
        private final String userId;
        private final String isDashboard;
        private final String tokenNumber;

        /**
         * isDashboard is a string, not a boolean, and goes out exactly as passed, in the middle
         * argument slot.
         */
        public MOBILEAPPLICATION(String userId, String isDashboard, String tokenNumber) {
            this.userId = userId;
            this.isDashboard = isDashboard;
            this.tokenNumber = tokenNumber;
        }
    }
}
