/*
 * Maps a reply that holds status text and a list of Bank entries, each with a bank name and an
 * iinNo, all nested under MOBILEAPPLICATION.
 */
package com.app.sharimpaymobile.Dto.Response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class BankListRes {
    @SerializedName("MOBILEAPPLICATION")
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {
        private String response;
        private String message;
        /**
         * This is null when the reply lacks the bankList key, so a caller filling a picker from it
         * must guard against null as well as an empty list.
         */
        private ArrayList<Bank> bankList;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public ArrayList<Bank> getBankList() {
            return bankList;
        }
    }

    /**
     * iinNo keeps its text form, so any leading zeros survive instead of being lost to a numeric
     * conversion.
     */
    public static class Bank {
        private String bankName;
        private String iinNo;

        public String getBankName() {
            return bankName;
        }

        public String getIinNo() {
            return iinNo;
        }
    }
}
