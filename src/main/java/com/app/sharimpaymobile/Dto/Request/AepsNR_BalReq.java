/*
 * Subclass of AepsBalReq whose nested type can only call the parent's eleven-argument constructor,
 * so its amount is always null.
 */
package com.app.sharimpaymobile.Dto.Request;

/** The two-factor request: the fields of an AEPS request without an amount. */
public class AepsNR_BalReq extends AepsBalReq {

    /**
     * Accepts only its own nested type, which the parent constructor takes as an
     * AepsBalReq.MobileApplication.
     */
    public AepsNR_BalReq(MobileApplication mobileApplication) {
        super(mobileApplication);
    }

    public static class MobileApplication extends AepsBalReq.MobileApplication {
        public MobileApplication(String userId, String mobileNumber, String distId, String deviceType, String aadhaarNumber, String longitude, String latitude, String transType, String deviceName, String pidData, String tokenNumber) {
            super(userId, mobileNumber, distId, deviceType, aadhaarNumber, longitude, latitude, transType, deviceName, pidData, tokenNumber);
        }
    }
}
