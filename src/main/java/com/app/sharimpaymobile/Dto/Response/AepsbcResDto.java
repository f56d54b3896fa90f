/*
 * Maps a reply whose MOBILEAPPLICATION object carries status text, isOnboard and otpVerified
 * values, a mobile number, an Aadhaar number and a latitude and longitude. Gson fills the fields
 * through the getters' backing fields, and any key that is absent stays null.
 */
package com.app.sharimpaymobile.Dto.Response;

import com.google.gson.annotations.SerializedName;

public class AepsbcResDto {
    @SerializedName("MOBILEAPPLICATION")
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {
        private String response;
        private String message;
        /**
         * isOnboard and otpVerified are Strings, not booleans, so callers must compare their text;
         * a missing key gives null rather than false.
         */
        private String isOnboard;
        private String otpVerified;
        private String mobileNumber;
        private String aadhaarNumber;
        /**
         * The coordinates stay as text and are not parsed or range-checked here.
         */
        private String latitude;
        private String longitude;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getIsOnboard() {
            return isOnboard;
        }

        public String getOtpVerified() {
            return otpVerified;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getAadhaarNumber() {
            return aadhaarNumber;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
