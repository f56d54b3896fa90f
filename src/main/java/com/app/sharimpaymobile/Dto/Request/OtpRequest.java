/*
 * Body of the send-OTP call made by Verify_otp_aeps: userId, mobileNumber and tokenNumber under
 * the key "MOBILEAPPLICATION".
 */
package com.app.sharimpaymobile.Dto.Request;

import com.google.gson.annotations.SerializedName;

public class OtpRequest {
    @SerializedName("MOBILEAPPLICATION")
    private final MOBILEAPPLICATION mobileApplication;

    public OtpRequest(MOBILEAPPLICATION mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public static class MOBILEAPPLICATION {
        private final String userId;
        private final String mobileNumber;
        private final String tokenNumber;

        /**
         * Verify_otp_aeps passes activity_aeps.mobileNumber here as the second argument.
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.tokenNumber = tokenNumber;
        }
    }
}
