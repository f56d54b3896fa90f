/*
 * JSON body holding userId, bankType and tokenNumber under the key "MOBILEAPPLICATION"; all values
 * are strings fixed at construction.
 */
package com.app.sharimpaymobile.Dto.Request;

import com.google.gson.annotations.SerializedName;

public class BankListReq {
    @SerializedName("MOBILEAPPLICATION")
    private final MOBILEAPPLICATION mobileApplication;

    public BankListReq(MOBILEAPPLICATION mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public static class MOBILEAPPLICATION {
        private final String userId;
        private final String bankType;
        private final String tokenNumber;

        /**
         * Arguments follow field order: the user, then the bank type, then the token.
         */
        public MOBILEAPPLICATION(String userId, String bankType, String tokenNumber) {
            this.userId = userId;
            this.bankType = bankType;
            this.tokenNumber = tokenNumber;
        }
    }
}
