/*
 * Makes DED's trade name reservation calls over Retrofit, against the DED_LEGAL_TYPES base address
 * with basic authentication. Four GET lookups (trade name types, legal types, activity groups and
 * characteristics) each pass the user's id as the MyID query parameter, and three POSTs send the
 * same TradeNameRequest body to format, verify and save the names. Each public method only builds
 * its Call and hands it, with the caller's callback, to the inherited enqueue, so results arrive
 * through the callback and never as return values.
 */
package ae.gov.telvetro.mdubai.microapps.ded.reservetradename.business;

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient;
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.model.TradeNameRequest;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.response.CharacteristicsResponse;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.response.GroupActivityResponse;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.response.LegalTypeResponse;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.response.TradeNameFormateResponse;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.response.TradeNameResponse;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.response.TradeNameSaveResponse;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.response.TradeNameVerificationResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * DED's trade name reservation (MDubaiUrls.DED_LEGAL_TYPES): the lookups of the steps, each asked
 * for the MyID user, then the chosen names formatted, checked and saved as a transaction.
 */
public class ReserveTradeNameBusiness extends MDubaiLogicLayer {

    private final RequestInterface requester;

    /**
     * Sets the inherited serviceId and client; the requester has to be created after the client,
     * because the client generates it.
     */
    public ReserveTradeNameBusiness(String serviceId) {
        this.serviceId = serviceId;
        client = new AppHttpClient(MDubaiUrls.DED_LEGAL_TYPES, MDubaiUrls.kBasicAuthUserName, MDubaiUrls.kBasicAuthPassword);
        requester = client.createRequester(RequestInterface.class);
    }

    /**
     * The service id as SERVICE_TYPE.getId() gives it, a number.
     */
    public ReserveTradeNameBusiness(int serviceId) {
        // For example, 42 becomes "42".
        this(String.valueOf(serviceId));
    }

    public void getTradeNameTypes(String userId, SDGResponseCallback<TradeNameResponse> callback) {
        // A user id of "abc" asks for 5.0.0/tradenametypes?MyID=abc relative to the base address;
        // Retrofit leaves out a null query value, so no MyID is sent then.
        enqueue(requester.getTradeNameTypes(userId), callback);
    }

    public void getLegalTypes(String userId, SDGResponseCallback<LegalTypeResponse> callback) {
        enqueue(requester.getLegalTypes(userId), callback);
    }

    public void getGroupActivities(String userId, SDGResponseCallback<GroupActivityResponse> callback) {
        enqueue(requester.getGroupActivities(userId), callback);
    }

    public void getCharacteristics(String userId, SDGResponseCallback<CharacteristicsResponse> callback) {
        enqueue(requester.getCharacteristics(userId), callback);
    }

    public void getFormatedTradeName(TradeNameRequest request, SDGResponseCallback<TradeNameFormateResponse> callback) {
        enqueue(requester.formatTradeName(request), callback);
    }

    public void verifyTradeName(TradeNameRequest request, SDGResponseCallback<TradeNameVerificationResponse> callback) {
        enqueue(requester.verifyTradeName(request), callback);
    }

    /**
     * Sends the request to savename only; verifyname is reached through verifyTradeName.
     */
    public void verifyAndSaveTradeName(TradeNameRequest request, SDGResponseCallback<TradeNameSaveResponse> callback) {
        enqueue(requester.saveTradeName(request), callback);
    }

    /**
     * Every path starts with VERSION, so the API version changes in one place for all seven
     * endpoints.
     */
    private interface RequestInterface {
        String VERSION = "5.0.0/";

        @GET(VERSION + "tradenametypes")
        Call<TradeNameResponse> getTradeNameTypes(@Query("MyID") String userId);

        @GET(VERSION + "legaltypes")
        Call<LegalTypeResponse> getLegalTypes(@Query("MyID") String userId);

        @GET(VERSION + "activitygroups")
        Call<GroupActivityResponse> getGroupActivities(@Query("MyID") String userId);

        @GET(VERSION + "characteristics")
        Call<CharacteristicsResponse> getCharacteristics(@Query("MyID") String userId);

        /**
         * The three POSTs share one body type, so what they receive differs only by endpoint.
         */
        @POST(VERSION + "formatname")
        Call<TradeNameFormateResponse> formatTradeName(@Body TradeNameRequest request);

        @POST(VERSION + "verifyname")
        Call<TradeNameVerificationResponse> verifyTradeName(@Body TradeNameRequest request);

        @POST(VERSION + "savename")
        Call<TradeNameSaveResponse> saveTradeName(@Body TradeNameRequest request);
    }
}
