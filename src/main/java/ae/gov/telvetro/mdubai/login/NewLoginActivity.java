/*
 * Runs the login screen: onCreate clears cached session state, loops a bundled launch clip and,
 * when the launching intent asks, starts the access-code login at once or shows a popup described
 * by a passed bundle. Guest login resets caches and the tracing context, then calls
 * LoginBusiness.loginGuestUser. The access-code path goes from initLoginWithUaePass, whose
 * callback stores accessToken, to loginWithIDSUAEPass. Both successful paths end in
 * navigateToHome, which opens MDubaiTabActivity in a fresh task and finishes this activity.
 * isOTPScreenShowing and isUserSignedIn let navigateToHome defer while an OTP screen is pending,
 * and check2FAResult resume it later.
 */
package ae.gov.telvetro.mdubai.login;

import ae.brinorio.librarydigitalprint.utils.DigitalBitmapCache;
import ae.gov.telvetro.communication.FragmentCommunicator;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.tracing.AppEvent;
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.login.business.LoginBusiness;
import ae.gov.telvetro.mdubai.login.uaepass.UAEPassRequestModels;
//PENDING import ae.gov.telvetro.mdubai.microapps.myidqrcode.ResultQRCodeVC;
import ae.gov.telvetro.mdubai.mpay.ActivityBase;
import ae.gov.telvetro.mdubai.myaccount.dashboard.DashboardManager;
import ae.gov.telvetro.mdubai.myaccount.notifications.AutoSubscriptionsNotificationsManager;
import ae.gov.telvetro.mdubai.myaccount.usersettings.model.business.UserSettingsManager;
import ae.gov.telvetro.mdubai.notification.NotificationType;
import ae.gov.telvetro.mdubai.user.UserType;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.utils.ProgressDialogManager;
import ae.gov.telvetro.mpay.utils.SecureStringUtil;
import ae.gov.telvetro.mpay.utils.UIUtils;
import ae.gov.telvetro.mpay.utils.Utils;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.AppPreferences;
import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.MdubaiCache;
import ae.gov.belvatro.journeyflow.customviews.popupui.ComponentMessageType;
import ae.gov.belvatro.journeyflow.customviews.popupui.PopupUI;
import ae.belvatro.libraryuaepass.UAEPassAccessCodeCallback;
import ae.belvatro.libraryuaepass.UAEPassController;
import ae.lordenix.tracing.InstrumentType;
import ae.lordenix.tracing.SDLogger;
import ae.lordenix.tracing.SDLoggerContext;
import ae.lordenix.tracing.SDLoggerTrace;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdemex.mdubai.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.UUID;

public class NewLoginActivity extends ActivityBase implements FragmentCommunicator {

    public static final String ACTIVATION_KEY = "activation_key";
    /**
     * Key read both as a top-level intent extra and inside login_bundle; when true, onCreate
     * starts the access-code login without a button tap.
     */
    public static final String IS_UAE_PASS_CLICKED = "isUAEPassClicked";
    private static final String LOG_IN_WITH_UAE_PASS = "LOG_IN_WITH_UAE_PASS";

    @BindView(R.id.lbl_create_new_account)
    protected View buttonCreateAccount;
    @BindView(R.id.content_layout)
    protected LinearLayout mQRScannerLinearLayout;
    @BindView(R.id.textViewUAEPASSTitle)
    protected TextView textViewUAEPASS;

    @BindView(R.id.launch_video)
    protected VideoView vw;

    /**
     * While true, navigateToHome only records isUserSignedIn and returns without navigating;
     * check2FAResult sets it back to false.
     */
    private boolean isOTPScreenShowing = false;
    /**
     * Set by navigateToHome just before the OTP check and cleared again if navigation goes ahead,
     * so it stays true only for a deferred navigation that check2FAResult can resume.
     */
    private boolean isUserSignedIn = false;
    /**
     * Used for guest and token logins; initLoginWithUaePass creates its own LoginBusiness instead.
     */
    private LoginBusiness business = new LoginBusiness();
    /**
     * Request code matched in onActivityResult; a RESULT_OK under it restarts the access-code
     * login.
     */
    public static final int DUBAI_ID_DECOMMISSION=2;

    /**
     * Init Methods.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The android.resource URI points at the raw launch_screen clip packaged in the app; with
        // no media controller attached, playback shows no controls.
        Uri path = Uri.parse("android.resource://" + getPackageName() + "/" +
                R.raw.launch_screen);
        vw.setVideoURI(path);
        vw.setMediaController( null);
        vw.start();
        FirebaseAnalytics.getInstance(this);

        // Every notification this app has posted is dismissed on reaching the login screen.
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The myId extra reads as false when the key is absent.
            myIdLogin = extras.getBoolean("myId");
        }
        // Cached data and the dashboard manager from an earlier session are cleared before any
        // login path can run.
        setup();
        initUI();

        // When an update is required, only the prompt is shown; status bar styling and the
        // intent-driven login or popup are skipped.
        if (Config.isUpdateNeeded(this)) {
            Config.showUpdatePrompt(this);
        } else {
            // Light mode asks for dark status bar icons; any other mode draws the bar background
            // in mdubai_bg_primary.
            if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(getResources().getColor(R.color.mdubai_bg_primary));
            }
            if (getIntent().hasExtra(IS_UAE_PASS_CLICKED) && getIntent().getBooleanExtra(IS_UAE_PASS_CLICKED, false)) {
                initLoginWithUaePass();
            }

            // A nested login_bundle either starts the access-code login when its
            // IS_UAE_PASS_CLICKED is true, or goes to showPopup, which does nothing unless
            // show_pop_up_ui is true.
            if (getIntent().hasExtra("login_bundle")) {
                Bundle bundle = getIntent().getBundleExtra("login_bundle");
                if (bundle!=null) {
                    if (bundle.containsKey(IS_UAE_PASS_CLICKED) && bundle.getBoolean(IS_UAE_PASS_CLICKED))
                        initLoginWithUaePass();
                    else
                        showPopup(bundle);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Looping is switched on once the clip is prepared so it repeats; playback restarts here
        // if it stopped while the activity was in the background.
        vw.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });
        if (!vw.isPlaying()) {
            vw.start();
        }
    }

    private void showPopup(Bundle mBundle) {
        // Reads popup_type as a serialized ComponentMessageType, the show_popup_ui string as
        // title, then popup_message and popup_captions; missing strings default to empty and a
        // missing popup_icon to the filled tick, with the popup anchored to the container view.
        if (mBundle.containsKey("show_pop_up_ui") && mBundle.getBoolean("show_pop_up_ui", false)) {
            PopupUI.Builder popupBuilder= new PopupUI.Builder(this);
            popupBuilder.actionType((ComponentMessageType) mBundle.getSerializable("popup_type"))
                    .setTitle(mBundle.getString("show_popup_ui", ""))
                    .setDetail(mBundle.getString("popup_message", ""))
                    .setCaption(mBundle.getString("popup_captions", ""))
                    .setIcon(mBundle.getInt("popup_icon", R.drawable.ic_tick_circle_filled))
                    .setPosBtnText(getString(R.string.lbl_ok)).setView(findViewById(ae.gov.telvetro.R.id.container))
                    .build();
        }
    }

    /**
     * Reloads the action config, empties three caches, drops the dashboard manager and removes the
     * UAEPASS_UPGRADE_SHOWN preference so that flag starts over for the next session.
     */
    private void setup() {
        Config.loadActions();
        CacheManager.INSTANCE.clearCache();
        DigitalBitmapCache.INSTANCE.clearCache();
        MdubaiCache.getInstance().clearCache();
        DashboardManager.deleteManager();
        AppPreferences.getInstance(this).removeKey("UAEPASS_UPGRADE_SHOWN");
    }

    private void initUI() {
        // In Arabic, the title font is replaced with the bundled ge_ss_two_medium asset.
        if (LocalizationUtility.isArabic()) {
            textViewUAEPASS.setTypeface(Typeface.createFromAsset(getAssets(), "ge_ss_two_medium.otf"));
        }
    }

    //Register a new account
    @OnClick(R.id.lbl_create_new_account)
    public void buttonCreateAccountClicked() {
        navigateToRegisterAccount();
    }

    @OnClick(R.id.btn_guest_sign_in)
    public void buttonGuestClicked() {
        // getReadPhoneStatePermission requests nothing and calls loginAsGuest directly.
        getReadPhoneStatePermission();
    }

    private void openWeb(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    private void getReadPhoneStatePermission() {
        loginAsGuest();
    }

    private void navigateToRegisterAccount() {
        // Logs a registration_uaepass event with source and action, then opens
        // UAEPassRegistrationActivity for a result under UAEPASS_REGISTRATION, which
        // onActivityResult accepts without further action.
        Bundle bundle = new Bundle();
        bundle.putString("source","UAEPass");
        bundle.putString("action","initiate");

        AppEvent.Companion.logEvent(this, "registration_uaepass", bundle);
        Intent intent = new Intent(this, UAEPassRegistrationActivity.class);
        startActivityForResult(intent,UAEPASS_REGISTRATION);
    }

    protected void loginAsGuest() {
        // Caches, dashboard settings and the MyID flags are wiped before the call, and the tracing
        // context is set first so the session trace carries the guest email; the waiting dialog is
        // hidden in both callbacks.
        String deviceId = Common.getDeviceID(this);
        showWaitingDialog();
        DigitalBitmapCache.INSTANCE.clearCache();
        CacheManager.INSTANCE.clearCache();
        MdubaiCache.getInstance().clearCache();
        DashboardManager.getInstance(this).resetSettings();
        DashboardManager.deleteManager();
        // A guest session must not inherit a MyID user left by an earlier login.
        CacheManager.INSTANCE.setMyID(false);
        CacheManager.INSTANCE.setMyIdUser(null);
        String email = ae.gov.telvetro.utils.Common.getGuestEmail(this);
        setTracingSharedContext(UserType.GUEST.toString(), email);
        business.loginGuestUser(this, email, deviceId, true, false, false, new SDGResponseCallback<Boolean>() {
            @Override
            public void onResponse(SDGResponse<Boolean> response) {
                hideDialog();
                // Only a true body logs the guest login events and navigates home; false just
                // dismisses the dialog.
                if (response.body()){
                    AppEvent.Companion.setUserProperty(getApplicationContext(), "userType", "guest");
                    AppEvent.Companion.logEvent(getApplicationContext(), "login_successful", null);
                    AppEvent.Companion.logEventFirebase(getApplicationContext(), "guest_login_successful", null);
                    ApplicationLogs.logEvent("logged_in", "Guest", "Normal", "None");
                    navigateToHome(false);
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideDialog();
                // The error is only shown while the activity is not finishing.
                if (!isFinishing())
                    error.handleError(NewLoginActivity.this);
            }
        });
    }
    
    /**
     * Each call starts a new tracing session: a random UUID session id, service code DN and the
     * device id go into the SDLogger shared context, then an INFO trace named Session initialized
     * is written and posted.
     */
    private void setTracingSharedContext(String loginType, String email) {
        SDLoggerContext context = new SDLoggerContext.Builder().email(email).loginType(loginType).build();
        context.setServiceCode("DN");
        context.setDeviceId(Common.getDeviceID(this));
        context.setAppContext(getApplicationContext());
        context.setSessionId(UUID.randomUUID().toString());
        SDLogger.Companion.getInstance().setSharedContext(context);

        SDLoggerTrace.Builder builder = new SDLoggerTrace.Builder("Session initialized");
        builder.setInstrumentType(InstrumentType.INFO);
        builder.writeLog(this);
        builder.post();
    }

    /**
     * Navigate to Home screen.
     */
    private void navigateToHome(boolean isPhoneNumberUpdateSuccessfully) {
        // isUserSignedIn is set before the OTP check so a deferred call is remembered for
        // check2FAResult.
        hideDialog();
        isUserSignedIn = true;
        if (isOTPScreenShowing) {
            return;
        }
        isUserSignedIn = false;
        // User settings and notifications are loaded before the tab screen opens.
        UserSettingsManager.getInstance().loadSettings();
        AutoSubscriptionsNotificationsManager.getInstance().loadNotifications(this);

        // Passes true for the tab activity through UAEPassRequestModels, matching the false passed
        // when an access-code login starts.
        UAEPassRequestModels.enableActivity(this, MDubaiTabActivity.class, true, true, true);
        Intent intent = new Intent(this, MDubaiTabActivity.class);
        // Launch extras are forwarded only when the email extra equals the decrypted stored
        // mPayEmail, or when notificationType maps to JOURNEY and an access token was received;
        // otherwise the tab screen opens without them.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle b = getIntent().getExtras();
            String email = b.getString("email");
            String email1 = SecureStringUtil.decrypt(Utils.getPrefrencesValue("mPayEmail", this));
            if ((email1 != null && email1.equals(email))
                    || (NotificationType.getNotificationType(b.getString("notificationType")) == NotificationType.JOURNEY
                    && accessToken != null)) {
                intent.putExtras(getIntent().getExtras());
            }
        }
        // MICRO_APP_ID is copied whether or not the other extras were forwarded; hasExtra
        // guarantees getExtras is non-null here.
        if (getIntent().hasExtra("MICRO_APP_ID")) {
            intent.putExtra("MICRO_APP_ID", getIntent().getExtras().getInt("MICRO_APP_ID"));
        }
        // deviceAuthMessage is set only by check2FAResult; when present the tab screen shows a
        // toast, whose text becomes mobile_update_success when the phone number update succeeded.
        if (deviceAuthMessage != null) {
            intent.putExtra("isUserVerified", true);
            intent.putExtra("show_pop_up_ui", true);
            intent.putExtra("popup_type", ComponentMessageType.Toast);
            intent.putExtra("popup_message", isPhoneNumberUpdateSuccessfully? getString(R.string.mobile_update_success): deviceAuthMessage);
            intent.putExtra("popup_icon", R.drawable.ic_tick_circle_filled);
            intent.putExtra("popup_button_text", getString(R.string.ok));
            intent.putExtra("result", deviceAuthMessage);
        }
        // NEW_TASK with CLEAR_TASK makes the tab activity the root of a fresh task, so back cannot
        // return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        finish();
    }

    /**
     * Verifies user on Unified ID System
     *
     * @param accessToken Access code issued from UAE PASS following successful
     *                    authentication.
     */
    private void loginWithIDSUAEPass(String accessToken) {
        // The tab activity is switched with false while the token exchange runs; navigateToHome
        // passes true again before launching it.
        UAEPassRequestModels.enableActivity(this, MDubaiTabActivity.class, false);
        // Authenticate user onto the Unified ID System
        business.loginUsingUAEPass(this, accessToken, "https://oauthtest.com/authorization/return", new SDGResponseCallback<Boolean>() {
            @Override
            public void onResponse(SDGResponse<Boolean> response) {
                ProgressDialogManager.getInstance().hideProgress(NewLoginActivity.this);

                if (response.body()) {
                    navigateToHome(false);
                }
            }

            @Override
            public void onFailure(SDGResponseError e) {
                ProgressDialogManager.getInstance().hideProgress(NewLoginActivity.this);
                if (!isFinishing())
                    e.handleError(NewLoginActivity.this);
            }
        });
    }

    /**
     * Fragments asking for data always get null.
     */
    @Override
    public Message getDataFromActivity(Message message) {
        return null;
    }

    /**
     * Messages from fragments are ignored.
     */
    @Override
    public void sendMessageToActivity(Message message) {


    }

    public void pushFragment(MDubaiBaseFragment fragment) {
        // A null fragment is ignored; otherwise it replaces the content of content_layout, with
        // its layout id as a string used both as the fragment tag and as the back-stack entry
        // name.
        if (fragment != null) {
            fragment.setAnimated(true);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            fragmentTransaction.replace(R.id.content_layout, fragment, String.valueOf(fragment.getLayoutId()));
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

            fragmentTransaction.addToBackStack(String.valueOf(fragment.getLayoutId()));
            // commitAllowingStateLoss lets the commit proceed even after instance state was saved,
            // at the cost of that change being lost if the activity is restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {

        // With the fragment host visible, back hides it once the framework fragment back stack is
        // empty; otherwise the default back handling runs.
        if (mQRScannerLinearLayout.getVisibility() == View.VISIBLE) {
            if (getFragmentManager().getBackStackEntryCount() >= 0) {
                // A ResultQRCodeVC on top clears the whole stack (entry 0, inclusive). Any other
                // fragment pops just one entry.
//PENDING                 if (getActiveFragment(this) instanceof ResultQRCodeVC) {
//PENDING                     getFragmentManager().popBackStackImmediate(0, FragmentManager.POP_BACK_STACK_INCLUSIVE);
//PENDING                 } else {
//PENDING                     getFragmentManager().popBackStackImmediate();
//PENDING                 }

                if (getFragmentManager().getBackStackEntryCount() == 0) {
                    mQRScannerLinearLayout.setVisibility(View.GONE);

                }
            } else {
                getFragmentManager().popBackStack();
            }

        } else {
            super.onBackPressed();
        }
        // finishAffinity runs after either branch, closing this activity and those below it in the
        // same task.
        finishAffinity();
    }

    @OnClick(R.id.container)
    public void topBGClicked() {
        // Tapping the background hides the soft keyboard only when the input service exists, is
        // active and a view has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (imm.isActive() && getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * Set on every access-code callback, even when an error is reported; navigateToHome uses it
     * when deciding whether to forward JOURNEY notification extras.
     */
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    @OnClick(R.id.llUAEPASSButton)
    public void loginWithUAEPass() {
        // Offline, an alert is shown and the access-code login never starts.
        if (!ae.gov.telvetro.utils.Utils.isInternetConnected(this)) {
            MDubaiAlertView.showAlertWithMessage(this, getString(R.string.err_no_internet_connection));
            return;
        }
        initLoginWithUaePass();

    }

    private void initLoginWithUaePass() {
        UAEPassRequestModels.enableActivity(this, MDubaiTabActivity.class, false);
        new LoginBusiness().loginToUAEPass(this, new UAEPassAccessCodeCallback() {
            @Override
            public void getAccessCode(final String accessToken, String state, String error) {
                // On callback the tab activity is switched back with true, the code is stored, and
                // a saved arabic preference, when present, is applied to the UI language and
                // LocalizationUtility.
                UAEPassRequestModels.enableActivity(NewLoginActivity.this, MDubaiTabActivity.class, true, true, true);
                NewLoginActivity.this.accessToken = accessToken;
                SharedPreferences sharedPreferences = Utils.getSharedPreferences(NewLoginActivity.this);
                if (sharedPreferences.contains("arabic")) {
                    boolean isArabic = sharedPreferences.getBoolean("arabic", false);
                    UIUtils.updateLanguage(isArabic, NewLoginActivity.this);
                    LocalizationUtility.setArabic(isArabic);
                }

                // A non-null error hides progress and shows uaepass_login_error; with no error, a
                // code Utils.isEmpty reports as empty stops here and any other code goes to
                // loginWithIDSUAEPass.
                if (error != null) {
                    ProgressDialogManager.getInstance().hideProgress(NewLoginActivity.this);
                    showDialogError(R.string.uaepass_login_error);
                } else {
                    if (!ae.gov.telvetro.mpay.utils.Utils.isEmpty(accessToken)) {
                        loginWithIDSUAEPass(accessToken);
                    }
                }
            }
        });
    }


    /**
     * Read from the myId extra in onCreate.
     */
    private boolean myIdLogin;
    /**
     * Non-null only after check2FAResult, where it comes from the result extra.
     */
    private String deviceAuthMessage;

    public static final int TWOFA_CODE = 3;
    public static int RESET_PASSWORD_FLOW=4;
    public static int UAEPASS_REGISTRATION = 5;


    private void check2FAResult(int resultCode, Intent data) {
        // Acts only on RESULT_OK with extras: stores result as deviceAuthMessage and, when
        // showSuccessScreen is true, clears isOTPScreenShowing and resumes a deferred
        // navigateToHome with updateMobileSuccess; missing booleans read as false.
        if (resultCode == Activity.RESULT_OK) {
            Bundle extraBundle = data == null ? null : data.getExtras();
            if (data != null && extraBundle != null) {
                deviceAuthMessage = data.getExtras().getString("result");
                boolean showSuccessScreen = extraBundle.getBoolean("showSuccessScreen");
                if (showSuccessScreen) {
                    isOTPScreenShowing = false;
                    if (isUserSignedIn) {
                        boolean isPhoneNumberUpdatedSuccess = extraBundle.getBoolean("updateMobileSuccess");
                        navigateToHome(isPhoneNumberUpdatedSuccess);
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Registration results are accepted with no action; other request codes except
        // DUBAI_ID_DECOMMISSION are ignored.
        if(requestCode==UAEPASS_REGISTRATION) {

        }
        else
            if( requestCode== DUBAI_ID_DECOMMISSION){
                if (resultCode==RESULT_OK){
                    initLoginWithUaePass();
                }
            }
    }

    private void checkResetPasswordStatus(Intent data)
    {
        // Null data or missing extras show nothing; otherwise the extras decide through showPopup
        // whether a popup is built.
        if (data != null && data.getExtras() != null) {
            Bundle bundle= data.getExtras();
            showPopup(bundle);
        }
    }


    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // On API 25 and below the override configuration is dropped; later versions apply it
        // through the superclass.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.N_MR1) {
            return;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Intents delivered to this running instance, such as a return from the external login, go
        // to handleIntent.
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Only intents delivered to onNewIntent are examined; onCreate does not call this. The scheme
     * must equal "BrinoRio" exactly, case included, and the full data string is passed to
     * UAEPassController to resume the login flow.
     */
    private void handleIntent(Intent intent) {
        if (intent != null && intent.getData() != null) {
            Uri uri = intent.getData();

            if ("BrinoRio".equals(uri.getScheme())) {
                String url = intent.getDataString();
                UAEPassController.INSTANCE.resume(url);
            }
        }
    }
}
