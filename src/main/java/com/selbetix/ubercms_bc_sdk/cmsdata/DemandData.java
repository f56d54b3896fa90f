/*
 * Holds one loan demand record made mostly of text codes and names, plus five boxed amounts, an
 * active flag and a primary id. Only three setters and one getter exist: callers can update the
 * paid amount, total demand amount and user name, and can read the primary id. Every other field
 * stays null unless set by reflection.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class DemandData {
    /**
     * All codes, dates, timestamps and centerId are strings that nothing here parses, so each
     * value arrives and leaves as whatever text was stored.
     */
    private String branchCode, employeeCode, groupCode, subVillageCode, customerCode, loanAccountNo, loanApplicationNo, emiNo, dueDate, expiryDate, targetUserType, batchId, uploadedBy, uploadedTimestamp, uploadedVia, uploadedRemarks, branchName, groupName, customerName, subVillageName, remarks, centerId, centerName, userName;
    /**
     * The amounts are independent: setting paidAmount does not change amountToBePaid or
     * totalDemandAmount, and no amount is derived from another.
     */
    private Double overdueAmount, totalDemandAmount, paidAmount, amountToBePaid, emiAmount;
    private Integer activeFlag;


    /**
     * This is boxed, so getPrimaryId returns null when it is unset.
     */
    private Integer primaryId;

    public Integer getPrimaryId() {
        return primaryId;
    }

    public void setPaidAmount(Double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setTotalDemandAmount(Double totalDemandAmount) {
        this.totalDemandAmount = totalDemandAmount;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Prints every field, including those with no accessor, so this is the only view of most
        // of the record.
        return "SvatantraDemandData{" +
                "branchCode='" + branchCode + '\'' +
                ", employeeCode='" + employeeCode + '\'' +
                ", groupCode='" + groupCode + '\'' +
                ", subVillageCode='" + subVillageCode + '\'' +
                ", customerCode='" + customerCode + '\'' +
                ", loanAccountNo='" + loanAccountNo + '\'' +
                ", loanApplicationNo='" + loanApplicationNo + '\'' +
                ", overdueAmount=" + overdueAmount +
                ", emiAmount=" + emiAmount +
                ", totalDemandAmount=" + totalDemandAmount +
                ", emiNo='" + emiNo + '\'' +
                ", dueDate='" + dueDate + '\'' +
                ", expiryDate='" + expiryDate + '\'' +
                ", activeFlag=" + activeFlag +
                ", targetUserType='" + targetUserType + '\'' +
                ", batchId='" + batchId + '\'' +
                ", uploadedBy='" + uploadedBy + '\'' +
                ", uploadedTimestamp='" + uploadedTimestamp + '\'' +
                ", uploadedVia='" + uploadedVia + '\'' +
                ", uploadedRemarks='" + uploadedRemarks + '\'' +
                ", branchName='" + branchName + '\'' +
                ", groupName='" + groupName + '\'' +
                ", customerName='" + customerName + '\'' +
                ", subVillageName='" + subVillageName + '\'' +
                ", remarks='" + remarks + '\'' +
                ", primaryId=" + primaryId +
                ", amountToBePaid=" + amountToBePaid +
                ", paidAmount=" + paidAmount +
                ", centerId='" + centerId + '\'' +
                ", centerName='" + centerName + '\'' +
                ", userName='" + userName + '\'' +
                '}';
    }
}
