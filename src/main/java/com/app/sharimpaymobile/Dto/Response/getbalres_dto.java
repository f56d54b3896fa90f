/*
 * Maps a large reply that Gson reads into one nested MOBILEAPPLICATION object. It carries status
 * text, several balances, outlet and user names, a news string, a raw banner array, four social
 * link strings, and payment fields: isPaid, activationAmount, transactionAmount, totalAmount and
 * rentalType. Apart from the banner, every value is a String kept exactly as sent, and any key the
 * reply omits leaves its field null. The class is read only: it has getters and no setters.
 */
package com.app.sharimpaymobile.Dto.Response;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

public class getbalres_dto {
    @SerializedName("MOBILEAPPLICATION")
    private MOBILEAPPLICATION mobileApplication;

    /**
     * The getter is named after the nested type, getMOBILEAPPLICATION, not getMobileApplication as
     * in the response classes that use a MobileApplication type, so callers must use this exact
     * spelling.
     */
    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mobileApplication;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String message;
        /**
         * The balances arrive as text, so a value such as 150.50 must be parsed by the caller
         * before any comparison, and a missing key gives null rather than zero.
         */
        private String currentBalance;
        private String dmtBalance;
        private String outletName;
        private String name;
        private String aepsBalance;
        private String news;
        /**
         * The banner is kept as a raw Gson JsonArray, not mapped to a typed list, so its element
         * shape is not fixed here and callers read the elements themselves; it is null when the
         * key is absent.
         */
        private JsonArray banner;
        private String instagramUrl;
        private String facebookUrl;
        private String youtubeUrl;
        private String twitterUrl;
        /**
         * isPaid is text, not a boolean, so callers compare its string value and must treat null
         * as a separate case.
         */
        private String isPaid;
        /**
         * These amounts are also kept as unparsed text; this class never checks how totalAmount
         * relates to the other amounts.
         */
        private String activationAmount;
        private String transactionAmount;
        private String totalAmount;
        private String rentalType;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getCurrentBalance() {
            return currentBalance;
        }

        public String getDmtBalance() {
            return dmtBalance;
        }

        public String getOutletName() {
            return outletName;
        }

        public String getName() {
            return name;
        }

        public String getAepsBalance() {
            return aepsBalance;
        }

        public String getNews() {
            return news;
        }

        public JsonArray getBanner() {
            return banner;
        }

        public String getInstagramUrl() {
            return instagramUrl;
        }

        public String getFacebookUrl() {
            return facebookUrl;
        }

        public String getYoutubeUrl() {
            return youtubeUrl;
        }

        public String getTwitterUrl() {
            return twitterUrl;
        }

        public String getIsPaid() {
            return isPaid;
        }

        public String getActivationAmount() {
            return activationAmount;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getRentalType() {
            return rentalType;
        }
    }
}
