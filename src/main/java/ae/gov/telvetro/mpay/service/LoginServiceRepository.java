/*
 * Sends the mPay customer OTP requests (verify and resend) to the subscription gateway through one
 * Retrofit interface that the constructor builds. The profile OTP calls send an Authorization and
 * an access_token header. Those tokens come either from the session at call time or from the
 * caller. The two-factor sign-in calls send neither header. Each call goes with its callback to
 * the inherited enqueue.
 */
package ae.gov.telvetro.mpay.service;

import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mpay.model.login.LoginAuthenticationModel;
import ae.gov.telvetro.mpay.model.otp.OtpRequestModel;
import ae.gov.telvetro.mpay.model.registration.CustomerStatus;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.network.model.SDGResponseCallback;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The mPay customer OTPs: the one that activates a profile or confirms a change of its data, and
 * the one of the device's two-factor sign-in.
 */
public class LoginServiceRepository extends MDubaiLogicLayer {

    /**
     * Retrofit turns each method into a POST to its path, relative to the base URL given in the
     * constructor; the header parameters fill the named headers and the body is serialized from
     * the request model.
     */
    interface LoginApi {
        @POST("customer/otp/verify")
        Call<CustomerStatus> verifyOTP(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken, @Body OtpRequestModel request);

        @POST("customer/otp/resend")
        Call<CustomerStatus> resendOTP(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken, @Body OtpRequestModel request);

        /**
         * Unlike the profile OTP calls, this call and resend2FAOTP send no Authorization or
         * access_token header.
         */
        @POST("customer/authenticate/otp/verify")
        Call<LoginAuthenticationModel> verify2FAOTP(@Body OtpRequestModel request);

        @POST("customer/authenticate/otp/resend")
        Call<LoginAuthenticationModel> resend2FAOTP(@Body OtpRequestModel request);
    }

    private final LoginApi api;

    public LoginServiceRepository(String serviceId) {
        this.serviceId = serviceId;
        // The base URL ends in a slash, so Retrofit appends each relative path after the version
        // segment, e.g. customer/otp/verify lands under dsg/mpaysubscription/5.0.0/.
        client = new AppHttpClient(EnvironmentMapper.BASE_URL + "dsg/mpaysubscription/5.0.0/", false);
        // Must come after the client is created; api is final and every public method goes through
        // it.
        api = client.createRequester(LoginApi.class);
    }

    /**
     * Read on each call, not cached, so a token set on the session after this repository was built
     * (the factory keeps it) is still the one sent.
     */
    private static String sessionAuthorization() {
        return "Bearer " + MpaySessionManager.Companion.getInstance().getJwtToken();
    }

    private static String sessionAccessToken() {
        return MpaySessionManager.Companion.getInstance().getNetworkToken();
    }

    /**
     * With the session's tokens.
     */
    public void verifyOTP(OtpRequestModel request, SDGResponseCallback<CustomerStatus> callback) {
        verifyOTP(sessionAuthorization(), sessionAccessToken(), request, callback);
    }

    /**
     * With the given tokens ("Bearer ..." and the access token), for a user who is not signed in
     * yet.
     */
    public void verifyOTP(String authorization, String accessToken, OtpRequestModel request, SDGResponseCallback<CustomerStatus> callback) {
        enqueue(api.verifyOTP(authorization, accessToken, request), callback);
    }

    /**
     * Same split as verifyOTP: this overload sends the session's tokens, the next one sends the
     * caller's.
     */
    public void resendOTP(OtpRequestModel request, SDGResponseCallback<CustomerStatus> callback) {
        resendOTP(sessionAuthorization(), sessionAccessToken(), request, callback);
    }

    public void resendOTP(String authorization, String accessToken, OtpRequestModel request, SDGResponseCallback<CustomerStatus> callback) {
        enqueue(api.resendOTP(authorization, accessToken, request), callback);
    }

    /**
     * The device sign-in's second step; the request names the user and the device.
     */
    public void verify2FAOTP(OtpRequestModel request, SDGResponseCallback<LoginAuthenticationModel> callback) {
        enqueue(api.verify2FAOTP(request), callback);
    }

    public void resend2FAOTP(OtpRequestModel request, SDGResponseCallback<LoginAuthenticationModel> callback) {
        enqueue(api.resend2FAOTP(request), callback);
    }
}
