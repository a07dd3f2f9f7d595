/*
 * Talks to the consumption service over HTTP for one user session. It logs in with the user's
 * Emirates ID, keeps the resulting session on a shared login request, and reuses that session for
 * contract-account, consumption and bill queries. Each request goes through a Retrofit interface
 * bound to the consumption base URL and is queued with enqueue, and results reach the caller's
 * callback through sendSuccess or sendFailure. The instance registers itself as the client's
 * response filter, so filter reshapes raw JSON by URL before it reaches the response models.
 * Consumption details reuse the stored login object, so a login or a supplied session id must come
 * first.
 */
package ae.gov.telvetro.mdubai.microapps.dewaconsumption.business;

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient;
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.dewaconsumption.model.DCConsumptionAccount;
import ae.gov.telvetro.mdubai.microapps.dawaconsumption.model.DCContractAccount;
import ae.gov.telvetro.mdubai.microapps.dewaconsumption.model.DCDewaUser;
import ae.gov.telvetro.mdubai.microapps.dewaconsumption.model.DCLogin;
import ae.gov.telvetro.mdubai.microapps.dewaconsumption.request.DCConsumptionInquiryRequest;
import ae.gov.telvetro.mdubai.microapps.dewaconsumption.request.DCLoginRequest;
import ae.gov.telvetro.mdubai.microapps.dewaconsumption.request.DCMyIdLinkRequest;
import ae.gov.telvetro.mdubai.microapps.dewaconsumption.response.DCConsumptionInquiryResponse;
import ae.gov.telvetro.mdubai.microapps.dewaconsumption.response.DCContractAccountBillsResponse;
import ae.gov.telvetro.mdubai.microapps.dewaconsumption.response.DCInquiryResponse;
import ae.gov.telvetro.mdubai.microapps.dawaconsumption.response.DCLoginResponse;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.mpay.ApplicationScope;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.registration.Customer;
import ae.gov.telvetro.network.SDGHttpResponseFilter;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.Utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URI;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class DCDewaConsumptionBusiness extends MDubaiLogicLayer implements SDGHttpResponseFilter {
    /**
     * Retrofit proxy created from the client in the constructor; every service call in this class
     * goes through it.
     */
    private RequestInterface requestInterface;
    /**
     * Shared login state: doLogin(String) sets it, and a successful login writes the session
     * number into its login object. Later queries send that same object, so it is null until the
     * first login or detail load.
     */
    private DCLoginRequest loginRequest = null;
    private boolean redirectToMyIdLinkVC = true;

    private UserDataBusiness2 userBusiness;

    public DCDewaConsumptionBusiness(String serviceId, String appVersion) {
        // The filter and the date pattern are set on the client before any call is queued, so
        // every response of this instance passes through filter.
        client = new AppHttpClient(MDubaiUrls.DEWA_CONSUMPTIONS_URL);
        requestInterface = client.createRequester(RequestInterface.class);
        client.setHttpFilter(this);
        // The client gets its date pattern, year and month, from this supplier.
        client.setDateFormatter(() -> "yyyy/MM");
        this.serviceId = serviceId;
        this.userBusiness = new UserDataBusiness2(serviceId);
    }

    /**
     * The screens pass the service id as SERVICE_TYPE.getId() gives it, a number.
     */
    public DCDewaConsumptionBusiness(int serviceId, String appVersion) {
        this(String.valueOf(serviceId), appVersion);
    }

    /**
     * Stores the new request in the field before sending, because the response handler in the
     * other doLogin writes the session number into the field, not into its argument.
     */
    public void doLogin(String emiratesId, final SDGResponseCallback<DCLoginResponse> callBack) {
        DCLoginRequest request = getLoginRequest(emiratesId);
        loginRequest = request;
        doLogin(request, callBack);
    }

    /**
     * Returns the session id once a login has succeeded or one was adopted in
     * loadConsumptionDetailAccounts, and null before that.
     */
    public String getLoginSessionId(){
        if(loginRequest!=null) {
            return loginRequest.getLogin().getSessionID();
        }
        return null;
    }
    private DCLoginRequest getLoginRequest(String emiratesId) {
        // The second argument is the id with a MYID prefix, so "123" gives "MYID123".
        return new DCLoginRequest(emiratesId, "MYID" + emiratesId);
    }

    /**
     * Sends the stored login object, which carries the session id, and relays success or failure
     * unchanged to the caller.
     */
    private void fetchContractAccounts(final Context context, DCLoginRequest loginRequest, final SDGResponseCallback<DCInquiryResponse> callback) {
        getContractAccounts(loginRequest.getLogin(), new SDGResponseCallback<DCInquiryResponse>() {
            @Override
            public void onResponse(SDGResponse<DCInquiryResponse> response) {
                sendSuccess(response, callback);
            }

            @Override
            public void onFailure(SDGResponseError error) {
               sendFailure(error,callback);
            }
        });
    }

    public void loadContractAccounts(final Context context, SDGResponseCallback<DCInquiryResponse> callback) {

        // Logs in first when there is no login yet or it has no session id; otherwise the existing
        // session is reused without a new login.
        if (loginRequest == null || loginRequest.getLogin().getSessionID() == null) {
            String emiratesId = getEmiratesId();
            if (TextUtils.isEmpty(emiratesId)) {
                // Fails with code 101, without any network call, when no Emirates ID is available.
                sendFailure(new SDGResponseError(101, new Throwable("Emirates Id not Found")), callback);
            }else {
                doLogin(emiratesId, new SDGResponseCallback<DCLoginResponse>() {
                    @Override
                    public void onResponse(SDGResponse<DCLoginResponse> response) {
                        // By now the login handler has put the session number on loginRequest, so
                        // the account query carries it.
                        fetchContractAccounts(context, loginRequest, callback);
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        sendFailure(error, callback);
                    }
                });
            }
        } else {
            fetchContractAccounts(context, loginRequest, callback);
        }
    }

    public void loadConsumptionDetailAccounts(Context context,DCContractAccount account, String loginSessionId, SDGResponseCallback<DCConsumptionInquiryResponse> callback) {

        // Without a session of its own, the instance rebuilds the login from the current Emirates
        // ID and adopts the caller's session id instead of logging in again.
        if (loginRequest == null || loginRequest.getLogin().getSessionID() == null) {

               loginRequest = getLoginRequest(getEmiratesId());
               loginRequest.getLogin().setSessionID(loginSessionId);
               getConsumptionDetailAccounts(account, callback);

        } else {
            getConsumptionDetailAccounts(account, callback);

        }
    }


    private void iterate(List<DCConsumptionAccount> array) {
        if (array == null) return;
        for (DCConsumptionAccount c : array) {
        }
    }

    public void setRedirectToMyIdLinkVC(boolean redirectToMyIdLinkVC) {
        this.redirectToMyIdLinkVC = redirectToMyIdLinkVC;
    }

    private void getConsumptionDetailAccounts(final DCContractAccount account, final SDGResponseCallback<DCConsumptionInquiryResponse> callback) {

        // Writes the account number onto the shared login object, so it stays set for later
        // requests that send the same object; loginRequest must not be null here.
        loginRequest.getLogin().setContractAccount(account.getContractAccount());

        getConsumptionDetails(new DCConsumptionInquiryRequest(loginRequest.getLogin()), new SDGResponseCallback<DCConsumptionInquiryResponse>() {
            @Override
            public void onResponse(SDGResponse<DCConsumptionInquiryResponse> response) {
                DCConsumptionInquiryResponse consumption = response.body();
                if (consumption.getElectricity() != null) {
                    iterate(consumption.getElectricity().getFirstYear());
                    iterate(consumption.getElectricity().getSecondYear());
                    iterate(consumption.getElectricity().getThirdYear());
                }
                if (consumption.getWater() != null) {
                    iterate(consumption.getWater().getFirstYear());
                    iterate(consumption.getWater().getSecondYear());
                    iterate(consumption.getWater().getThirdYear());
                }
                sendSuccess(response, callback);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                sendFailure(error,callback);
            }
        });
    }

    public void doLogin(DCLoginRequest request, final SDGResponseCallback<DCLoginResponse> callBack) {


        // The path is passed as @Url and equals LOGIN_URL, so filter unwraps
        // loginResponse.CustomerPortalLogin from the reply.
        Call<DCLoginResponse> call = requestInterface.doLogin("consumptiongraph/5.0.0/login/eid",request);
        enqueue(call, new SDGResponseCallback<DCLoginResponse>() {
            @Override
            public void onResponse(SDGResponse<DCLoginResponse> response) {
                DCLoginResponse loginResponse = response.body();
                // A body that parses but reports no success becomes failure code 107, using the
                // service's error text when present and its description otherwise.
                if(loginResponse.isSuccess()) {
                    // Stores the session on the field loginRequest, which later requests send.
                    loginRequest.getLogin().setSessionID(loginResponse.getSessionNumber());
                    sendSuccess(response,callBack);
                }else{

                    if(loginResponse.getError() != null) {
                        sendFailure(new SDGResponseError(107, new Throwable(loginResponse.getError())), callBack);
                    }else{
                        sendFailure(new SDGResponseError(107, new Throwable(loginResponse.getDescription())), callBack);
                    }
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                sendFailure(error,callBack);
            }
        });



    }

    public void getContractAccounts(DCLogin inquiryRequest, final SDGResponseCallback<DCInquiryResponse> callback) {

        // Posts the login object to the contract-accounts path; filter turns the reply's Account
        // into an array first.
        enqueue(requestInterface.getContractAccounts(inquiryRequest), callback);

    }

    public void linkDewaWithMyIDMPay(DCMyIdLinkRequest inquiryRequest, final SDGResponseCallback<DCInquiryResponse> callback) {

        String slug;
        // The MyID or MPay subscription path is chosen from the cached login type, and filter
        // knows both paths and unwraps either reply the same way.
        if (CacheManager.INSTANCE.isMyID()){
            slug = RequestInterface.DEWA_MYID_LINK_URL;
        } else {
            slug = RequestInterface.DEWA_MPAY_LINK_URL;
        }

        enqueue(requestInterface.linkDewaWithMyIDMPay(slug, inquiryRequest), callback);

    }

    public void getConsumptionDetails(DCConsumptionInquiryRequest consumptionInquiryRequest, final SDGResponseCallback<DCConsumptionInquiryResponse> callback) {
        enqueue(requestInterface.getConsumptionDetails(consumptionInquiryRequest), callback);
    }

    public void getContractAccountBills(DCContractAccount contractAccount, final SDGResponseCallback<DCContractAccountBillsResponse> callback) {
        // The account number goes as the accountnumber query parameter of a GET to the
        // balance-inquiry path.
        HashMap<String, String> map = new HashMap<>();
        map.put("accountnumber", contractAccount.getContractAccount());
        enqueue(requestInterface.getContractAccountBills(map), callback);
    }

    private void loadMPayUser(final SDGResponseCallback<List<UserData<DCDewaUser>>> callback) {
        userBusiness.getUserData(19,callback);
    }



    /**
     * In BrinoRio sessions the id comes from the cached customer's national id and is null when no
     * customer is cached. Otherwise it comes from the session user.
     */
    private String getEmiratesId() {
        String emiratesId = null;
        if (SessionManager.Companion.getInstance().isBrinoRio()) {

            Customer customer = ApplicationScope.getCacheManager().getCustomer();

            if (customer != null) {
                emiratesId = customer.getNationalId();
            }

        } else {
            emiratesId = SessionManager.Companion.getInstance().getUser().getEmiratesId();
        }
        return emiratesId;
    }

    // Unwraps the service envelopes and normalizes single objects into arrays so the responses fit the model classes.
    @Override
    public String filter(URI uri, String response) {
        // Responses from any other URL are returned unchanged.
        String resp = response;

        if (uri.toString().contains(RequestInterface.DEWA_MYID_LINK_URL) || uri.toString().contains(RequestInterface.DEWA_MPAY_LINK_URL)) {
            // Link replies are unwrapped from Response to SubscribeMyIdUser or CustRegistration;
            // if neither key exists, the full body is kept.
            JsonObject obj = new JsonParser().parse(response).getAsJsonObject();
            JsonObject innerObj = obj.getAsJsonObject("Response");
            if (innerObj.has("SubscribeMyIdUser")) {

                resp = innerObj.get("SubscribeMyIdUser").toString();
            } else if (innerObj.has("CustRegistration")) {
                resp = innerObj.get("CustRegistration").toString();
            }
        } else if (uri.toString().contains(RequestInterface.LOGIN_URL) || uri.toString().contains(RequestInterface.LOGIN_MYID_URL) || uri.toString().contains(RequestInterface.LOGIN_MPAY_URL)) {
            JsonParser parser = new JsonParser();
            JsonObject obj = parser.parse(response).getAsJsonObject();
            // Without a loginResponse wrapper the body is passed on as it came.
            if (obj.has("loginResponse")) {
                JsonObject innerObj = obj.getAsJsonObject("loginResponse");
                resp = innerObj.get("CustomerPortalLogin").toString();
            }
        } else if (uri.toString().contains(RequestInterface.CONTRACT_ACCOUNTS_URL)) {
            JsonParser parser = new JsonParser();
            JsonObject obj = parser.parse(response).getAsJsonObject();
            JsonObject outerObj = obj.getAsJsonObject("ContractAccountsResponse");
            JsonObject innerObj = outerObj.get("GetContractAccounts").getAsJsonObject();
            if (innerObj.has("ContractAccounts")) {
                JsonObject accounts = innerObj.getAsJsonObject("ContractAccounts");
                innerObj.remove("ContractAccounts");
                JsonElement aElement = accounts.get("Account");
                JsonArray array = new JsonArray();
                // A single account arrives as an object and is wrapped in a one-element array, so
                // {"ContractAccounts":{"Account":{...}}} becomes {"Account":[{...}]} and the model
                // can read a list either way.
                if (!aElement.isJsonArray()) {
                    array.add(aElement);
                } else {
                    array = aElement.getAsJsonArray();
                }
                innerObj.add("Account", array);
            }

            // The GetContractAccounts object is what the model receives, whether or not it had
            // accounts.
            resp = innerObj.toString();
        } else if (uri.toString().contains(RequestInterface.CONSUMPTION_DETAIL_URL)) {
            JsonParser parser = new JsonParser();
            JsonObject obj = parser.parse(response).getAsJsonObject();
            JsonObject outerObj = obj.getAsJsonObject("Response");
            JsonObject innerObj = outerObj.get("YearlyConsumption").getAsJsonObject();
            JsonElement description = innerObj.get("Description");
            // A description containing "error" in any letter case, such as "Error: no data",
            // returns YearlyConsumption as it is and skips the reshaping.
            if (description.toString().toLowerCase().contains("error")) {
                return innerObj.toString();
            }
            if (innerObj.has("AccountNo")) {

                // The fields under AccountNo move up one level, so Electricity, Water and
                // ContractNumber become direct members of YearlyConsumption.
                JsonObject contractAccounts = innerObj.getAsJsonObject("AccountNo");
                innerObj.remove("AccountNo");


                JsonObject electricity = contractAccounts.getAsJsonObject("Electricity");

                filterConsumptions(electricity, "FirstYear");
                filterConsumptions(electricity, "SecondYear");
                filterConsumptions(electricity, "ThirdYear");

                JsonObject water = contractAccounts.getAsJsonObject("Water");
                filterConsumptions(water, "FirstYear");
                filterConsumptions(water, "SecondYear");
                filterConsumptions(water, "ThirdYear");

                JsonPrimitive contractNumber = contractAccounts.getAsJsonPrimitive("ContractNumber");

                innerObj.add("Electricity", electricity);
                innerObj.add("Water", water);
                innerObj.add("ContractNumber", contractNumber);

                resp = innerObj.toString();
            }

        } else if (uri.toString().contains(RequestInterface.BALANCE_INQUIRY_URL)) {
            // An empty balance body is returned as it is rather than parsed.
            if (Utils.isEmpty(response)) {
                return response;
            }
            JsonParser parser = new JsonParser();
            JsonObject obj = parser.parse(response).getAsJsonObject();
            JsonObject repsonse = obj.getAsJsonObject("ns2:response");
            JsonObject queries = repsonse.getAsJsonObject("queries");
            JsonObject query = queries.getAsJsonObject("query");


            if (query.has("result")) {
                JsonArray array = query.getAsJsonArray("result");
                JsonObject newResult = new JsonObject();

                // Turns the list of param/param-value pairs into one object keyed by param, so
                // [{"param":"due","param-value":"10"}] becomes {"due":"10"}; a repeated param
                // keeps its last value.
                for (int i = 0; i < array.size(); i++) {
                    JsonObject result = array.get(i).getAsJsonObject();
                    newResult.add(result.get("param").getAsString(), result.get("param-value"));
                }

                query.remove("result");
                query.add("result", newResult);
            }

            // Only the query object is passed on, with its result now an object.
            resp = query.toString();

        }

        return resp;

    }

    @Override
    public String getServiceId() {
        return this.serviceId;
    }

    /**
     * Path constants double as the markers filter looks for in request URIs, so each must stay
     * equal to the path its method uses.
     */
    private interface RequestInterface {
        String DEWA_MYID_LINK_URL = "consumptiongraph/5.0.0/subscribemyid";
        String DEWA_MPAY_LINK_URL = "consumptiongraph/5.0.0/subscribempay";
        String CONSUMPTION_DETAIL_URL = "consumption/graph/5.0.0/3yrsconsumption";
        String BALANCE_INQUIRY_URL = "consumptiongraph/5.0.0/balanceinquiry";
        String CONTRACT_ACCOUNTS_URL = "customer/5.0.0/contract/accounts";
        String LOGIN_MYID_URL = "consumptiongraph/5.0.0/myidlogin";
        String LOGIN_URL = "consumptiongraph/5.0.0/login/eid";
        String LOGIN_MPAY_URL = "consumptiongraph/5.0.0/mpaylogin";
        String localVersion = "5.0.0" + "/";

        @POST("customer/5.0.0/contract/accounts")
        Call<DCInquiryResponse> getContractAccounts(@Body DCLogin inquiryRequest);

        @POST
        Call<DCLoginResponse> doLogin(@Url String url, @Body DCLoginRequest inquiryRequest);

        @POST
        Call<DCInquiryResponse> linkDewaWithMyIDMPay(@Url String slug, @Body DCMyIdLinkRequest inquiryRequest);

        @GET("consumptiongraph/5.0.0/balanceinquiry")
        Call<DCContractAccountBillsResponse> getContractAccountBills(@QueryMap HashMap<String, String> map);

        @POST("consumption/graph/5.0.0/3yrsconsumption")
        Call<DCConsumptionInquiryResponse> getConsumptionDetails(@Body DCConsumptionInquiryRequest consumptionInquiryRequest);
    }

    /**
     * Replaces a year entry with its Item, so {"FirstYear":{"Item":{...}}} becomes
     * {"FirstYear":[{...}]}. An Item that is already an array is kept as it is, and a null group
     * or a missing year is left untouched.
     */
    private void filterConsumptions(JsonObject consumptions, String key) {
        if (consumptions != null && consumptions.has(key)) {
            JsonObject item = consumptions.getAsJsonObject(key);

            JsonElement e = item.get("Item");
            if (e.isJsonObject()) {
                JsonArray array = new JsonArray();
                array.add(e);
                e = array;
            }
            consumptions.remove(key);
            consumptions.add(key, e);
        }
    }

    public enum DEWA_CONSUMPTION_MODE {
        /**
         * toString gives the text the service uses, so WATER prints Water.
         */
        ALL("All"), ELECTRICITY("Electricity"), WATER("Water");
        private final String text;

        DEWA_CONSUMPTION_MODE(final String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    public enum DEWA_CONSUMPTION_DURATION {
        /**
         * toString returns the text exactly as written in each constant, so ONE_YEAR prints
         * OnYear.
         */
        SIX_MONTHS("SixMonths"), ONE_YEAR("OnYear"), TWO_YEAR("TwoYear"), THREE_YEAR("ThreeYear");

        private final String text;

        DEWA_CONSUMPTION_DURATION(final String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
