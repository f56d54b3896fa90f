package com.selbetix.ubercms_bc_sdk.cmsdata;

/**
 * Holds one fetched demand row: branch, group and center codes as int, names and status text, a
 * demand amount and a collected amount. Most fields are public and are read or written directly.
 * collectedAmount and primaryId are private and are reached through their setters, and
 * collectedAmount can also be read back.
 */
public class DemandFetchResponseModel {
    /**
     * These ints are primitive, so a missing code reads as 0 and cannot be told apart from a real
     * code of 0.
     */
    public int branchCode, groupCode, centerId;
    public String branchName, custName, repayDate, loanApplicationNo, loanAccountNumber, memberAttendedYn, centerName, groupName, collectedBy, sfoName, modeOfCollection, closureCollection, bankAcctSrNo, status;
    /**
     * demandAmount is public and also has a getter; collectedAmount is set on its own, and nothing
     * here compares the two.
     */
    public Double demandAmount;
    private Double collectedAmount;
    /**
     * primaryId has a setter but no getter, so it is visible only through toString.
     */
    private Integer primaryId;


    public String getBranchName() {
        return branchName;
    }

    public Double getCollectedAmount() {
        return collectedAmount;
    }

    public String getCustName() {
        return custName;
    }

    public Double getDemandAmount() {
        return demandAmount;
    }

    public int getGroupCode() {
        return groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setCollectedAmount(Double collectedAmount) {
        this.collectedAmount = collectedAmount;
    }

    public void setPrimaryId(Integer primaryId) {
        this.primaryId = primaryId;
    }

    @Override
    public String toString() {
        // Each field is printed, and null Doubles and strings appear as the word null.
        return "SvatantraDemandFetchResponseModel{" +
                "BranchCode=" + branchCode +
                ", BranchName='" + branchName + '\'' +
                ", CustName='" + custName + '\'' +
                ", RepayDate='" + repayDate + '\'' +
                ", LoanApplicationNo='" + loanApplicationNo + '\'' +
                ", LoanAccountNumber='" + loanAccountNumber + '\'' +
                ", demandAmount=" + demandAmount +
                ", MemberAttandedYN='" + memberAttendedYn + '\'' +
                ", CenterId=" + centerId +
                ", CenterName='" + centerName + '\'' +
                ", GroupCode=" + groupCode +
                ", GroupName='" + groupName + '\'' +
                ", CollectedBy='" + collectedBy + '\'' +
                ", SFOName='" + sfoName + '\'' +
                ", ModeOfCollection='" + modeOfCollection + '\'' +
                ", ClosurCollection='" + closureCollection + '\'' +
                ", BankAcctSrNo='" + bankAcctSrNo + '\'' +
                ", Status='" + status + '\'' +
                ", CollectedAmount=" + collectedAmount +
                ", primaryId=" + primaryId +
                '}';
    }
}
