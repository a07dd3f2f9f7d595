/*
 * Sends the service calls of a vehicle renewal flow and reshapes their JSON replies before the
 * base client parses them. A caller picks a REQUEST_TYPE and passes an input model to
 * performRequest, which builds query parameters and sends a GET, or for setting delivery a POST of
 * the model itself. Each call goes out with a handler from newHandler that logs and then forwards
 * to the caller's handler. The enum's relative path is used both to send the request and, in
 * filterResponse, to choose how that reply is unwrapped. Replies are also normalised there so that
 * a single nested object becomes an array.
 */
package ae.gov.telvetro.mdubai.microapps.renewcarlicense.dataaccess;

import ae.gov.telvetro.handlers.DSGClientArgs;
import ae.gov.telvetro.handlers.DSGJsonResponse;
import ae.gov.telvetro.handlers.DSGJsonResponseHandler;
import ae.gov.telvetro.mdubai.appbase.client.MDubaiHttpClient;
import ae.gov.telvetro.mdubai.appbase.inputmodel.InputModel;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.business.RenewCarLicenseLogicLayer;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.CreateTransactionInputModel;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.EmirateAreasInputModel;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.GetDeliveryDetailsInputModel;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.RecertifyTransactionInputModel;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.AvailableDeliveryResponse;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.CreateTransactionResponseLicense;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.EmirateAreasResponse;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.KioskLocationResponse;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.RecertifyTransactionResponseLicense;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.SetDeliveryResponseLicense;
import ae.gov.telvetro.utils.AssertUtils;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.loopj.android.http.RequestParams;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class RenewCarLicenseClient extends MDubaiHttpClient {

    /**
     * Log tag shared by the request, filter and handler logging below.
     */
    private final static String TAG = RenewCarLicenseClient.class.getSimpleName();

    /**
     * Resolves the path and the response class from the request type, so callers only choose the
     * enum constant.
     */
    private void get(Context context, REQUEST_TYPE requestType, DSGJsonResponseHandler handler, RequestParams params) {
        getJsonResponse(context, requestType.getUrl(), handler, params, requestType.getResponseClass());
    }

    /**
     * Unlike get, this sends the payload object as the request body and uses no query parameters.
     */
    private void post(Context context, REQUEST_TYPE requestType, DSGJsonResponseHandler handler, DSGJsonResponse payload) {
        postJsonResponse(context, requestType.getUrl(), payload, handler, requestType.getResponseClass());
    }

    /**
     * Each constant binds a service id, a relative path and the class the filtered reply is parsed
     * into. filterResponse matches the path by string equality, so no two constants may share a
     * path.
     */
    public enum REQUEST_TYPE {
        CREATE_TRANSACTION_ID(0, "rta/etraffictransaction/1.0.0/vehiclerenew", CreateTransactionResponseLicense.class),

        GET_AVAILABLE_DELIVERY_OPTIONS(1, "rta/etraffictransaction/1.0.0/availabledelivery", AvailableDeliveryResponse.class),

        SET_AVAILABLE_DELIVERY(2, "rta/etraffictransaction/1.0.0/setdelivery", SetDeliveryResponseLicense.class),

        RECERTIFY_TRANSACTION(3, "rta/etraffictransaction/1.0.0/recertify", RecertifyTransactionResponseLicense.class),

        RTA_KIOSK_LOOKUP(4, "rta/etraffictransaction/1.0.0/kiosks", KioskLocationResponse.class),

        RTA_EMIRATE_AREAS_LOOKUP(4, "rta/etraffictransaction/1.0.0/areacodes", EmirateAreasResponse.class);

        /**
         * This is not final and has a public setter, so a change made through any reference
         * affects every user of that constant.
         */
        private int mClientServiceId;
        private String mUrl;
        private final Class<? extends DSGJsonResponse> mResponseClass;

        public int getClientServiceId() {
            return mClientServiceId;
        }

        public String getUrl() {
            return mUrl;
        }

        public void setClientServiceId(int clientServiceId) {
            mClientServiceId = clientServiceId;
        }

        public Class<? extends DSGJsonResponse> getResponseClass() {
            return mResponseClass;
        }

        /**
         * When the mock flag is on, "1.0.0/" in the path becomes "1.0.0.mock/", except for the
         * kiosk lookup. This runs once when the enum is initialised, so the flag's value at that
         * moment holds for the rest of the process.
         */
        REQUEST_TYPE(int clientServiceId, String url, Class<? extends DSGJsonResponse> responseClass) {
            mClientServiceId = clientServiceId;
            mUrl = url;
            mResponseClass = responseClass;
            if (RenewCarLicenseLogicLayer.USE_MOCK_SERVICES) {
                if (!getResponseClass().equals(KioskLocationResponse.class)) {
                    mUrl = mUrl.replace("1.0.0/", "1.0.0.mock/");
                }
            }
        }
    }

    ;

    /**
     * Date pattern handed to the base client: two-digit day, two-digit month and four-digit year,
     * separated by hyphens.
     */
    @Override
    protected String getDateFormat() {
        return "dd-MM-yyyy";
    }

    /**
     * Enables filtering on the base client, whose hook is overridden in filterResponse below.
     */
    public RenewCarLicenseClient(Context context) {
        super(context);
        setFilter(true);

        // The forced QA branch sets its own host and basic-auth credentials. The other branch sets
        // only the default base URL and sets no credentials here.
        if (RenewCarLicenseLogicLayer.FORCE_QA_SERVICES) {
            setBaseUrl("https://api.qa.dubai.gov.ae/secure/");
            setBasicAuth(MDubaiUrls.QA_BASIC_AUTH_USER_NAME, MDubaiUrls.QA_BASIC_AUTH_PASSWORD);
        } else {
            setBaseUrl(MDubaiUrls.BASE_URL);
        }
    }

    /**
     * Runs the base filter first, then branches on which request path the reply belongs to. URLs
     * that match no branch pass through after the base filter. If any branch throws, it is logged
     * and asserted, and the reply is returned unchanged from the base filter, because each branch
     * assigns response only as its final step.
     */
    @Override
    protected String filterResponse(String response, String url) throws Exception {
        response = super.filterResponse(response, url);
        JsonParser parser = new JsonParser();
        try {
            //drop delivery lists that are neither a JSON object nor a JSON array
            if (url.equals(REQUEST_TYPE.GET_AVAILABLE_DELIVERY_OPTIONS.getUrl())) {

                // Uses org.json. A missing deliverModes, courier or collection object throws and
                // falls to the catch below.
                JSONObject availDeliveryObj = new JSONObject(response);
                JSONObject deliverModes = availDeliveryObj.getJSONObject("availableDeliveryResponse")
                        .getJSONObject("availableDeliveryDetails")
                        .getJSONObject("deliverModes");

                JSONObject courier = deliverModes.getJSONObject("courier");
                // A list is kept only if its text starts with "{" or "["; a plain string or number
                // value, for example, is removed.
                if (!(courier.get("courierCalenderList").toString().startsWith("{") || courier.get("courierCalenderList").toString().startsWith("["))) {
                    courier.remove("courierCalenderList");
                }

                JSONObject collection = deliverModes.getJSONObject("collection");

                if (!(collection.get("centersList").toString().startsWith("{") || collection.get("centersList").toString().startsWith("["))) {
                    collection.remove("centersList");
                }

                // Unlike the other branches, this one returns the whole object, outer wrapper
                // included.
                response = availDeliveryObj.toString();


            } else if (url.equals(REQUEST_TYPE.CREATE_TRANSACTION_ID.getUrl())) {//creation transaction

                // Strips the vehicleRenewalResponse wrapper. If transactionResponse is present,
                // only its transaction-info is returned; otherwise the unwrapped object is
                // returned as it is.
                JsonObject jsonObject = parser.parse(response).getAsJsonObject().get("vehicleRenewalResponse").getAsJsonObject().getAsJsonObject();


                JsonElement transactionJsonElement = jsonObject.get("transactionResponse");
                if (transactionJsonElement != null) {
                    JsonElement tarnsactionInfo = transactionJsonElement.getAsJsonObject().get("transaction-info");

                    // When violation is a single object, the violations block is rebuilt through
                    // convertJsonObjectIntoJsonArray and reparsed with Gson. The rebuilt block
                    // replaces the original under the same key.
                    if (tarnsactionInfo.getAsJsonObject().has("violations")) {
                        JsonElement violations = tarnsactionInfo.getAsJsonObject().get("violations");

                        if (violations.getAsJsonObject().get("violation").isJsonObject()) {
                            String violationJson = convertJsonObjectIntoJsonArray("violation", violations.toString());
                            tarnsactionInfo.getAsJsonObject().remove("violations");
                            JsonElement el = new JsonParser().parse(violationJson);
                            tarnsactionInfo.getAsJsonObject().add("violations", el);
                        }
                    }


                    response = tarnsactionInfo.getAsJsonObject().toString();
                } else {
                    response = jsonObject.getAsJsonObject().toString();
                }

            } else if (url.equals(REQUEST_TYPE.SET_AVAILABLE_DELIVERY.getUrl())) {
                // For setting delivery, the availableDeliveryResponse wrapper is stripped and its
                // violations get the same single-object handling as in the creation branch.
                JsonObject jsonObject = parser.parse(response).getAsJsonObject().get("availableDeliveryResponse").getAsJsonObject();


                if (jsonObject.has("violations")) {
                    if (jsonObject.getAsJsonObject().has("violations")) {
                        JsonElement violations = jsonObject.getAsJsonObject().get("violations");
                        if (violations.getAsJsonObject().get("violation").isJsonObject()) {
                            String violationJson = convertJsonObjectIntoJsonArray("violation", violations.toString());
                            jsonObject.getAsJsonObject().remove("violations");
                            JsonElement el = new JsonParser().parse(violationJson);
                            jsonObject.getAsJsonObject().add("violations", el);
                        }
                    }

                }

                response = jsonObject.getAsJsonObject().toString();
                // Returns straight away; the shared return at the end of the method would give the
                // same value.
                return response;


            } else if (url.equals(REQUEST_TYPE.RECERTIFY_TRANSACTION.getUrl())) {//re-certify response

                // Three wrappers are peeled off with org.json; any missing level throws to the
                // catch.
                JSONObject transactionObj = new JSONObject(response);
                JSONObject recertifyResponse = transactionObj.getJSONObject("reCertifyTransactionResponse");
                JSONObject transactionResponse = recertifyResponse.getJSONObject("transactionResponse");
                JSONObject transactionInfo = transactionResponse.getJSONObject("transaction-info");


                // A lone voucher is converted first, so the fees inside each voucher are checked
                // on one path.
                if (!(transactionInfo.getJSONObject("vouchers").get("voucher") instanceof JSONArray)) {

                    // getString yields the vouchers object's JSON text. That text is converted,
                    // then reparsed and put back under the same key.
                    String vouchersString = transactionInfo.getString("vouchers");
                    String array = convertJsonObjectIntoJsonArray("voucher", vouchersString);

                    JSONObject vouchersobj = new JSONObject(array);
                    transactionInfo.remove("vouchers");
                    transactionInfo.put("vouchers", vouchersobj);
                }
                JSONObject vouchers = transactionInfo.getJSONObject("vouchers");
                // getJSONArray throws unless voucher is now an array, so a reply with one voucher
                // and a reply with several both continue as an array here.
                JSONArray voucherArray = vouchers.getJSONArray("voucher");
                // Does the same for each voucher's fees, converting only where fee is not already
                // an array.
                for (int i = 0; i < voucherArray.length(); i++) {
                    JSONObject voucherObject = voucherArray.getJSONObject(i);

                    if (!(voucherObject.getJSONObject("fees").get("fee") instanceof JSONArray)) {

                        String fees = voucherObject.getString("fees");
                        String feesArray = convertJsonObjectIntoJsonArray("fee", fees);

                        JSONObject feesobj = new JSONObject(feesArray);
                        voucherObject.remove("fees");
                        voucherObject.put("fees", feesobj);
                    }

                }

                // Only transaction-info is returned, without the three outer wrappers.
                response = transactionInfo.toString();

            } else if (url.equals(REQUEST_TYPE.RTA_KIOSK_LOOKUP.getUrl())) {
                // Returns the bare array at response.kiosk. If kiosk is not an array,
                // getAsJsonArray throws and the reply stays unchanged.
                response = parser.parse(response).getAsJsonObject().get("response").getAsJsonObject().get("kiosk").getAsJsonArray().toString();

            } else if (url.equals(REQUEST_TYPE.RTA_EMIRATE_AREAS_LOOKUP.getUrl())) {
                JsonArray areas = parser.parse(response).getAsJsonObject().get("response").getAsJsonObject().get("areaCodes").getAsJsonArray();
                // An array holding exactly one element that is itself an array is unwrapped:
                // [[a,b]] becomes [a,b]. The arrays [a,b] and [] stay as they are.
                if (areas.size() == 1 && areas.get(0).isJsonArray()) {
                    response = areas.get(0).toString();
                } else {
                    response = areas.toString();
                }
            }
        } catch (Throwable e) {
            // Throwable is caught, so even errors raised while reshaping only log and assert
            // instead of escaping to the base client.
            Log.e(TAG, "Failed to filter response.");
            e.printStackTrace();
            AssertUtils.assertFail(TAG);
        }

        return response;
    }

    /**
     * The first switch casts inputModel to the class its type expects and fills query parameters.
     * These casts are outside any try, so a mismatched model throws to the caller. Kiosk lookup
     * and setting delivery add no parameters.
     */
    public void performRequest(Context context, final REQUEST_TYPE requestType, final DSGJsonResponseHandler handler, InputModel inputModel) {
        Log.v(TAG, "Performing request " + requestType.getUrl() + "...");
        RequestParams params = new RequestParams();
        switch (requestType) {
            case CREATE_TRANSACTION_ID:
                CreateTransactionInputModel input = (CreateTransactionInputModel) inputModel;
                // The traffic file number is turned into text with String.valueOf before it is
                // added.
                params.put("tfn", String.valueOf(input.getTrafficFileNumber()));
                params.put("chassisnum", input.getChassisNumberString());
                params.put("ismortgaged", input.getMortgageStatus());
                break;
            case RECERTIFY_TRANSACTION:
                RecertifyTransactionInputModel recertifyInput = (RecertifyTransactionInputModel) inputModel;
                params.put("tfn", recertifyInput.getTrafficFileNumber());
                params.put("transactionid", recertifyInput.getTransactionId());
                break;
            case GET_AVAILABLE_DELIVERY_OPTIONS:
                GetDeliveryDetailsInputModel deliveryInput = (GetDeliveryDetailsInputModel) inputModel;
                params.put("transactionid", deliveryInput.getTransactionId());
                break;
            case RTA_EMIRATE_AREAS_LOOKUP:
                // With a null model, the areas lookup is sent with no emirate parameter.
                if (inputModel != null) {
                    EmirateAreasInputModel areaCodesInput = (EmirateAreasInputModel) inputModel;
                    params.put("emirate", areaCodesInput.getEmirateCodeString());
                }
                break;
        }

        // The second switch chooses the method: every type except SET_AVAILABLE_DELIVERY goes by
        // GET with the parameters built above.
        switch (requestType) {
            case CREATE_TRANSACTION_ID:
            case GET_AVAILABLE_DELIVERY_OPTIONS:
            case RECERTIFY_TRANSACTION:
            case RTA_KIOSK_LOOKUP:
            case RTA_EMIRATE_AREAS_LOOKUP:
                // Only a ClassCastException thrown during the get call is caught here, and it is
                // printed, not rethrown.
                try {
                    get(context, requestType, newHandler(requestType, handler), params);
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
                break;

            case SET_AVAILABLE_DELIVERY:
                // The input model itself becomes the POST body, so for this type it must be a
                // DSGJsonResponse, and the parameters built above are unused.
                post(context, requestType, newHandler(requestType, handler), (DSGJsonResponse) inputModel);
                break;
        }
    }

    /**
     * Wraps the caller's handler so that every outcome is logged with the request name. Both
     * success overloads, single reply and array of replies, are forwarded unchanged.
     */
    private DSGJsonResponseHandler newHandler(final REQUEST_TYPE requestType, final DSGJsonResponseHandler handler) {
        return new DSGJsonResponseHandler() {
            @Override
            public void handleSuccessResponse(DSGJsonResponse[] response, DSGClientArgs responseArgs) {
                Log.v(TAG, requestType.name() + " - Response: " + Arrays.toString(response) + " - Client Args: " + responseArgs);
                handler.handleSuccessResponse(response, responseArgs);
            }

            @Override
            public void handleSuccessResponse(DSGJsonResponse response, DSGClientArgs responseArgs) {
                Log.v(TAG, requestType.name() + " - Response: " + response + " - Client Args: " + responseArgs);
                handler.handleSuccessResponse(response, responseArgs);
            }

            @Override
            public void handleFailedResponse(Context context, DSGClientArgs responseArgs, Throwable throwable) {
                // The stack trace is printed before logging, and the failure is then passed on
                // with the same context and arguments.
                throwable.printStackTrace();
                Log.v(TAG, requestType.name() + " - Failed with throwable: " + throwable + " - Client Args: " + responseArgs);
                handler.handleFailedResponse(context,responseArgs, throwable);
            }
        };
    }
}
