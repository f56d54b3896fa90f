package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

/**
 * Same envelope shape as AgentResponse, but data is a list of demand rows. getData returns the
 * stored list itself, so edits by the caller change this object. The list may be null.
 */
public class GroupNewResponse {

    private boolean status;
    private String message;
    private List<DemandFetchResponseModel> data;
    private long statusCode;

    public List<DemandFetchResponseModel> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public long getStatusCode() {
        return statusCode;
    }

    public boolean getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "SvatantraGroupNewResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
