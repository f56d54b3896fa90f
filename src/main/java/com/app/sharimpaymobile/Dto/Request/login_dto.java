/*
 * Builds the login body: a user name and a password, wrapped in an object that Gson writes under
 * the key MOBILEAPPLICATION.
 */
package com.app.sharimpaymobile.Dto.Request;

import com.google.gson.annotations.SerializedName;

public class login_dto {
    @SerializedName("MOBILEAPPLICATION")
    private final MOBILEAPPLICATION mobileApplication;

    public login_dto(MOBILEAPPLICATION mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public static class MOBILEAPPLICATION {
        private final String userName;
        /**
         * These fields have no SerializedName, so their JSON keys are the field names userName and
         * password as written.
         */
        private final String password;

        public MOBILEAPPLICATION(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }
    }
}
