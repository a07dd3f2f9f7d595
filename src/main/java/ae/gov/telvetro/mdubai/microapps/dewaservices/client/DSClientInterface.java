/*
 * Declares the Retrofit POST calls for DEWA's customer, move-in and move-out services. Each path
 * is relative, so Retrofit resolves it against the client's base URL. Every method returns a Call
 * that does nothing until it is executed or enqueued, and Gson turns the @Body object into the
 * JSON request and the reply into the declared response type.
 */
package ae.gov.telvetro.mdubai.microapps.dewaservices.client;

import ae.gov.telvetro.mdubai.microapps.dewaconsumption.request.DCConsumptionInquiryRequest;
import ae.gov.telvetro.mdubai.microapps.dewaconsumption.response.DCInquiryResponse;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSClearanceCertificateRequest;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSClearanceCertificateResponse;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSCustomerDetailRequest;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSCustomerDetailResponse;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSFinalBillRequest;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSFinalBillResponse;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSMoveInAttachment;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSMoveInAttachmentReponse;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSMoveInRequest;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSMoveinResponse;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSSetClearanceCertificateRequest;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSSetClearanceCertificateResponse;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSValidateRefundRequest;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSValidateRefundResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * DEWA's customer services under MDubaiUrls.DEWA_URL: the customer's details and contract
 * accounts, the move in (activation of supply) with its attachments, and the move out's refund,
 * clearance certificate and final bill. DSBusiness stamps each request with the session.
 */
public interface DSClientInterface {

    /**
     * Reuses the consumption inquiry body, whose Login carries the session, and answers with
     * DCInquiryResponse, the same type the account list screen reads its accounts from.
     */
    @POST("customer/5.0.0/contractaccounts")
    Call<DCInquiryResponse> getContractAccounts(@Body DCConsumptionInquiryRequest request);

    @POST("customer/5.0.0/customerdetails")
    Call<DSCustomerDetailResponse> getCustomerDetail(@Body DSCustomerDetailRequest request);

    /**
     * The move-in request, whose path names Ejari; its attachments go separately through
     * moveInAttachment.
     */
    @POST("movein/5.0.0/ejari")
    Call<DSMoveinResponse> moveInEjari(@Body DSMoveInRequest request);

    @POST("movein/5.0.0/attachment")
    Call<DSMoveInAttachmentReponse> moveInAttachment(@Body DSMoveInAttachment request);

    /**
     * The three move-out calls that follow check the refund, then get and set the clearance
     * certificate, and finally fetch the final bill, each under the moveout path.
     */
    @POST("moveout/5.0.0/validaterefund")
    Call<DSValidateRefundResponse> validateRefund(@Body DSValidateRefundRequest request);

    @POST("moveout/5.0.0/clearancecertificate")
    Call<DSClearanceCertificateResponse> getClearanceCertificate(@Body DSClearanceCertificateRequest request);

    @POST("moveout/5.0.0/setclearancecertificate")
    Call<DSSetClearanceCertificateResponse> setClearanceCertificate(@Body DSSetClearanceCertificateRequest request);

    @POST("moveout/5.0.0/finalbill")
    Call<DSFinalBillResponse> getFinalBill(@Body DSFinalBillRequest request);
}
