/*
 * Maps the login reply that Gson reads into a nested MOBILEAPPLICATION object. It carries status
 * text, an authKey, user and parent ids, a token number, a user type, a name, two balances, a news
 * string and a raw banner array. Every value except the banner stays a String as sent, and a
 * missing key leaves its field null. The userId and tokenNumber it returns have the same names as
 * the constructor arguments of the request classes in this document.
 */
package com.app.sharimpaymobile.Dto.Response;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

public class loginres_dto {
    @SerializedName("MOBILEAPPLICATION")
    private MOBILEAPPLICATION mobileApplication;

    public MOBILEAPPLICATION getMOBILEAPPLICATION() {
        return mobileApplication;
    }

    public static class MOBILEAPPLICATION {
        private String response;
        private String message;
        /**
         * The authKey is stored and returned unchanged; this class does no checking, decoding or
         * expiry handling of it.
         */
        private String authKey;
        private String userId;
        private String tokenNumber;
        /**
         * userType is text, so callers that branch on it compare strings, and null must be handled
         * when the key is absent.
         */
        private String userType;
        private String name;
        private String parentId;
        /**
         * Both balances are unparsed text, so a caller must convert them before doing any
         * arithmetic, and null means the key was missing, not a zero balance.
         */
        private String currentBalance;
        private String aepsBalance;
        private String news;
        /**
         * The banner is kept as a raw JsonArray, the same as in getbalres_dto, so callers walk its
         * elements themselves.
         */
        private JsonArray banner;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public String getAuthKey() {
            return authKey;
        }

        public String getUserId() {
            return userId;
        }

        public String getTokenNumber() {
            return tokenNumber;
        }

        public String getUserType() {
            return userType;
        }

        public String getName() {
            return name;
        }

        public String getParentId() {
            return parentId;
        }

        public String getCurrentBalance() {
            return currentBalance;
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
    }
}
