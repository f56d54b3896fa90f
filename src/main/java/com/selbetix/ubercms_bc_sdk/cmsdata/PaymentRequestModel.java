/*
 * Describes a group payment request: group identity, contact number, drop amount, location,
 * merchant id, the customers chosen for payment and an OTP. Callers build it with setters and read
 * back the drop amount, transaction id, group code and mobile number. The same type is the payload
 * that InitiateResnewModel carries.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

public class PaymentRequestModel {

    /**
     * date and otp are plain strings, and nothing here checks their format or length.
     */
    private String groupCode, groupName, mobileNumber, targetUserType, bcLoginId, otp, date, fingpayTransactionId;
    /**
     * These are boxed, so an unset amount or coordinate stays null; getDropAmount then returns
     * null, and unboxing that into a double throws NullPointerException.
     */
    private Double dropAmount, bcLatitude, bcLongitude;
    /**
     * customerDropFlag is an Integer, so any value can be stored, and this class gives no meaning
     * to particular values.
     */
    private Integer corporateSuperMerchantId, customerDropFlag;
    /**
     * Both lists hold the same row type: requestedCustomersData has a setter, while
     * customerDetails has none and shows only through toString.
     */
    private List<DemandFetchResponseModel> requestedCustomersData, customerDetails;

    public Double getDropAmount() {
        return dropAmount;
    }

    public String getFingpayTransactionId() {
        return fingpayTransactionId;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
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

    public void setCustomerDropFlag(Integer customerDropFlag) {
        this.customerDropFlag = customerDropFlag;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDropAmount(Double dropAmount) {
        this.dropAmount = dropAmount;
    }

    public void setFingpayTransactionId(String fingpayTransactionId) {
        this.fingpayTransactionId = fingpayTransactionId;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    /**
     * The caller's list reference is kept, so rows added or changed afterwards also appear in this
     * request.
     */
    public void setRequestedCustomersData(List<DemandFetchResponseModel> requestedCustomersData) {
        this.requestedCustomersData = requestedCustomersData;
    }

    public void setTargetUserType(String targetUserType) {
        this.targetUserType = targetUserType;
    }

    @Override
    public String toString() {
        // Each nested list prints every DemandFetchResponseModel in full, so the output grows with
        // the number of customers.
        return "SvatantraPaymentRequestFromDeviceDataModel{" +
                "groupCode='" + groupCode + '\'' +
                ", groupName='" + groupName + '\'' +
                ", dropAmount=" + dropAmount +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", corporateSuperMerchantId=" + corporateSuperMerchantId +
                ", targetUserType='" + targetUserType + '\'' +
                ", bcLoginId='" + bcLoginId + '\'' +
                ", bcLatitude=" + bcLatitude +
                ", bcLongitude=" + bcLongitude +
                ", requestedCustomersData=" + requestedCustomersData +
                ", customerDetails=" + customerDetails +
                ", otp='" + otp + '\'' +
                ", date='" + date + '\'' +
                ", fingpayTransactionId='" + fingpayTransactionId + '\'' +
                ", cutsomerDropFlag=" + customerDropFlag +
                '}';
    }
}
