/*
 * Runs the app's login and registration flows as chains of asynchronous service calls, and ends
 * each chain by reporting a Boolean result to one stored callback. A username and password login
 * authenticates the device, exchanges the access token for an ID token, and dispatches on the
 * status code in the decoded JWT claims. UAE Pass and refresh-token logins join the same dispatch.
 * A successful dispatch then loads the user classification, the customer record, the customer
 * status, the subscribed service providers and the unified user info, and finally builds the
 * session user. Every public entry point replaces the shared callback field, and each nested
 * handler reads that field only when it runs. Registration paths build a Customer, register it,
 * and then start a fresh login.
 */
package ae.gov.telvetro.mdubai.login.business;

import ae.gov.telvetro.deviceinfo.DeviceInfoManager;
import ae.gov.telvetro.dsglogger.DSGLogAPI;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.tracing.AppEvent;
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs;
import ae.gov.telvetro.mdubai.login.NewLoginActivity;
import ae.gov.telvetro.mdubai.login.SplashScreenActivity;
import ae.gov.telvetro.mdubai.login.UAEPassVerifyCallback;
import ae.gov.telvetro.mdubai.login.uaepass.AccountMatchActivity;
import ae.gov.telvetro.mdubai.login.uaepass.MergeAccountActivity;
import ae.gov.telvetro.mdubai.login.uaepass.UAEPassRequestModels;
import ae.gov.telvetro.mdubai.login.uaepass.business.AuthenticationBusiness;
import ae.gov.telvetro.mdubai.microapps.journey.business.authorization.IDSBusiness;
import ae.gov.telvetro.mdubai.microapps.journey.business.authorization.model.AuthorizationModel;
import ae.gov.telvetro.mdubai.mpay.AccountVerificationActivity;
import ae.gov.telvetro.mdubai.mpay.DubaiIdDecommissionActivity;
import ae.gov.telvetro.mdubai.mpay.MdubaiLinkAccountActivity;
import ae.gov.telvetro.mdubai.mpay.business.RegistrationBusiness;
import ae.gov.telvetro.mdubai.mpay.business.SubscriptionsLogicLayer;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.mdubai.user.User;
import ae.gov.telvetro.mdubai.user.UserDubaiID;
import ae.gov.telvetro.mdubai.user.UserBrinoRio;
import ae.gov.telvetro.mdubai.user.UserGuest;
import ae.gov.telvetro.mdubai.user.UserInfo;
import ae.gov.telvetro.mdubai.user.UserType;
import ae.gov.telvetro.mdubai.user.UserUAEPass;
import ae.gov.telvetro.mpay.ApplicationScope;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.UserClassification;
import ae.gov.telvetro.mpay.model.UserCredentials;
import ae.gov.telvetro.mpay.model.login.LoginAuthenticationModel;
import ae.gov.telvetro.mpay.model.login.LoginAuthenticationStatus;
import ae.gov.telvetro.mpay.model.otp.ValidateCustomerRequestModel;
import ae.gov.telvetro.mpay.model.registration.Customer;
import ae.gov.telvetro.mpay.model.registration.CustomerStatus;
import ae.gov.telvetro.mpay.model.registration.OTPProcessType;
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider;
import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.mpay.service.RegistrationServiceClient;
import ae.gov.telvetro.mpay.service.ServiceClientFactory;
import ae.gov.telvetro.mpay.utils.AlertDialogManager;
import ae.gov.telvetro.mpay.utils.DeviceUtils;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mpay.utils.ProgressDialogManager;
import ae.gov.telvetro.network.exception.custom_exceptions.UserException;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.AppUtils;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.MdubaiCache;
import ae.gov.telvetro.utils.MpayErrorMessageUtils;
import ae.gov.telvetro.utils.Utils;
import ae.belvatro.libraryuaepass.UAEPassAccessCodeCallback;
import ae.belvatro.libraryuaepass.UAEPassController;
import ae.belvatro.libraryuaepass.UAEPassProfileCallback;
import ae.belvatro.libraryuaepass.business.authentication.model.UAEPassAccessTokenRequestModel;
import ae.belvatro.libraryuaepass.business.profile.model.ProfileModel;
import ae.belvatro.libraryuaepass.business.profile.model.UAEPassProfileRequestModel;
import ae.lordenix.tracing.InstrumentType;
import ae.lordenix.tracing.SDLogger;
import ae.lordenix.tracing.SDLoggerContext;
import ae.lordenix.tracing.SDLoggerTrace;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.ixdemex.mdubai.R;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * Keeps one pending result callback per instance, so an instance should drive only one login flow
 * at a time. Starting a second public flow redirects the outcome of the first to the new callback.
 */
public class LoginBusiness {
    /**
     * Receives the final outcome of the current flow: success through sendResponse, and failures
     * from the service handlers. It is assigned by the public entry methods and read by anonymous
     * callbacks when they fire, so it can be null for flows started through methods that never set
     * it.
     */
    private SDGResponseCallback<Boolean> callback;

    /**
     * Authenticates the device for the given credentials and, on a SUCCESS status, continues in
     * loginVerifyToken with saveToken forced to true. Note the slot mapping: isSaveToken fills
     * loginVerifyToken's isRememberUser parameter and isFromRegisteration fills its isSaveToken
     * parameter. Failures are shown here through the error handler rather than passed to the
     * callback. The one exception is guest mode, where rejected credentials start a guest
     * registration.
     */
    public void loginGuestUser(final Context context, final String userName, final String password, final boolean isGuestlogin, final boolean isSaveToken, final boolean isFromRegisteration, final SDGResponseCallback<Boolean> callback) {
        this.callback = callback;
        DeviceUtils deviceUtils = new DeviceUtils();
        deviceUtils.authenticateDeviceForUser(context, userName, password, new SDGResponseCallback<LoginAuthenticationModel>() {
            @Override
            public void onResponse(SDGResponse<LoginAuthenticationModel> response) {
                LoginAuthenticationModel result = response.body();
                // A missing body or status code ends the flow here. The progress dialog is not
                // hidden and no callback fires.
                if (result == null || result.getMStatusCode() == null)
                    return;

                // Status codes are compared as strings, ignoring case, against the enum's status
                // code text.
                if (result.getMStatusCode().equalsIgnoreCase(LoginAuthenticationStatus.SUCCESS.getStatusCode())) {
                    loginVerifyToken(context, userName, password, result.getMAccessToken(), isSaveToken, isFromRegisteration, true, callback);
                } else {
                    ProgressDialogManager.getInstance().hideProgress();
                    // Only a guest login that the server rejects as an invalid username or
                    // password falls through to registerGuestUser. That method registers a guest
                    // customer and then calls loginGuestUser again with the same guest
                    // credentials.
                    if (isGuestlogin && result.getMStatusCode().equalsIgnoreCase(LoginAuthenticationStatus.INVALID_USERNAME_PASSWORD.getStatusCode())) {
                        registerGuestUser(context);
                    } else {
                        // For every other status, a display message is derived from the model,
                        // wrapped in a UserException, and shown by SDGResponseError.handleError.
                        // The stored callback is not notified on this path.
                        String DialogMessage = MpayErrorMessageUtils.Companion.getErrorMessageFromLoginAuthenticationModel(context, result);

                        UserException userException = new UserException(new Throwable(result.getMStatusDesc()));
                        userException.setDisplayMessage(DialogMessage);
                        // The status code must parse as an integer; a non-numeric code would throw
                        // NumberFormatException here.
                        SDGResponseError sdgResponseError = new SDGResponseError(Integer.parseInt(result.getMStatusCode()), userException);
                        sdgResponseError.setBaseException(userException);
                        sdgResponseError.handleError(context);
                    }
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                // A transport failure is handled in place by hiding the progress dialog and
                // showing the error; the callback is not called.
                ProgressDialogManager.getInstance().hideProgress(context);
                error.handleError(context);
            }
        });
    }

    /**
     * Derives the encrypted device signature from the normalised username, logs in to obtain an
     * AuthorizationModel, decodes its ID token into JWT claims and hands them to
     * checkDubaiIdResponseCodes. If the signature is null, nothing else happens: no service call
     * and no callback. A failed login is passed to the stored callback after optional analytics.
     */
    public void loginVerifyToken(final Context context, final String userName, String password, String accessToken, final boolean isRememberUser, final boolean isSaveToken, boolean saveToken, SDGResponseCallback<Boolean> sdgResponseCallback) {
        callback = sdgResponseCallback;
        // The username is lower-cased and trimmed before signing, so "  User@Mail " and
        // "user@mail" give the same signature; userName must not be null.
        String deviceSignature = DeviceUtils.Companion.getEncryptedDeviceInfo(context, userName.toLowerCase().trim());
        if (deviceSignature != null) {
            SessionManager.Companion.getInstance().loginWithBrinoRio(userName, accessToken, deviceSignature, saveToken, isRememberUser, new SDGResponseCallback<AuthorizationModel>() {
                @Override
                public void onResponse(SDGResponse<AuthorizationModel> response) {
                    AuthorizationModel authorizationModel = response.body();
                    // Assumes a non-null response body; the claims decoded from its ID token drive
                    // every later step of the flow.
                    JWTModel jwtModel = new JWTModel(authorizationModel.getIdToken());
                    JWTClaims jwtClaims = jwtModel.getJWTClaims();
                    // The local isRememberUser and isSaveToken values land in the dispatcher's
                    // isRememberUser and isFromRegisteration parameters.
                    checkDubaiIdResponseCodes(context, jwtClaims, userName, password, isRememberUser, isSaveToken);
                }

                @Override
                public void onFailure(SDGResponseError error) {
                    ProgressDialogManager.getInstance().hideProgress();
                    // The login_failed events are logged only when the device is online and the
                    // flow started on NewLoginActivity. Offline failures and failures from other
                    // screens are not counted.
                    if (Utils.isInternetConnected(context)) {
                        if (context instanceof NewLoginActivity) {
                            AppEvent.Companion.logEvent(context, "login_failed", null);
                            AppEvent.Companion.logEventFirebase(context, "login_failed", null);
                        }

                    }
                    // Uses the field assigned at the top of this method, or whatever a later call
                    // on the same instance replaced it with.
                    callback.onFailure(error);

                }
            });
        }
    }

    /**
     * Thin pass-through to the session login. It leaves the stored callback untouched and gives
     * the raw AuthorizationModel to the caller's callback.
     */
    public void loginUser(String userName, String accessToken, String deviceSignature, boolean saveToken, boolean isSaveToken, final SDGResponseCallback<AuthorizationModel> callback) {
        SessionManager.Companion.getInstance().loginWithBrinoRio(userName, accessToken, deviceSignature, saveToken, isSaveToken, callback);
    }

    /**
     * Refreshes the session from a stored refresh token and routes by the login source in the
     * returned claims. UAE Pass sessions go to the UAE Pass status dispatch, and Dubai ID sessions
     * go to the decommission screen. All others go to the credential dispatch with no username or
     * password.
     */
    public void loginUserWithRefreshToken(final Context context, String refreshToken, final SDGResponseCallback<Boolean> callback) {
        this.callback = callback;
        SessionManager.Companion.getInstance().refreshUserToken(refreshToken, new SDGResponseCallback<JWTClaims>() {
            @Override
            public void onResponse(SDGResponse<JWTClaims> response) {
                JWTClaims jwtClaims = response.body();
                if (jwtClaims.getLoginSource() == JWTClaims.LOGIN_SOURCE.UAEPASS) {
                    checkUAEPassResponseCodes(context, jwtClaims);
                } else if (jwtClaims.getLoginSource() == JWTClaims.LOGIN_SOURCE.DUBAI_ID) {
                    gotoDubaiIdDecommissionAccount(context);
                } else {
                    // With a null username, an inactive profile later falls back to the customer's
                    // email address for the activation screen's device signature.
                    checkDubaiIdResponseCodes(context, jwtClaims, null, null, false, false);
                }

            }

            @Override
            public void onFailure(SDGResponseError error) {
                ProgressDialogManager.getInstance().hideProgress();
                callback.onFailure(error);
            }
        });
    }

    /**
     * Exchanges a UAE Pass access token and redirect URL for JWT claims, then dispatches on the
     * UAE Pass status codes. Only a failure of this exchange reaches the callback directly.
     */
    public void loginUsingUAEPass(final Context context, String accessToken, String redirectUrl, SDGResponseCallback<Boolean> callback) {
        this.callback = callback;
        SessionManager.Companion.getInstance().loginUserUaePass(accessToken, redirectUrl, true, new SDGResponseCallback<JWTClaims>() {
            @Override
            public void onResponse(SDGResponse<JWTClaims> response) {
                JWTClaims jwtClaims = response.body();
                checkUAEPassResponseCodes(context, jwtClaims);

            }

            @Override
            public void onFailure(SDGResponseError error) {
                ProgressDialogManager.getInstance().hideProgress();
                callback.onFailure(error);
            }
        });
    }

    /**
     * Maps UAE Pass status codes to the next step. The shared bundle tags the match events with
     * source UAEPass and action initiate. Status codes outside the listed cases take no action.
     */
    private void checkUAEPassResponseCodes(Context context, JWTClaims jwtClaims) {
        Bundle bundle = new Bundle();
        bundle.putString("source", "UAEPass");
        bundle.putString("action", "initiate");
        switch (jwtClaims.getUserStatusCode()) {
            case 11:
                AppEvent.Companion.logEvent(context, "full_match", bundle);
                // Resets the MergeAlert preference to false before linking the fully matched
                // account.
                ae.gov.telvetro.mpay.utils.Utils.getSharedPreferences(context).edit().putBoolean("MergeAlert", false).apply();
                // Code 11 links the account by its unique identifier and then restarts the UAE
                // Pass login, so the next claims carry a different status.
                linkUAEPassAccount(context, jwtClaims);
                break;
            case 5:
            case 10:
                // Codes 5 and 10 continue straight into customer loading with null credentials and
                // isRememberUser true. proceedLogin later turns code 10 into a UAE Pass user.
                loadCustomerInfo(context, jwtClaims, null, null, true, false);
                break;
            case 12:
                AppEvent.Companion.logEvent(context, "partial_match", bundle);
                // Code 12 opens the account match screen with the UAE Pass unique identifier, and
                // code 13 opens the merge screen in no-match mode.
                gotoLinkAccountUAEPass(context, jwtClaims.getUniqueIdentifier());
                break;
            case 13:
                AppEvent.Companion.logEvent(context, "no_match", bundle);
                gotoNoMatchAccountUAEPass(context, jwtClaims.getUniqueIdentifier());
                break;
            case 14:
                ProgressDialogManager.getInstance().hideProgress();
                // Code 14 shows a non-cancellable duplicate-account alert; confirming it logs out
                // and returns to login.
                MDubaiAlertView.showAlertWithMessage(context, false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUtils.logoutAndLogin(context, null);
                    }
                }, context.getString(R.string.error_account_duplicate), false);
                break;
            case 20:
            case 21:
                // Codes 20 and 21 both show the unverified-account error dialog.
                showDialogError(context, R.string.uaepass_unverfied_account_error);
                break;

        }

    }

    /**
     * Public entry point for callers that already hold decoded claims. It stores their callback
     * before dispatching so that later steps can report to it.
     */
    public void checkDubaiIdResponseCodes(Context context, JWTClaims jwtClaims, String username, String password, boolean isRememberUser, boolean isFromRegisteration, SDGResponseCallback<Boolean> sdgCallback) {
        this.callback = sdgCallback;
        checkDubaiIdResponseCodes(context, jwtClaims,  username, password, isRememberUser, isFromRegisteration);
    }

    /**
     * Maps credential-login status codes to the next step. Codes 0, 5 and 6 continue the login, 1
     * links the Emirates ID, 2 registers a customer, and 7 opens the link-account screen. Codes
     * -1, 3 and 4 show errors. Unlisted codes fall into the empty default.
     */
    private void checkDubaiIdResponseCodes(Context context, JWTClaims jwtClaims, String username, String password, boolean isRememberUser, boolean isFromRegisteration) {
        switch (jwtClaims.getUserStatusCode()) {
            case -1:
                showDialogError(context, R.string.err_unexpected_error);
                break;
            case 1:
                // Links the Emirates ID from the claims to the account and, if the server accepts,
                // reruns the whole credential login.
                linkAccount(context, jwtClaims, username, password, isRememberUser, isFromRegisteration);
                break;
            case 0:
            case 5:
            case 6:
                loadCustomerInfo(context, jwtClaims, username, password, isRememberUser, isFromRegisteration);
                break;
            case 2:
                // Builds and registers a customer from the unified user info using the same
                // credentials.
                registerCustomer(context, username, password, isRememberUser);
                break;
            case 3:
                // Only this branch checks for a null context; the other branches use the context
                // directly.
                if (context != null) {
                    ProgressDialogManager.getInstance().hideProgress();
                    AlertDialogManager alertDialogManager = new AlertDialogManager();
                    alertDialogManager.showAlertDialog(context, R.string.err_myid_linked_many_accounts_title,
                            R.string.err_myid_linked_many_accounts_detail, false);
                }
                break;
            case 4:
                showDialogError(context, R.string.err_invalid_credentials);
                break;
            case 7:
                // Code 7 opens the link-account screen with the claims' unique identifier,
                // Emirates ID and the status code itself.
                gotoLinkAccountDubaiId(context, jwtClaims, username, password, isRememberUser);
                break;
            case 14:
                ProgressDialogManager.getInstance().hideProgress();
                MDubaiAlertView.showAlertWithMessage(context, false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUtils.logoutAndLogin(context, null);
                    }
                }, context.getString(R.string.error_account_duplicate), false);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the customer-load callback that continues the login. It attaches the classification,
     * caches the customer, back-fills the national ID and then checks the customer status. A null
     * body stops the flow silently. A failure hides the progress dialog and goes to the stored
     * callback if one is set.
     */
    private SDGResponseCallback<Customer> getCustomerCallback(
            Context context, JWTClaims jwtClaims, String username, String password, boolean isRememberUser,
            boolean isFromRegisteration, UserClassification userClassification) {
        return new SDGResponseCallback<Customer>() {
            @Override
            public void onResponse(SDGResponse<Customer> response) {
                Customer customer = response.body();
                if (customer != null) {
                    customer.setUserClassification(userClassification);
                    CacheManager cacheManager = ApplicationScope.getCacheManager();
                    cacheManager.setCustomer(customer);
                    // Back-fills the national ID only when the cache holds an Emirates ID and the
                    // customer has none. For example, a cached Emirates ID "A" with an empty
                    // customer national ID sets it to "A"; an existing value is never overwritten.
                    if(!ae.gov.telvetro.mpay.utils.Utils.isEmpty(cacheManager.getEmiratesId()) && ae.gov.telvetro.mpay.utils.Utils.isEmpty(customer.getNationalId())) {
                        cacheManager.getCustomer().setNationalId(CacheManager.INSTANCE.getEmiratesId());
                    }
                    checkCustomerStatus(context, jwtClaims, customer, username, password, isRememberUser, isFromRegisteration);
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                ProgressDialogManager.getInstance().hideProgress(context);
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        };
    }

    /**
     * Fetches the user classification first. A null body or a failed call falls back to
     * getDefaultUserClassification, so customer loading always follows whatever the classification
     * call does.
     */
    private void loadCustomerInfo(final Context context,
                                  final JWTClaims jwtClaims, final String username,
                                  final String password, final boolean isRememberUser,
                                  final boolean isFromRegisteration) {
        SubscriptionsLogicLayer business = new SubscriptionsLogicLayer("");
        business.getUserClassification(new SDGResponseCallback<UserClassification>() {
            @Override
            public void onResponse(SDGResponse<UserClassification> response) {
                if (response.body() != null && response.body() != null) {
                    fetchCustomerInfo(context, jwtClaims, username, password, isRememberUser, isFromRegisteration, response.body());
                } else {
                    fetchCustomerInfo(context, jwtClaims, username, password, isRememberUser, isFromRegisteration, getDefaultUserClassification());
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                fetchCustomerInfo(context, jwtClaims, username, password, isRememberUser, isFromRegisteration, getDefaultUserClassification());
            }
        });
    }

    /**
     * Parses a fixed JSON object with Gson, so the default has the same shape as a server
     * response. Every flag is false except nonLocal, which is true.
     */
    private UserClassification getDefaultUserClassification() {
        Gson gson = new Gson();

        String defaultJson = "{\"emarati\":false,\"dubaiLocal\":false,\"nonDubaiLocal\":false,\"seniorEmarati\":false,\"peopleOfDetermination\":false,\"retired\":false,\"nonLocal\":true}";
        return gson.fromJson(defaultJson, UserClassification.class);
    }

    /**
     * Loads the customer record and passes it to the callback built by getCustomerCallback,
     * together with the chosen classification.
     */
    private void fetchCustomerInfo(
            Context context, JWTClaims jwtClaims,
            String username, String password, boolean isRememberUser,
            boolean isFromRegisteration, UserClassification userClassification) {
        SubscriptionsLogicLayer business = new SubscriptionsLogicLayer("");
        business.loadCustomerInfo(getCustomerCallback(context, jwtClaims, username, password, isRememberUser, isFromRegisteration, userClassification));
    }

    /**
     * Starts FCM token registration without waiting for it, then reports success to the stored
     * callback with status 200 and the result as the body. The callback must be non-null at this
     * point.
     */
    private void sendResponse(Context context, boolean result) {
        registerToken(context);
        callback.onResponse(new SDGResponse<>(result, 200, result));
    }

    /**
     * Gets the current FCM token and registers it with the subscription service only when the task
     * succeeded and the token differs from the saved one. The token is saved only after the server
     * returns true, so an unregistered token is tried again on the next login. A registration
     * failure is ignored.
     */
    private void registerToken(final Context context) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                return;
            }
            final String token = task.getResult();
            String savedToken = SessionManager.Companion.getInstance().getFCMToken(context);
            if (token.equals(savedToken)) return;

            ServiceClientFactory.getInstance().getSubscriptionServiceClient("")
                    .registerDeviceToken(token, new SDGResponseCallback<Boolean>() {
                @Override
                public void onResponse(SDGResponse<Boolean> response) {
                    if (response.body()) {
                        SessionManager.Companion.getInstance().saveToken(context, token);
                    }
                }

                @Override
                public void onFailure(SDGResponseError error) {

                }
            });
        });

    }


    /**
     * Handles a profile that still needs activation. It logs the registration-waiting events
     * unless this is an account merge. A registration flow is reported as success at once. From
     * the splash screen it logs out and returns to login. Otherwise it opens
     * AccountVerificationActivity with the OTP details and the device signature.
     */
    public void showActivationScreen(Context context, SDGResponse<CustomerStatus> response,
                                     String username, boolean isFromRegisteration,
                                     AuthorizationModel authorizationModel, boolean isMergeAccount) {
        CustomerStatus customerStatus = response.body();
        if (!isMergeAccount) {
            Bundle bundle = new Bundle();
            bundle.putString("status", "waiting_for_verification");
            AppEvent.Companion.logEvent(context, "registration", bundle);
            Bundle bundleFirebase = new Bundle();
            bundleFirebase.putString("source", "login");
            AppEvent.Companion.logEventFirebase(context, "registration_waiting_for_verification", bundleFirebase);
        }
        if (isFromRegisteration) {
            sendResponse(context, true);
        } else {
            ProgressDialogManager.getInstance().hideProgress(context);
            if (context instanceof SplashScreenActivity) {
                AppUtils.logoutAndLogin(context, null);
            } else {
                Intent i = new Intent(context, AccountVerificationActivity.class);
                // The mobileNumber and email extras both take the status's masked value.
                i.putExtra("mobileNumber", customerStatus.getMaskValue());
                i.putExtra("otpExpiryMinutes", customerStatus.getOtpExpiryMin());
                i.putExtra("newOtpSent", customerStatus.getNewOTPSent());
                i.putExtra("email", customerStatus.getMaskValue());
                i.putExtra("customerStatus", customerStatus);

                // The resend interval comes from the resendOTPIntervalMin response header. For
                // example, "2" gives 2.0 minutes, while a missing header or a value of 0 or less
                // gives 0.5. A non-numeric header would throw NumberFormatException.
                String resendOTPIntervalMin = response.getHeaderValueForKey("resendOTPIntervalMin");
                double minutes = -1;
                if (resendOTPIntervalMin != null) {
                    minutes = Double.parseDouble(resendOTPIntervalMin);
                }
                if (minutes <= 0) {
                    minutes = 0.5;
                }
                i.putExtra("otpTimerMins", minutes);

                if (authorizationModel != null) {
                    i.putExtra("authorizationModel", authorizationModel);
                }
                // Recomputes the device signature the same way as loginVerifyToken, from the
                // lower-cased and trimmed username, so username must not be null.
                i.putExtra("deviceSignature", DeviceUtils.Companion.getEncryptedDeviceInfo(context, username.toLowerCase().trim()));
                i.putExtra("activate_user_registration_flow", true);
                // NewLoginActivity and MergeAccountActivity start the verification screen for a
                // result with TWOFA_CODE, so they receive its outcome. Any other context starts it
                // without a result.
                if (context instanceof NewLoginActivity) {
                    ((NewLoginActivity) context).startActivityForResult(i, NewLoginActivity.TWOFA_CODE);
                } else if (context instanceof MergeAccountActivity) {
                    ((MergeAccountActivity) context).startActivityForResult(i, NewLoginActivity.TWOFA_CODE);
                } else {
                    context.startActivity(i);
                }
            }
        }

    }

    /**
     * Variant for callers that hold tokens not yet in the session. It sends the ID token as a
     * Bearer header with the access token and passes the CustomerStatus straight to the caller's
     * callback.
     */
    public void checkCustomerStatus(AuthorizationModel authorizationModel, final SDGResponseCallback<CustomerStatus> callback) {
        RegistrationServiceClient serviceClient = ServiceClientFactory.getInstance()
                .getRegistrationServiceClient("");

        ValidateCustomerRequestModel customerRequestModel = new ValidateCustomerRequestModel();
        customerRequestModel.setMProcessTypeId(OTPProcessType.CUSTOMER_PROFILE_STATUS.getValue());
        serviceClient.validateCustomerStatusWithCustomHeaders("Bearer " + authorizationModel.getIdToken(),
                authorizationModel.getAccessToken(), customerRequestModel, callback);
    }

    /**
     * Validates the customer profile status for the current session. An active profile records the
     * logged-in flag and continues to the service-provider load. An inactive profile goes to the
     * activation screen. A failure hides the progress dialog and reports to the stored callback if
     * one is set.
     */
    public void checkCustomerStatus(final Context context, final JWTClaims jwtClaims, final Customer customerData,
                                    final String username, final String password, final boolean isRememberUser,
                                    final boolean isFromRegisteration) {
        RegistrationServiceClient serviceClient = ServiceClientFactory.getInstance()
                .getRegistrationServiceClient("");

        ValidateCustomerRequestModel customerRequestModel = new ValidateCustomerRequestModel();
        customerRequestModel.setMProcessTypeId(OTPProcessType.CUSTOMER_PROFILE_STATUS.getValue());
        serviceClient.validateCustomerStatus(customerRequestModel, new SDGResponseCallback<CustomerStatus>() {
            @Override
            public void onResponse(SDGResponse<CustomerStatus> response) {
                CustomerStatus customerStatus = response.body();
                if (customerStatus.getUserProfileActive()) {
                    //save Login info
                    AppPreferences appPreferences = AppPreferences.getInstance(context);
                    // The flag is written before the remaining steps run, so it stays set even if
                    // a later step fails.
                    appPreferences.saveBoolean("USER_LOGGED_IN_KEY", true);
                    loadSPFromMpay(context, jwtClaims, customerData);
                } else {
                    // Paths with no username, such as refresh-token and UAE Pass logins, use the
                    // customer's email address for the device signature instead.
                    if (username == null)
                        showActivationScreen(context, response, customerData.getEmailAddress(), isFromRegisteration, null, false);
                    else
                        showActivationScreen(context, response, username, isFromRegisteration, null, false);
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                ProgressDialogManager.getInstance().hideProgress(context);
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * Caches the map of subscribed service providers, then fetches the unified user info. A
     * failure here ends the login through the stored callback.
     */
    private void loadSPFromMpay(final Context context, final JWTClaims jwtClaims, final Customer customerData) {
        ServiceClientFactory.getInstance().getPaymentServiceClient("")
                .getSubscribedEntitiesForMdubai(new SDGResponseCallback<Map<String, ServiceProvider>>() {
            @Override
            public void onResponse(SDGResponse<Map<String, ServiceProvider>> response) {
                //Save Map into Cache
                Map<String, ServiceProvider> serviceProviderMap = response.body();
                MdubaiCache.getInstance().setSpList(serviceProviderMap);
                fetchUnifiedUserInfo(context, jwtClaims, customerData);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                ProgressDialogManager.getInstance().hideProgress(context);
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /*
      Get user info from unified API
     */
    private void fetchUnifiedUserInfo(final Context context, final JWTClaims jwtClaims, final Customer customerData) {
        // A failure of the unified user info call is not fatal: the login proceeds with null user
        // info.
        UserInfoBusiness userInfoBusiness = new UserInfoBusiness();
        userInfoBusiness.getUserInfo(new SDGResponseCallback<UserInfo>() {
            @Override
            public void onResponse(SDGResponse<UserInfo> response) {
                UserInfo userInfo = response.body();
                proceedLogin(context, jwtClaims, customerData, userInfo);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                proceedLogin(context, jwtClaims, customerData, null);
            }
        });
    }

    /**
     * Builds the session user from the claims, the customer and the optional user info. Status 0
     * or 6 with a Dubai ID login source gives a Dubai ID user. Any other case gives a guest or
     * BrinoRio user, and status 10 then replaces that with a UAE Pass user. For example, status 10
     * first takes the else branch and is then overridden at the status-10 check.
     */
    private void proceedLogin(Context context, JWTClaims jwtClaims, Customer customerData, UserInfo userInfo) {
        int statusCode = jwtClaims.getUserStatusCode();
        String email = jwtClaims.getMpayUser();
        String myIdUuid = jwtClaims.getUniqueIdentifier();
        String emiratesId = jwtClaims.getIdn();
        CacheManager cacheManager = ApplicationScope.getCacheManager();
        UserCredentials userCredentials = new UserCredentials();
        userCredentials.setEmail(email);
        UserType userType;
        User user;
        String label = "BrinoRio";
        if ((statusCode == 0 ||
                statusCode == 6) &&
                jwtClaims.getLoginSource() == JWTClaims.LOGIN_SOURCE.DUBAI_ID) {
            ////// DUBAI ID ////////
            boolean verified = userInfo == null || userInfo.getUserVerified().equalsIgnoreCase("0") || userInfo.getUserVerified().equalsIgnoreCase("");
            // verified is true when the user info is missing or its userVerified value is "0" or
            // empty; any other value gives false.
            CacheManager.INSTANCE.setMyIdVerfied(verified);
            CacheManager.INSTANCE.setMyID(true);
            CacheManager.INSTANCE.setMyIdUser(myIdUuid);
            DSGLogAPI.setUserName(email);
            label = "MyID";
            ApplicationLogs.logEvent("logged_in", label);
            String DubaiIdType = verified ? "DubaiID_VERIFIED" : "DubaiID_UNVERIFIED";
            AppEvent.Companion.setUserProperty(context, "userType", DubaiIdType);
            userType = UserType.DUBAI_ID;
            user = new UserDubaiID(email, myIdUuid, verified, emiratesId);
            ////// END DUBAI ID ////////
        } else {
            ////// DUBAI NOW ////////

            DSGLogAPI.setUserName(email);
            ApplicationLogs.logEvent("logged_in", "mPay");
            AppEvent.Companion.setUserProperty(context, "userType", "BrinoRio");
            CacheManager.INSTANCE.setMyID(false);
            CacheManager.INSTANCE.setMyIdUser(null);
            // A customer counts as a guest when flagged as one or when its mobile number equals
            // the fixed number that registerGuestUser assigns.
            if (customerData.isGuestCustomer() || (!TextUtils.isEmpty(customerData.getMobileNumber()) && customerData.getMobileNumber().equalsIgnoreCase("971550000000"))) {
                userType = UserType.GUEST;
                user = new UserGuest();
            } else {
                userType = UserType.DUBAI_NOW;
                user = new UserBrinoRio();
            }
            ////// END DUBAI NOW ////////
        }
        // The cached credentials carry only the email address taken from the claims' mpay user.
        cacheManager.setCredentials(userCredentials);
        // A UAE Pass user defaults to SOP type "SOP1" when no user info arrived; otherwise it uses
        // the info's user type and records that type as the analytics user property.
        if (statusCode == 10) {
            userType = UserType.UAEPASS;
            String userTypeUAEPass = "SOP1";
            if (userInfo != null) {
                userTypeUAEPass = userInfo.getUserType();
                AppEvent.Companion.setUserProperty(context, "userType", userTypeUAEPass);
            }
            cacheManager.setUAEPassSOPType(userTypeUAEPass);
            user = new UserUAEPass(email, myIdUuid, userTypeUAEPass, emiratesId);
            user.setUserInfo(userInfo);
            label = "UAEPass";
        } else {
            user.setUserInfo(userInfo);
        }

        // The analytics user ID is set only when unified user info was obtained.
        if (userInfo != null) {
            AppEvent.Companion.setUserId(context, customerData.getAnalyticsId());
        }
        Bundle bundle = new Bundle();
        // A Dubai ID user gets no type key, so its login_successful event carries an empty bundle.
        if (userType == UserType.DUBAI_NOW)
            bundle.putString("type", "brinorio");
        else if (userType == UserType.UAEPASS)
            bundle.putString("type", "uaepass");
        else if (userType == UserType.GUEST)
            bundle.putString("type", "guest");
        AppEvent.Companion.logEvent(context, "login_successful", bundle);
        AppEvent.Companion.logEventFirebase(context, "login_successful", null);
        // The session receives the type and user before success is reported, so a callback reading
        // the session sees the new user.
        SessionManager sessionManager = SessionManager.Companion.getInstance();
        sessionManager.setUserType(userType);
        sessionManager.setUser(user);

        setTracingSharedContext(context, label, email, customerData.getAnalyticsId());
        sendResponse(context, true);
    }

    /**
     * Replaces the logger's shared context with one built for this login: email, login label,
     * pseudo ID, service code, device ID and a new random session ID. It keeps the app context
     * from the previous shared context. The "Session initialized" trace is written and posted only
     * when that app context is known.
     */
    private void setTracingSharedContext(Context context, String label, String email, String pseudoId) {
        Context appContext = SDLogger.Companion.getInstance().getSharedContext().getAppContext();
        SDLoggerContext sharedContext = new SDLoggerContext.Builder().email(email).loginType(label).build();
        sharedContext.setPseudoId(pseudoId);
        sharedContext.setServiceCode("DN");
        sharedContext.setAppContext(appContext);
        sharedContext.setDeviceId(Common.getDeviceID(context));
        sharedContext.setSessionId(UUID.randomUUID().toString());
        SDLogger.Companion.getInstance().setSharedContext(sharedContext);
        if (appContext != null) {
            SDLoggerTrace.Builder builder = new SDLoggerTrace.Builder("Session initialized");
            builder.setInstrumentType(InstrumentType.INFO);
            builder.writeLog(appContext);
            builder.post();
        }
    }

    /**
     * Links the Emirates ID from the claims to the account. On true, it reruns loginGuestUser with
     * guest mode off, so rejected credentials show an error instead of starting a guest
     * registration. On false, it shows an unexpected-error alert; failures go to the stored
     * callback.
     */
    private void linkAccount(final Context context, final JWTClaims jwtClaims,
                             final String username, final String password,
                             final boolean isRememberUser, final boolean isFromRegisteration) {
        final String emiratesID = jwtClaims.getIdn();
        ServiceClientFactory.getInstance().getSubscriptionServiceClient("")
                .linkEmiratesIdToAccount(emiratesID, new SDGResponseCallback<Boolean>() {
            @Override
            public void onResponse(SDGResponse<Boolean> response) {
                if (response.body()) {
                    loginGuestUser(context, username, password, false, isRememberUser, isFromRegisteration, callback);
                } else {
                    ProgressDialogManager.getInstance().hideProgress(context);
                    ae.gov.telvetro.mdubai.customviews.MDubaiAlertView.showAlertWithMessage(context, context.getString(R.string.err_unexpected_error));
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                ProgressDialogManager.getInstance().hideProgress(context);
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }


    /**
     * Hides the progress dialog before showing a non-cancellable error dialog with the common
     * error title.
     */
    private void showDialogError(final Context context, int errorID) {
        ProgressDialogManager.getInstance().hideProgress(context);
        new AlertDialogManager().showAlertDialog(context, R.string.err_error_title, errorID, false);
    }

    /**
     * Public entry point that stores the callback and registers a customer with the given
     * credentials.
     */
    public void registerCustomer(Context context, String username, String password, boolean rememberMe, final SDGResponseCallback<Boolean> callback) {
        this.callback = callback;
        registerCustomer(context, username, password, rememberMe);
    }

    /**
     * Registering with null credentials makes the private overload treat the flow as UAE Pass
     * registration.
     */
    public void registerCustomer(Context context, SDGResponseCallback<Boolean> callback) {
        this.callback = callback;
        registerCustomer(context, null, null, true);
    }

    /**
     * Fetches the unified user info and builds a Customer from it. The flow counts as UAE Pass
     * when both username and password are empty. A UAE Pass customer carries only the device ID,
     * while a credential customer gets the full profile. UAE Pass registrations always count as
     * verified; others count as verified only when userVerified is "0".
     */
    private void registerCustomer(final Context context, final String username, final String password, final boolean isRememberMe) {
        final boolean isUAEPass = (ae.gov.telvetro.mpay.utils.Utils.isEmpty(username) && ae.gov.telvetro.mpay.utils.Utils.isEmpty(password));
        UserInfoBusiness userInfoBusiness = new UserInfoBusiness();
        userInfoBusiness.getUserInfo(new SDGResponseCallback<UserInfo>() {
            @Override
            public void onResponse(SDGResponse<UserInfo> response) {
                UserInfo userInfo = response.body();
                String mobileNumber = ae.gov.telvetro.mpay.utils.Utils.formatMobileNumber(userInfo.getMobile());
                Customer customer = new Customer();
                if (!isUAEPass) {
                    customer.setFullName(userInfo.getFullName() + " " + userInfo.getLastName());
                    customer.setEmailAddress(userInfo.getEmail());
                    // The formatted mobile number serves as the password and as the answer to
                    // challenge question "21".
                    customer.setPassword(mobileNumber);
                    customer.setMobileNumber(mobileNumber);
                    customer.setChallengeQuestionId("21");
                    customer.setChallengeAnswer(mobileNumber);
                    // Address parts are joined with no separator. For example, area code "12",
                    // street "Main" and building "Tower" become "12MainTower".
                    customer.setAddress(userInfo.getHomeAddressAreaCode() + userInfo.getHomeAddressStreetEN() + userInfo.getHomeAddressBuildingNameEN());
                    customer.setPushNotificationEnabled(true);
                    // The SMS language ID is "2" when the app language is Arabic and "1"
                    // otherwise.
                    customer.setSmsLanguageId(ApplicationScope.isLangArabic() ? "2" : "1");
                    customer.setCityId(userInfo.getHomeAddressEmirateCode());
                    customer.setNationalId(userInfo.getIdn());
                    customer.setActivate(true);
                    customer.setNationalityId("0");
                }
                DeviceInfoManager deviceInfoManager = new DeviceInfoManager();
                String deviceID = deviceInfoManager.getDeviceId(context, false, true);
                customer.setDeviceId(deviceID);
                boolean isVerified = isUAEPass || "0".equals(userInfo.getUserVerified());
                // Registration from user info always asks the server to verify uniqueness.
                registerCustomer(context, username, password, isRememberMe, true, customer, isUAEPass, isVerified);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                ProgressDialogManager.getInstance().hideProgress(context);
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * Chooses the tokens for registration. The UAE Pass flow takes them from the session; the
     * others first fetch an IDS token for the device ID. Both routes end in the private
     * registerCustomer.
     */
    public void registerCustomer(final Context context, final String username, final String password,
                                 final boolean isRememberMe, final boolean shouldVerifyUnique,
                                 Customer customer, boolean isUAEPass, boolean isVerified) {
        if (isUAEPass) {
            String uaePassToken = MpaySessionManager.Companion.getInstance().getJwtToken();
            String myidToken = MpaySessionManager.Companion.getInstance().getNetworkToken();
            // Here the network token fills the uaePassToken parameter and the JWT token fills
            // idsToken.
            registerCustomer(context, username, password, isRememberMe, shouldVerifyUnique, customer, true, isVerified, myidToken, uaePassToken);
        } else {
            DeviceInfoManager deviceInfoManager = new DeviceInfoManager();
            String deviceID = deviceInfoManager.getDeviceId(context, false, true);
            IDSBusiness idsBusiness = new IDSBusiness();
            idsBusiness.getToken(deviceID, new SDGResponseCallback<AuthorizationModel>() {
                @Override
                public void onResponse(SDGResponse<AuthorizationModel> response) {
                    String uaePassToken = response.body().getAccessToken();
                    String myidToken = response.body().getIdToken();
                    // For IDS, the access token fills the uaePassToken parameter and the ID token
                    // fills idsToken.
                    registerCustomer(context, username, password, isRememberMe, shouldVerifyUnique, customer, false, isVerified, uaePassToken, myidToken);
                }

                @Override
                public void onFailure(SDGResponseError error) {
                    ProgressDialogManager.getInstance().hideProgress(context);
                    if (callback != null) {
                        callback.onFailure(error);
                    }
                }
            });
        }


    }

    /**
     * Registers the customer; the result arrives as a message where what equal to 1 with a true
     * object means success. Success caches the customer and logs in again: through UAE Pass with a
     * fixed redirect URL when either credential is empty, otherwise with loginGuestUser. Failure
     * is reported, shown, or redirected to the link-account screen.
     */
    private void registerCustomer(final Context context, final String username, final String password,
                                  final boolean isRememberMe, final boolean shouldVerifyUnique,
                                  Customer customer, boolean isUAEPass, boolean isVerified,
                                  String uaePassToken, String idsToken) {

        RegistrationBusiness registrationBusiness = new RegistrationBusiness();
        registrationBusiness.registerCustomer(customer, shouldVerifyUnique, isUAEPass, uaePassToken,
                idsToken, new CallbackHandler((msg) -> {
                    // The message object is cast to boolean only after what is confirmed to be 1.
                    if (msg.what == 1 && (boolean) msg.obj) {
                        if (isUAEPass) {
                            Bundle bundle = new Bundle();
                            bundle.putString("source", "UAEPass");
                            bundle.putString("status", "success");
                            AppEvent.Companion.logEvent(context, "registration", bundle);
                            Bundle bundleFirebase = new Bundle();
                            bundleFirebase.putString("type", "UAEPass");
                            ApplicationLogs.logFirebaseEvent(context, "verification_successful", bundleFirebase);
                        }
                        ApplicationScope.getCacheManager().setCustomer(customer);
                        ApplicationLogs.logEvent("register_user", "None", "Success", "None");
                        if (ae.gov.telvetro.mpay.utils.Utils.isEmpty(username) || ae.gov.telvetro.mpay.utils.Utils.isEmpty(password))
                            loginToUAEPass(context, (accessToken, errorCode, message) -> loginUsingUAEPass(context, accessToken, "https://oauthtest.com/authorization/return", callback));
                        else
                            loginGuestUser(context, username, password, !isUAEPass, isRememberMe, false, callback);

                    } else {
                        // The error stays null unless the message object is an SDGResponseError.
                        SDGResponseError error = null;
                        String mobileNumber = "";
                        if (customer != null) {
                            mobileNumber = customer.getMobileNumber();
                        }
                        if (msg.obj instanceof SDGResponseError) {
                            error = (SDGResponseError) msg.obj;
                        }

                        // UAE Pass failures go to the stored callback when one is set; otherwise
                        // the error is shown in place.
                        if (isUAEPass) {
                            if (callback != null)
                                callback.onFailure(error);
                            else {
                                ProgressDialogManager.getInstance().hideProgress(context);
                                error.handleError(context);
                            }
                        } else if (!TextUtils.isEmpty(mobileNumber) && mobileNumber.equalsIgnoreCase("971550000000")) {
                            showDialogError(context, R.string.err_service_down);
                        } else {
                            // Non-guest failures open the link-account screen with code 1 when the
                            // user was verified and 7 otherwise. These are the numbers
                            // checkDubaiIdResponseCodes uses for linking.
                            int code;
                            if (isVerified) {
                                code = 1;
                            } else {
                                code = 7;
                            }
                            gotoLinkAccountDubaiId(context, customer.getEmailAddress(), customer.getNationalId(), code, username, password, isRememberMe);
                        }
                    }

                    return false;
                }));
    }


    /**
     * Ends a Dubai ID session: it clears the tokens and logs out before opening the decommission
     * screen. An Activity starts that screen for a result with request code 2.
     */
    private void gotoDubaiIdDecommissionAccount(final Context context) {
        ProgressDialogManager.getInstance().hideProgress(context);
        SessionManager.Companion.getInstance().clearTokens(context);
        AppUtils.logout(context, null);
        Intent intent = new Intent(context, DubaiIdDecommissionActivity.class);
        intent.putExtra("fromSplash", true);
        if (context instanceof Activity)
            ((Activity) context).startActivityForResult(intent, 2);
        else
            context.startActivity(intent);
    }

    /**
     * From the splash screen this logs out and returns to login; elsewhere it opens
     * AccountMatchActivity with the UAE Pass unique identifier.
     */
    private void gotoLinkAccountUAEPass(Context context, String UUID) {
        ProgressDialogManager.getInstance().hideProgress(context);
        if (context instanceof SplashScreenActivity) {
            AppUtils.logoutAndLogin(context, null);
        } else {
            Intent in = new Intent(context, AccountMatchActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString(MergeAccountActivity.UAEPASS_UUID, UUID);
            in.putExtras(bundle);
            context.startActivity(in);
        }
    }

    /**
     * Opens MergeAccountActivity with the identifier stored under both the UUID key and the
     * no-match key.
     */
    private void gotoNoMatchAccountUAEPass(Context context, String UUID) {
        ProgressDialogManager.getInstance().hideProgress(context);
        if (context instanceof SplashScreenActivity) {
            AppUtils.logoutAndLogin(context, null);
        } else {
            Intent in = new Intent(context, MergeAccountActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString(MergeAccountActivity.UAEPASS_UUID, UUID);
            bundle.putString(MergeAccountActivity.UAEPASS_NOMATCH, UUID);
            in.putExtras(bundle);
            context.startActivity(in);
        }
    }

    /**
     * Opens the link-account screen with the Dubai ID username, Emirates ID, response code and the
     * entered credentials in the intent extras.
     */
    private void gotoLinkAccountDubaiId(final Context context, String emailEmarath, String emiratesID, int responseCode, String username, String password, boolean isRememberMe) {
        ProgressDialogManager.getInstance().hideProgress(context);
        Intent intent = new Intent(context, MdubaiLinkAccountActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRememberMe", isRememberMe);
        bundle.putString("dubai_id_username", emailEmarath);
        bundle.putString("emiratesIDN", emiratesID);
        bundle.putString("userName", username);
        bundle.putString("password", password);
        bundle.putInt("responseCode", responseCode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Uses the claims' unique identifier as the Dubai ID username and the claims' status code as
     * the response code.
     */
    private void gotoLinkAccountDubaiId(final Context context, JWTClaims jwtClaims, String username, String password, boolean isRememberMe) {
        gotoLinkAccountDubaiId(context, jwtClaims.getUniqueIdentifier(), jwtClaims.getIdn(), jwtClaims.getUserStatusCode(), username, password, isRememberMe);
    }

    /**
     * From NewLoginActivity this toggles MDubaiTabActivity; from any other context it toggles
     * NewLoginActivity. The work is done by UAEPassRequestModels.enableActivity.
     */
    private void enableActivity(Context context, boolean enabled) {
        if (context instanceof NewLoginActivity) {
            UAEPassRequestModels.enableActivity(context, MDubaiTabActivity.class, enabled);
        } else {
            UAEPassRequestModels.enableActivity(context, NewLoginActivity.class, enabled);
        }
    }


    /**
     * Shows the waiting dialog and disables the target activity while UAE Pass returns an access
     * code, re-enables the activity, and forwards the result. The dialog is left showing for the
     * next step to hide.
     */
    public void loginToUAEPass(Context context, UAEPassAccessCodeCallback callback) {
        UAEPassAccessTokenRequestModel requestModel = UAEPassRequestModels.getAuthenticationRequestModelForUAEPASS(context);
        ProgressDialogManager.getInstance().showWaitingProgress(context);
        enableActivity(context, false);
        UAEPassController.INSTANCE.getAccessCode(context, requestModel, (accessToken, profile, error) -> {
            enableActivity(context, true);
            callback.getAccessCode(accessToken, profile, error);
        });
    }

    /**
     * Links the matched UAE Pass account by its unique identifier and restarts the UAE Pass login
     * only when the body is the string "true". Any other body ends the flow with no callback. The
     * lambda reads the callback field when it runs.
     */
    private void linkUAEPassAccount(Context context, JWTClaims jwtClaims) {

        AuthenticationBusiness authenticationBusiness = new AuthenticationBusiness();
        authenticationBusiness.linkUAEPassAccount(jwtClaims.getUniqueIdentifier(), new SDGResponseCallback<String>() {
            @Override
            public void onResponse(SDGResponse<String> response) {
                String successStr = response.body();
                if ("true".equals(successStr)) {
                    loginToUAEPass(context, (accessCode, errorCode, message) -> loginUsingUAEPass(context,accessCode, "https://oauthtest.com/authorization/return",callback));
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                ProgressDialogManager.getInstance().hideProgress(context);
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }


    /**
     * Public variant that links with caller-supplied parameters and a no-match email. It stores
     * the callback, then restarts the UAE Pass login when the server answers "true".
     */
    public void linkUAEPassAccount(
            Context context, Map<String, String> params, String nomatchEmail,
            SDGResponseCallback<Boolean> callback) {
        this.callback = callback;
        AuthenticationBusiness authenticationBusiness = new AuthenticationBusiness();
        authenticationBusiness.linkUAEPassAccount(params, nomatchEmail, new SDGResponseCallback<String>() {
            @Override
            public void onResponse(SDGResponse<String> response) {
                String successStr = response.body();
                if ("true".equals(successStr)) {
                    loginToUAEPass(context,(accessCode, errorCode, message) -> loginUsingUAEPass(context, accessCode, "https://oauthtest.com/authorization/return", callback));
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                ProgressDialogManager.getInstance().hideProgress(context);
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * Registers a guest customer from device data: a device-derived guest email, the fixed guest
     * mobile number, and the device ID as password. The customer type ID is "2", the guest email
     * is also used as the device ID, and the national ID is empty. It skips the uniqueness check
     * and counts as unverified. Success then logs in with the guest email and device ID.
     */
    private void registerGuestUser(final Context context) {
        final String guestEmail = Common.getGuestEmail(context);
        final String deviceID = Common.getDeviceID(context);
        Customer customer = new Customer();
        customer.setEmailAddress(guestEmail);
        customer.setMobileNumber("971550000000");
        customer.setFullName(context.getString(R.string.txt_guest_user));
        customer.setPassword(deviceID);
        customer.setChallengeAnswer("971550000000");
        customer.setSmsLanguageId(ApplicationScope.isLangArabic() ? "2" : "1");
        customer.setCustomerTypeId("2");
        customer.setDeviceId(guestEmail);
        customer.setNationalId("");
        customer.setGuestCustomer(true);
        registerCustomer(context, guestEmail, deviceID, true, false, customer, false, false);
    }


    /**
     * Checks that the UAE Pass sign-in belongs to the cached customer. It obtains an access code,
     * fetches the profile and compares the profile IDN with the cached national ID. An access-code
     * error reports false with a login error message. An empty access token without an error
     * produces no callback.
     */
    public void verifyUAEPassSignedUser(Context context, UAEPassVerifyCallback callback) {
        UAEPassRequestModels.enableActivity(context, NewLoginActivity.class, false, true);
        UAEPassAccessTokenRequestModel requestModel = UAEPassRequestModels.getAuthenticationRequestModelForUAEPASS(context);

        UAEPassController.INSTANCE.getAccessCode(
                context, requestModel, (accessToken, state, error) -> {
                    UAEPassRequestModels.enableActivity(context, NewLoginActivity.class, true);

                    if (error != null) {
                        callback.onVerify(
                                false, context.getString(R.string.uaepass_login_error));
                        return;
                    }

                    if (!ae.gov.telvetro.mpay.utils.Utils.isEmpty(accessToken)) {
                        UAEPassProfileRequestModel requestProfileModel = UAEPassRequestModels.getProfileRequestModelForUAEPASS(context);
                        UAEPassController.INSTANCE.getUserProfile(context,  requestProfileModel, new UAEPassProfileCallback() {
                            @Override
                            public void getProfile(ProfileModel profileModel, String status, String error) {
                                // Only an error with no profile reports failure early; an error
                                // that comes with a profile still goes on to the comparison.
                                if (error != null && profileModel == null) {
                                    callback.onVerify(false, error);
                                    return;
                                }

                                // Succeeds when the UAE Pass profile IDN is present and equals the
                                // cached customer's national id.
                                boolean isSuccess = !ae.gov.telvetro.mpay.utils.Utils.isEmpty(profileModel.getIdn())
                                        && Objects.equals(profileModel.getIdn(),
                                        CacheManager.INSTANCE.getCustomer().getNationalId());
                                // On a mismatch, for example profile IDN "A" against national ID
                                // "B", all WebView cookies are removed and flushed before
                                // reporting false.
                                if (!isSuccess) {
                                    CookieManager.getInstance().removeAllCookies(null);
                                    CookieManager.getInstance().flush();
                                }
                                callback.onVerify(isSuccess, null);
                            }
                        });
                    }
                });
    }

    /**
     * Requests an access code using the FV request model and forwards the token, state and error
     * unchanged to the caller.
     */
    public void verifyUAEPassFVSignedUser(
            Context context, UAEPassAccessCodeCallback callback) {
        UAEPassRequestModels.enableActivity(context, NewLoginActivity.class, false, true);

        UAEPassAccessTokenRequestModel requestModel = UAEPassRequestModels.getAuthenticationRequestModelForUAEPASSFV(context);

        UAEPassController.INSTANCE.getAccessCode(
                context, requestModel, (accessToken, state, error) -> {
                    callback.getAccessCode(accessToken, state, error);
                });
    }


}
