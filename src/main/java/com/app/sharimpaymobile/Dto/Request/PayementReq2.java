/*
 * Payment request body like PayementReq but without a mode: userId, amount and tokenNumber under
 * the key "MOBILEAPPLICATION".
 */
package com.app.sharimpaymobile.Dto.Request;

import com.google.gson.annotations.SerializedName;

public class PayementReq2 {
    @SerializedName("MOBILEAPPLICATION")
    private final MobileApplication mobileApplication;

    public PayementReq2(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public static class MobileApplication {
        private final String userId;
        private final String amount;
        private final String tokenNumber;

        /**
         * The amount is a string and is sent exactly as given, so "100.00" stays "100.00".
         */
        public MobileApplication(String userId, String amount, String tokenNumber) {
            this.userId = userId;
            this.amount = amount;
            this.tokenNumber = tokenNumber;
        }
    }
}
