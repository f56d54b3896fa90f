/*
 * Holds the fields of an agent drop request: callers fill it through setters and read back only
 * the customer loan list and the transaction id. Amounts and coordinates are boxed Double and the
 * merchant id is a boxed Integer, so any field never set stays null rather than zero.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

public class AgentDropRequest {

    /**
     * All six strings are free text, and date is kept as text; nothing in this class parses or
     * checks their format.
     */
    private String agentLoginId, mobileNumber, bcLoginId, date, fingpayTransactionId, tokenNumber;
    /**
     * These are boxed values, so an unset one is null, and toString prints it as the word null.
     */
    private Double amount, bcLatitude, bcLongitude;
    private Integer corporateSuperMerchantId;
    /**
     * The setter stores the caller's list reference as given, so later changes to that list show
     * through the getter and toString.
     */
    private List<DemandData> customerLoanDataList;

    public List<DemandData> getCustomerLoanDataList() {
        return customerLoanDataList;
    }

    /**
     * No setter in this class writes fingpayTransactionId, so this returns null unless the field
     * is set by reflection.
     */
    public String getFingpayTransactionId() {
        return fingpayTransactionId;
    }

    public void setAgentLoginId(String agentLoginId) {
        this.agentLoginId = agentLoginId;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBcLatitude(Double bcLatitude) {
        this.bcLatitude = bcLatitude;
    }

    public void setBcLoginId(String bcLoginId) {
        this.bcLoginId = bcLoginId;
    }

    public void setBcLongitude(Double bcLongitude) {
        this.bcLongitude = bcLongitude;
    }

    public void setCorporateSuperMerchantId(Integer corporateSuperMerchantId) {
        this.corporateSuperMerchantId = corporateSuperMerchantId;
    }

    public void setCustomerLoanDataList(List<DemandData> customerLoanDataList) {
        this.customerLoanDataList = customerLoanDataList;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setTokenNumber(String tokenNumber) {
        this.tokenNumber = tokenNumber;
    }

    @Override
    public String toString() {
        // Every field is listed, and the loan list is rendered through each DemandData entry's own
        // toString, so every entry expands in full.
        return "SvatantraAgentDropReqModel{" +
                "agentLoginId='" + agentLoginId + '\'' +
                ", amount=" + amount +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", bcLatitude=" + bcLatitude +
                ", bcLongitude=" + bcLongitude +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", tokenNumber='" + tokenNumber + '\'' +
                ", Date='" + date + '\'' +
                ", fingpayTransactionId='" + fingpayTransactionId + '\'' +
                ", customerLoanDataList=" + customerLoanDataList +
                '}';
    }

}
