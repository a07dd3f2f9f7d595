/*
 * Decides where the app goes at launch: the onboarding, register, login or main tab screen.
 * onCreate starts AppDynamics monitoring and stops on rooted devices. It then either waits for a
 * language button or, when a language is already stored, continues at once through
 * checkEnvironment. checkEnvironment passes to dynamicLinkFireBase, which picks a screen from any
 * pending Firebase dynamic link, and otherwise to navigateToOnboarding, which tries a silent
 * refresh-token login. deviceAuthMessage is the one value carried between steps: onActivityResult
 * sets it and showMDubaiTabActivity forwards it.
 */
package ae.gov.telvetro.mdubai.login;

import ae.gov.telvetro.mdubai.MDubaiApplication;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.tracing.AppEvent;
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.login.business.JWTClaims;
import ae.gov.telvetro.mdubai.login.business.JWTModel;
import ae.gov.telvetro.mdubai.login.business.LoginBusiness;
import ae.gov.telvetro.mdubai.login.uaepass.UAEPassRequestModels;
import ae.gov.telvetro.mdubai.microapps.mparking.business.MParkingLogicLayer;
import ae.gov.telvetro.mdubai.mpay.RegisterAccountActivity;
import ae.gov.telvetro.mdubai.mpay.business.SubscriptionsLogicLayer;
import ae.gov.telvetro.mdubai.myaccount.notifications.AutoSubscriptionsNotificationsManager;
import ae.gov.telvetro.mdubai.myaccount.usersettings.model.business.UserSettingsManager;
import ae.gov.telvetro.mdubai.onboarding.view.OnBoardingActivity;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.mdubai.user.UserUAEPass;
import ae.gov.telvetro.mpay.service.MpaySessionManager;
import ae.gov.telvetro.mpay.service.ServiceClientFactory;
import ae.gov.telvetro.mpay.utils.ENVIRONMENT;
import ae.gov.telvetro.mpay.utils.ProgressDialogManager;
import ae.gov.telvetro.mpay.utils.UIUtils;
import ae.gov.telvetro.mpay.utils.Utils;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.AppUtils;
import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.MdubaiCache;
import ae.gov.belvatro.journeyflow.customviews.popupui.ComponentMessageType;
import ae.gov.belvatro.journeyflow.customviews.popupui.PopupUI;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.ButterKnife;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.BuildConfig;
import com.ixdemex.mdubai.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

/**
 * Launch activity; every path ends by starting another activity and finishing this one, except the
 * root popup and the update prompt.
 */
public class SplashScreenActivity extends AppCompatActivity {

    private SharedPreferences sharedPreferences;
    /**
     * Result text from the two-factor screen, set only by onActivityResult; when non-null it is
     * forwarded to the tab activity as "result".
     */
    private String deviceAuthMessage;
    private FirebaseAnalytics mFirebaseAnalytics;

    static {
        // Lets AppCompat inflate vector drawables from resources; it runs once when the class
        // loads, before any instance is created.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private AmplitudeClient amplitudeClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be loaded before checkLanguagePreferenceSet, which treats a null preferences object
        // as "no language chosen".
        sharedPreferences = Utils.getSharedPreferences(this);

        // Runs before any navigation, so the login and tab activities are enabled whatever path
        // follows.
        enableAllActivities();

        // The monitoring collector URL and app key are read by name through
        // MDubaiUrls.getJniValues, not kept as literals in this class.
        String appDynamicUrl = MDubaiUrls.getJniValues("APP_DYNAMIC_URL", this);
        String appDynamicKey = MDubaiUrls.getJniValues("APP_DYNAMIC_KEY", this);
        Instrumentation.start(AgentConfiguration.builder()
                .withAppKey(appDynamicKey)
                .withContext(this.getApplicationContext())
                .withCollectorURL(appDynamicUrl)
                .withScreenshotURL(appDynamicUrl)
                .withCompileTimeInstrumentationCheck(true)
                .build());

        // Only a stored "arabic" key counts as a choice; a first launch therefore draws the layout
        // in English.
        if (!checkLanguagePreferenceSet()) {
            // Change Language to English as Default
            UIUtils.setLocale("en", this);
        }
        setContentView(R.layout.activity_splashscreen);

        // On a rooted device the popup's only action finishes the activity, and the early return
        // skips all later setup, so no navigation happens.
        if (CommonUtils.isRooted()) {
            new PopupUI.Builder(this).actionType(ComponentMessageType.Notification)
                    .setTitle(getString(R.string.root_detected))
                    .setDetail(getString(R.string.root_detected_cannot_proceed))
                    .setIcon(R.drawable.ic_error)
                    .setView(findViewById(R.id.mainView))
                    .onItemClick((position, view) -> finish()).build();
            return;
        }
        ButterKnife.bind(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Button englishBtn = findViewById(R.id.btn_english);
        Button arabicBtn = findViewById(R.id.btn_arabic);
        // Each button fixes its own language flag: false for English, true for Arabic.
        addLangListener(englishBtn, false);
        addLangListener(arabicBtn, true);
        // If a language is already stored, this skips the buttons and continues straight away.
        checkLanguage();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        amplitudeClient = Amplitude.getInstance().initialize(getApplicationContext(), MDubaiUrls.AMPLITUDE_KEY).enableForegroundTracking(getApplication());
        // Loads the initial configuration as soon as the screen is set up; the non-production
        // environment dialog calls initApp again after a choice.
        initApp();
    }

    /**
     * True only when the preferences exist and hold the "arabic" key; the stored boolean itself is
     * read in checkLanguage.
     */
    private boolean checkLanguagePreferenceSet() {
        if (sharedPreferences != null) {
            return sharedPreferences.contains("arabic");
        } else {
            return false;
        }
    }

    /**
     * Returning users: hides the language buttons and passes the stored flag (default false) with
     * firstTimeRun set to true.
     */
    private void checkLanguage() {
        if (checkLanguagePreferenceSet()) {
            updateButtonVisibility(false);
            checkEnvironment(sharedPreferences.getBoolean("arabic", false), true);
        }
    }

    private void updateButtonVisibility(boolean visible) {
        findViewById(R.id.btn_english).setVisibility(visible ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_arabic).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The click handler passes the button's fixed language flag to initializeApp.
     */
    private void addLangListener(Button btn, final boolean arabic) {
        InstrumentationCallbacks.setOnClickListenerCalled(btn, view -> initializeApp(arabic));
    }


    /**
     * First-time path: sets up crash reporting, records the chosen language as an analytics event,
     * then continues exactly as a returning user would.
     */
    private void initializeApp(boolean arabic) {
        ((MDubaiApplication) getApplication()).setUpCrashAnalytics();

        // Tracking language Values
        if (arabic) {
            ApplicationLogs.logEvent("language_selected", "None", "Arabic", "None");
        } else {
            ApplicationLogs.logEvent("language_selected", "None", "English", "None");
        }

        checkEnvironment(arabic, false);
    }

    /**
     * Sets the active environment from the stored ENVIRONMENT_KEY, defaulting to the PROD string.
     * Enum valueOf needs that string to match a constant name exactly. The firstTimeRun argument
     * is not read here.
     */
    private void checkEnvironment(final boolean arabic, boolean firstTimeRun) {
        // Load Environment from last seen settings
        MDubaiUrls.setEnvironment(ENVIRONMENT.valueOf(AppPreferences.getInstance(SplashScreenActivity.this).getString("ENVIRONMENT_KEY", ENVIRONMENT.PROD.getEnv())));

        // Non-production builds must pick an environment. The dialog cannot be cancelled, so
        // navigation waits until an item is tapped.
        if (!BuildConfig.production) {
            final CharSequence[] items = {"PRODUCTION", "QA", "DEV"};
            AlertDialog.Builder builder = new AlertDialog.Builder(SplashScreenActivity.this);
            builder.setTitle("Select Environment");
            builder.setCancelable(false);
            // The item index maps in order: 0 to PROD, 1 to QA, 2 to DEV. The choice is saved for
            // the next launch and applied now, and config is reloaded for the new base URLs.
            builder.setItems(items, (dialogInterface, which) -> {
                switch (which) {
                    case 0:
                        AppPreferences.getInstance(SplashScreenActivity.this).saveString("ENVIRONMENT_KEY", ENVIRONMENT.PROD.getEnv());
                        MDubaiUrls.setEnvironment(ENVIRONMENT.PROD);
                        break;
                    case 1:
                        AppPreferences.getInstance(SplashScreenActivity.this).saveString("ENVIRONMENT_KEY", ENVIRONMENT.QA.getEnv());
                        MDubaiUrls.setEnvironment(ENVIRONMENT.QA);
                        break;
                    case 2:
                        AppPreferences.getInstance(SplashScreenActivity.this).saveString("ENVIRONMENT_KEY", ENVIRONMENT.DEV.getEnv());
                        MDubaiUrls.setEnvironment(ENVIRONMENT.DEV);
                        break;
                }

                dynamicLinkFireBase(arabic);
                initApp();
            });

            // Showing a dialog needs a live window, so it is skipped if the activity was already
            // destroyed, for example after the root popup finished it.
            if (!isDestroyed())
                builder.show();
        } else {
            // Production builds always store PROD and go straight on to dynamic-link handling.
            AppPreferences.getInstance(SplashScreenActivity.this).saveString("ENVIRONMENT_KEY", ENVIRONMENT.PROD.getEnv());
            dynamicLinkFireBase(arabic);
        }
    }

    /**
     * Handles only the two-factor request and ignores cancelled results. The message is kept even
     * when the user is not verified; only isUserVerified == true restarts the onboarding/login
     * decision.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case NewLoginActivity.TWOFA_CODE:
                if (resultCode != RESULT_OK) return;
                Bundle bundle = data == null ? null : data.getExtras();
                if (data != null && bundle != null) {
                    deviceAuthMessage = data.getExtras().getString("result");
                    if (bundle.containsKey("isUserVerified") && bundle.getBoolean("isUserVerified")) {
                        navigateToOnboarding(LocalizationUtility.isArabic());
                    }
                }
                break;
        }
    }


    /**
     * Without Google Play services, no dynamic-link lookup is possible, so the normal onboarding
     * path is used.
     */
    private void dynamicLinkFireBase(final boolean isArabic) {

        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(getIntent())
                    .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                        @Override
                        public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                            // Get deep link from result (may be null if no link is found)
                            if (pendingDynamicLinkData != null) {
                                // "isFirstTime" defaults to true when never saved. A link on a
                                // first run opens registration; a link on a later run logs the
                                // user out and sends them to login.
                                if (AppPreferences.getInstance(SplashScreenActivity.this).getBoolean("isFirstTime", true)) {
                                    navigateToRegisterAccount(isArabic);
                                    Uri deepLink = pendingDynamicLinkData.getLink();
                                    // getQueryParameters returns a list, so the value logged is
                                    // the list's text; for example, utm_source=sms becomes
                                    // "[sms]".
                                    String source = String.valueOf(deepLink.getQueryParameters("utm_source"));
                                    String campaign = String.valueOf(deepLink.getQueryParameters("utm_campaign"));
                                    String medium = String.valueOf(deepLink.getQueryParameters("utm_medium"));
                                    if (source != null && campaign != null) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("source", source);
                                        bundle.putString("medium", medium);
                                        bundle.putString("campaign", campaign);
                                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, bundle);
                                    }
                                } else {
                                    Bundle bundle = new Bundle();
                                    AppUtils.logout(SplashScreenActivity.this, bundle);
                                    navigateToLoginScreen(isArabic);
                                }
                            } else {
                                // No pending link: the usual path.
                                navigateToOnboarding(isArabic);
                            }
                        }
                    })
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // A failed link lookup is logged and treated like having no link.
                            navigateToOnboarding(isArabic);
                            Log.w("System Out", "getDynamicLink:onFailure", e);
                        }
                    });

        } else {
            navigateToOnboarding(isArabic);

        }




    }

    /**
     * Resets cached service data and tokens, then applies the language, before any screen is
     * chosen.
     */
    private void navigateToOnboarding(final boolean isArabic) {
        clearCaches();
        saveLanguagePreference(isArabic);

        // The onboarding screen gets this activity's extras, or an empty bundle when there are
        // none.
        if (!AppPreferences.getInstance(SplashScreenActivity.this).getBoolean("ONBOARDING_DONE_KEY")) {
            Intent intent = new Intent(SplashScreenActivity.this, OnBoardingActivity.class);
            intent.putExtras(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
            startActivity(intent);
            finish();
        } else {
            // When an update is needed, the prompt is shown and navigation stops here, leaving
            // this activity open.
            if (Config.isUpdateNeeded(this)) {
                Config.showUpdatePrompt(this);
                return;
            }
            // check if the refresh token is available
            String refreshToken = SessionManager.Companion.getInstance().getSavedRefreshToken(SplashScreenActivity.this);
            // if yes, call the refresh token method, otherwise navigate to the login screen
            if (!Utils.isEmpty(refreshToken) && ae.gov.telvetro.utils.Utils.isInternetConnected(SplashScreenActivity.this)) {
                String jwtToken = AppPreferences.getInstance(SplashScreenActivity.this).getString(SessionManager.Companion.getJWT_TOKEN());
                JWTClaims loginCaim = null;
                boolean isFromMPAY = false;
                // The stored JWT is decoded only to learn whether the session came from mPay; a
                // missing token or missing claims leaves isFromMPAY false.
                if (jwtToken != null) {
                    loginCaim = new JWTModel(jwtToken).getJWTClaims();
                    if (loginCaim != null && loginCaim.getLoginSource() == JWTClaims.LOGIN_SOURCE.MPAY) {
                        isFromMPAY = true;
                    }
                }

                // "FORCE_LOGOUT" defaults to true, so the first mPay session to reach here is
                // logged out once. Saving false makes later launches skip this branch.
                if (AppPreferences.getInstance(SplashScreenActivity.this).getBoolean("FORCE_LOGOUT", true) && isFromMPAY) {
                    AppUtils.logout(SplashScreenActivity.this, null);
                    AppPreferences.getInstance(SplashScreenActivity.this).saveBoolean("FORCE_LOGOUT", false);
                    navigateToLoginScreen(isArabic);
                } else {
                    // The progress dialog is hidden in both callbacks, and again in
                    // navigateToLoginScreen.
                    ProgressDialogManager.getInstance().showWaitingProgress(SplashScreenActivity.this);
                    LoginBusiness loginBusiness = new LoginBusiness();
                    loginBusiness.loginUserWithRefreshToken(SplashScreenActivity.this, refreshToken, new SDGResponseCallback<Boolean>() {
                        @Override
                        public void onResponse(SDGResponse<Boolean> response) {
                            ProgressDialogManager.getInstance().hideProgress(SplashScreenActivity.this);
                            // The body is the login outcome; true leads to the tab activity, false
                            // to the login screen.
                            if (response.body()) {
                                String loggedInUserType = MdubaiCache.getInstance().getLoggedInUserType(getApplicationContext());
                                AppEvent.Companion.setUserProperty(getApplicationContext(), "userType", loggedInUserType);

                                Bundle bundle = new Bundle();
                                // Analytics type: "mPay" is reported as "brinorio". Either DubaiID
                                // type, or a UAE PASS user, is reported as "uaepass". Any other
                                // type is passed through unchanged.
                                if ("mPay".equals(loggedInUserType)) {
                                    bundle.putString("type","brinorio");
                                } else if ("DubaiID_VERIFIED".equals(loggedInUserType) || "DubaiID_UNVERIFIED".equals(loggedInUserType) || SessionManager.Companion.getInstance().getUser() instanceof UserUAEPass){
                                    bundle.putString("type","uaepass");
                                } else {
                                    bundle.putString("type",loggedInUserType);
                                }

                                AppEvent.Companion.logEvent(getApplicationContext(), "session_reinitaited", bundle);
                                // The same event name goes to Firebase without the type bundle.
                                AppEvent.Companion.logEventFirebase(getApplicationContext(), "session_reinitaited", null);

                                showMDubaiTabActivity();
                            } else {
                                navigateToLoginScreen(isArabic);
                            }
                        }

                        @Override
                        public void onFailure(SDGResponseError error) {
                            ProgressDialogManager.getInstance().hideProgress(SplashScreenActivity.this);
                            // On failure navigate to the login screen
                            navigateToLoginScreen(isArabic);
                        }
                    });
                }
            } else {
                navigateToLoginScreen(isArabic);
            }
        }
    }

    /**
     * Applies the language to the app's resources and sets the global flag that other screens, and
     * onActivityResult, read through LocalizationUtility.
     */
    private void saveLanguagePreference(boolean isArabic) {
        // Change Application Language
        UIUtils.updateLanguage(isArabic, SplashScreenActivity.this);
        //set global arabic flag
        LocalizationUtility.setArabic(isArabic);
    }

    /**
     * Deep-link first-run path. The caches are not cleared here; the "deeplinking" extra marks how
     * registration was reached.
     */
    private void navigateToRegisterAccount(final boolean isArabic) {
        saveLanguagePreference(isArabic);
        Intent intent = new Intent(SplashScreenActivity.this, RegisterAccountActivity.class);
        intent.putExtra("deeplinking", true);
        startActivity(intent);
        finish();
    }

    private void enableAllActivities() {
        UAEPassRequestModels.enableActivity(this, NewLoginActivity.class, true, false, true);
        UAEPassRequestModels.enableActivity(this, MDubaiTabActivity.class, true, false, true);
    }

    /**
     * navigateToOnboarding calls this only when onboarding is done. This method sends the user
     * back to onboarding only when it is not done. Because both read the same flag, the two do not
     * loop.
     */
    private void navigateToLoginScreen(final boolean isArabic) {
        // navigate to the login screen.
        ProgressDialogManager.getInstance().hideProgress(this);

        if(AppPreferences.getInstance(SplashScreenActivity.this).getBoolean("ONBOARDING_DONE_KEY")) {
            saveLanguagePreference(isArabic);

            Intent intent = new Intent(SplashScreenActivity.this, NewLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // setFlags replaces the flags set just above, so the login screen starts a new task
            // with this one cleared.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().containsKey("NOTIFICATION")) {
                    intent.putExtra("NOTIFICATION", getIntent().getBundleExtra("NOTIFICATION"));
                }
                // The NOTIFICATION bundle is copied first; putExtras then copies every extra from
                // the launch intent as well.
                intent.putExtras(getIntent().getExtras());
            }

            startActivity(intent);

            overridePendingTransition(0, 0);
            finish();
        }else{
            navigateToOnboarding(isArabic);
        }
    }

    /**
     * Loads user settings and subscription notifications before opening the main screen, which
     * starts in a new, cleared task.
     */
    private void showMDubaiTabActivity() {
        UserSettingsManager.getInstance().loadSettings();
        AutoSubscriptionsNotificationsManager.getInstance().loadNotifications(this);
        Intent intent = new Intent(SplashScreenActivity.this, MDubaiTabActivity.class);

        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("NOTIFICATION")) {
                intent.putExtra("NOTIFICATION", getIntent().getBundleExtra("NOTIFICATION"));
            }
            intent.putExtras(getIntent().getExtras());
        }

        // Set only after a successful two-factor result, so the tab screen can show the
        // verification message.
        if (deviceAuthMessage != null) {
            intent.putExtra("isUserVerified", true);
            intent.putExtra("result", deviceAuthMessage);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Sets up crash reporting, loads the initial configuration for the current environment, and
     * sets a guest tracing context.
     */
    private void initApp() {
        ((MDubaiApplication) getApplication()).setUpCrashAnalytics();
        Config.getInstance().loadInitialData(this, null);

        ((MDubaiApplication) getApplication()).setTracingSharedContext("BrinoRio", "guest.email");

    }

    /**
     * Clears the subscription and parking caches, tokens and service clients. It then registers
     * SessionManager again as the mPay session handler, so no session state from before remains.
     */
    private void clearCaches() {
        SubscriptionsLogicLayer.clearCache();
        MParkingLogicLayer.clearCache();
        SessionManager.Companion.getInstance().flushTokens();
        ServiceClientFactory.clear();
        MpaySessionManager.Companion.getInstance().setSessionHandler(SessionManager.Companion.getInstance());
    }

}
