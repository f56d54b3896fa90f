/*
 * Wraps a list of CorporateMasterModel entries with a status flag, a message and a code, and
 * callers read them through getters.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

public class CorporateMasterResponse {

    private boolean status;
    private String message;
    private List<CorporateMasterModel> data;
    /**
     * statusCode has no getter here, so it shows only through toString.
     */
    private long statusCode;

    /**
     * Returns the stored list itself, which is null, not an empty list, when no data was filled.
     */
    public List<CorporateMasterModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "CorporateMasterResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
