/*
 * Carries two request values that can be set either by setter or directly, since both fields are
 * public.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class CustomerRequest {

    public String groupId;
    public String sfoCode;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setSfoCode(String sfoCode) {
        this.sfoCode = sfoCode;
    }

    @Override
    public String toString() {
        // sfoCode is printed before groupId, the reverse of the order in which they are declared.
        return "SvatantraCustomerRequest{" +
                "SFOCode='" + sfoCode + '\'' +
                ", GroupID='" + groupId + '\'' +
                '}';
    }
}
