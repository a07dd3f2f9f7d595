package ae.gov.telvetro.mpay.service;

import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mpay.model.otp.ValidateCustomerRequestModel;
import ae.gov.telvetro.mpay.model.registration.CustomerStatus;
import ae.gov.telvetro.mpay.utils.EnvironmentMapper;
import ae.gov.telvetro.network.model.SDGResponseCallback;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The mPay customer registration service: the customer's status, which also sends the OTP of the
 * process asked for.
 */
public class RegistrationServiceClient extends MDubaiLogicLayer {

    interface RegistrationApi {
        @POST("customer/status")
        Call<CustomerStatus> validateCustomerStatus(@Header("Authorization") String authorization,
                @Header("access_token") String accessToken, @Body ValidateCustomerRequestModel request);
    }

    private final RegistrationApi api;

    public RegistrationServiceClient(String serviceId) {
        this.serviceId = serviceId;
        client = new AppHttpClient(EnvironmentMapper.BASE_URL + "dsg/mpaysubscription/5.0.0/", false);
        api = client.createRequester(RegistrationApi.class);
    }

    /**
     * With the session's tokens. The answer's resendOTPIntervalMin header says when an OTP may be
     * sent again.
     */
    public void validateCustomerStatus(ValidateCustomerRequestModel request, SDGResponseCallback<CustomerStatus> callback) {
        MpaySessionManager session = MpaySessionManager.Companion.getInstance();
        validateCustomerStatusWithCustomHeaders("Bearer " + session.getJwtToken(), session.getNetworkToken(), request, callback);
    }

    /**
     * With the given tokens, for a user whose tokens are not the session's yet.
     */
    public void validateCustomerStatusWithCustomHeaders(String authorization, String accessToken,
            ValidateCustomerRequestModel request, SDGResponseCallback<CustomerStatus> callback) {
        enqueue(api.validateCustomerStatus(authorization, accessToken, request), callback);
    }
}
