package com.app.sharimpaymobile.Dto.Response;

import com.google.gson.annotations.SerializedName;

public class AepsResponse {
    @SerializedName("MOBILEAPPLICATION")
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {
        private String response;
        private String responseCode;
        private String message;

        public String getResponse() {
            return response;
        }

        public String getResponseCode() {
            return responseCode;
        }

        public String getMessage() {
            return message;
        }
    }
}
