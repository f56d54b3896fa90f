/*
 * Carries a record made of a bank, eight denomination integers, several code strings and a total
 * amount across Android component boundaries as a Parcelable. writeToParcel flattens the fields in
 * a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Callers fill the record through setters and read back the denomination values, the stop
 * id and the total.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceLink implements Parcelable {

    /**
     * Android looks up this public static CREATOR field to rebuild instances through the Parcel
     * constructor and to size arrays for bulk reads.
     */
    public static final Creator<DeviceLink> CREATOR = new Creator<DeviceLink>() {
        @Override
        public DeviceLink createFromParcel(Parcel in) {
            return new DeviceLink(in);
        }

        @Override
        public DeviceLink[] newArray(int size) {
            return new DeviceLink[size];
        }
    };
    /**
     * The fields match IciciQrInfo in name and type, but this class has no JSON annotations and
     * has setters in place of most of the getters.
     */
    private String bank;
    private int denominationsCoins;
    private int denominations2000;
    private int denominations500;
    private int denominations200;
    private int denominations100;
    private int denominations50;
    private int denominations20;
    private int denominations10;
    private String stopId;
    private String divisionCode;
    private String subCustCode;
    private String depositSlipNumber;
    /**
     * totalAmount is stored as given; nothing here computes it from the denomination fields or
     * checks that it agrees with them.
     */
    private double totalAmount;
    private String custCode;
    private String hierarchyCode;
    private String accountNumber;

    /**
     * The empty constructor leaves the ints and totalAmount at 0 and the strings null, so the
     * instance can be built up through setters.
     */
    public DeviceLink() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel data carries no field
     * names, so reordering, adding or removing a field on only one side shifts every later read.
     * For example, swapping the denominations2000 and denominations500 writes would put the 500
     * value into denominations2000 on the receiving side.
     */
    protected DeviceLink(Parcel in) {
        bank = in.readString();
        denominationsCoins = in.readInt();
        denominations2000 = in.readInt();
        denominations500 = in.readInt();
        denominations200 = in.readInt();
        denominations100 = in.readInt();
        denominations50 = in.readInt();
        denominations20 = in.readInt();
        denominations10 = in.readInt();
        stopId = in.readString();
        divisionCode = in.readString();
        subCustCode = in.readString();
        depositSlipNumber = in.readString();
        // readDouble here matches writeDouble; reading this value with readInt would consume the
        // wrong width and misalign every field after it.
        totalAmount = in.readDouble();
        custCode = in.readString();
        hierarchyCode = in.readString();
        accountNumber = in.readString();
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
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

    public String getStopId() {
        return stopId;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    public void setDenominations10(int denominations10) {
        this.denominations10 = denominations10;
    }

    public void setDenominations100(int denominations100) {
        this.denominations100 = denominations100;
    }

    public void setDenominations20(int denominations20) {
        this.denominations20 = denominations20;
    }

    public void setDenominations200(int denominations200) {
        this.denominations200 = denominations200;
    }

    public void setDenominations2000(int denominations2000) {
        this.denominations2000 = denominations2000;
    }

    public void setDenominations50(int denominations50) {
        this.denominations50 = denominations50;
    }

    public void setDenominations500(int denominations500) {
        this.denominations500 = denominations500;
    }

    public void setDenominationsCoins(int denominationsCoins) {
        this.denominationsCoins = denominationsCoins;
    }

    public void setDepositSlipNumber(String depositSlipNumber) {
        this.depositSlipNumber = depositSlipNumber;
    }

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }

    public void setHierarchyCode(String hierarchyCode) {
        this.hierarchyCode = hierarchyCode;
    }

    public void setStopId(String stopId) {
        this.stopId = stopId;
    }

    public void setSubCustCode(String subCustCode) {
        this.subCustCode = subCustCode;
    }

    /**
     * Returns 0 because no field holds a file descriptor, the one case in which Android expects a
     * flag here.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "IciciQrInfoPostModel{" +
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

    /**
     * Every field is a string, int or double, so the flags argument has no nested Parcelable to be
     * passed on to.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and the matching readString returns null, so unset strings
        // survive a round trip as null.
        dest.writeString(bank);
        dest.writeInt(denominationsCoins);
        dest.writeInt(denominations2000);
        dest.writeInt(denominations500);
        dest.writeInt(denominations200);
        dest.writeInt(denominations100);
        dest.writeInt(denominations50);
        dest.writeInt(denominations20);
        dest.writeInt(denominations10);
        dest.writeString(stopId);
        dest.writeString(divisionCode);
        dest.writeString(subCustCode);
        dest.writeString(depositSlipNumber);
        dest.writeDouble(totalAmount);
        dest.writeString(custCode);
        dest.writeString(hierarchyCode);
        dest.writeString(accountNumber);

    }
}
