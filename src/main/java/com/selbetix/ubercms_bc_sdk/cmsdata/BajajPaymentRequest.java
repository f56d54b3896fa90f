/*
 * Declares payment request fields but has no constructor, getter or setter, so toString is its
 * only behaviour and every field stays null unless set by reflection.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class BajajPaymentRequest {

    private String agencyCode, mobileNumber, bcLoginId, otp, date, fingpayTransactionId, agencyName;
    private Double amount, bcLatitude, bcLongitude;
    private Integer agencyId;



    @Override
    public String toString() {
        // Every field is printed, and null ones appear as the word null; agencyId comes first
        // although it is declared last.
        return "BajajPaymentReqModel{" +
                "agencyId=" + agencyId +
                ", agencyCode='" + agencyCode + '\'' +
                ", agencyName='" + agencyName + '\'' +
                ", amount=" + amount +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", bcLatitude=" + bcLatitude +
                ", bcLongitude=" + bcLongitude +
                ", otp='" + otp + '\'' +
                ", Date='" + date + '\'' +
                ", fingpayTransactionId='" + fingpayTransactionId + '\'' +
                '}';
    }
}
