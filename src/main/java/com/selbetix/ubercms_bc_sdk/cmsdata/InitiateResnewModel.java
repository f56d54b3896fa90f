/*
 * Wraps a PaymentRequestModel payload with a status flag, a message and a numeric code.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class InitiateResnewModel {

    /**
     * status has no getter, so only getMessage, getStatusCode and toString reveal the outcome.
     */
    private boolean status;
    private String message;
    private PaymentRequestModel data;
    private long statusCode;

    /**
     * Returns null when no payload was filled.
     */
    public PaymentRequestModel getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public long getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        return "SvatantraInitiateResnewModel{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", statusCode=" + statusCode +
                '}';
    }
}
