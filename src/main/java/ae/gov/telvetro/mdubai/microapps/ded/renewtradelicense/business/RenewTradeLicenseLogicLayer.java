/*
 * Wraps the trade license renewal web services behind one shared instance. Each request method
 * merges a common MyID argument into the caller's query map, hands the Retrofit call to the
 * inherited enqueue, and forwards the result to the caller's callback. Saved renewal progress is
 * stored as user data rows. initNavigationStateFromUserData chains three steps: a user data
 * lookup, a copy of the saved id and ejari number into the navigation state, and a renew call that
 * yields the transaction ID. The instance, its MyID value, its service id and the transaction ID
 * flag all persist until clearCache drops the instance.
 */
package ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.business;

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient;
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.RenewTradeLicenseNavigationState;
import ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.model.RenewTradeLicenseUserDataModel;
import ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.response.ErrorInterface;
import ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.response.FetchLicenseDetailsResponse;
import ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.response.FetchUserLicensesResponse;
import ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.response.GetFineDetailsResponse;
import ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.response.GetTransactionDetailsResponse;
import ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.response.RenewTradeLicenseResponse;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.StringUtils;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class RenewTradeLicenseLogicLayer extends MDubaiLogicLayer {
    private static final String TAG = "RenewTradeLicenseLogicLayer";

    public static boolean USE_QA_SERVICES = false;
    private String serviceId;
    private RequestInterface requestInterface;
    /**
     * Whether the transaction ID was already obtained from the renew license service.
     */
    private boolean mTransactionIdIsSet = false;
    /**
     * Arguments merged into every outgoing request; the MyID value is read from CacheManager once,
     * in the constructor, and reused for the life of the instance.
     */
    private Map<String, Object> mCommonArgsMap = new HashMap<>();
    /**
     * Shared instance returned by getInstance and dropped by clearCache.
     */
    private static RenewTradeLicenseLogicLayer sInstance;

    private RenewTradeLicenseLogicLayer(String serviceId) {
        mCommonArgsMap.put("MyID", CacheManager.INSTANCE.getMyIdUser());
        this.serviceId = serviceId;
        // Every path in RequestInterface resolves against BASE_URL plus "ded/", and the requester
        // can only be created after client is assigned here.
        client = new AppHttpClient(MDubaiUrls.BASE_URL + "ded/", MDubaiUrls.kBasicAuthUserName, MDubaiUrls.kBasicAuthPassword);
        requestInterface = client.createRequester(RequestInterface.class);
    }

    /**
     * Only the first call's serviceId is used: a later call with another id still returns the
     * existing instance, carrying the first id, until clearCache runs.
     */
    public static RenewTradeLicenseLogicLayer getInstance(String serviceId) {
        if (sInstance == null)
            sInstance = new RenewTradeLicenseLogicLayer(serviceId);
        return sInstance;
    }

    /**
     * The service id as SERVICE_TYPE.getId() gives it, a number.
     */
    public static RenewTradeLicenseLogicLayer getInstance(int serviceId) {
        // Converts the number to text, for example 42 to "42", and goes through the same singleton
        // check, so both overloads share one instance.
        return getInstance(String.valueOf(serviceId));
    }

    public static void clearCache() {
        // Dropping the instance is the only way to reset mTransactionIdIsSet, the stored service
        // id and the cached MyID; the next getInstance builds a fresh one.
        sInstance = null;
    }

    @Override
    public String getServiceId() {
        return serviceId;
    }

    public static boolean isResponseSuccessful(ErrorInterface response) {
        // A null response, a null error message or an empty one counts as success; for example an
        // error message of "" passes, while any non-empty message fails.
        return response == null || response.getErrorMessage() == null || String.valueOf(response.getErrorMessage()).isEmpty();
    }

    public static boolean isResponseSuccessful(String response) {
        // Here the string itself is the error text: null counts as success, otherwise the result
        // comes from StringUtils.isEmptyIgnoringTrailingWhitespace.
        return response == null || StringUtils.isEmptyIgnoringTrailingWhitespace(response);
    }

    public static void initRenewTradeLicenseArgsMap(Map<String, Object> argsMap, String tradeLicenseNumber, String ejariNumber) {
        // Fills the two keys the renew service receives; licenseNumber is also the key the renew
        // callback reads to build its analytics label.
        argsMap.put("licenseNumber", tradeLicenseNumber);
        argsMap.put("ejariNumber", ejariNumber);
    }

    public void getUserLicenses(Context context, Map<String, Object> argsMap, SDGResponseCallback<List<FetchUserLicensesResponse>> callbackResponse) {
        // Mutates the caller's map: MyID is added, replacing any MyID the caller already put
        // there, and the whole map is then sent as query parameters.
        argsMap.putAll(mCommonArgsMap);
        enqueue(requestInterface.getUserLicenses(argsMap), callbackResponse);
    }

    public void getLicenseDetails(Map<String, Object> argsMap, SDGResponseCallback<FetchLicenseDetailsResponse> callbackResponse) {
        // Same merge-and-enqueue pattern as getUserLicenses; the response goes to the callback
        // unchanged.
        argsMap.putAll(mCommonArgsMap);
        enqueue(requestInterface.getLicenseDetails(argsMap), callbackResponse);
    }

    public void getTransactionDetails(Map<String, Object> argsMap, SDGResponseCallback<GetTransactionDetailsResponse> callbackResponse) {
        argsMap.putAll(mCommonArgsMap);
        enqueue(requestInterface.getTransactionDetails(argsMap), callbackResponse);
    }

    public void getFineDetails(Map<String, Object> argsMap, SDGResponseCallback<GetFineDetailsResponse> callbackResponse) {
        argsMap.putAll(mCommonArgsMap);
        enqueue(requestInterface.getFineDetails(argsMap), callbackResponse);
    }

    public void renewTradeLicense(final Map<String, Object> argsMap, final SDGResponseCallback<RenewTradeLicenseResponse> callbackResponse) {
        // While the flag is set, the method returns without sending a request or calling
        // callbackResponse, so a caller waiting on it gets no result until clearCache resets the
        // instance.
        if (!mTransactionIdIsSet) {
            argsMap.putAll(mCommonArgsMap);
            enqueue(requestInterface.getRenewTradeLicense(argsMap), new SDGResponseCallback<RenewTradeLicenseResponse>() {
                @Override
                public void onResponse(SDGResponse<RenewTradeLicenseResponse> response) {
                    // Built from the map's licenseNumber entry; if the caller left it out,
                    // String.format renders "LicenseNumber:null".
                    String label = String.format("LicenseNumber:%s", argsMap.get("licenseNumber"));
                    // Only a body without an error message carries a transaction ID, so only it
                    // sets the flag and blocks further renew calls.
                    if (isResponseSuccessful(response.body()))
                        mTransactionIdIsSet = true;
                    // The event is logged and the response forwarded for every HTTP response,
                    // whether or not the body carries an error message, so callers must inspect
                    // the body themselves.
                    ApplicationLogs.logEvent("DED_renew_trade_license", "Renew Trade License", label);
                    sendSuccess(response, callbackResponse);
                }

                @Override
                public void onFailure(SDGResponseError error) {
                    sendFailure(error, callbackResponse);
                }
            });
        }
    }

    /**
     * UserData Methods
     */

    public void saveTradeLicenseRenewDetails(final RenewTradeLicenseNavigationState navigationState, final SDGResponseCallback<Integer> callbackResponse) {
        // Builds the row from the navigation state and saves it under user data type 15, the same
        // type initNavigationStateFromUserData queries, so saved rows are found there later.
        UserDataBusiness2 userDataBusiness2 = new UserDataBusiness2(getServiceId());
        UserData<RenewTradeLicenseUserDataModel> userData = new UserData<>(15);
        userData.setEnName("Renew Trade License");
        userData.setArName("Renew Trade License");
        userData.setBody(getUserDataModelFromNavigationState(navigationState));
        userDataBusiness2.save(userData, callbackResponse);
    }

    public void deleteTradeLicenseRenewDetails (final RenewTradeLicenseNavigationState navigationState, final SDGResponseCallback<String> callbackResponse) {
        // Rebuilds the same model that save produces, including the state's user data id when one
        // is set, and passes it to delete.
        UserDataBusiness2 userDataBusiness2 = new UserDataBusiness2(getServiceId());
        UserData<RenewTradeLicenseUserDataModel> userData = new UserData<>(15);
        userData.setEnName("Renew Trade License");
        userData.setArName("Renew Trade License");
            userData.setBody(getUserDataModelFromNavigationState(navigationState));
        userDataBusiness2.delete(userData, callbackResponse);
    }

    public void initNavigationStateFromUserData(final String tradeLicenseNumber, final RenewTradeLicenseNavigationState navigationState, final SDGResponseCallback<RenewTradeLicenseNavigationState> callbackHandler) {
        // Looks up saved rows of type 15 for tradeLicenseNumber, copies the match into
        // navigationState, then requests a transaction ID and stores it in the state; each failure
        // along the chain goes to callbackHandler's failure path.
        UserDataBusiness2 userDataBusiness2 = new UserDataBusiness2(getServiceId());
        userDataBusiness2.getUserData(15, new SDGResponseCallback<List<UserData<RenewTradeLicenseUserDataModel>>>() {
            @Override
            public void onResponse(SDGResponse<List<UserData<RenewTradeLicenseUserDataModel>>> response) {
                RenewTradeLicenseUserDataModel userDataModel = null;
                // Rows are scanned in order and the first matching license number wins, but a null
                // body on any row reached before a match aborts the whole lookup with a failure.
                for (UserData<RenewTradeLicenseUserDataModel> userDataRow : response.body()) {
                    if (userDataRow.getBody() == null) {
                        SDGResponseError error = new SDGResponseError(new Exception("User data was not found."));
                        sendFailure(error, callbackHandler);
                        return;
                    }
                    String licenseNumber = userDataRow.getBody().getTradeLicenseNumber();
                    if (licenseNumber != null && licenseNumber.equals(tradeLicenseNumber)) {
                        /**
                         * Found user data
                         */
                        Log.v(TAG, "Found user data with license number " + licenseNumber);
                        userDataModel = userDataRow.getBody();
                        break;
                    }
                }

                // A missing match is not an error: the state is reported back unchanged as a
                // success, and no renew call is made.
                if (userDataModel == null) {
                    Log.v(TAG, "User data was not found.");
                    sendSuccess(navigationState, callbackHandler);
                    return;
                }

                // updateWithUserData reports success synchronously, so this callback runs before
                // the call returns.
                updateWithUserData(userDataModel, navigationState, new SDGResponseCallback<RenewTradeLicenseNavigationState>() {
                    @Override
                    public void onResponse(SDGResponse<RenewTradeLicenseNavigationState> response) {
                        Log.v(TAG, "Successfully loaded user data.");
                        // A restored state without an ejari number cannot drive a renew call, so
                        // the chain stops here with NoEjariNoException.
                        if (navigationState.getEjariNumber() == null) {
                            SDGResponseError error = new SDGResponseError(new NoEjariNoException());
                            sendFailure(error, callbackHandler);
                            return;
                        }
                        Map<String, Object> argsMap = new HashMap<>();
                        // The license number sent comes from the state's trade license details,
                        // not from the tradeLicenseNumber argument, so those details must already
                        // be set on navigationState.
                        initRenewTradeLicenseArgsMap(argsMap, String.valueOf(navigationState.getTradeLicenseDetails().getNumber()), navigationState.getEjariNumber());
                        Log.v(TAG, "Calling renew trade license web service to get the transaction ID.");
                        // If mTransactionIdIsSet is already true, renewTradeLicense sends nothing
                        // and this callback never runs.
                        renewTradeLicense(argsMap, new SDGResponseCallback<RenewTradeLicenseResponse>() {
                            @Override
                            public void onResponse(SDGResponse<RenewTradeLicenseResponse> response) {
                                RenewTradeLicenseResponse body = response.body();
                                // The transaction ID is copied into the state before the success
                                // check, so it is stored even when the body reports an error.
                                navigationState.setTransactionId(body.getTransactionID());
                                if (!body.isSuccessful()) {
                                    SDGResponseError error = new SDGResponseError(new Exception(body.getErrorMessage()));
                                    sendFailure(error, callbackHandler);
                                } else {
                                    // As in renewTradeLicense, only a body without an error
                                    // counts as a generated transaction ID.
                                    mTransactionIdIsSet = true;
                                    Log.v(TAG, "Succeeded in generating transaction ID (" + body.getTransactionID() + ").");
                                    sendSuccess(navigationState, callbackHandler);
                                }
                            }

                            @Override
                            public void onFailure(SDGResponseError error) {
                                sendFailure(error, callbackHandler);
                            }
                        });
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        sendFailure(error, callbackHandler);
                    }
                });
            }

            @Override
            public void onFailure(SDGResponseError error) {
                sendFailure(error, callbackHandler);
            }
        });
    }

    private RenewTradeLicenseUserDataModel getUserDataModelFromNavigationState(RenewTradeLicenseNavigationState navigationState) {
        // Only the ejari number, the license number and the optional id are carried over; other
        // navigation state is not persisted.
        RenewTradeLicenseUserDataModel userDataModel = new RenewTradeLicenseUserDataModel();
        userDataModel.setEjariNumber(navigationState.getEjariNumber());
        userDataModel.setTradeLicenseNumber(String.valueOf(navigationState.getTradeLicenseDetails().getNumber()));
        // Without a stored user data id, the model's id is left at whatever default the model
        // gives it.
        if (navigationState.getUserDataId() != null)
            userDataModel.setId(navigationState.getUserDataId());
        Log.v(TAG, String.valueOf(userDataModel));
        return userDataModel;
    }

    private void updateWithUserData(final RenewTradeLicenseUserDataModel userDataModel,
                                    final RenewTradeLicenseNavigationState navigationState,
                                    final SDGResponseCallback<RenewTradeLicenseNavigationState> callbackResponse) {
        // Overwrites whatever id and ejari number the state held with the saved values, then
        // reports success immediately.
        navigationState.setUserDataId(userDataModel.getId());
        navigationState.setEjariNumber(userDataModel.getEjariNumber());
        sendSuccess(navigationState, callbackResponse);
    }

    /**
     * Inner Interface
     */

    private interface RequestInterface {
        /**
         * Paths are relative to the client's base URL; getFineDetails, for example, resolves to
         * BASE_URL + "ded/tradelicense/1.0.0/fines". Every method, the POST included, sends its
         * whole map as query parameters.
         */
        String localVersion = "1.0.0/";

        @GET("tradelicense/" + localVersion + "fines")
        Call<GetFineDetailsResponse> getFineDetails(@QueryMap Map<String, Object> argsMap);

        @GET("tradelicense/" + localVersion + "inquiry")
        Call<FetchLicenseDetailsResponse> getLicenseDetails(@QueryMap Map<String, Object> argsMap);

        @POST("renewlicense/" + localVersion + "renew")
        Call<RenewTradeLicenseResponse> postRenewTradeLicense(@QueryMap Map<String, Object> argsMap);

        @GET("renewlicense/" + localVersion + "renew")
        Call<RenewTradeLicenseResponse> getRenewTradeLicense(@QueryMap Map<String, Object> argsMap);

        @GET("tradelicense/" + localVersion + "transactionstatus")
        Call<GetTransactionDetailsResponse> getTransactionDetails(@QueryMap Map<String, Object> argsMap);

        @GET("tradelicense/" + localVersion + "licensedetails")
        Call<List<FetchUserLicensesResponse>> getUserLicenses(@QueryMap Map<String, Object> argsMap);
    }

    /**
     * Inner Class
     */

    public static class GetTransactionDetailsException extends Throwable {
        /**
         * Holds String.valueOf(response), the response object's string form, rather than a
         * separate code field.
         */
        private String mStatusCode;

        public String getStatusCode() {
            return mStatusCode;
        }

        public GetTransactionDetailsException(ErrorInterface response) {
            // The message is String.valueOf of the error message, so a null message becomes the
            // text "null".
            super(String.valueOf(response.getErrorMessage()));
            mStatusCode = String.valueOf(response);
        }
    }

    /**
     * Signals that the restored navigation state has no ejari number; it carries no message.
     */
    private class NoEjariNoException extends Throwable {
    }
}
