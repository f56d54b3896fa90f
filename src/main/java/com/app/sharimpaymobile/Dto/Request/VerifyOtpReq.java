/*
 * Body of the verify-OTP call in Verify_otp_aeps: the OtpRequest fields plus otp, under the key
 * "MOBILEAPPLICATION".
 */
package com.app.sharimpaymobile.Dto.Request;

import com.google.gson.annotations.SerializedName;

public class VerifyOtpReq {
    @SerializedName("MOBILEAPPLICATION")
    private final MOBILEAPPLICATION mobileApplication;

    public VerifyOtpReq(MOBILEAPPLICATION mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public static class MOBILEAPPLICATION {
        private final String userId;
        private final String mobileNumber;
        private final String otp;
        private final String tokenNumber;

        /**
         * otp comes third, after the mobile number. Verify_otp_aeps fills it with the typed text
         * unchanged.
         */
        public MOBILEAPPLICATION(String userId, String mobileNumber, String otp, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.otp = otp;
            this.tokenNumber = tokenNumber;
        }
    }
}
