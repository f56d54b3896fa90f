/*
 * Onboarding request body: userId, mobileNumber, applicationType and tokenNumber, all strings,
 * under the key "MOBILEAPPLICATION".
 */
package com.app.sharimpaymobile.Dto.Request;

import com.google.gson.annotations.SerializedName;

public class UserOnboardingReq {
    @SerializedName("MOBILEAPPLICATION")
    private final MobileApplication mobileApplication;

    public UserOnboardingReq(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public static class MobileApplication {
        private final String userId;
        private final String mobileNumber;
        private final String applicationType;
        private final String tokenNumber;

        /**
         * Arguments follow field order, with applicationType between the mobile number and the
         * token.
         */
        public MobileApplication(String userId, String mobileNumber, String applicationType, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.applicationType = applicationType;
            this.tokenNumber = tokenNumber;
        }
    }
}
