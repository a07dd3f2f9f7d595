/*
 * Joins the taxi booking service and the user data store for the booking screens. The constructor
 * records the service id, builds an HTTP client on the booking path and a BATApi from it, and
 * creates a UserDataBusiness2 for the same service id. Each booking call adds the access token to
 * the client, then enqueues its Retrofit call, and the result or error goes to the caller's
 * callback. Recent places are read, saved and updated as user data records of the recent places
 * type.
 */
package ae.gov.telvetro.mdubai.microapps.bookataxi.business;

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient;
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.bookataxi.models.BATBookingRequest;
import ae.gov.telvetro.mdubai.microapps.bookataxi.models.BATBookingResponse;
import ae.gov.telvetro.mdubai.microapps.bookataxi.models.BATBookingStatusResponse;
import ae.gov.telvetro.mdubai.microapps.bookataxi.models.BATCancelBookingResponse;
import ae.gov.telvetro.mdubai.microapps.bookataxi.models.BATDriverDetails;
import ae.gov.telvetro.mdubai.microapps.bookataxi.models.BATRecentVisitUserData;
import ae.gov.telvetro.mdubai.microapps.bookataxi.models.BATTypeLookup;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import java.util.List;

/**
 * Book a taxi: the vehicle types, a booking made, followed and cancelled, its driver; and the
 * places the user took a taxi from or to, kept as user data.
 */
public class BATBusiness extends MDubaiLogicLayer {

    /**
     * The user data type of the recent places.
     */
    public static final int USER_DATA_RECENT_PLACES = 6;

    private final BATApi api;
    private final UserDataBusiness2 userData;

    public BATBusiness(int serviceId) {
        // serviceId and client are inherited fields. serviceId is set first because the user data
        // helper below is built from it.
        this.serviceId = String.valueOf(serviceId);
        client = new AppHttpClient(MDubaiUrls.BASE_URL + "rta/bookataxi/1.0.0/");
        // The paths in BATApi are resolved against the base given to this client just above.
        api = client.createRequester(BATApi.class);
        userData = new UserDataBusiness2(this.serviceId);
    }

    /**
     * Like the other booking calls, this casts client back to the AppHttpClient built in the
     * constructor so the token can be added before enqueue.
     */
    public void getVehicleLookupTypes(SDGResponseCallback<List<BATTypeLookup>> callback) {
        ((AppHttpClient) client).addAccessToken();
        enqueue(api.getVehicleTypes(), callback);
    }

    public void requestNewBooking(BATBookingRequest request, SDGResponseCallback<BATBookingResponse> callback) {
        ((AppHttpClient) client).addAccessToken();
        enqueue(api.makeBooking(request), callback);
    }

    /**
     * jobNumber is the Long a booking or status reply carries.
     */
    public void getBookingStatus(Long jobNumber, SDGResponseCallback<BATBookingStatusResponse> callback) {
        ((AppHttpClient) client).addAccessToken();
        enqueue(api.getBookingStatus(jobNumber), callback);
    }

    public void cancelBooking(String jobNumber, SDGResponseCallback<BATCancelBookingResponse> callback) {
        ((AppHttpClient) client).addAccessToken();
        enqueue(api.cancelBooking(jobNumber), callback);
    }

    public void getDriverDetails(String driverId, SDGResponseCallback<BATDriverDetails> callback) {
        ((AppHttpClient) client).addAccessToken();
        enqueue(api.getDriver(driverId), callback);
    }

    /**
     * Passes the response and any failure through unchanged. The records it returns are what
     * updateLocation takes.
     */
    public void loadRecentLocations(final SDGResponseCallback<List<UserData<BATRecentVisitUserData>>> callback) {
        userData.getUserData(USER_DATA_RECENT_PLACES, new SDGResponseCallback<List<UserData<BATRecentVisitUserData>>>() {
            @Override
            public void onResponse(SDGResponse<List<UserData<BATRecentVisitUserData>>> response) {
                callback.onResponse(response);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                callback.onFailure(error);
            }
        });
    }

    public void saveLocation(BATRecentVisitUserData place, SDGResponseCallback<Integer> callback) {
        // Wraps the place in a new record of the recent places type. The Integer the callback
        // receives comes from UserDataBusiness2.save.
        UserData<BATRecentVisitUserData> record = new UserData<>(USER_DATA_RECENT_PLACES);
        record.setBody(place);
        userData.save(record, callback);
    }

    /**
     * Takes a record as loaded by loadRecentLocations, so its type and id go back with it.
     */
    public void updateLocation(UserData<BATRecentVisitUserData> record, SDGResponseCallback<String> callback) {
        userData.update(record, callback);
    }
}
