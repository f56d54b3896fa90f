/*
 * Maps a reply that holds status text and two separate lists under MOBILEAPPLICATION. One list has
 * pgDetails entries made of a name and an isActive value; the other has chargeDetails entries made
 * of a name and a charge. Nothing here links the two lists; the only thing they share is the
 * pgName text, so a caller that pairs them must match on that string.
 */
package com.app.sharimpaymobile.Dto.Response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class Getbanklistres {
    @SerializedName("MOBILEAPPLICATION")
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {
        private String response;
        private String message;
        /**
         * Each field shares its name with its element type, for example chargeDetails with
         * chargeDetails. Java allows this because fields and types live in separate namespaces,
         * and Gson still reads the key chargeDetails.
         */
        private ArrayList<chargeDetails> chargeDetails;
        private ArrayList<pgDetails> pgDetails;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public ArrayList<chargeDetails> getChargeDetails() {
            return chargeDetails;
        }

        public ArrayList<pgDetails> getPgDetails() {
            return pgDetails;
        }
    }

    public static class pgDetails {
        private String pgName;
        /**
         * isActive is text, so callers test its string value; an absent key leaves it null.
         */
        private String isActive;

        public String getPgName() {
            return pgName;
        }

        public String getIsActive() {
            return isActive;
        }
    }

    public static class chargeDetails {
        private String pgName;
        /**
         * The charge is kept as text as sent, so callers must parse it before doing any arithmetic
         * on it.
         */
        private String charge;

        public String getPgName() {
            return pgName;
        }

        public String getCharge() {
            return charge;
        }
    }
}
