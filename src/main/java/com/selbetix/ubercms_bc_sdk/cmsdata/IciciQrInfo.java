/*
 * Maps a JSON record of a bank, denomination values, codes and a total amount onto fields through
 * Gson SerializedName keys, and exposes every field through a getter. The class is Serializable,
 * so the same object can also travel through Java serialization or as an Android Intent or Bundle
 * extra.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IciciQrInfo implements Serializable {

    /**
     * Gson matches these keys exactly, case included, both when reading and when writing JSON, so
     * a payload with bank in lower case would leave this field null.
     */
    @SerializedName("Bank")
    private String bank;
    /**
     * The denomination fields are primitive ints, so a key missing from the JSON leaves the value
     * at 0, and a 0 here may mean either absent or zero.
     */
    @SerializedName("Denominations_coins")
    private int denominationsCoins;
    @SerializedName("Denominations_2000")
    private int denominations2000;
    @SerializedName("Denominations_500")
    private int denominations500;
    @SerializedName("Denominations_200")
    private int denominations200;
    @SerializedName("Denominations_100")
    private int denominations100;
    @SerializedName("Denominations_50")
    private int denominations50;
    @SerializedName("Denominations_20")
    private int denominations20;
    @SerializedName("Denominations_10")
    private int denominations10;
    /**
     * The JSON key is fixed by the annotation, so renaming the Java field does not change the key,
     * while editing the annotation string does change it.
     */
    @SerializedName("StopID")
    private String stopId;
    @SerializedName("DivisionCode")
    private String divisionCode;
    @SerializedName("SubCustCode")
    private String subCustCode;
    @SerializedName("DepositSlipNumber")
    private String depositSlipNumber;
    /**
     * totalAmount comes straight from the TotalAmount key and is not checked against the
     * denomination fields.
     */
    @SerializedName("TotalAmount")
    private double totalAmount;
    @SerializedName("CustCode")
    private String custCode;
    @SerializedName("HierarchyCode")
    private String hierarchyCode;
    @SerializedName("AccountNumber")
    private String accountNumber;

    /**
     * There are getters only, so once Gson or deserialisation has built the object its values
     * cannot be changed through this class.
     */
    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBank() {
        return bank;
    }

    public String getCustCode() {
        return custCode;
    }

    public int getDenominations10() {
        return denominations10;
    }

    public int getDenominations100() {
        return denominations100;
    }

    public int getDenominations20() {
        return denominations20;
    }

    public int getDenominations200() {
        return denominations200;
    }

    public int getDenominations2000() {
        return denominations2000;
    }

    public int getDenominations50() {
        return denominations50;
    }

    public int getDenominations500() {
        return denominations500;
    }

    public int getDenominationsCoins() {
        return denominationsCoins;
    }

    public String getDepositSlipNumber() {
        return depositSlipNumber;
    }

    public String getDivisionCode() {
        return divisionCode;
    }

    public String getHierarchyCode() {
        return hierarchyCode;
    }

    public String getStopId() {
        return stopId;
    }

    public String getSubCustCode() {
        return subCustCode;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    @Override
    public String toString() {
        // The layout is the same as DeviceLink.toString apart from the leading label, so log lines
        // from the two classes differ only in that prefix.
        return "IciciQrInfo{" +
                "bank='" + bank + '\'' +
                ", denominationsCoins=" + denominationsCoins +
                ", denominations2000=" + denominations2000 +
                ", denominations500=" + denominations500 +
                ", denominations200=" + denominations200 +
                ", denominations100=" + denominations100 +
                ", denominations50=" + denominations50 +
                ", denominations20=" + denominations20 +
                ", denominations10=" + denominations10 +
                ", stopID='" + stopId + '\'' +
                ", divisionCode='" + divisionCode + '\'' +
                ", subCustCode='" + subCustCode + '\'' +
                ", depositSlipNumber='" + depositSlipNumber + '\'' +
                ", totalAmount=" + totalAmount +
                ", custCode='" + custCode + '\'' +
                ", hierarchyCode='" + hierarchyCode + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                '}';
    }
}
