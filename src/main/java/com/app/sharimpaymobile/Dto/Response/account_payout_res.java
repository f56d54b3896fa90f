/*
 * Maps a reply that holds status text and one AccountDetail object under MOBILEAPPLICATION. The
 * detail object carries the account holder name, the bank name, the branch, the IFSC code and the
 * account number, all as Strings.
 */
package com.app.sharimpaymobile.Dto.Response;

import com.google.gson.annotations.SerializedName;

public class account_payout_res {
    @SerializedName("MOBILEAPPLICATION")
    private MobileApplication mobileApplication;

    public MobileApplication getMobileApplication() {
        return mobileApplication;
    }

    public static class MobileApplication {
        private String response;
        private String message;
        /**
         * This is a single object, not a list, and it is null when the reply has no accountDetail
         * key, so callers must check it before reading any detail field.
         */
        private AccountDetail accountDetail;

        public String getResponse() {
            return response;
        }

        public String getMessage() {
            return message;
        }

        public AccountDetail getAccountDetail() {
            return accountDetail;
        }
    }

    public static class AccountDetail {
        private String accountName;
        private String bankName;
        private String bankBranchName;
        private String ifscCode;
        /**
         * The account number stays as text, so leading zeros and long digit runs are kept intact
         * instead of being lost to a numeric type.
         */
        private String accountNumber;

        public String getAccountName() {
            return accountName;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankBranchName() {
            return bankBranchName;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public String getAccountNumber() {
            return accountNumber;
        }
    }
}
