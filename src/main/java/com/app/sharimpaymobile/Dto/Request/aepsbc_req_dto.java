/*
 * Body of the onboarding check that activity_aeps sends after the account details: userId and
 * tokenNumber under "MOBILEAPPLICATION".
 */
package com.app.sharimpaymobile.Dto.Request;

import com.google.gson.annotations.SerializedName;

public class aepsbc_req_dto {
    @SerializedName("MOBILEAPPLICATION")
    private final MOBILEAPPLICATION mobileApplication;

    public aepsbc_req_dto(MOBILEAPPLICATION mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public static class MOBILEAPPLICATION {
        private final String userId;
        private final String tokenNumber;

        /**
         * activity_aeps reads both values from the "Mypreference" preferences with a null default.
         */
        public MOBILEAPPLICATION(String userId, String tokenNumber) {
            this.userId = userId;
            this.tokenNumber = tokenNumber;
        }
    }
}
