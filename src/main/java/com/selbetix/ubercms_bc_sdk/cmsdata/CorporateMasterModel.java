package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * Describes one super merchant entry with a name, a boxed id and two flags, all read through
 * getters only.
 */
public class CorporateMasterModel {

    private String superMerchantName;
    private Integer superMerchantId;
    /**
     * These booleans are primitive, so an absent value reads as false; superMerchantId, by
     * contrast, can be null.
     */
    private boolean qrScanFlag, customerFlag;

    /**
     * Returns the boxed Integer, and unboxing it into an int throws NullPointerException when it
     * was never filled.
     */
    public Integer getSuperMerchantId() {
        return superMerchantId;
    }

    public String getSuperMerchantName() {
        return superMerchantName;
    }


    public boolean getCustomerFlag() {
        return customerFlag;
    }

    public boolean getQrScanFlag() {
        return qrScanFlag;
    }


    @Override
    public String toString() {
        return "CorporateMasterModel{" +
                "superMerchantName='" + superMerchantName + '\'' +
                ", superMerchantId=" + superMerchantId +
                ", qrScanFlag=" + qrScanFlag +
                ", customerFlag=" + customerFlag +
                '}';
    }
}
