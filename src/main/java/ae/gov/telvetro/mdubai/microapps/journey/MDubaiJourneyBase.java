/*
 * Base fragment for journey screens that supplies request headers and parameters through an inner
 * interceptor, sends payments to the wallet or mPay controllers, and turns their activity results
 * into PaymentResponse objects for the journey. It also handles face verification and document
 * signing, merges server responses into the current screen, and controls popping and back
 * navigation. The serviceId read from the arguments in onCreate drives the headers, extra params,
 * location permissions and the service id sent with each request. handlePayment or
 * handlePaymentforMpay must store paymentCompletedCallback before onActivityResult delivers a
 * result that onPaymentSuccess, onPaymentFailed or callApiOnCancelButtonClick reports through it.
 */
package ae.gov.telvetro.mdubai.microapps.journey;

import ae.gov.telvetro.fragmentnavigation.UIBaseFragment;
import ae.gov.telvetro.mdubai.appbase.client.AppHttpClient;
import ae.gov.telvetro.mdubai.appbase.client.MDubaiInterceptor;
import ae.gov.telvetro.mdubai.appbase.payment.PaymentsUtil;
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs;
import ae.gov.telvetro.mdubai.login.business.JWTClaims;
import ae.gov.telvetro.mdubai.login.business.LoginBusiness;
import ae.gov.telvetro.mdubai.login.uaepass.UAEPassFVRequest;
import ae.gov.telvetro.mdubai.login.uaepass.UAEPassRequestModels;
import ae.gov.telvetro.mdubai.microapps.journey.business.authorization.JourneyTaskManager;
import ae.gov.telvetro.mdubai.microapps.journey.dynamicui.models.ServerErrorModel;
import ae.gov.telvetro.mdubai.microapps.journey.payment.JourneyPaymentMWalletFactory;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.mdubai.user.User;
import ae.gov.telvetro.mpay.control.transaction.TransactionHistoryFragment;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.network.SDGHttpInterceptor;
import ae.gov.telvetro.network.exception.BaseException;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.AppUtils;
import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.ErrorHandler;
import ae.gov.telvetro.utils.MdubaiCache;
import ae.gov.telvetro.utils.listener.JourneyPaymentListeners;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.business.RequestInterceptor;
import ae.gov.belvatro.journeyflow.fragments.FVCallback;
import ae.gov.belvatro.journeyflow.fragments.NewScreenVC;
import ae.gov.belvatro.journeyflow.model.BackState;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentCallback;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import ae.gov.belvatro.journeyflow.model.Screen;
import ae.gov.belvatro.journeyflow.model.Trigger;
import ae.gov.belvatro.journeyflow.model.payment.JourneyPaymentRequestParams;
import ae.gov.belvatro.journeyflow.model.payment.PaymentCompletedCallback;
import ae.gov.belvatro.journeyflow.model.payment.PaymentResponse;
import ae.gov.belvatro.journeyflow.model.uaepass.DocumentSigningCallback;
import ae.gov.belvatro.journeyflow.utils.JSONUtils;
import ae.belvatro.librarypayment.inputmodel.EPayPaymentRequest;
import ae.belvatro.librarypayment.mwallet.model.TransactionInputModel;
import ae.belvatro.librarypayment.mwallet.response.TransactionResponse;
import ae.belvatro.libraryuaepass.UAEPassAccessCodeCallback;
import ae.belvatro.libraryuaepass.UAEPassController;
import ae.belvatro.libraryuaepass.business.documentsigning.model.DocumentSigningRequestParams;
import ae.belvatro.libraryuaepass.business.documentsigning.model.UAEPassDocumentSigningRequestModel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.ixdemex.mdubai.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Dispatcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class to be extended by journey services
 */
public class MDubaiJourneyBase extends NewScreenVC implements JourneyPaymentListeners {
    /**
     * Argument key checked in informPreviousFragmentOfChanges: when present, getLastFragment is
     * called with 1, otherwise with 2.
     */
    protected static String JOURNEY_INIT ="initialize_dynamicui";

    /**
     * Stays null when the arguments have no SERVICE_ID; then getBundle returns null and the
     * interceptor falls back to the journey id for its service id.
     */
    protected Integer serviceId = null;
    /**
     * Cleared in onCreate when the journey request is null, or has an empty sequence while
     * sendIntroHeader is off; it only gates the x-BrinoRioAuthorization header.
     */
    protected boolean sendAdditionalHeaders = true;
    /**
     * Counts unauthorized errors handled in onError and is never reset here, so after three of
     * them the token is no longer refreshed and later errors go to the default handler.
     */
    private int numberOfRetries = 0;
    private Interceptor interceptor = null;
    /**
     * Holds only the callback of the most recent payment request; an older pending request's
     * callback is replaced.
     */
    private PaymentCompletedCallback paymentCompletedCallback;
    /**
     * Kept from the latest handleFVCode call and read when the access code arrives.
     */
    private FVCallback fvCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Example: with a journeyRequest whose sequence is empty and no sendIntroHeader,
        // sendAdditionalHeaders becomes false; the same arguments with sendIntroHeader=true leave
        // it true.
        super.onCreate(savedInstanceState);

        boolean sendIntroHeaders = false;

        if (getArguments() != null && getArguments().containsKey("SERVICE_ID")) {
            serviceId = getArguments().getInt("SERVICE_ID");
        }

        // The interceptor must exist before any request is built, because its headers and params
        // are read per request from the fields set here.
        interceptor = new Interceptor();
        setRequestInterceptor(interceptor);

        Bundle args = (getArguments() != null) ? getArguments() : null;
        if (args != null) {
            if (args.containsKey("sendIntroHeader") && args.getBoolean("sendIntroHeader"))
                sendIntroHeaders = true;

            if (args.containsKey("journeyRequest")) {
                JourneyRequest journeyRequest = args.getParcelable("journeyRequest");

                if (journeyRequest == null || (TextUtils.isEmpty(journeyRequest.getSequence())
                        && !sendIntroHeaders)) {
                    sendAdditionalHeaders = false;
                }

            }
        }
    }

    @Override
    @Subscribe
    public void pushFragment(UIBaseFragment fragment) {
        super.pushFragment(fragment);
    }

    @Override
    @Subscribe
    public void triggerAction(Trigger trigger) {
        super.triggerAction(trigger);
    }

    @Override
    @Subscribe
    public void onButtonCallback(ComponentCallback componentCallback) {
        super.onButtonCallback(componentCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result cases: 200 with PAYMENT_RESPONSE_DATA goes to onPaymentSuccess, 200 without it
        // opens transaction history, 0 (Activity.RESULT_CANCELED) goes to onPaymentCancelled, 400
        // with data goes to onPaymentFailed, and any other code, including 400 with null data,
        // opens transaction history.
        if (requestCode == 1000) {

            if (resultCode == 200) {
                if (data != null && data.getExtras() != null && data.getExtras().containsKey("PAYMENT_RESPONSE_DATA"))
                    onPaymentSuccess(data.getExtras().getParcelable("PAYMENT_RESPONSE_DATA"));
                else {
                    getNavigationFragment().pushFragment(TransactionHistoryFragment.getInstance(true), true);
                }
            } else if (resultCode == 0) {
                onPaymentCancelled("Payment Cancelled");

            } else if (resultCode == 400 && data != null) {
                Throwable error = data.getParcelableExtra("PAYMENT_RESPONSE_DATA");

                String statusCode;
                if (data.hasExtra("PAYMENT_STATUS_CODE")) {
                    statusCode = data.getStringExtra("PAYMENT_STATUS_CODE");
                } else {
                    // Default status code when the extra is absent; handlePayment passes the same
                    // value when no wallet code is found.
                    statusCode = "02";
                }

                if (error != null) {
                    onPaymentFailed(error.getMessage(), statusCode);
                } else {
                    onPaymentFailed("Payment Failed", statusCode);
                }

            } else {
                getNavigationFragment().pushFragment(TransactionHistoryFragment.getInstance(true), true);
            }
        }
    }

    @Override
    public void handlePayment(JourneyPaymentRequestParams[] params, final PaymentCompletedCallback callback) {

        // Subclasses may rewrite the parameters first; the scan below reads only the rewritten
        // array, and a repeated walletServiceCode leaves the last one in place.
        JourneyPaymentRequestParams[] updatedParamsList = getUpdatedPaymentParams(params);
        paymentCompletedCallback = callback;
        String walletCode = null;

        for (JourneyPaymentRequestParams param : updatedParamsList) {
            if ("transaction-amount".equals(param.getName())) {
                // A non-numeric transaction-amount makes parseFloat throw NumberFormatException,
                // so the method exits before any controller opens.
                Float.parseFloat(param.getValue());
            } else if ("walletServiceCode".equals(param.getName())) {
                walletCode = param.getValue();
            }
        }

        if (walletCode != null) {
            // The result of the wallet controller arrives later through onActivityResult, which
            // reports it through the callback stored above.
            hideLoader();
            TransactionInputModel transactionInputModel = JourneyPaymentMWalletFactory.createTransaction(walletCode, updatedParamsList);
            PaymentsUtil.showWalletPaymentController(getActivity(), serviceId, transactionInputModel, false, "service", false);
        } else {
            onPaymentFailed("Wallet Service Code Not Found", "02");
        }
    }

    @Override
    public void handleFVCode(String serviceId, FVCallback callback) {

        // The verification below uses the field this.serviceId, not the serviceId parameter.
        fvCallback = callback;

        UAEPassFVRequest.verifyUAEPassFVSignedUser(getContext(), this.serviceId, new UAEPassAccessCodeCallback() {
            @Override
            public void getAccessCode(String authCode, String state, String error) {
                // The code is saved in MpaySessionManager before the callback runs, with an empty
                // string when it is null or empty, so later mPay steps can read it.
                if (authCode != null && !authCode.isEmpty())
                    MpaySessionManager.Companion.getInstance().setFacialRecognitionAuthCode(authCode);
                else
                    MpaySessionManager.Companion.getInstance().setFacialRecognitionAuthCode("");

                if (fvCallback != null) {
                    fvCallback.onAccessCode(authCode, state, error);
                }
            }
        });
    }

    @Override
    public void handlePaymentforMpay(Object object, PaymentCompletedCallback callback) {
        paymentCompletedCallback = callback;
        List<ServiceBills> listServiceBills = new ArrayList<>();
        ServiceBills serviceBills = new ServiceBills();
        float key = 0f;
        int serviceCode = -1;

        Gson gson = new Gson();
        // The object must be a Gson LinkedTreeMap, or the cast throws; it is written back to JSON
        // so Gson can bind it to BillData.
        LinkedTreeMap linkedTreeMap = (LinkedTreeMap) object;
        String jsonStr = gson.toJson(linkedTreeMap);
        try {
            // Example: {"serviceId":"42","totalAmount":"150.5"} gives serviceCode 42 and amount
            // 150.5f; JSON that does not bind leaves the bill list empty and serviceCode -1, which
            // leads to onPaymentFailed.
            BillData data = gson.fromJson(jsonStr, BillData.class);
            serviceBills.setAccounts(data.accounts);
            // A missing securePayment is treated as false.
            serviceBills.setSecurePayment(data.securePayment == null ? false : data.securePayment.booleanValue());
            serviceBills.setServiceCode(data.serviceCode);
            serviceBills.setIs3DSEnabled(data.is3DSEnabled);
            serviceBills.setMOTOEnabled(data.isMOTOEnabled);
            serviceBills.setIsMultiAccount3DEnabled(data.is3DSEnabled);
            serviceBills.setId(data.serviceId);

            listServiceBills.add(serviceBills);
            key = Float.parseFloat(data.totalAmount);

            serviceCode = Integer.parseInt(data.serviceId);

        } catch (JsonSyntaxException ex) {

        }

        EPayPaymentRequest ePayPaymentRequest = new EPayPaymentRequest();
        ePayPaymentRequest.setBills(listServiceBills);

        // The amount parsed into key is passed to the mPay controller together with the bills.
        if (serviceCode != -1) {
            hideLoader();

            PaymentsUtil.showmPayPaymentController(getActivity(), serviceCode, ePayPaymentRequest, key, "service");
        } else {
            onPaymentFailed("payment Service Code Not Found", "02");
        }

    }

    @Override
    public void openTransactionHistory() {
        // Pushes the history fragment by class, while the other paths here use getInstance with a
        // flag.
        getNavigationFragment().pushFragment(TransactionHistoryFragment.class, true);
    }

    @Override
    public void handleDocumentSigning(JsonObject params, File file, DocumentSigningCallback callback) {
        // The loader stays visible on success; only the failure branch hides it.
        showLoader();
        LoginBusiness loginBusiness = new LoginBusiness();
        loginBusiness.verifyUAEPassSignedUser(getActivity(), (isSuccess, errorMessage) -> {
            // isDocSignInProgress records whether the user check passed, before signing starts.
            isDocSignInProgress = isSuccess;

            if (!isSuccess) {
                hideLoader();
            }

            if (isSuccess) {
                Gson gson = new Gson();
                // The JsonObject is turned into a tree and bound to DocumentSigningRequestParams,
                // so field names must match that class.
                JsonElement element = gson.toJsonTree(params);

                DocumentSigningRequestParams requestParams = gson.fromJson(element, DocumentSigningRequestParams.class);

                UAEPassDocumentSigningRequestModel model = UAEPassRequestModels.getDocumentRequestModelForUAEPASS(file, requestParams);

                UAEPassController.INSTANCE.signDocument(getActivity(), model, (accessCode, state, error) -> {
                    // Access code, state and error are forwarded unchanged; the callback must
                    // handle the error case itself.
                    callback.getDocumentUrl(accessCode, state, error);
                });
            } else {
                // A failure message is shown as a toast; without one, the user is logged out and
                // the activity is finished.
                if (errorMessage != null) {
                    showToast(errorMessage);
                } else if (getActivity() != null) {
                    AppUtils.logoutAndLogin(getActivity(), null);
                    getActivity().finish();
                }
            }
        });
    }


    protected void onPaymentSuccess(TransactionResponse transactionResponse) {

        // Copies the transaction details into a PaymentResponse and reports it with a null error
        // message and the cancel flag false.
        TransactionResponse.TransactionModel model = transactionResponse.getTransactionDetails();

        PaymentResponse paymentResponse = new PaymentResponse();
        paymentResponse.setEpayServiceProviderTransactionNo(model.getEpayServiceProviderTransactionNo());
        paymentResponse.setPayReferenceNumber(model.getMPayReferenceNumber());
        paymentResponse.setStatusCode(model.getStatusCode());
        paymentResponse.setTransactionStatus(model.getTransactionStatus());
        paymentResponse.setStatusDescription(model.getStatusDescription());
        paymentResponse.setDegTransactionNo(model.getDegTransactionNo());

        if (paymentCompletedCallback != null) {
            paymentCompletedCallback.onPaymentCompleted(null, paymentResponse, false);
        }
    }

    protected void onPaymentFailed(String message, String statusCode) {
        // Back navigation is re-enabled before reporting, so the user can leave the failed payment
        // screen.
        setCanGoBack(true);

        // A subclass response from getPaymentParamsForCancellation is reported with a null
        // message; otherwise one is built here.
        PaymentResponse paymentResponse = getPaymentParamsForCancellation();
        if (paymentResponse == null) {
            paymentResponse = new PaymentResponse();

            // Example: onPaymentFailed(null, "02") reports status code "01", transaction status
            // "02" and description "Failure".
            paymentResponse.setStatusCode("01");
            paymentResponse.setTransactionStatus(statusCode);
            paymentResponse.setStatusDescription((message != null) ? message : "Failure");

            if (paymentCompletedCallback != null) {
                paymentCompletedCallback.onPaymentCompleted(message, paymentResponse, false);
            }
        }else{
            paymentCompletedCallback.onPaymentCompleted(null, paymentResponse, false);
        }
    }

    protected void onPaymentCancelled(String message) {
        // Only re-enables back; no callback runs, so the journey gets no payment result for a
        // cancel arriving through onActivityResult.
        setCanGoBack(true);
    }

    protected void callApiOnCancelButtonClick(String message){
        setCanGoBack(true);

        // Same choice as onPaymentFailed, but the third argument is true, which marks the result
        // as a user cancellation, and the built response is left empty.
        PaymentResponse paymentResponse = getPaymentParamsForCancellation();
        if (paymentResponse == null) {
            paymentResponse = new PaymentResponse();
            if (paymentCompletedCallback != null) {
                paymentCompletedCallback.onPaymentCompleted(message, paymentResponse, true);
            }
        }else{
            paymentCompletedCallback.onPaymentCompleted(null, paymentResponse, true);
        }
    }

    protected PaymentResponse getPaymentParamsForCancellation() {
        // Hook returning null by default, which makes onPaymentFailed and
        // callApiOnCancelButtonClick build their own response.
        return null;
    }

    protected JourneyPaymentRequestParams[] getUpdatedPaymentParams(JourneyPaymentRequestParams[] params) {
        // Hook for subclasses to adjust payment parameters; the default returns the same array.
        return params;
    }

    protected void openViewTransactionHistory(String journeyName) {
        // Logs an analytics event, then opens history with the flag false, unlike the payment
        // paths that pass true.
        ApplicationLogs.logEvent("myaccount_tab_option", "Transaction History", journeyName, "None");
        pushFragment(TransactionHistoryFragment.getInstance(false));
    }

    protected JourneyConfig getConfig() {
        // Returns the JourneyConfig stored under config_key, or null when there are no arguments
        // or no such key.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            if (bundle.containsKey("config_key")) {
                return bundle.getParcelable("config_key");
            }
        }
        return null;
    }

    @Override
    protected Bundle getBundle() {
        // Carries SERVICE_ID under the same key onCreate reads, so a screen built from this bundle
        // gets the same service.
        if (serviceId == null) {
            return null;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("SERVICE_ID", serviceId);
        return bundle;
    }

    protected boolean isUAEPassRequired() {
        // Default true; in refreshUserToken it selects the login-required message instead of the
        // service-down message.
        return true;
    }


    protected boolean shouldPop() {
        // Default true, so onViewWillAppear pops a screen that has no sequence; subclasses return
        // false to keep it.
        return true;
    }

    @Produce
    public RequestInterceptor getRequestInterceptor() {
        // @Produce lets each new bus subscriber receive the current interceptor immediately.
        return interceptor;
    }

    @Override
    @Subscribe
    public void handleTraceException(BaseException exception) {
        super.handleTraceException(exception);
    }

    protected int getJourneyId() {
        // -1 means no journey id; task ids are then stored under -1, and getServiceId sends an
        // empty string if serviceId is also null.
        return -1;
    }

    @Override
    protected void requestAppPermissions() {
        // For pharmacies initLocation replaces the default permission request, because
        // getExtraParams sends the current latitude and longitude for that service.
        if (serviceId != null && serviceId == ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_PHARMACIES.getValue()) {
            initLocation();
        } else {
            super.requestAppPermissions();
        }
    }

    @Override
    protected boolean getFrequentLocationUpdates() {
        boolean result;
        // Pharmacies turns off frequent location updates; other services keep the superclass
        // choice.
        if (serviceId != null && serviceId == ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_PHARMACIES.getValue()) {
            result = false;
        } else {
            result = super.getFrequentLocationUpdates();
        }
        return result;
    }

    @Override
    protected SDGResponseCallback<JsonElement> getScreenUrlRequestCallBack() {
        return new SDGResponseCallback<JsonElement>() {
            @Override
            public void onResponse(SDGResponse<JsonElement> response) {

                // The loader is hidden first in both outcomes; on a JSONException the screen is
                // not shown again and the error is only printed.
                hideLoader();
                JSONObject responseJson;
                try {
                    responseJson = new JSONObject(response.body().getAsJsonObject().toString());

                    Gson gson = new Gson();
                    HashMap<String, Object> map = (HashMap<String, Object>) JSONUtils.jsonToMap(responseJson);
                    // Each component of the current screen is serialized to JSON and handed to
                    // traverseScreen with the response map; the objects are live elements of
                    // jsonArray, so any change made to them is carried into the list parsed below.
                    Screen screen = getLastSequenceModel().getCurrentScreen();
                    String json = gson.toJson(screen.getComponents());
                    JSONArray jsonArray = new JSONArray(json);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        JSONUtils.traverseScreen(map, obj);
                    }

                    List<Component> finalList = gson.fromJson(jsonArray.toString(), new TypeToken<List<Component>>() {
                    }.getType());
                    // Clearing and refilling keeps the Screen's own list instance and replaces its
                    // contents with the merged components.
                    screen.getComponents().clear();
                    screen.getComponents().addAll(finalList);
                    showData(screen);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideLoader();
            }
        };
    }


    @Override
    protected void saveTaskId(String taskId) {
        // Task ids live in the JourneyTaskManager singleton, keyed by journey id, so every screen
        // of one journey shares a task id.
        JourneyTaskManager.Companion.getInstance().setTaskId(getJourneyId(), taskId);
    }

    @Override
    protected String getTaskId() {
        return JourneyTaskManager.Companion.getInstance().getTaskId(getJourneyId());
    }

    /**
     * Builds per-request headers and params from the fragment's fields, maps server errors to
     * retries or messages, and supplies the HTTP interceptor and dispatcher.
     */
    private class Interceptor extends RequestInterceptor {

        @Override
        public Map<String, String> getExtraHeaders() {
            Map<String, String> map = new HashMap<>();

            // Anything put under Authorization here is replaced below by the JWT bearer value, so
            // the network token reaches the server only as access_token.
            if (!TextUtils.isEmpty(SessionManager.Companion.getInstance().getNetworkToken())) {
                map.put("Authorization", "Bearer " + SessionManager.Companion.getInstance().getNetworkToken());
            }

            User user = SessionManager.Companion.getInstance().getUser();

            // x-BrinoRioAuthorization is sent only for DP fines, and only while
            // sendAdditionalHeaders is still true from onCreate.
            if (sendAdditionalHeaders && serviceId != null && serviceId == ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DP_FINES.getValue()) {

                if (!map.containsKey("x-BrinoRioAuthorization")) {
                    map.put("x-BrinoRioAuthorization", user.getEncoded());
                }
            }
            map.put("Authorization", "Bearer " + SessionManager.Companion.getInstance().getJwtToken());
            map.put("access_token", SessionManager.Companion.getInstance().getNetworkToken());


            // The app version header is added only while the fragment is attached to an activity.
            if (getActivity() != null)
                map.put("x-DN-AppVersion", Common.getAppVersion(getActivity()));
            map.put("x-DN-Platform", "android");

            return map;
        }

        @Override
        public Map<String, Object> getExtraParams() {
            // Returns null for other services; pharmacies gets params only when a location is
            // known, and police clearance always gets userType, with appVersion only when
            // attached.
            Map<String, Object> map = null;

            if (serviceId != null) {
                if (serviceId == ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_PHARMACIES.getValue()) {
                    if (getCurrentLocation() != null) {
                        map = new HashMap<>();
                        map.put("latitude", getCurrentLocation().getLatitude());
                        map.put("longitude", getCurrentLocation().getLongitude());
                    }
                } else if (serviceId == ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_POLICE_CLEARANCE_CERTIFICATE.getValue()) {
                    map = new HashMap<>();
                    map.put("userType", MdubaiCache.getInstance().getLoggedInUserType(getActivity()));
                    if (getActivity() != null) {
                        map.put("appVersion", Common.getAppVersion(getActivity()));
                    }
                }
            }
            return map;
        }

        @Override
        public String getServiceId() {
            // Example: serviceId 12 gives "12"; a null serviceId with journey id 7 gives "J7";
            // neither gives an empty string.
            return serviceId != null ? serviceId.toString() : (getJourneyId() != -1 ? "J" + (getJourneyId()) : "");
        }

        @Override
        public void onError(SDGResponseError responseError) {
            super.onError(responseError);

            try {
                // The error body is parsed as a ServerErrorModel; Gson returns null for a null
                // message, and malformed JSON throws into the catch, which uses the default
                // handler.
                ServerErrorModel model = new Gson().fromJson(responseError.getErrorMessage(), ServerErrorModel.class);

                if (model != null) {
                    model.setCode(responseError.code());

                    // Up to three unauthorized errors are acted on: token errors refresh the token
                    // and retry, missing info and unverified users get their own messages, and
                    // other types use the default handler.
                    if (responseError.isUnauthorized() && numberOfRetries < 3) {
                        numberOfRetries++;
                        ServerErrorModel.ErrorType errorType = model.getErrorType();

                        if (errorType == ServerErrorModel.ErrorType.AUTHORIZATION_TOKEN_EXPIRED ||
                                errorType == ServerErrorModel.ErrorType.AUTHORIZATION_TOKEN_NOT_PROVIDED ||
                                errorType == ServerErrorModel.ErrorType.USER_TOKEN_MISSING) {
                            refreshUserToken();
                        } else if (errorType == ServerErrorModel.ErrorType.USER_INFO_MISSING) {
                            responseError.handleError(getAppActivity(), new ErrorHandler(getContext(), null,
                                    getString(R.string.err_uaepass_missing_info)));
                        } else if (errorType == ServerErrorModel.ErrorType.USER_NOT_VERIFIED) {
                            responseError.handleError(getAppActivity(), new ErrorHandler(getContext(), null,
                                    getString(R.string.err_uae_pass_unverified)));
                        } else {
                            responseError.handleError(getAppActivity());
                        }
                    } else if (responseError.isInternalServerError() && responseError.getErrorMessage() != null) {
                        hideLoader();
                        if (model.getMessage() != null && model.getMessage().length() < 300) {
                            responseError.handleError(getAppActivity());
                        } else {
                            responseError.handleError(getAppActivity());
                            setCanGoBack(true);
                        }
                    } else if (numberOfRetries >= 3) {
                        responseError.handleError(getAppActivity());
                    }
                } else {
                    responseError.handleError(getAppActivity(), new ErrorHandler(getContext(), responseError, null));
                }
            } catch (Exception e) {
                responseError.handleError(getAppActivity());
            }
        }

        private void refreshUserToken() {
            // Uses the stored refresh token; on success retryProcess replays the failed request,
            // and on failure an alert is shown whose button pops to the root.
            String userToken = SessionManager.Companion.getInstance().getRefreshToken();
            SessionManager.Companion.getInstance().refreshUserToken(userToken, new SDGResponseCallback<JWTClaims>() {
                @Override
                public void onResponse(SDGResponse<JWTClaims> response) {
                    retryProcess();
                }

                @Override
                public void onFailure(SDGResponseError error) {
                    hideLoader();
                    String message = isUAEPassRequired() ? getAppActivity().getString(R.string.err_uae_pass_login_required)
                            : getAppActivity().getString(R.string.err_service_down);
                    MDubaiAlertView.showAlertWithMessage(getAppActivity(), false,
                            (dialog, which) -> getNavigationFragment().popToRootViewController(), message, false);
                }
            });
        }

        @Override
        public SDGHttpInterceptor getSdgHttpInterceptor() {
            // A new MDubaiInterceptor is created on every call, while the dispatcher is the shared
            // one from AppHttpClient.
            return new MDubaiInterceptor(null, null);
        }

        @Override
        public Dispatcher getSdgHttpDispatcher() {
            return AppHttpClient.getDispatcher();
        }

    }

    // Below methods are used for journey flow to pop upto view specified-----------------------------------

    private void informPreviousFragmentOfChanges() {
        // Only when the last sequence's back state is SERVER does it send RESULT_OK to the target
        // of the chosen stack fragment; it must run before the pop, while that fragment is still
        // on the stack.
        boolean notify = false;
        if (getLastSequenceModel() != null && getLastSequenceModel().getBackState() == BackState.SERVER) {
            notify = true;
        }
        int count = 1;
        if (getArguments() != null && getArguments().containsKey(JOURNEY_INIT)){
            count = 1;
        }else{
            count = 2;
        }

        if (notify) {
            UIBaseFragment fragment = getNavigationFragment().getLastFragment(count);
            if (fragment.getTargetFragment() != null) {
                fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(),
                        Activity.RESULT_OK, null);
            }
        }

    }

    @Override
    protected void popToRootViewController() {
        // If empty_dynamic_fragment is in the back stack, the previous screen is notified and the
        // stack is popped up to that tag; otherwise the whole stack is popped to the root. Without
        // a navigation fragment nothing happens.
        if (getNavigationFragment() != null) {
            if (getNavigationFragment().hasFragmentWithTagInBackStack("empty_dynamic_fragment")) {
                informPreviousFragmentOfChanges();
                getNavigationFragment().popFragmentsTillFragmentTag("empty_dynamic_fragment", true);
            } else {
                getNavigationFragment().popToRootViewController();
            }
        }
    }

    @Override
    public void onViewWillAppear() {
        super.onViewWillAppear();

        // shouldPop lets a subclass keep a screen that has no sequence yet.
        if (getLastSequenceModel() == null && shouldPop()) {
            // No sequence is loaded, so pop this fragment after a short delay
            new Handler().postDelayed(() -> {
                // Checked again when the delayed task runs, so a fragment that was hidden or
                // detached in those 50 ms is not popped.
                if (isVisible() && !isDetached()) {
                    getNavigationFragment().popFragment();
                }
            }, 50);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Without a sequence the fragment pops itself and returns false; otherwise the superclass
        // decides how back is handled.
        if (getLastSequenceModel() == null) {
            getNavigationFragment().popFragment();
            return false;
        } else {
            return super.onBackPressed();
        }
    }
}
