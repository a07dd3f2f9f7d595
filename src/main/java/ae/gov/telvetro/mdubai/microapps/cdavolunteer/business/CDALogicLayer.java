/*
 * Wraps the volunteer service's three HTTP endpoints in callback methods for the registration
 * form. The constructor sets the inherited serviceId and client, the latter to the service's base
 * URL, then builds the Retrofit interface from that client. Each public method makes one Retrofit
 * Call and passes it, with the caller's callback, to the inherited enqueue.
 */
package ae.gov.telvetro.mdubai.microapps.cdavolunteer.business;

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient;
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.cdavolunteer.model.CountriesResponse;
import ae.gov.telvetro.mdubai.microapps.cdavolunteer.model.EmployerResponse;
import ae.gov.telvetro.mdubai.microapps.cdavolunteer.model.RegistrationRequest;
import ae.gov.telvetro.mdubai.microapps.cdavolunteer.model.RegistrationResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.utils.Enum;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Client of the Community Development Authority's volunteer service (MDubaiUrls.CDA_URL): the
 * country and employer lookups of the registration form, and the registration itself.
 */
public class CDALogicLayer extends MDubaiLogicLayer {

    /**
     * Retrofit declarations; their relative paths resolve against the base URL given to the client
     * in the constructor.
     */
    interface CDAApi {
        @GET("countries")
        Call<CountriesResponse> getCountries();

        @GET("employers")
        Call<List<EmployerResponse>> getEmployers();

        @POST("register")
        Call<RegistrationResponse> register(@Body RegistrationRequest request);
    }

    /**
     * Built once per instance from client, and used by every request this instance makes.
     */
    private final CDAApi api;

    public CDALogicLayer() {
        serviceId = String.valueOf(Enum.SERVICE_TYPE.SERVICE_ID_CDA_VOLUNTEER.getId());
        client = new AppHttpClient(MDubaiUrls.CDA_URL);
        // Must come after the client assignment, since the requester is made from that client.
        api = client.createRequester(CDAApi.class);
    }

    /**
     * Each call builds a fresh Call, and the result is not kept in this class, so a repeated call
     * makes a new request.
     */
    public void getCountries(SDGResponseCallback<CountriesResponse> callback) {
        enqueue(api.getCountries(), callback);
    }

    public void getEmployersList(SDGResponseCallback<List<EmployerResponse>> callback) {
        enqueue(api.getEmployers(), callback);
    }

    /**
     * Registers the volunteer and creates their portal account with the email and password.
     */
    public void registerVolunteer(String firstName, String middleName, String lastName, String gender, String nationality,
                                  String emiratesId, String dateOfBirth, String mobile, String email, String password,
                                  String employer, boolean termsAccepted, SDGResponseCallback<RegistrationResponse> callback) {
        // The twelve form values go into one request body in the order the RegistrationRequest
        // constructor takes them; nothing here checks them first.
        enqueue(api.register(new RegistrationRequest(firstName, middleName, lastName, gender, nationality, emiratesId,
                dateOfBirth, mobile, email, password, employer, termsAccepted)), callback);
    }
}
