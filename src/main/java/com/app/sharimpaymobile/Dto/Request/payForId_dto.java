/*
 * Builds a request body that holds a user id, an isPay value and a token number, nested under the
 * JSON key MOBILEAPPLICATION.
 */
package com.app.sharimpaymobile.Dto.Request;

import com.google.gson.annotations.SerializedName;

public class payForId_dto {
    @SerializedName("MOBILEAPPLICATION")
    private final MOBILEAPPLICATION mobileApplication;

    public payForId_dto(MOBILEAPPLICATION mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public static class MOBILEAPPLICATION {
        private final String userId;
        /**
         * isPay is plain text rather than a boolean, so whatever string the caller passes is sent
         * unchanged as the isPay key.
         */
        private final String isPay;
        private final String tokenNumber;

        public MOBILEAPPLICATION(String userId, String isPay, String tokenNumber) {
            this.userId = userId;
            this.isPay = isPay;
            this.tokenNumber = tokenNumber;
        }
    }
}
