/*
 * Holds a list of DemandFetchResponseModel entries that no member sets or returns, so toString,
 * which prints each entry in full, is its only output.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

public class CustNewResponseModel {

    private List<DemandFetchResponseModel> fetchDetails;

    @Override
    public String toString() {
        return "SvatantraCustNewResponseModel{" +
                "svatfetchDetails=" + fetchDetails +
                '}';
    }
}
