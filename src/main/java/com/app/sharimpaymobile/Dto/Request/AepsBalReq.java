/*
 * Request body for AEPS calls. Its single field is written under the JSON key "MOBILEAPPLICATION"
 * and holds every transaction detail as a string, all fixed at construction.
 */
package com.app.sharimpaymobile.Dto.Request;

import com.google.gson.annotations.SerializedName;

public class AepsBalReq {
    @SerializedName("MOBILEAPPLICATION")
    private final MobileApplication mobileApplication;

    public AepsBalReq(MobileApplication mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    /**
     * Field names are the JSON keys, and every value is a string, amounts and coordinates
     * included.
     */
    public static class MobileApplication {
        private final String userId;
        private final String mobileNumber;
        private final String distId;
        private final String deviceType;
        private final String aadhaarNumber;
        private final String amount;
        private final String longitude;
        private final String latitude;
        private final String transType;
        private final String deviceName;
        private final String pidData;
        private final String tokenNumber;

        /**
         * Takes the twelve values in field order. amount sits between aadhaarNumber and longitude,
         * and longitude comes before latitude, so swapped arguments are easy to miss.
         */
        public MobileApplication(String userId, String mobileNumber, String distId, String deviceType, String aadhaarNumber, String amount, String longitude, String latitude, String transType, String deviceName, String pidData, String tokenNumber) {
            this.userId = userId;
            this.mobileNumber = mobileNumber;
            this.distId = distId;
            this.deviceType = deviceType;
            this.aadhaarNumber = aadhaarNumber;
            this.amount = amount;
            this.longitude = longitude;
            this.latitude = latitude;
            this.transType = transType;
            this.deviceName = deviceName;
            this.pidData = pidData;
            this.tokenNumber = tokenNumber;
        }

        /** Balance enquiry and mini statement: no amount. */
        public MobileApplication(String userId, String mobileNumber, String distId, String deviceType, String aadhaarNumber, String longitude, String latitude, String transType, String deviceName, String pidData, String tokenNumber) {
            // Delegates with a null amount, so every other field lands in the same place as in the
            // full constructor.
            this(userId, mobileNumber, distId, deviceType, aadhaarNumber, null, longitude, latitude, transType, deviceName, pidData, tokenNumber);
        }
    }
}
