/*
 * Carries a reply made of a status flag, a message, an AgentResponseData payload and a numeric
 * code. Only getters exist, so the fields keep their defaults (false, null, null, 0) unless set by
 * reflection.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class AgentResponse {

    private boolean status;
    private String message;
    private AgentResponseData data;
    private long statusCode;

    public AgentResponseData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public long getStatusCode() {
        return statusCode;
    }

    /**
     * Nothing here ties status to statusCode, so a caller must decide which of the two to test.
     */
    public boolean getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "SvatantraAgentResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
