/*
 * Declares the HTTP contract that Retrofit turns into a working client for the app's backend: each
 * annotated method describes one endpoint, its method and path, its headers and its request and
 * response types. Retrofit builds a proxy for this interface, and each call returns a Call that
 * sends nothing until the caller runs execute() or enqueue(). Relative paths resolve against the
 * base URL of the Retrofit instance that created the proxy. Most methods take a caller-built
 * header map plus a body DTO, which the registered converter serializes. A few take the full URL
 * at call time, or send no headers or body at all.
 */
package app.api;

import com.app.sharimpaymobile.Dto.Request.AepsBalReq;
import com.app.sharimpaymobile.Dto.Request.AepsNR_BalReq;
import com.app.sharimpaymobile.Dto.Request.BankListReq;
import com.app.sharimpaymobile.Dto.Request.GetAddCartReq;
import com.app.sharimpaymobile.Dto.Request.GetAddressReq;
import com.app.sharimpaymobile.Dto.Request.GetCartReq;
import com.app.sharimpaymobile.Dto.Request.GetCertificateReq;
import com.app.sharimpaymobile.Dto.Request.GetProductDetail_Req;
import com.app.sharimpaymobile.Dto.Request.GetProductReq;
import com.app.sharimpaymobile.Dto.Request.GetQuantityReq;
import com.app.sharimpaymobile.Dto.Request.OtpRequest;
import com.app.sharimpaymobile.Dto.Request.PayementReq;
import com.app.sharimpaymobile.Dto.Request.PayementReq2;
import com.app.sharimpaymobile.Dto.Request.UserOnboardingReq;
import com.app.sharimpaymobile.Dto.Request.VerifyOtpReq;
import com.app.sharimpaymobile.Dto.Request.addbeneficiary_dto;
import com.app.sharimpaymobile.Dto.Request.aeps_ledger_req;
import com.app.sharimpaymobile.Dto.Request.aeps_transaction_req;
import com.app.sharimpaymobile.Dto.Request.aepsbc_req_dto;
import com.app.sharimpaymobile.Dto.Request.bal_enquiry_req;
import com.app.sharimpaymobile.Dto.Request.bank_req;
import com.app.sharimpaymobile.Dto.Request.bc_otp_dto;
import com.app.sharimpaymobile.Dto.Request.bc_register_instant;
import com.app.sharimpaymobile.Dto.Request.bill_fetch_req;
import com.app.sharimpaymobile.Dto.Request.bill_payment_req;
import com.app.sharimpaymobile.Dto.Request.cash_withdraw_req;
import com.app.sharimpaymobile.Dto.Request.daybook_req;
import com.app.sharimpaymobile.Dto.Request.delete_benef_dto;
import com.app.sharimpaymobile.Dto.Request.electricity_billPay_req;
import com.app.sharimpaymobile.Dto.Request.fastag_billPay_req;
import com.app.sharimpaymobile.Dto.Request.gas_billPay_req;
import com.app.sharimpaymobile.Dto.Request.getBillPayment_req_dto;
import com.app.sharimpaymobile.Dto.Request.getStates_req_dto;
import com.app.sharimpaymobile.Dto.Request.get_Verif_otp_req;
import com.app.sharimpaymobile.Dto.Request.get_dmtslabmarginlist_dto;
import com.app.sharimpaymobile.Dto.Request.get_dthconn_dto;
import com.app.sharimpaymobile.Dto.Request.get_dthplan_dto;
import com.app.sharimpaymobile.Dto.Request.get_infodth_dto;
import com.app.sharimpaymobile.Dto.Request.get_mobileVerif_otp_req;
import com.app.sharimpaymobile.Dto.Request.get_offer_dto;
import com.app.sharimpaymobile.Dto.Request.get_opreq;
import com.app.sharimpaymobile.Dto.Request.get_paniddetails_dto;
import com.app.sharimpaymobile.Dto.Request.get_payoutSlabmarginlist_dto;
import com.app.sharimpaymobile.Dto.Request.get_plan_dto;
import com.app.sharimpaymobile.Dto.Request.get_profitreport_dto;
import com.app.sharimpaymobile.Dto.Request.get_refreshdto;
import com.app.sharimpaymobile.Dto.Request.get_utype_dto;
import com.app.sharimpaymobile.Dto.Request.getadddispute_dto;
import com.app.sharimpaymobile.Dto.Request.getaddreq_dto;
import com.app.sharimpaymobile.Dto.Request.getaddslab_dto;
import com.app.sharimpaymobile.Dto.Request.getadduser_dto;
import com.app.sharimpaymobile.Dto.Request.getbal_dto;
import com.app.sharimpaymobile.Dto.Request.getbanklist_dto;
import com.app.sharimpaymobile.Dto.Request.getchildledgerrep_dto;
import com.app.sharimpaymobile.Dto.Request.getchildlist_dto;
import com.app.sharimpaymobile.Dto.Request.getchildrecrep_dto;
import com.app.sharimpaymobile.Dto.Request.getdeletebank_dto;
import com.app.sharimpaymobile.Dto.Request.getdenommarginlist_dto;
import com.app.sharimpaymobile.Dto.Request.getdisputelist_dto;
import com.app.sharimpaymobile.Dto.Request.getdistrict_req_dto;
import com.app.sharimpaymobile.Dto.Request.getforgetpass_dto;
import com.app.sharimpaymobile.Dto.Request.getforgetpassotp_dto;
import com.app.sharimpaymobile.Dto.Request.getfundrcvhistory_dto;
import com.app.sharimpaymobile.Dto.Request.getfundtransfer_dto;
import com.app.sharimpaymobile.Dto.Request.getfundtransferhistory_dto;
import com.app.sharimpaymobile.Dto.Request.getledgerrep_dto;
import com.app.sharimpaymobile.Dto.Request.getmarginrate_dto;
import com.app.sharimpaymobile.Dto.Request.getmobilerecharge_dto;
import com.app.sharimpaymobile.Dto.Request.getmoboperator_dto;
import com.app.sharimpaymobile.Dto.Request.getnotification_dto;
import com.app.sharimpaymobile.Dto.Request.getpaymentreq_dto;
import com.app.sharimpaymobile.Dto.Request.getprofiledet_dto;
import com.app.sharimpaymobile.Dto.Request.getrcvpaymentreq_dto;
import com.app.sharimpaymobile.Dto.Request.getrechargereport_dto;
import com.app.sharimpaymobile.Dto.Request.getslablist_dto;
import com.app.sharimpaymobile.Dto.Request.getslabmarginlist_dto;
import com.app.sharimpaymobile.Dto.Request.getupdate_denom_slabmargin_dto;
import com.app.sharimpaymobile.Dto.Request.getupdatebank_dto;
import com.app.sharimpaymobile.Dto.Request.getupdatechildprofile_dto;
import com.app.sharimpaymobile.Dto.Request.getupdatemob_dto;
import com.app.sharimpaymobile.Dto.Request.getupdatemobotp_dto;
import com.app.sharimpaymobile.Dto.Request.getupdatepass_dto;
import com.app.sharimpaymobile.Dto.Request.getupdateprofile_dto;
import com.app.sharimpaymobile.Dto.Request.getupdateshopdto;
import com.app.sharimpaymobile.Dto.Request.getupdateslab_dto;
import com.app.sharimpaymobile.Dto.Request.getupdateslabmarginPayout_dto;
import com.app.sharimpaymobile.Dto.Request.getupdateslabmargin_dto;
import com.app.sharimpaymobile.Dto.Request.getupdateslabmargindmt_dto;
import com.app.sharimpaymobile.Dto.Request.getupdateslabstatus_dto;
import com.app.sharimpaymobile.Dto.Request.getupdateuserstatus_dto;
import com.app.sharimpaymobile.Dto.Request.getupitoken_dto;
import com.app.sharimpaymobile.Dto.Request.getuploadkyc_dto;
import com.app.sharimpaymobile.Dto.Request.getuserpassword_dto;
import com.app.sharimpaymobile.Dto.Request.ifsc_req;
import com.app.sharimpaymobile.Dto.Request.insurance_billPay_req;
import com.app.sharimpaymobile.Dto.Request.loan_billPay_req;
import com.app.sharimpaymobile.Dto.Request.login_dto;
import com.app.sharimpaymobile.Dto.Request.loginotp_dto;
import com.app.sharimpaymobile.Dto.Request.order_detailreq_dto;
import com.app.sharimpaymobile.Dto.Request.panActivation_req;
import com.app.sharimpaymobile.Dto.Request.panCard_req;
import com.app.sharimpaymobile.Dto.Request.payForId_dto;
import com.app.sharimpaymobile.Dto.Request.paymenttransfer_dto;
import com.app.sharimpaymobile.Dto.Request.payout_AccountDetails_req_dto;
import com.app.sharimpaymobile.Dto.Request.payout_dto;
import com.app.sharimpaymobile.Dto.Request.performer_request;
import com.app.sharimpaymobile.Dto.Request.pin_forgot_dto;
import com.app.sharimpaymobile.Dto.Request.pin_otp_dto;
import com.app.sharimpaymobile.Dto.Request.placeorder_req_dto;
import com.app.sharimpaymobile.Dto.Request.postpaid_billPay_req;
import com.app.sharimpaymobile.Dto.Request.postpaidbill_fetch_req;
import com.app.sharimpaymobile.Dto.Request.product_req_dto;
import com.app.sharimpaymobile.Dto.Request.remitterDetails_dto;
import com.app.sharimpaymobile.Dto.Request.remitter_otp_dto;
import com.app.sharimpaymobile.Dto.Request.remittter_reg_dto;
import com.app.sharimpaymobile.Dto.Request.signup_dto;
import com.app.sharimpaymobile.Dto.Request.status_req;
import com.app.sharimpaymobile.Dto.Request.status_req_cw;
import com.app.sharimpaymobile.Dto.Request.summary_pre_req;
import com.app.sharimpaymobile.Dto.Request.summary_req;
import com.app.sharimpaymobile.Dto.Request.transactionhistory_dto;
import com.app.sharimpaymobile.Dto.Request.updateLimit_dto;
import com.app.sharimpaymobile.Dto.Request.updateStatus_req_dto;
import com.app.sharimpaymobile.Dto.Request.validate_aadhar_req;
import com.app.sharimpaymobile.Dto.Request.validate_aadharotp_req;
import com.app.sharimpaymobile.Dto.Request.verifybeneficiary_dto;
import com.app.sharimpaymobile.Dto.Request.wallet_transfer_Request;
import com.app.sharimpaymobile.Dto.Response.AePSNR_Response;
import com.app.sharimpaymobile.Dto.Response.AepsResponse;
import com.app.sharimpaymobile.Dto.Response.AepsbcResDto;
import com.app.sharimpaymobile.Dto.Response.BankListRes;
import com.app.sharimpaymobile.Dto.Response.GetAddCartRes;
import com.app.sharimpaymobile.Dto.Response.GetAddressRes;
import com.app.sharimpaymobile.Dto.Response.GetCartRes;
import com.app.sharimpaymobile.Dto.Response.GetCertificateRes;
import com.app.sharimpaymobile.Dto.Response.GetOrderRes;
import com.app.sharimpaymobile.Dto.Response.GetOrderdetailRes;
import com.app.sharimpaymobile.Dto.Response.GetPinDetailRes;
import com.app.sharimpaymobile.Dto.Response.GetProductDetailRes;
import com.app.sharimpaymobile.Dto.Response.GetProductRes;
import com.app.sharimpaymobile.Dto.Response.Getbanklistres;
import com.app.sharimpaymobile.Dto.Response.OtpResponse;
import com.app.sharimpaymobile.Dto.Response.PayementRes;
import com.app.sharimpaymobile.Dto.Response.SendFingerReq;
import com.app.sharimpaymobile.Dto.Response.SummaryBankRes;
import com.app.sharimpaymobile.Dto.Response.SummaryPreRes;
import com.app.sharimpaymobile.Dto.Response.TokenResponse;
import com.app.sharimpaymobile.Dto.Response.UserOnboardingRes;
import com.app.sharimpaymobile.Dto.Response.account_payout_res;
import com.app.sharimpaymobile.Dto.Response.add_benefres_dto;
import com.app.sharimpaymobile.Dto.Response.adlist_res;
import com.app.sharimpaymobile.Dto.Response.aeps_ledger_res;
import com.app.sharimpaymobile.Dto.Response.aeps_transaction_res;
import com.app.sharimpaymobile.Dto.Response.balenquiryRes;
import com.app.sharimpaymobile.Dto.Response.bank_res;
import com.app.sharimpaymobile.Dto.Response.bc_otp_res;
import com.app.sharimpaymobile.Dto.Response.bc_regInstant_res;
import com.app.sharimpaymobile.Dto.Response.billPayment_res;
import com.app.sharimpaymobile.Dto.Response.daybook_res;
import com.app.sharimpaymobile.Dto.Response.delete_benefres_dto;
import com.app.sharimpaymobile.Dto.Response.dthinfo_res;
import com.app.sharimpaymobile.Dto.Response.getStates_res_dto;
import com.app.sharimpaymobile.Dto.Response.get_billFetch_res;
import com.app.sharimpaymobile.Dto.Response.get_denomupdateslabmarginres_dto;
import com.app.sharimpaymobile.Dto.Response.get_dmtslabmarginlistres_dto;
import com.app.sharimpaymobile.Dto.Response.get_dthconn_res_dto;
import com.app.sharimpaymobile.Dto.Response.get_dthplan_res_dto;
import com.app.sharimpaymobile.Dto.Response.get_mobile_verify_res;
import com.app.sharimpaymobile.Dto.Response.get_otp_verify_res;
import com.app.sharimpaymobile.Dto.Response.get_payout_marginlistres_dto;
import com.app.sharimpaymobile.Dto.Response.get_plan_res_dto;
import com.app.sharimpaymobile.Dto.Response.get_planid_res;
import com.app.sharimpaymobile.Dto.Response.get_profitreportres_dto;
import com.app.sharimpaymobile.Dto.Response.get_refresh_res;
import com.app.sharimpaymobile.Dto.Response.get_utype_res_dto;
import com.app.sharimpaymobile.Dto.Response.getadddisputeres_dto;
import com.app.sharimpaymobile.Dto.Response.getaddreqres_dto;
import com.app.sharimpaymobile.Dto.Response.getaddslabres_dto;
import com.app.sharimpaymobile.Dto.Response.getadduserres_dto;
import com.app.sharimpaymobile.Dto.Response.getbaldemo_dto;
import com.app.sharimpaymobile.Dto.Response.getbalres_dto;
import com.app.sharimpaymobile.Dto.Response.getchildledgerrepres_dto;
import com.app.sharimpaymobile.Dto.Response.getchildlistres_dto;
import com.app.sharimpaymobile.Dto.Response.getchildrecrepres_dto;
import com.app.sharimpaymobile.Dto.Response.getdenommarginlistres_dto;
import com.app.sharimpaymobile.Dto.Response.getdisputelistres_dto;
import com.app.sharimpaymobile.Dto.Response.getdistrict_res_dto;
import com.app.sharimpaymobile.Dto.Response.getforgetpassotpres_dto;
import com.app.sharimpaymobile.Dto.Response.getforgetpassres_dto;
import com.app.sharimpaymobile.Dto.Response.getforgetpin_res;
import com.app.sharimpaymobile.Dto.Response.getforgetpin_res_dto;
import com.app.sharimpaymobile.Dto.Response.getfundrcvhistoryres_dto;
import com.app.sharimpaymobile.Dto.Response.getfundtransferhistoryres_dto;
import com.app.sharimpaymobile.Dto.Response.getfundtransferres_dto;
import com.app.sharimpaymobile.Dto.Response.getledgerrepres_dto;
import com.app.sharimpaymobile.Dto.Response.getmarginrateres_dto;
import com.app.sharimpaymobile.Dto.Response.getmobilerechargeres_dto;
import com.app.sharimpaymobile.Dto.Response.getmoboperatorres_dto;
import com.app.sharimpaymobile.Dto.Response.getnotificationres_dto;
import com.app.sharimpaymobile.Dto.Response.getpaymentreqres_dto;
import com.app.sharimpaymobile.Dto.Response.getpayoutres_dto;
import com.app.sharimpaymobile.Dto.Response.getprofiledetres_dto;
import com.app.sharimpaymobile.Dto.Response.getrcvpaymentreqres_dto;
import com.app.sharimpaymobile.Dto.Response.getrechargereportres_dto;
import com.app.sharimpaymobile.Dto.Response.getslablistres_dto;
import com.app.sharimpaymobile.Dto.Response.getslabmarginlistres_dto;
import com.app.sharimpaymobile.Dto.Response.getupdateLimitres_dto;
import com.app.sharimpaymobile.Dto.Response.getupdatebankres_dto;
import com.app.sharimpaymobile.Dto.Response.getupdatechildprofileres_dto;
import com.app.sharimpaymobile.Dto.Response.getupdatemobotpres_dto;
import com.app.sharimpaymobile.Dto.Response.getupdatemobres_dto;
import com.app.sharimpaymobile.Dto.Response.getupdatepassres_dto;
import com.app.sharimpaymobile.Dto.Response.getupdateprofileres_dto;
import com.app.sharimpaymobile.Dto.Response.getupdateshopres_dto;
import com.app.sharimpaymobile.Dto.Response.getupdateslabmarginres_dto;
import com.app.sharimpaymobile.Dto.Response.getupdateslabmarginres_payout_dto;
import com.app.sharimpaymobile.Dto.Response.getupdateslabmarginresdmt_dto;
import com.app.sharimpaymobile.Dto.Response.getupdateslabres_dto;
import com.app.sharimpaymobile.Dto.Response.getupdateslabstatusres_dto;
import com.app.sharimpaymobile.Dto.Response.getupdateuserstatusres_dto;
import com.app.sharimpaymobile.Dto.Response.getuploadkycres_dto;
import com.app.sharimpaymobile.Dto.Response.getuserpasswordres_dto;
import com.app.sharimpaymobile.Dto.Response.ifsc_res;
import com.app.sharimpaymobile.Dto.Response.loginres_dto;
import com.app.sharimpaymobile.Dto.Response.offer_res;
import com.app.sharimpaymobile.Dto.Response.panres_dto;
import com.app.sharimpaymobile.Dto.Response.payForIdres_dto;
import com.app.sharimpaymobile.Dto.Response.paymnet_transferres_dto;
import com.app.sharimpaymobile.Dto.Response.performer_res;
import com.app.sharimpaymobile.Dto.Response.productlist_res;
import com.app.sharimpaymobile.Dto.Response.remitterOtpres_dto;
import com.app.sharimpaymobile.Dto.Response.remitter_detailsres_dto;
import com.app.sharimpaymobile.Dto.Response.remitter_regres_dto;
import com.app.sharimpaymobile.Dto.Response.signupres_dto;
import com.app.sharimpaymobile.Dto.Response.statecity_dto;
import com.app.sharimpaymobile.Dto.Response.statusRes;
import com.app.sharimpaymobile.Dto.Response.transaction_historyres_dto;
import com.app.sharimpaymobile.Dto.Response.updatestatus_res_dto;
import com.app.sharimpaymobile.Dto.Response.upires_dto;
import com.app.sharimpaymobile.Dto.Response.upitokenres_dto;
import com.app.sharimpaymobile.Dto.Response.validate_aadhar_res;
import com.app.sharimpaymobile.Dto.Response.validate_aadharotp_res;
import com.app.sharimpaymobile.Dto.Response.verify_benefres_dto;
import com.app.sharimpaymobile.Dto.Response.wallet_transfer_Response;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The methods hold no logic, so behaviour is set by the annotations and parameter types. Retrofit
 * reads them when a method is first used, unless eager validation is on, and rejects bad ones
 * then. A Call runs only once, so a retry needs clone(). Retrofit rejects a null body and a null
 * header map with IllegalArgumentException. Many endpoints share request or response DTOs, so
 * changing one DTO changes every endpoint listed with it below.
 */
public interface ApiService {
    /**
     * Uses the same request and response types as fetchaepsnrlistcall (AepsSlabMarginList), so
     * both slab lists parse into get_dmtslabmarginlistres_dto. A field change here reaches both
     * screens.
     */
    @POST("DmtSlabMarginList")
    Call<get_dmtslabmarginlistres_dto> getdmtlistcall(@HeaderMap Map<String, String> headers, @Body get_dmtslabmarginlist_dto get_ac_dto);

    /**
     * The path sits under AddBankAccount, and the call returns the same getupdatebankres_dto as
     * bankupdatecall. Adding and deleting a bank account therefore read one response shape.
     */
    @POST("AddBankAccount/deleteAccount")
    Call<getupdatebankres_dto> deletebankcall(@HeaderMap Map<String, String> headers, @Body getdeletebank_dto get_ac_dto);

    /**
     * One of five margin-update endpoints, and each has its own request type. This one is paired
     * with slabmarginlistcall (SlabMarginList), while the DMT, AEPS, payout and denomination
     * variants use their own DTOs.
     */
    @POST("UpdateSlabMargin")
    Call<getupdateslabmarginres_dto> updateslabmargincall(@HeaderMap Map<String, String> headers, @Body getupdateslabmargin_dto get_ac_dto);

    /**
     * The write side of fetchDenomMarginList (DenomMarginList). Its response type,
     * get_denomupdateslabmarginres_dto, differs from the one updateslabmargincall returns.
     */
    @POST("UpdateDenominationMargin")
    Call<get_denomupdateslabmarginres_dto> updateslabmargindenomcall(@HeaderMap Map<String, String> headers, @Body getupdate_denom_slabmargin_dto get_ac_dto);

    @POST("ForgotPasswordOtp")
    Call<getforgetpassotpres_dto> forgetpassotpcall(@Body getforgetpassotp_dto getforgetpassotp_dto);

    /**
     * A plain authenticated update, with the header map supplied by the caller and the shop fields
     * taken from getupdateshopdto.
     */
    @POST("UpdateShopDetails")
    Call<getupdateshopres_dto> updateshopcall(@HeaderMap Map<String, String> headers, @Body getupdateshopdto getupdateshopdto);

    /**
     * bill_fetch_req is also the body for billpay_fetch, insurancebilcall, loanrepaybilcall,
     * fastagbillcall and gasbillcall, and all six return get_billFetch_res. The landline payment,
     * landlinebillcall, uses a different request type.
     */
    @POST("billpayment/LandlineBillFetch")
    Call<get_billFetch_res> billfetch(@HeaderMap Map<String, String> headers, @Body bill_fetch_req bill_fetch_req);

    /**
     * The transfer call under the dmt path. Beneficiaries are added, verified and deleted through
     * separate dmt endpoints that use their own DTOs.
     */
    @POST("dmt/PaymentTransfer")
    Call<paymnet_transferres_dto> payment_transfercall(@HeaderMap Map<String, String> headers, @Body paymenttransfer_dto paymenttransfer_dto);

    /**
     * getupdatepass_dto and getupdatepassres_dto also serve updatepin (UpdatePin). Password and
     * PIN updates therefore share one request and response shape, and a field added for one is
     * sent for both.
     */
    @POST("UpdatePassword")
    Call<getupdatepassres_dto> updatepasscall(@HeaderMap Map<String, String> headers, @Body getupdatepass_dto getupdatepass_dto);

    /**
     * The instant registration call under the aeps path. Its OTP request, bc_call
     * (aeps/InstantRegisterOtp), uses the separate types bc_otp_dto and bc_otp_res.
     */
    @POST("aeps/InstantBcRegistration")
    Call<bc_regInstant_res> bc_Instantcall(@HeaderMap Map<String, String> headers, @Body bc_register_instant bc_regInstant_req);

    /**
     * Lists fund orders through getpaymentreqres_dto. Orders received by the user come from
     * getrcvpaymentreqcall (FundOrderReceivedHistory), which uses its own types.
     */
    @POST("FundOrderHistory")
    Call<getpaymentreqres_dto> getpaymentreqcall(@HeaderMap Map<String, String> headers, @Body getpaymentreq_dto getpaymentreq_dto);

    /**
     * One of three beneficiary calls under dmt, next to addbenefcall and benedeletecall, and each
     * of the three has its own request and response types.
     */
    @POST("dmt/VerifyBeneficiary")
    Call<verify_benefres_dto> verifybenecall(@HeaderMap Map<String, String> headers, @Body verifybeneficiary_dto verifybeneficiary_dto);

    /**
     * The header parameter is typed HashMap, not Map. A caller holding a Map-typed variable must
     * build or cast to a HashMap before this compiles. The same holds for the other HashMap-typed
     * methods here.
     */
    @POST("pg/UpiGatewayTokenRequest")
    Call<TokenResponse> requestUpiGatewayToken(@HeaderMap HashMap<String, String> headers, @Body PayementReq2 payement_req2);

    /**
     * The fetch half of the insurance flow. Payment goes through payinsurcall
     * (billpayment/Insurance) with insurance_billPay_req.
     */
    @POST("billpayment/InsuranceBillFetch")
    Call<get_billFetch_res> insurancebilcall(@HeaderMap Map<String, String> headers, @Body bill_fetch_req bill_fetch_req);

    /**
     * Sends no header map, so only the client's default headers go out with the signup body.
     */
    @POST("SignupUser")
    Call<signupres_dto> signupcall(@Body signup_dto signup_dto);

    /**
     * getmobilerechargeres_dto is also the response of elec_bill, postpaidpay, billpayment,
     * fastagpay, panrecharge, gas_bill, landlinebillcall, payinsurcall and loan_repaycall. A
     * change to that DTO must suit all ten payment endpoints.
     */
    @POST("MobileRecharge")
    Call<getmobilerechargeres_dto> mob_recharge(@HeaderMap Map<String, String> headers, @Body getmobilerecharge_dto getmobilerecharge_dto);

    /**
     * electricity_billPay_req is also the body of landlinebillcall (billpayment/LandlineBillPay).
     * A field added here is sent on landline payments too.
     */
    @POST("billpayment/ElectricityBillPay")
    Call<getmobilerechargeres_dto> elec_bill(@HeaderMap Map<String, String> headers, @Body electricity_billPay_req electricity_billPay_req);

    /**
     * The child-account counterpart of recrepcall (RechargeReport). Each has its own request and
     * response types.
     */
    @POST("ChildRechargeReport")
    Call<getchildrecrepres_dto> childrecrepcall(@HeaderMap Map<String, String> headers, @Body getchildrecrep_dto getchildrecrep_dto);

    /**
     * Updates a child account, apart from getupdateprofile, which has its own DTOs.
     */
    @POST("UpdateChildProfile")
    Call<getupdatechildprofileres_dto> updatechildprofilecall(@HeaderMap Map<String, String> headers, @Body getupdatechildprofile_dto getupdatechildprofile_dto);

    /**
     * The user's own recharge report. Child accounts use childrecrepcall.
     */
    @POST("RechargeReport")
    Call<getrechargereportres_dto> recrepcall(@HeaderMap Map<String, String> headers, @Body getrechargereport_dto getrechargereport_dto);

    /**
     * A GET with no parameters and no header map, so it sends only the client's default headers.
     * The response is parsed into getbaldemo_dto.
     */
    @GET("GetBannerAndNews")
    Call<getbaldemo_dto> bannernewscall();

    /**
     * Takes HashMap headers and the AepsNR_BalReq body, and returns AePSNR_Response. Those types
     * differ from the AepsBalReq and AepsResponse pair used by the other AEPS calls here.
     */
    @POST("Twofa")
    Call<AePSNR_Response> twoFactorAuth(@HeaderMap HashMap<String, String> headers, @Body AepsNR_BalReq getbal_dto);

    /**
     * The payment step for postpaid bills. Its fetch step, postlandlinebillcall, takes
     * postpaidbill_fetch_req, not the bill_fetch_req shared by the other fetch calls.
     */
    @POST("billpayment/PostpaidBillPay")
    Call<getmobilerechargeres_dto> postpaidpay(@HeaderMap Map<String, String> headers, @Body postpaid_billPay_req postpaid_billPay_req);

    /**
     * Lives under the other path prefix, like the DTH plan, refresh, customer-info and
     * operator-check calls.
     */
    @POST("other/GetRoffer")
    Call<offer_res> offercall(@HeaderMap Map<String, String> headers, @Body get_offer_dto get_offer_dto);

    /**
     * The parameter is named getupdateslab_dto, but its type is getdisputelist_dto. The type
     * decides what gets serialized.
     */
    @POST("DisputeList")
    Call<getdisputelistres_dto> getdisputeslabcall(@HeaderMap Map<String, String> headers, @Body getdisputelist_dto getupdateslab_dto);

    /**
     * checkBalance, payAadhaar, fetchMiniStatement and this call all post AepsBalReq and parse
     * AepsResponse. This path is separate from withdrawmethod (matm/CashWithdrawal), which uses
     * cash_withdraw_req and balenquiryRes.
     */
    @POST("CashWithdrawal")
    Call<AepsResponse> withdrawCash(@HeaderMap HashMap<String, String> headers, @Body AepsBalReq getbal_dto);

    /**
     * Pairs with dist_call (aeps/GetDistrictByState), which takes its own getdistrict_req_dto.
     */
    @POST("aeps/GetStates")
    Call<getStates_res_dto> statecall(@HeaderMap Map<String, String> headers, @Body getStates_req_dto getStates_req_dto);


    /**
     * Creates a user from getadduser_dto. The child-account list and profile calls are separate
     * endpoints.
     */
    @POST("AddUser")
    Call<getadduserres_dto> getaddusercall(@HeaderMap Map<String, String> headers, @Body getadduser_dto getadduser_dto);

    /**
     * The generic bill fetch. It shares bill_fetch_req and get_billFetch_res with the
     * category-specific fetch calls.
     */
    @POST("billpayment/BillFetch")
    Call<get_billFetch_res> billpay_fetch(@HeaderMap Map<String, String> headers, @Body bill_fetch_req bill_fetch_req);

    /**
     * Read side of updateslabmargincall (UpdateSlabMargin).
     */
    @POST("SlabMarginList")
    Call<getslabmarginlistres_dto> slabmarginlistcall(@HeaderMap Map<String, String> headers, @Body getslabmarginlist_dto getslabmarginlist_dto);

    /**
     * Posts get_profitreport_dto and parses get_profitreportres_dto.
     */
    @POST("ProfitReport")
    Call<get_profitreportres_dto> profitreportcall(@HeaderMap Map<String, String> headers, @Body get_profitreport_dto get_profitreport_dto);

    /**
     * Posts getnotification_dto with the caller's headers.
     */
    @POST("NotificationList")
    Call<getnotificationres_dto> notificationcall(@HeaderMap Map<String, String> headers, @Body getnotification_dto getnotification_dto);

    // The caller passes the full request URL
    @POST
    Call<loginres_dto> onlogin(@Url String bluurl, @Body login_dto login_dto);

    // The caller passes the full request URL
    @POST
    Call<upires_dto> requestUpiToUrl(@HeaderMap Map<String, String> headers, @Url String bluurl);

    /**
     * Updates the user's own profile. profilecall (ProfileDetails) reads it back with different
     * types.
     */
    @POST("UpdateProfile")
    Call<getupdateprofileres_dto> getupdateprofile(@HeaderMap Map<String, String> headers, @Body getupdateprofile_dto getupdateprofile_dto);

    /**
     * Posts getmarginrate_dto and returns getmarginrateres_dto.
     */
    @POST("MarginRate")
    Call<getmarginrateres_dto> marginratecall(@HeaderMap Map<String, String> headers, @Body getmarginrate_dto getmarginrate_dto);

    /**
     * Takes HashMap headers. statusRes is also returned by matmstatusupdation, but that call posts
     * status_req, not status_req_cw.
     */
    @POST("matm/CashWithdrawalStatusUpdate")
    Call<statusRes> gettranestatus(@HeaderMap HashMap<String, String> headers, @Body status_req_cw status_req_cw);

    /**
     * Posts getuploadkyc_dto with the caller's headers.
     */
    @POST("UploadKyc")
    Call<getuploadkycres_dto> uploadkyccall(@HeaderMap Map<String, String> headers, @Body getuploadkyc_dto getuploadkyc_dto);

    /**
     * Sits under the other prefix with the DTH plan and customer-info calls, but takes its own
     * get_refreshdto.
     */
    @POST("other/DthRefresh")
    Call<get_refresh_res> refreshcall(@HeaderMap Map<String, String> headers, @Body get_refreshdto get_refreshdto);

    /**
     * Write side of getpayoutmarginlistcall (PayoutMarginList).
     */
    @POST("UpdatePayoutMargin")
    Call<getupdateslabmarginres_payout_dto> payout_margin(@HeaderMap Map<String, String> headers, @Body getupdateslabmarginPayout_dto getupdateslabmarginPayout_dto);

    /**
     * Like forgetpassotpcall, it sends no header map.
     */
    @POST("ForgotPassword")
    Call<getforgetpassres_dto> forgetpasscall(@Body getforgetpass_dto getforgetpass_dto);

    /**
     * The generic bill payment. It returns the same getmobilerechargeres_dto as the mobile
     * recharge.
     */
    @POST("billpayment/BillPayment")
    Call<getmobilerechargeres_dto> billpayment(@HeaderMap Map<String, String> headers, @Body bill_payment_req bill_payment_req);

    /**
     * A relative path joins the base URL as given. This BalanceInquiry and matmbanlance's
     * matm/BalanceInquiry are therefore two different endpoints, with different request and
     * response types.
     */
    @POST("BalanceInquiry")
    Call<AepsResponse> checkBalance(@HeaderMap HashMap<String, String> headers, @Body AepsBalReq getbal_dto);

    /**
     * GetCartRes is also returned by qucantitychange (ChangeQuantity), so both calls can refresh
     * the cart view from one shape.
     */
    @POST("shopping/CartItems")
    Call<GetCartRes> getcartitems(@HeaderMap Map<String, String> headers, @Body GetCartReq getCartReq);

    // The caller passes the full request URL
    @GET
    Call<GetPinDetailRes> getPinDetail(@Url String bluurl);

    /**
     * A GET with no parameters and no header map.
     */
    @GET("AdList")
    Call<adlist_res> adListCall();

    /**
     * Posts GetCertificateReq and parses GetCertificateRes with the caller's headers.
     */
    @POST("DownloadCertificate")
    Call<GetCertificateRes> downloadCertificate(@HeaderMap Map<String, String> headers, @Body GetCertificateReq getCertificateReq);

    /**
     * One of the four AepsBalReq/AepsResponse endpoints, with HashMap-typed headers.
     */
    @POST("AadhaarPay")
    Call<AepsResponse> payAadhaar(@HeaderMap HashMap<String, String> headers, @Body AepsBalReq getbal_dto);

    /**
     * The payment half of the FASTag flow. The fetch half is fastagbillcall.
     */
    @POST("billpayment/FastagPay")
    Call<getmobilerechargeres_dto> fastagpay(@HeaderMap Map<String, String> headers, @Body fastag_billPay_req fastag_billPay_req);

    /**
     * Uses the password-update types. See updatepasscall.
     */
    @POST("UpdatePin")
    Call<getupdatepassres_dto> updatepin(@HeaderMap Map<String, String> headers, @Body getupdatepass_dto getupdatepass_dto);

    /**
     * Posts getuserpassword_dto and returns getuserpasswordres_dto.
     */
    @POST("GenerateUserPassword")
    Call<getuserpasswordres_dto> gepassgencall(@HeaderMap Map<String, String> headers, @Body getuserpassword_dto getuserpassword_dto);

    /**
     * Posts placeorder_req_dto. Order details come later from getOrderdetail
     * (shopping/MyOrderDetail).
     */
    @POST("shopping/PlaceOrder")
    Call<GetOrderRes> placeOrder(@HeaderMap Map<String, String> headers, @Body placeorder_req_dto placeorder_req_dto);

    /**
     * Posts GetProductDetail_Req under the shopping prefix.
     */
    @POST("shopping/ProductDetails")
    Call<GetProductDetailRes> getproductdetail(@HeaderMap Map<String, String> headers, @Body GetProductDetail_Req getProductDetail_req);

    /**
     * Returns the whole cart as GetCartRes, not a per-item result, so the caller gets the updated
     * cart from this call.
     */
    @POST("shopping/ChangeQuantity")
    Call<GetCartRes> qucantitychange(@HeaderMap Map<String, String> headers, @Body GetQuantityReq getQuantityReq);

    /**
     * The matm balance inquiry. Its status is reported through matmstatusupdation, which posts to
     * a path nested under this one.
     */
    @POST("matm/BalanceInquiry")
    Call<balenquiryRes> matmbanlance(@HeaderMap HashMap<String, String> headers, @Body bal_enquiry_req bal_enquiry_req);

    /**
     * Posts product_req_dto and parses productlist_res.
     */
    @POST("shopping/CategoryList")
    Call<productlist_res> fetchCategoryList(@HeaderMap Map<String, String> headers, @Body product_req_dto product_req_dto);

    /**
     * A leading slash makes Retrofit resolve the path from the host root and drop any path in the
     * base URL. With a base path of /api/, a relative path like other/DthRefresh becomes
     * /api/other/DthRefresh, while this one stays /mobile/other/ValidateAadhaarOtp.
     */
    @POST("/mobile/other/ValidateAadhaarOtp")
    Call<validate_aadharotp_res> validate_otp(@HeaderMap Map<String, String> headers, @Body validate_aadharotp_req validate_aadharotp_req);


    /**
     * Posts getaddreq_dto and returns getaddreqres_dto.
     */
    @POST("AddFundRequest")
    Call<getaddreqres_dto> getaddreqcall(@HeaderMap Map<String, String> headers, @Body getaddreq_dto getaddreq_dto);

    /**
     * One of four slab endpoints, alongside getslablistcall, addslabcall and updateslabcall, and
     * each has its own DTO pair.
     */
    @POST("UpdateSlabStatus")
    Call<getupdateslabstatusres_dto> updateslabstatuscall(@HeaderMap Map<String, String> headers, @Body getupdateslabstatus_dto getupdateslabstatus_dto);

    /**
     * Posts get_dthplan_dto under the other prefix. getplancall (other/GetPlan) uses get_plan_dto
     * instead.
     */
    @POST("other/DthPlan")
    Call<get_dthplan_res_dto> get_dth_plancall(@HeaderMap Map<String, String> headers, @Body get_dthplan_dto get_dthplan_dto);

    /**
     * Posts daybook_req and parses daybook_res.
     */
    @POST("DayBook")
    Call<daybook_res> daybook(@HeaderMap Map<String, String> headers, @Body daybook_req daybook_req);

    /**
     * Returns the shared recharge response type, while panactivation returns panres_dto.
     */
    @POST("billpayment/PancardCoupon")
    Call<getmobilerechargeres_dto> panrecharge(@HeaderMap Map<String, String> headers, @Body panCard_req panCard_req);

    /**
     * Registers a beneficiary under the dmt path and returns add_benefres_dto.
     */
    @POST("dmt/BeneficiaryRegistration")
    Call<add_benefres_dto> addbenefcall(@HeaderMap Map<String, String> headers, @Body addbeneficiary_dto addbeneficiary_dto);

    /**
     * Takes the state choice in getdistrict_req_dto and returns districts as getdistrict_res_dto.
     */
    @POST("aeps/GetDistrictByState")
    Call<getdistrict_res_dto> dist_call(@HeaderMap Map<String, String> headers, @Body getdistrict_req_dto getdistrict_req_dto);

    /**
     * Fetches sender details. Registration goes through remitterotpcall and sendernregcall, which
     * use their own types.
     */
    @POST("dmt/GetSenderInfo")
    Call<remitter_detailsres_dto> remitterdetailscall(@HeaderMap Map<String, String> headers, @Body remitterDetails_dto remitterDetails_dto);

    /**
     * Same response type as deletebankcall. See that method.
     */
    @POST("AddBankAccount")
    Call<getupdatebankres_dto> bankupdatecall(@HeaderMap Map<String, String> headers, @Body getupdatebank_dto getupdatebank_dto);

    /**
     * Posts panActivation_req and parses panres_dto.
     */
    @POST("billpayment/PanActivation")
    Call<panres_dto> panactivation(@HeaderMap Map<String, String> headers, @Body panActivation_req panActivation_req);

    /**
     * A separate OTP call for the mobile-number change. updatemobcall (UpdateMobileNumber) uses
     * its own types.
     */
    @POST("UpdateMobileOtp")
    Call<getupdatemobotpres_dto> getupdatemobotp_call(@HeaderMap Map<String, String> headers, @Body getupdatemobotp_dto getupdatemobotp_dto);

    /**
     * Posts payForId_dto and returns payForIdres_dto.
     */
    @POST("PayAccountCharge")
    Call<payForIdres_dto> payAccountCharge(@HeaderMap Map<String, String> headers, @Body payForId_dto payForId_dto);

    /**
     * Nested under FundTransferHistory, like updatefundtranslimitcall. Both are separate POST
     * endpoints from getfundtranscall.
     */
    @POST("FundTransferHistory/updateStatus")
    Call<updatestatus_res_dto> updatefundtranstatuscall(@HeaderMap Map<String, String> headers, @Body updateStatus_req_dto updateStatus_req_dto);

    /**
     * Fetch half of the loan flow. Payment goes through loan_repaycall with loan_billPay_req.
     */
    @POST("billpayment/LoanRepaymentBillFetch")
    Call<get_billFetch_res> loanrepaybilcall(@HeaderMap Map<String, String> headers, @Body bill_fetch_req bill_fetch_req);

    /**
     * OtpResponse is also returned by savemobilecall (sendOtp) and onekyc (Ekyc), so those three
     * calls share one response shape.
     */
    @POST("verifyOtp")
    Call<OtpResponse> onVerify(@HeaderMap Map<String, String> headers, @Body VerifyOtpReq verifyOtpReq);

    /**
     * Posts updateLimit_dto and returns getupdateLimitres_dto.
     */
    @POST("FundTransferHistory/updateLimit")
    Call<getupdateLimitres_dto> updatefundtranslimitcall(@HeaderMap Map<String, String> headers, @Body updateLimit_dto updateLimit_dto);

    /**
     * Posts getupdatemob_dto. Its OTP step is getupdatemobotp_call.
     */
    @POST("UpdateMobileNumber")
    Call<getupdatemobres_dto> updatemobcall(@HeaderMap Map<String, String> headers, @Body getupdatemob_dto getupdatemob_dto);

    /**
     * A separate UPI token endpoint. It uses getupitoken_dto and upitokenres_dto and Map-typed
     * headers, unlike requestUpiGatewayToken.
     */
    @POST("UpiTokenRequest")
    Call<upitokenres_dto> getupitoken(@HeaderMap Map<String, String> headers, @Body getupitoken_dto getupitoken_dto);

    /**
     * A GET with no parameters and no header map. It parses statecity_dto.
     */
    @GET("GeneralApi")
    Call<statecity_dto> statecitycall();

    /**
     * Posts aepsbc_req_dto and parses AepsbcResDto.
     */
    @POST("IsUserOnboard")
    Call<AepsbcResDto> checkOnboard(@HeaderMap Map<String, String> headers, @Body aepsbc_req_dto aepsbc_req_dto);

    /**
     * One of the four AepsBalReq/AepsResponse endpoints, with HashMap-typed headers.
     */
    @POST("MiniStatement")
    Call<AepsResponse> fetchMiniStatement(@HeaderMap HashMap<String, String> headers, @Body AepsBalReq getbal_dto);

    /**
     * Lists slabs as getslablistres_dto.
     */
    @POST("SlabList")
    Call<getslablistres_dto> getslablistcall(@HeaderMap Map<String, String> headers, @Body getslablist_dto getslablist_dto);

    /**
     * Posts GetProductReq under the shopping prefix.
     */
    @POST("shopping/ProductList")
    Call<GetProductRes> getproductlist(@HeaderMap Map<String, String> headers, @Body GetProductReq getProductReq);

    /**
     * The payment half of the gas flow. The fetch half is gasbillcall.
     */
    @POST("billpayment/GasBillPay")
    Call<getmobilerechargeres_dto> gas_bill(@HeaderMap Map<String, String> headers, @Body gas_billPay_req gas_billPay_req);

    /**
     * Shares transactionhistory_dto and transaction_historyres_dto with dmttranscall, so both
     * histories use one request and response shape.
     */
    @POST("TransactionHistory")
    Call<transaction_historyres_dto> transaction_historycall(@HeaderMap Map<String, String> headers, @Body transactionhistory_dto transactionhistory_dto);

    /**
     * Shares getfundtransferhistory_dto and its response type with dmtfundhistcall.
     */
    @POST("FundTransferHistory")
    Call<getfundtransferhistoryres_dto> getfundtranscall(@HeaderMap Map<String, String> headers, @Body getfundtransferhistory_dto getfundtransferhistory_dto);

    /**
     * Posts aeps_transaction_req and parses aeps_transaction_res.
     */
    @POST("aeps/AepsHistory")
    Call<aeps_transaction_res> getaepstranscall(@HeaderMap Map<String, String> headers, @Body aeps_transaction_req aeps_transaction_req);

    /**
     * Posts aeps_ledger_req and parses aeps_ledger_res.
     */
    @POST("aeps/AepsLedgerReport")
    Call<aeps_ledger_res> aepsledgercall(@HeaderMap Map<String, String> headers, @Body aeps_ledger_req aeps_ledger_req);

    /**
     * Posts ifsc_req under the dmt prefix.
     */
    @POST("dmt/GetIfscCode")
    Call<ifsc_res> ifsccall(@HeaderMap Map<String, String> headers, @Body ifsc_req ifsc_req);

    /**
     * Another root-relative path, so it ignores any path in the base URL, as validate_otp does.
     */
    @POST("/mobile/TopPerformers")
    Call<performer_res> perform_call(@HeaderMap Map<String, String> headers, @Body performer_request performer_request);

    /**
     * The first step of the root-relative Aadhaar pair. The OTP step is validate_otp, which uses
     * validate_aadharotp_req.
     */
    @POST("/mobile/other/ValidateAadhaar")
    Call<validate_aadhar_res> aadhar_call(@HeaderMap Map<String, String> headers, @Body validate_aadhar_req validate_aadhar_req);

    /**
     * Returns getforgetpin_res. updatepinotpcall returns getforgetpin_res_dto, so the two steps
     * parse different types.
     */
    @POST("UpdatePinByOtp")
    Call<getforgetpin_res> pin_forgot(@HeaderMap Map<String, String> headers, @Body pin_forgot_dto pin_forgot_dto);

    /**
     * Same DTOs as getdmtlistcall. See that method.
     */
    @POST("AepsSlabMarginList")
    Call<get_dmtslabmarginlistres_dto> fetchaepsnrlistcall(@HeaderMap Map<String, String> headers, @Body get_dmtslabmarginlist_dto get_dmtslabmarginlist_dto);

    /**
     * The only endpoint under the connection prefix.
     */
    @POST("connection/DTHConnection")
    Call<get_dthconn_res_dto> dth_conn_call(@HeaderMap Map<String, String> headers, @Body get_dthconn_dto get_dthconn_dto);

    /**
     * Creates a slab from getaddslab_dto.
     */
    @POST("AddSlab")
    Call<getaddslabres_dto> addslabcall(@HeaderMap Map<String, String> headers, @Body getaddslab_dto getaddslab_dto);

    /**
     * Requests the sender-registration OTP under the dmt path and returns remitterOtpres_dto.
     */
    @POST("dmt/GetSenderRegisterOtp")
    Call<remitterOtpres_dto> remitterotpcall(@HeaderMap Map<String, String> headers, @Body remitter_otp_dto remitter_otp_dto);

    /**
     * Posts get_paniddetails_dto and parses get_planid_res.
     */
    @POST("billpayment/PanIdDetail")
    Call<get_planid_res> get_pan_id_detail(@HeaderMap Map<String, String> headers, @Body get_paniddetails_dto get_paniddetails_dto);

    /**
     * Posts payout_AccountDetails_req_dto and parses account_payout_res.
     */
    @POST("AccountDetails")
    Call<account_payout_res> getaccountcall(@HeaderMap Map<String, String> headers, @Body payout_AccountDetails_req_dto payout_AccountDetails_req_dto);

    /**
     * The body type SendFingerReq comes from the Response package, but Retrofit serializes it as
     * the request body here all the same.
     */
    @POST("Ekyc")
    Call<OtpResponse> onekyc(@HeaderMap Map<String, String> headers, @Body SendFingerReq sendFingerReq);

    /**
     * The read side of updateslabmargindenomcall.
     */
    @POST("DenomMarginList")
    Call<getdenommarginlistres_dto> fetchDenomMarginList(@HeaderMap Map<String, String> headers, @Body getdenommarginlist_dto getdenommarginlistdto);

    /**
     * Sends no header map, like mobileverifcall (GetMobileOtp).
     */
    @POST("VerifyMobileOtp")
    Call<get_otp_verify_res> verify_otp_call(@Body get_Verif_otp_req get_Verif_otp_req);

    /**
     * Nested under matm/BalanceInquiry with HashMap headers. It shares statusRes with
     * gettranestatus.
     */
    @POST("matm/BalanceInquiry/updateStatus")
    Call<statusRes> matmstatusupdation(@HeaderMap HashMap<String, String> headers, @Body status_req status_req);

    /**
     * Posts payout_dto under the aeps prefix.
     */
    @POST("aeps/Payout")
    Call<getpayoutres_dto> getpayoutcall(@HeaderMap Map<String, String> headers, @Body payout_dto payout_dto);

    /**
     * Posts get_infodth_dto and parses dthinfo_res.
     */
    @POST("other/DthCustomerInfo")
    Call<dthinfo_res> dthinfocall(@HeaderMap Map<String, String> headers, @Body get_infodth_dto get_infodth_dto);

    /**
     * Reuses electricity_billPay_req as its body and the shared recharge response.
     */
    @POST("billpayment/LandlineBillPay")
    Call<getmobilerechargeres_dto> landlinebillcall(@HeaderMap Map<String, String> headers, @Body electricity_billPay_req electricity_billPay_req);

    /**
     * Requests the OTP for the instant registration. See bc_Instantcall.
     */
    @POST("aeps/InstantRegisterOtp")
    Call<bc_otp_res> bc_call(@HeaderMap Map<String, String> headers, @Body bc_otp_dto bc_otp_dto);

    /**
     * Takes HashMap headers and returns SummaryPreRes. bankSummary (TodaySummary) uses summary_req
     * and SummaryBankRes.
     */
    @POST("TodayPrepaidSummary")
    Call<SummaryPreRes> prepaid_summary(@HeaderMap HashMap<String, String> headers, @Body summary_pre_req summary_pre_req);

    /**
     * Lists child accounts. Their reports come from childrecrepcall and childledgercall.
     */
    @POST("ChildList")
    Call<getchildlistres_dto> child_list(@HeaderMap Map<String, String> headers, @Body getchildlist_dto getchildlist_dto);

    /**
     * The payment half of the insurance flow. The fetch half is insurancebilcall.
     */
    @POST("billpayment/Insurance")
    Call<getmobilerechargeres_dto> payinsurcall(@HeaderMap Map<String, String> headers, @Body insurance_billPay_req insurance_billPay_req);

    /**
     * Reads profile details as getprofiledetres_dto.
     */
    @POST("ProfileDetails")
    Call<getprofiledetres_dto> profilecall(@HeaderMap Map<String, String> headers, @Body getprofiledet_dto getprofiledet_dto);

    /**
     * The child-account counterpart of ledgerreportcall, with its own DTO pair.
     */
    @POST("ChildLadgerReport")
    Call<getchildledgerrepres_dto> childledgercall(@HeaderMap Map<String, String> headers, @Body getchildledgerrep_dto getchildledgerrep_dto);

    /**
     * The one bill fetch here that takes postpaidbill_fetch_req. It still returns
     * get_billFetch_res.
     */
    @POST("billpayment/PostpaidBillFetch")
    Call<get_billFetch_res> postlandlinebillcall(@HeaderMap Map<String, String> headers, @Body postpaidbill_fetch_req postpaidbill_fetch_req);

    /**
     * Shares bill_fetch_req and get_billFetch_res with the other fetch calls.
     */
    @POST("billpayment/FastagBillFetch")
    Call<get_billFetch_res> fastagbillcall(@HeaderMap Map<String, String> headers, @Body bill_fetch_req bill_fetch_req);

    /**
     * Sends no header map. The code it requests is checked through verify_otp_call.
     */
    @POST("GetMobileOtp")
    Call<get_mobile_verify_res> mobileverifcall(@Body get_mobileVerif_otp_req get_mobileVerif_otp_req);

    /**
     * Shares getupdateslabmargindmt_dto and its response with updatednmslabcall. Only the path
     * decides whether AEPS or DMT margins change.
     */
    @POST("UpdateAepsSlabMargin")
    Call<getupdateslabmarginresdmt_dto> fetchaepsnrcall(@HeaderMap Map<String, String> headers, @Body getupdateslabmargindmt_dto getupdateslabmargindmt_dto);

    /**
     * Posts getadddispute_dto. The dispute list comes from getdisputeslabcall.
     */
    @POST("AddDispute")
    Call<getadddisputeres_dto> adddisputecall(@HeaderMap Map<String, String> headers, @Body getadddispute_dto getadddispute_dto);

    /**
     * Posts delete_benef_dto and returns delete_benefres_dto.
     */
    @POST("dmt/DeleteBeneficiary")
    Call<delete_benefres_dto> benedeletecall(@HeaderMap Map<String, String> headers, @Body delete_benef_dto delete_benef_dto);

    /**
     * Posts getupdateslab_dto and returns getupdateslabres_dto.
     */
    @POST("UpdateSlab")
    Call<getupdateslabres_dto> updateslabcall(@HeaderMap Map<String, String> headers, @Body getupdateslab_dto getupdateslab_dto);

    /**
     * Takes HashMap headers and BankListReq. This is a separate endpoint and type set from
     * getbankcall (dmt/GetDmtBank) and fetchCompanyAccountDetails.
     */
    @POST("BankList")
    Call<BankListRes> bankcall(@HeaderMap HashMap<String, String> headers, @Body BankListReq bankListReq);

    /**
     * Posts getrcvpaymentreq_dto and returns getrcvpaymentreqres_dto.
     */
    @POST("FundOrderReceivedHistory")
    Call<getrcvpaymentreqres_dto> getrcvpaymentreqcall(@HeaderMap Map<String, String> headers, @Body getrcvpaymentreq_dto getrcvpaymentreq_dto);

    /**
     * Posts getfundtransfer_dto. Its history comes from getfundtranscall.
     */
    @POST("FundTransfer")
    Call<getfundtransferres_dto> getfundtrnsfercall(@HeaderMap Map<String, String> headers, @Body getfundtransfer_dto getfundtransfer_dto);

    /**
     * Shares getfundrcvhistory_dto and its response with getfunrcvcall.
     */
    @POST("dmt/DmtFundReceiveHistory")
    Call<getfundrcvhistoryres_dto> getfundrcvhistorycall(@HeaderMap Map<String, String> headers, @Body getfundrcvhistory_dto getfundrcvhistory_dto);

    /**
     * Posts loan_billPay_req and returns the shared recharge response.
     */
    @POST("billpayment/LoanRepayment")
    Call<getmobilerechargeres_dto> loan_repaycall(@HeaderMap Map<String, String> headers, @Body loan_billPay_req loan_billPay_req);

    /**
     * Posts OtpRequest with the caller's headers. The matching check is onVerify.
     */
    @POST("sendOtp")
    Call<OtpResponse> savemobilecall(@HeaderMap Map<String, String> headers, @Body OtpRequest otpRequest);

    /**
     * The read side of payout_margin.
     */
    @POST("PayoutMarginList")
    Call<get_payout_marginlistres_dto> getpayoutmarginlistcall(@HeaderMap Map<String, String> headers, @Body get_payoutSlabmarginlist_dto get_payoutSlabmarginlist_dto);

    /**
     * Shares getledgerrep_dto and getledgerrepres_dto with dmtledgerrep.
     */
    @POST("LadgerReport")
    Call<getledgerrepres_dto> ledgerreportcall(@HeaderMap Map<String, String> headers, @Body getledgerrep_dto getledgerrep_dto);

    /**
     * Shares bill_fetch_req and get_billFetch_res with the other fetch calls.
     */
    @POST("billpayment/GasBillFetch")
    Call<get_billFetch_res> gasbillcall(@HeaderMap Map<String, String> headers, @Body bill_fetch_req bill_fetch_req);

    /**
     * Returns GetAddCartRes, not the GetCartRes of the other cart calls.
     */
    @POST("shopping/AddToCart")
    Call<GetAddCartRes> addtocart(@HeaderMap Map<String, String> headers, @Body GetAddCartReq getAddCartReq);

    /**
     * Same DTOs as ledgerreportcall. Only the path separates the two ledgers.
     */
    @POST("dmt/DmtLadgerReport")
    Call<getledgerrepres_dto> dmtledgerrep(@HeaderMap Map<String, String> headers, @Body getledgerrep_dto getledgerrep_dto);

    /**
     * Posts wallet_transfer_Request under the aeps prefix.
     */
    @POST("aeps/WalletTransfer")
    Call<wallet_transfer_Response> wallettranscall(@HeaderMap Map<String, String> headers, @Body wallet_transfer_Request wallet_transfer_Request);

    /**
     * The OTP step before the PIN reset in pin_forgot. See that method for the differing response
     * types.
     */
    @POST("UpdatePinOtp")
    Call<getforgetpin_res_dto> updatepinotpcall(@HeaderMap Map<String, String> headers, @Body pin_otp_dto pin_otp_dto);

    /**
     * A second gateway token request. It uses PayementReq and PayementRes with Map-typed headers,
     * unlike requestUpiGatewayToken.
     */
    @POST("pg/PaytmPaymentGatewayTokenRequest")
    Call<PayementRes> requestPaytmToken(@HeaderMap Map<String, String> headers, @Body PayementReq payementReq);

    /**
     * Posts getbal_dto and parses getbalres_dto.
     */
    @POST("GetBalance")
    Call<getbalres_dto> fetchBalance(@HeaderMap Map<String, String> headers, @Body getbal_dto getbal_dto);

    /**
     * Same DTOs as fetchaepsnrcall. See that method.
     */
    @POST("UpdateDmtSlabMargin")
    Call<getupdateslabmarginresdmt_dto> updatednmslabcall(@HeaderMap Map<String, String> headers, @Body getupdateslabmargindmt_dto getupdateslabmargindmt_dto);

    /**
     * Same DTOs as transaction_historycall.
     */
    @POST("dmt/DmtTransactionHistory")
    Call<transaction_historyres_dto> dmttranscall(@HeaderMap Map<String, String> headers, @Body transactionhistory_dto transactionhistory_dto);

    /**
     * Posts get_plan_dto under the other prefix.
     */
    @POST("other/GetPlan")
    Call<get_plan_res_dto> getplancall(@HeaderMap Map<String, String> headers, @Body get_plan_dto get_plan_dto);

    /**
     * Sends no header map, only the get_utype_dto body.
     */
    @POST("GetChildTypes")
    Call<get_utype_res_dto> getutypecall(@Body get_utype_dto get_utype_dto);

    /**
     * Same DTOs as getfundtranscall.
     */
    @POST("dmt/DmtFundTransferHistory")
    Call<getfundtransferhistoryres_dto> dmtfundhistcall(@HeaderMap Map<String, String> headers, @Body getfundtransferhistory_dto getfundtransferhistory_dto);

    /**
     * Posts getBillPayment_req_dto and parses billPayment_res.
     */
    @POST("billpayment/GetBillPaymentOperator")
    Call<billPayment_res> fetchbillpayoperator(@HeaderMap Map<String, String> headers, @Body getBillPayment_req_dto getBillPayment_req_dto);

    /**
     * Posts getbanklist_dto and parses Getbanklistres.
     */
    @POST("CompanyAccountDetails")
    Call<Getbanklistres> fetchCompanyAccountDetails(@HeaderMap Map<String, String> headers, @Body getbanklist_dto getbanklist_dto);

    /**
     * Posts GetAddressReq under the shopping prefix.
     */
    @POST("shopping/UpdateShippingAddress")
    Call<GetAddressRes> addressupdation(@HeaderMap Map<String, String> headers, @Body GetAddressReq getAddressReq);

    /**
     * Takes HashMap headers. See prepaid_summary for the other summary.
     */
    @POST("TodaySummary")
    Call<SummaryBankRes> bankSummary(@HeaderMap HashMap<String, String> headers, @Body summary_req summary_req);

    /**
     * Shares getmoboperatorres_dto with getmoboperator, so one shape holds both the operator check
     * and the operator list.
     */
    @POST("other/OperatorCheck")
    Call<getmoboperatorres_dto> operatorcheckcall(@HeaderMap Map<String, String> headers, @Body get_opreq get_opreq);

    /**
     * Posts getmoboperator_dto and parses the shared operator response.
     */
    @POST("GetMobileRechargeOperator")
    Call<getmoboperatorres_dto> getmoboperator(@HeaderMap Map<String, String> headers, @Body getmoboperator_dto getmoboperator_dto);

    /**
     * Posts bank_req under the dmt prefix.
     */
    @POST("dmt/GetDmtBank")
    Call<bank_res> getbankcall(@HeaderMap Map<String, String> headers, @Body bank_req bank_req);

    /**
     * Takes HashMap headers and UserOnboardingReq, and returns UserOnboardingRes.
     */
    @POST("UserOnboarding")
    Call<UserOnboardingRes> onboardUser(@HeaderMap HashMap<String, String> headers, @Body UserOnboardingReq userOnboardingReq);

    /**
     * Posts getupdateuserstatus_dto and returns getupdateuserstatusres_dto.
     */
    @POST("UpdateUserStatus")
    Call<getupdateuserstatusres_dto> updateuserstatus(@HeaderMap Map<String, String> headers, @Body getupdateuserstatus_dto getupdateuserstatus_dto);

    /**
     * Completes sender registration under the dmt path and returns remitter_regres_dto.
     */
    @POST("dmt/SenderRegister")
    Call<remitter_regres_dto> sendernregcall(@HeaderMap Map<String, String> headers, @Body remittter_reg_dto remittter_reg_dto);

    /**
     * Reads one order's details as GetOrderdetailRes.
     */
    @POST("shopping/MyOrderDetail")
    Call<GetOrderdetailRes> getOrderdetail(@HeaderMap Map<String, String> headers, @Body order_detailreq_dto order_detailreq_dto);

    /**
     * Same DTOs as getfundrcvhistorycall. Only the path separates the two histories.
     */
    @POST("FundReceiveHistory")
    Call<getfundrcvhistoryres_dto> getfunrcvcall(@HeaderMap Map<String, String> headers, @Body getfundrcvhistory_dto getfundrcvhistory_dto);

    /**
     * Returns balenquiryRes, the same type as matmbanlance. Its status goes through gettranestatus
     * (matm/CashWithdrawalStatusUpdate).
     */
    @POST("matm/CashWithdrawal")
    Call<balenquiryRes> withdrawmethod(@HeaderMap HashMap<String, String> headers, @Body cash_withdraw_req cash_withdraw_req);

    // The caller passes the full request URL
    @POST
    Call<loginres_dto> onloginotp(@Url String bluurl, @Body loginotp_dto loginotp_dto);

}
