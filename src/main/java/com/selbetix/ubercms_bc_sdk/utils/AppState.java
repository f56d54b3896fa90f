/*
 * Keeps the state that the CMS screens pass between each other in public static fields, so one
 * copy exists per process and each value lasts until it is reassigned. Until then the model fields
 * and corporateSuperMerchantId are null, errorMessage starts as "" rather than null, and
 * resendOtpFlag is false.
 */
package com.selbetix.ubercms_bc_sdk.utils;

import com.selbetix.ubercms_bc_sdk.cmsdata.CollectionSummary;
import com.selbetix.ubercms_bc_sdk.cmsdata.CorporateMasterModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.DemandFetchResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.InitiateResnewModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentRequestModel;

import java.util.ArrayList;

/** What the CMS screens hand each other: the group's demands, the request in progress, the last error. */
public class AppState {
    public static ArrayList<DemandFetchResponseModel> demandList;
    public static CorporateMasterModel corporateMaster;
    public static Integer corporateSuperMerchantId;
    public static PaymentRequestModel paymentRequest;
    public static InitiateResnewModel initiateResponse;
    public static CollectionSummary collectionSummary;
    public static String errorMessage = "";
    /** Whether the OTP screen is to offer the OTP sent again. */
    public static boolean resendOtpFlag;
}
