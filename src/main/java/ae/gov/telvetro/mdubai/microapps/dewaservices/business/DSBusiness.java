/*
 * Wraps the DEWA service endpoints behind asynchronous calls that each stamp the current DEWA
 * session number into a request and hand it to the shared requester. A session comes from login,
 * which signs in with the signed-in user's Emirates ID through the consumption business class and
 * keeps the returned login response in currentSession. getCustomerDetail and
 * getAllContractAccounts log in first when no session exists, while the move-in, refund, clearance
 * and final bill calls expect a session to be there already. The same object acts as the HTTP
 * client's response filter, so login and contract-account bodies are reshaped before they are
 * parsed. Only the session survives parceling, and static helpers classify move-in combination ids
 * and find their attachment lists.
 */
package ae.gov.telvetro.mdubai.microapps.dewaservices.business;

import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient;
import ae.gov.telvetro.mdubai.appbase.client.MDubaiLogicLayer;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.microapps.dewaconsumption.business.DCDewaConsumptionBusiness;
import ae.gov.telvetro.mdubai.microapps.dewaconsumption.request.DCConsumptionInquiryRequest;
import ae.gov.telvetro.mdubai.microapps.dewaconsumption.request.DCLoginRequest;
import ae.gov.telvetro.mdubai.microapps.dewaconsumption.response.DCInquiryResponse;
import ae.gov.telvetro.mdubai.microapps.dawaconsumption.response.DCLoginResponse;
import ae.gov.telvetro.mdubai.microapps.dewaservices.client.DSClientInterface;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSClearanceCertificateRequest;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSClearanceCertificateResponse;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSCustomerDetailRequest;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSCustomerDetailResponse;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSFinalBillRequest;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSFinalBillResponse;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSLookup;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSMoveInAttachment;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSMoveInAttachmentReponse;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSMoveInRequest;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSMoveinResponse;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSSetClearanceCertificateRequest;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSSetClearanceCertificateResponse;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSValidateRefundRequest;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSValidateRefundResponse;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.network.SDGHttpResponseFilter;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.util.List;

public class DSBusiness extends MDubaiLogicLayer implements SDGHttpResponseFilter, Parcelable {

    /**
     * Parcelable factory; createFromParcel delegates to the protected Parcel constructor, which
     * rebuilds the client and requester along with the session.
     */
    public static final Creator<DSBusiness> CREATOR = new Creator<DSBusiness>() {
        @Override
        public DSBusiness createFromParcel(Parcel in) {
            return new DSBusiness(in);
        }

        @Override
        public DSBusiness[] newArray(int size) {
            return new DSBusiness[size];
        }
    };
    /**
     * Set by the public constructors and passed to the consumption business object that login
     * creates.
     */
    private String serviceId;

    @Override
    public String getServiceId() {
        return serviceId;
    }

    /**
     * Registers this instance as the client's response filter before creating the requester, so
     * every response from requester calls passes through filter.
     */
    public DSBusiness(String serviceId) {
        this.serviceId = serviceId;
        this.client = new AppHttpClient(MDubaiUrls.DEWA_URL, MDubaiUrls.kBasicAuthUserName, MDubaiUrls.kBasicAuthPassword);
        this.client.setHttpFilter(this);
        dsRequester = client.createRequester(DSClientInterface.class);
    }

    /**
     * The service id as SERVICE_TYPE.getId() gives it, a number.
     */
    public DSBusiness(int serviceId) {
        // Example: a service id of 42 becomes the string "42" and then takes the same path as the
        // String constructor.
        this(String.valueOf(serviceId));
    }

    /**
     * An empty or null Emirates ID fails at once with code 500 and sends no request. On a body
     * that reports success, the whole login response becomes currentSession before the caller is
     * told, so callers' continuations can read the session.
     */
    public void login(final DCLoginRequest dcLoginRequest, final SDGResponseCallback<DCLoginResponse> callback) {
        // A fresh consumption business object is created on every call, using this instance's
        // service id.
        DCDewaConsumptionBusiness consumptionBusiness = new DCDewaConsumptionBusiness(getServiceId(), "12.4");
        String emiratesId = SessionManager.Companion.getInstance().getUser().getEmiratesId();
        if (!TextUtils.isEmpty(emiratesId)) {
            consumptionBusiness.doLogin(emiratesId, new SDGResponseCallback<DCLoginResponse>() {
                @Override
                public void onResponse(SDGResponse<DCLoginResponse> response) {
                    DCLoginResponse dcLoginResponse = response.body();
                    // A delivered response whose body reports no success becomes a failure. Its
                    // response code string is parsed with Integer.valueOf, so it must be numeric
                    // or a NumberFormatException is thrown inside this callback.
                    if (response.body().isSuccess()) {
                        // This must come before sendSuccess because the getCustomerDetail
                        // continuation calls loadCustomerDetails, which reads currentSession.
                        currentSession = dcLoginResponse;
                        sendSuccess(response, callback);
                    } else {

                        SDGResponseError error = new SDGResponseError(Integer.valueOf(response.body().getResponseCode()), new Throwable(dcLoginResponse.getDescription()));
                        error.setErrorMessage(dcLoginResponse.getDescription());
                        sendFailure(error, callback);
                    }

                }

                @Override
                public void onFailure(SDGResponseError error) {
                    sendFailure(error, callback);
                }
            });
        } else {
            // TextUtils.isEmpty treats both null and "" as missing, so both reach this branch.
            SDGResponseError error = new SDGResponseError(500, new Throwable("Emirates ID not found"));
            error.setErrorMessage("Emirates ID not found");
            sendFailure(error, callback);
        }
    }

    /**
     * Typed endpoint proxy created from the client; every enqueue call below goes through it.
     */
    private DSClientInterface dsRequester;
    /**
     * Null until a login succeeds or a parcel supplies a session. The request methods below
     * dereference it, so calling them before then throws NullPointerException.
     */
    private DCLoginResponse currentSession;

    /**
     * Language code sent with customer-detail requests: "AR" when the app's localization is
     * Arabic, "EN" for anything else.
     */
    private String getLanguage() {
        if (LocalizationUtility.isArabic()) {
            return "AR";
        } else {
            return "EN";
        }
    }

    /**
     * Logs in with the cached MyID credentials only when there is no session, then loads the
     * details. A login failure goes to the caller's onFailure, and the details request is never
     * sent.
     */
    public void getCustomerDetail(final SDGResponseCallback<DSCustomerDetailResponse> callback) {
        if (currentSession == null) {
            DCLoginRequest request = new DCLoginRequest(
                    CacheManager.INSTANCE.getMyIdUser(),
                    CacheManager.INSTANCE.getMyIdPassword()
            );
            login(request, new SDGResponseCallback<DCLoginResponse>() {
                @Override
                public void onResponse(SDGResponse<DCLoginResponse> response) {
                    loadCustomerDetails(callback);
                }

                @Override
                public void onFailure(SDGResponseError error) {
                    sendFailure(error, callback);
                }
            });
        } else {
            loadCustomerDetails(callback);
        }

    }

    /**
     * The credentials request is built up front because its login object is reused as the payload
     * of the contract-accounts inquiry. With no session, the inquiry is sent after the login
     * response whatever its success flag says.
     */
    public void getAllContractAccounts(final SDGResponseCallback<DCInquiryResponse> callback) {
        final DCLoginRequest request = new DCLoginRequest(
                CacheManager.INSTANCE.getMyIdUser(),
                CacheManager.INSTANCE.getMyIdPassword()
        );
        if (currentSession == null) {
            login(request, new SDGResponseCallback<DCLoginResponse>() {
                @Override
                public void onResponse(SDGResponse<DCLoginResponse> response) {
                    if (response.body().isSuccess()) {
                        // Replaces the full login response that login stored with one that carries
                        // only the session number, and copies that number into the request's login
                        // as its sessionID.
                        currentSession = new DCLoginResponse();
                        currentSession.setSessionNumber(response.body().getSessionNumber());
                        request.getLogin().setSessionID(response.body().getSessionNumber());
                    }
                    loadContractAccounts(request, callback);
                }

                @Override
                public void onFailure(SDGResponseError error) {
                    sendFailure(error, callback);
                }
            });
        } else {
            loadContractAccounts(request, callback);
        }

    }

    /**
     * Wraps the given login object, with whatever session ID it holds, in an inquiry request. The
     * filter later reduces the reply to the GetContractAccounts object.
     */
    private void loadContractAccounts(DCLoginRequest loginRequest,
                                      final SDGResponseCallback<DCInquiryResponse> callback) {
        DCConsumptionInquiryRequest request = new DCConsumptionInquiryRequest(loginRequest.getLogin());
        enqueue(dsRequester.getContractAccounts(request), callback);
    }

    public void moveInEjari(final DSMoveInRequest request, SDGResponseCallback<DSMoveinResponse> callback) {
        // Each service call from here on writes currentSession's number into the caller's nested
        // request object, changing it in place, before enqueueing. None of these calls logs in by
        // itself.
        request.getRequest().getSetMoveInEjariRequest().setSessionid(currentSession.getSessionNumber());
        enqueue(dsRequester.moveInEjari(request), callback);
    }

    public void uploadAttachment(final DSMoveInAttachment request, SDGResponseCallback<DSMoveInAttachmentReponse> callback) {
        request.getRequest().getSetMoveInAttachment().setSessionid(currentSession.getSessionNumber());
        enqueue(dsRequester.moveInAttachment(request), callback);
    }

    public void validateRefundRequest(final DSValidateRefundRequest request, SDGResponseCallback<DSValidateRefundResponse> callback) {
        // Refund validation and clearance-certificate details also carry the cached MyID user name
        // next to the session.
        request.getRequest().getGetValidateRefund().setUsername(CacheManager.INSTANCE.getMyIdUser());
        request.getRequest().getGetValidateRefund().setSessionid(currentSession.getSessionNumber());
        enqueue(dsRequester.validateRefund(request), callback);
    }

    public void getClearanceCertificate(final DSClearanceCertificateRequest request, SDGResponseCallback<DSClearanceCertificateResponse> callback) {
        request.getRequest().getGetClearanceCertificateDetails().setUsername(CacheManager.INSTANCE.getMyIdUser());
        request.getRequest().getGetClearanceCertificateDetails().setSessionid(currentSession.getSessionNumber());
        enqueue(dsRequester.getClearanceCertificate(request), callback);
    }

    public void setClearanceCertificate(final DSSetClearanceCertificateRequest request, SDGResponseCallback<DSSetClearanceCertificateResponse> callback) {
        // Only the session is stamped here, as with move-in and attachments; no user name is set.
        request.getRequest().getSetClearanceCertificate().setSessionid(currentSession.getSessionNumber());
        enqueue(dsRequester.setClearanceCertificate(request), callback);
    }

    public void getFinalBill(final DSFinalBillRequest request, SDGResponseCallback<DSFinalBillResponse> callback) {
        request.getRequest().getGetFinalBillDetails().setSessionid(currentSession.getSessionNumber());
        enqueue(dsRequester.getFinalBill(request), callback);
    }


    /**
     * Fills the innermost bean with user type "MyID", the cached user name, the session number and
     * the language, then attaches each level to its parent.
     */
    private void loadCustomerDetails(final SDGResponseCallback<DSCustomerDetailResponse> callback) {
        DSCustomerDetailRequest dcLookUpRequest = new DSCustomerDetailRequest();
        DSCustomerDetailRequest.CustomerRequestBean request = new DSCustomerDetailRequest.CustomerRequestBean();
        DSCustomerDetailRequest.CustomerRequestBean.GetCustomerDetailsBean getCustomerDetailsBean = new DSCustomerDetailRequest.CustomerRequestBean.GetCustomerDetailsBean();

        getCustomerDetailsBean.setUsertype("MyID");
        getCustomerDetailsBean.setUsername(CacheManager.INSTANCE.getMyIdUser());
        getCustomerDetailsBean.setSessionid(currentSession.getSessionNumber());
        getCustomerDetailsBean.setLang(getLanguage());
        request.setGetCustomerDetails(getCustomerDetailsBean);
        dcLookUpRequest.setRequest(request);
        enqueue(dsRequester.getCustomerDetail(dcLookUpRequest), callback);
    }


    // Http Client filter

    @Override
    public String filter(URI uri, String originalString) {
        // Rewrites the response text by substring match on the path; a body from any other path is
        // returned unchanged.
        String filtered = originalString;
        if (uri.getPath().contains("consumptiongraph/5.0.0/login/eid")) {
            // A top-level "loginResponse" is unwrapped to its CustomerPortalLogin value, so the
            // login response type is parsed from that inner object. A body without that key passes
            // through as it is.
            JsonObject loginResponse = new JsonParser().parse(originalString).getAsJsonObject();
            if (loginResponse.has("loginResponse")) {
                loginResponse = loginResponse.getAsJsonObject("loginResponse");
                JsonElement CustomerPortalLogin = loginResponse.get("CustomerPortalLogin");
                filtered = CustomerPortalLogin.toString();
            }
        } else if (uri.getPath().contains("contractaccounts")) {
            // The body handed on is only the GetContractAccounts object, with ContractAccounts
            // removed and its Account lifted up as an array. Example:
            // {"Response":{"GetContractAccounts":{"ContractAccounts":{"Account":{"id":1}}}}}
            // becomes {"Account":[{"id":1}]}. An Account that is already an array is moved over
            // unchanged.
            JsonObject o = new JsonParser().parse(originalString).getAsJsonObject();
            JsonObject response = o.getAsJsonObject("Response");
            JsonObject getContractAccounts = response.get("GetContractAccounts").getAsJsonObject();
            if (getContractAccounts.has("ContractAccounts")) {
                JsonObject contractAccounts = getContractAccounts.getAsJsonObject("ContractAccounts");
                // Removing the wrapper leaves the lifted Account key as the only copy of the
                // accounts in the output.
                getContractAccounts.remove("ContractAccounts");
                // a single account arrives as an object; always expose a list
                JsonElement accountElement = contractAccounts.get("Account");
                JsonArray accountArray = new JsonArray();
                if (!accountElement.isJsonArray()) {
                    accountArray.add(accountElement);
                } else {
                    accountArray = accountElement.getAsJsonArray();
                }
                getContractAccounts.add("Account", accountArray);
            }
            // This runs even when ContractAccounts is absent, so the Response envelope is stripped
            // from every contract-accounts body.
            filtered = getContractAccounts.toString();
        }


        return filtered;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the session is written; the Parcel constructor must read values back in this same
        // order.
        dest.writeParcelable(this.currentSession, flags);
    }

    /**
     * Restores the session, then rebuilds the client and requester and registers this instance as
     * the filter again, so responses to a restored instance are reshaped the same way.
     */
    protected DSBusiness(Parcel in) {
        this.currentSession = in.readParcelable(DCLoginResponse.class.getClassLoader());
        this.client = new AppHttpClient(MDubaiUrls.DEWA_URL);
        this.client.setHttpFilter(this);
        dsRequester = client.createRequester(DSClientInterface.class);
    }

    /**
     * Returns null before any login; otherwise it returns the stored session number.
     */
    public String getCurrentSessionId() {
        if (this.currentSession == null) {
            return null;
        }
        return this.currentSession.getSessionNumber();
    }

    /**
     * Uses an exact string match on the combination id: "01", "02", "08", "12" and "13" return
     * true, so "1" or " 01" do not. A null id makes the string switch throw NullPointerException.
     */
    public static boolean isTenant(DSLookup.MoveinCombinationsBean.CombinationBean combination) {
        switch (combination.getId()) {
            case "01":
            case "02":
            case "08":
            case "12":
            case "13":
                return true;
        }
        return false;
    }

    /**
     * Ids "03" to "06" return true. This set does not overlap isTenant or isGCCInvestor, and an id
     * such as "09" matches none of the three.
     */
    public static boolean isGCCOwner(DSLookup.MoveinCombinationsBean.CombinationBean combination) {
        switch (combination.getId()) {
            case "03":
            case "04":
            case "05":
            case "06":
                return true;
        }
        return false;
    }

    /**
     * Only the id "07" returns true; every other id, including the tenant and owner ids, returns
     * false.
     */
    public static boolean isGCCInvestor(DSLookup.MoveinCombinationsBean.CombinationBean combination) {
        switch (combination.getId()) {
            case "07":
                return true;
        }
        return false;
    }

    /**
     * Scans the move-in attachment branches in order and returns the first whose customer type
     * equals the combination id, so a later duplicate branch is ignored. Returns null when no
     * branch matches, which callers must check.
     */
    public static List<DSLookup.MoveinattachmentsBean.AttachmentsBean> getAttachmentForCustomerType(DSLookup lookupResponse, DSLookup.MoveinCombinationsBean.CombinationBean combination) {
        for (DSLookup.MoveinattachmentsBean branch : lookupResponse.getMoveinattachments()) {
            if (branch.getCustomertype().equals(combination.getId())) {
                return branch.getAttachments();
            }
        }
        return null;
    }
}
