/*
 * Signs a user in, either with a standard account or, when started with the "myId" extra set, with
 * a myId account, and then opens TabsFragmentActivity. A login button validates the fields and
 * runs a background login. processCallBackMessage then routes on the returned status to a direct
 * sign-in, a registration of the myId user, an account link or an error dialog, and later
 * callbacks finish those flows. The fields loginResponse, myIdEmail, mNationalId and
 * regitsrtaionDone carry results from the background operations to those callbacks. Remembered
 * credentials are read and written under separate preference keys for each mode.
 */
package ae.gov.telvetro.mpay.control;

import ae.gov.telvetro.mpay.ApplicationScope;
import ae.gov.telvetro.mpay.analytics.Analytics;
import ae.gov.telvetro.mpay.common.AlertDialogHelper;
import ae.gov.telvetro.mpay.common.BackendOperation;
import ae.gov.telvetro.mpay.common.BackgroundTask;
import ae.gov.telvetro.mpay.common.DialogHelper;
import ae.gov.telvetro.mpay.common.PreferenceUtils;
import ae.gov.telvetro.mpay.control.validation.FormValidator;
import ae.gov.telvetro.mpay.control.validation.ValidationRule;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.Credentials;
import ae.gov.telvetro.mpay.model.LoginResponse;
import ae.gov.telvetro.mpay.model.registration.RegistrationRequest;
import ae.gov.telvetro.mpay.service.LoginService;
import ae.gov.telvetro.mpay.service.RegistrationService;
import ae.gov.telvetro.mpay.service.ServiceException;
import ae.gov.telvetro.mpay.service.ServiceLocator;
import ae.gov.telvetro.utils.AnalyticsParams;
import ae.gov.telvetro.utils.StringUtils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.app.res.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LoginActivity extends ActivityBase {

    /**
     * Message codes passed to executeBackendOperation by registerCustomer; they come back as the
     * what argument of processCallBackMessage.
     */
    private static final int SUCCESS_REGISTER = 3;
    private static final int FAILED_REGISTER = 4;

    /**
     * Success code for linkAccount, whose failure code is -1.
     */
    private static final int SUCCESS_LINK = 5;


    private EditText emailEdit;
    private EditText passwordEdit;
    private CheckedTextView rememberCheckedView;
    private View loginButton;

    /**
     * Set by the no-argument login inside its background operation and read by every later
     * callback step, so those steps depend on a login having run first.
     */
    private LoginResponse loginResponse;
    /**
     * Selects myId mode: the preference keys, the field hints and which login button is shown.
     */
    private boolean myIdLogin;

    private String myIdEmail;
    /**
     * Cleared at the start of each registration and set only after register returns. This lets
     * SUCCESS_REGISTER tell a finished registration from one skipped because the e-mail or mobile
     * number was not available.
     */
    private boolean regitsrtaionDone;

    private View myIdloginButton;
    /**
     * Captured during registration and used only by the analytics event logged when registration
     * succeeds.
     */
    private String mFullName="";
    private String mMobileNo="";
    private String mNationalId="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Clears any notifications the app has posted once the login screen opens.
        NotificationManager notifManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        notifManager.cancelAll();

        Bundle extras = getIntent().getExtras();
        // Must be read before initUI, because readRememberMe and the hint setup choose keys and
        // views by this flag.
        if(extras!=null)
            myIdLogin = extras.getBoolean("myId");

        initUI();

        createListeners();

        // login(String, String) forwards this same bundle to the tabs screen.
        Bundle notificationBundle = getIntent().getBundleExtra("NOTIFICATION");
        if(notificationBundle!=null){
            String userKey = myIdLogin?"myIdUser":"userEmail";
            String passwordKey = myIdLogin?"myIdPassword":"password";
            String emailFromNotification =notificationBundle.getString("email");
            String emailSaved = PreferenceUtils.getPreference(userKey,this);
            String passwrodSaved = PreferenceUtils.getPreference(passwordKey, this);

            // Signs in automatically only when remembered credentials exist for the notification's
            // e-mail. login() then reads the fields that readRememberMe already filled from these
            // same keys; otherwise the e-mail is only prefilled.
            if(!StringUtils.isEmpty(emailSaved) && emailSaved.equals(emailFromNotification)
                    && !StringUtils.isEmpty(passwrodSaved)){
                login();
            }
            else{
                emailEdit.setText(emailFromNotification);
            }
        }

        Analytics.logEvent("signin", "mPay", "None", "None", "None");

    }


    private void initUI(){

        rememberCheckedView = (CheckedTextView) findViewById(R.id.checkbox_login_automatically);

        emailEdit = (EditText) findViewById(R.id.edit_email);
        emailEdit.setMaxWidth(emailEdit.getWidth());

        passwordEdit = (EditText) findViewById(R.id.edit_password);
        passwordEdit.setMaxWidth(passwordEdit.getWidth());

        View parent = findViewById(R.id.main_lay);
        // Tapping the background dismisses the keyboard.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyBoard();
            }
        });

        // Needs the e-mail, password and checkbox views found first, because it fills them.
        readRememberMe();

        loginButton = findViewById(R.id.btn_login);

        myIdloginButton = findViewById(R.id.lay_login_my_id);

        TextView forgotTextView = (TextView) findViewById(R.id.lbl_forgot_pass);
        forgotTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the SMS composer with a fixed recipient and body instead of an in-app
                // reset screen.
                Uri smsUri = Uri.parse("smsto:4488");
                Intent sIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
                sIntent.putExtra("sms_body", "BrinoRio reset");
                startActivity(sIntent);
            }
        });

        // In myId mode the myId button replaces the standard one and the SMS reset link is hidden;
        // both buttons share one handler in createListeners.
        if(myIdLogin){
            emailEdit.setHint(R.string.hint_username);
            passwordEdit.setHint(R.string.hint_myid_password);
            myIdloginButton.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.GONE);
            forgotTextView.setVisibility(View.GONE);

        }

    }

    private void createListeners(){
        rememberCheckedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CheckedTextView does not toggle on click by itself, so the state is flipped
                // here. It is persisted only when a sign-in path calls handleSaveRemembrMe.
                if (rememberCheckedView.isChecked())
                    rememberCheckedView.setChecked(false);
                else
                    rememberCheckedView.setChecked(true);
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Invalid fields stop the login; FormValidator shows the errors.
                if (areFieldsValid()) {
                    hideKeyBoard();
                    login();
                }
            }
        });

        myIdloginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (areFieldsValid()) {
                    hideKeyBoard();
                    login();
                }
            }
        });
    }

    private boolean areFieldsValid(){

        // A LinkedHashMap keeps the fields in insertion order, e-mail before password, when they
        // are handed to the validator.
        Map<View,List<ValidationRule>> fieldsMap = new LinkedHashMap<View,List<ValidationRule>>();

        List<ValidationRule> validationRulesEmail = new ArrayList<>();

        // The e-mail field only has to be non-empty; no format rule is added.
        validationRulesEmail.add(new ValidationRule(emailEdit, R.string.err_myid_username_req,"required"));

        fieldsMap.put(emailEdit, validationRulesEmail);


        List<ValidationRule> validationRulesPassword = new ArrayList<>();
        ValidationRule reqFirstRule = new ValidationRule(passwordEdit, R.string.err_password_req,"required");
        ValidationRule mimniFirstRule = new ValidationRule(passwordEdit, R.string.err_password_length,"minLength", "8");

        validationRulesPassword.add(reqFirstRule);

        fieldsMap.put(passwordEdit, validationRulesPassword);


        FormValidator formValidator = new FormValidator(this);

        return formValidator.validate(fieldsMap);
    }


    /**
     * Only stores the response from the background call; the status is acted on afterwards in
     * processCallBackMessage case 1.
     */
    private void login(){
        executeOperation(new BackendOperation() {
            @Override
            public void execute() throws ServiceException {


                String email = DialogHelper.getText(emailEdit);
                String password =  DialogHelper.getText(passwordEdit);

                LoginService loginService = ServiceLocator.getInstance().getLoginService();

                loginResponse = loginService.login(email , password);



            }
        });
    }

    /**
     * Builds a registration request from the myId profile values in the response and registers it
     * only if the service reports both the e-mail and the mobile number as available. Whether or
     * not it registers, success is reported as SUCCESS_REGISTER, where regitsrtaionDone chooses
     * between signing in and opening LinkAccountActivity. FAILED_REGISTER is given as the failure
     * code.
     */
    private void  registerCustomer(final LoginResponse loginResponse){
        executeBackendOperation(new BackendOperation()
        {
            @Override
            public void execute()
                    throws Exception
            {

                ServiceLocator serviceLocator = ServiceLocator.getInstance();
                final RegistrationService registrationService =serviceLocator.getRegistrationService();

                RegistrationRequest registrationRequest = new RegistrationRequest();

                regitsrtaionDone = false;

                myIdEmail = loginResponse.getValue("email");


                registrationRequest.setEmail(myIdEmail);
                String mobileNo= loginResponse.getValue("mobile");

                // This one formatted number is used for the mobile, the phone, the availability
                // check and the analytics event.
                mobileNo=PreferenceUtils.formatMobileNumber(mobileNo);

                registrationRequest.setMobile(mobileNo);


                registrationRequest.setFullName(loginResponse.getValue("fullName"));
                registrationRequest.setEmiratesId(loginResponse.getValue("emiratesIDN"));

                // The typed myId password becomes the new account's password.
                registrationRequest.setPassword(DialogHelper.getText(passwordEdit));
                registrationRequest.setPhone(mobileNo);
                registrationRequest.setType("1");
                registrationRequest.setFromMyId(true);
                mFullName=registrationRequest.getFullName();
                mMobileNo = registrationRequest.getMobile();

                String dateOfBirth = loginResponse.getValue("dateOfBirth");

                // The profile's dateOfBirth is expected in dd/MM/yyyy form.
                registrationRequest.setDateOfBirth(PreferenceUtils.parseDate(dateOfBirth, "dd/MM/yyyy"));




                RegistrationService registrationService2 = serviceLocator.getRegistrationService();

                // register only when both the e-mail and the mobile number pass the check
                if (registrationService2.isAvailable("email", myIdEmail) && registrationService2.isAvailable("mobile",mobileNo))
                {


                    registrationService.register(LoginActivity.this, registrationRequest , null);

                    // Cached so that a later linkAccount can add the Emirates ID to it.
                    ApplicationScope.getCacheManager().setRegistrationRequest(registrationRequest);
                    regitsrtaionDone = true;

                }

            }
        }, SUCCESS_REGISTER, FAILED_REGISTER);
    }


    /**
     * The login's status codes and the registration and link callback codes all arrive here and
     * are distinguished by what; each path ends in a sign-in, another screen or an error dialog.
     */
    @Override
    protected void processCallBackMessage(int what){


        String username, password;
        username = DialogHelper.getText(emailEdit);
        password = DialogHelper.getText(passwordEdit);


        switch (what) {
            case 1:
                // Every inner case returns, so case 1 never falls through into SUCCESS_REGISTER.
                int responseStatus = this.loginResponse.getStatus();

                switch (responseStatus){
                    case 0:
                        // status 0 logs in with the user name returned by the service
                        username = loginResponse.getUserName();
                    // Status 0 falls into this branch as well. Remember-me always saves the typed
                    // e-mail, even when status 0 replaced username with the one the service
                    // returned.
                    case 5:

                        login(username, password);
                        handleSaveRemembrMe(DialogHelper.getText(emailEdit), password);
                        return;
                    // Status 2 means the myId user has no account yet, so one is registered from
                    // the profile.
                    case 2:

                        registerCustomer(loginResponse);
                        return;
                   // Status 1 links the existing account, using the password carried in the
                   // response.
                   case 1:
                       linkAccount(loginResponse.getPassword());
                        return;
                    // Status 3 shows a non-cancelable alert about several linked accounts and
                    // stays on this screen.
                    case 3:

                             AlertDialogHelper adh = new AlertDialogHelper();
                             adh.showAlert(this, R.string.err_myid_linked_many_accounts_title, R.string.err_myid_linked_many_accounts_detail, false);

                        return;
                    case 4:
                        showDialogError(R.string.err_invalid_credentials);
                        return;
                    default:
                        return;

                }


            case SUCCESS_REGISTER:
                // A false flag means the availability check failed, so the user is sent to
                // LinkAccountActivity with the Emirates ID instead.
                if(regitsrtaionDone){
                    AnalyticsParams ap = new AnalyticsParams();
                    ap.put("full name", mFullName);
                    ap.put("email", myIdEmail);
                    ap.put("mobile", mMobileNo);
                    Analytics.logEventWithParams("registration_successful", "None", ap);
                    // Signs in with the myId e-mail and the typed password; login(String, String)
                    // keeps this password because the status here is 2, not 0.
                    login(myIdEmail , password);
                    handleSaveRemembrMe(username, password);
                }
                else{
                    gotoLinkAccount(loginResponse);
                }
                return ;
            case SUCCESS_LINK:

                AnalyticsParams ap = new AnalyticsParams();
                ap.put("emiratesId", mNationalId);
                ap.put("email", myIdEmail);
                Analytics.logEventWithParams("link_to_emirates_id_success", "None", ap);

                // With status 1, login(String, String) stores the password argument, which here is
                // the one returned in the response.
                login(loginResponse.getUserName(), loginResponse.getPassword());
                // In myId mode, remember-me saves the response's userName value rather than the
                // typed name.
                handleSaveRemembrMe(myIdLogin?loginResponse.getValue("userName"):username
                        , password);
                return ;
            case FAILED_REGISTER:
                Analytics.logEvent("registration_failed", "None", "None", "None", getErrorMessage());
                showDialogError();
                return;
            // -1 is the failure code given by linkAccount.
            case -1:
                Analytics.logEvent("link_to_emirates_id_fail", "None", "None", "None", getErrorMessage());
                showDialogError();
        }

    }


    /**
     * Links the account named by the response's e-mail to its Emirates ID in the background,
     * reporting SUCCESS_LINK or -1.
     */
    private void linkAccount(final String password){

        executeBackendOperation(new BackendOperation() {
            @Override
            public void execute() throws Exception {


                ServiceLocator serviceLocator = ServiceLocator.getInstance();



                mNationalId =loginResponse.getValue("emiratesIDN") ;
                myIdEmail = loginResponse.getValue("email");


                serviceLocator.getLinkAccountService().linkAccount(myIdEmail, password, mNationalId);

                // Non-null only if registerCustomer cached a request earlier.
                RegistrationRequest registrationRequest = ApplicationScope.getCacheManager().getRegistrationRequest();
                if(registrationRequest!=null){
                    registrationRequest.setEmiratesId(mNationalId);
                }



            }
        }, SUCCESS_LINK, -1);
    }


    /**
     * Stores credentials in the cache and replaces this screen with the tabs. For status 0 the
     * user is marked as existing, with the typed e-mail and the response's password, and the
     * argument is ignored. For any other status the cached e-mail is cleared and the argument is
     * used. Example: status 5 with "a@b" and "secret123" typed stores a@b/secret123 with existing
     * set to false.
     */
    private void login(String username, String password){

        CacheManager cacheManager = ApplicationScope.getCacheManager();
        if(loginResponse.getStatus().intValue() == 0){
            CacheManager.getInstance().setExistingUser(true);
            CacheManager.getInstance().setUserEmail(DialogHelper.getText(emailEdit));
        }
        else{
            CacheManager.getInstance().setExistingUser(false);
            CacheManager.getInstance().setUserEmail((String)null);
        }
        Credentials credentials = new Credentials();
        credentials.setUserName(username);

        if(loginResponse.getStatus().intValue() == 0)
            credentials.setPassword(loginResponse.getPassword());
        else
            credentials.setPassword(password);
        cacheManager.setCredentials(credentials);
        Intent it = new Intent(LoginActivity.this, TabsFragmentActivity.class);

        Bundle bundle = getIntent().getBundleExtra("NOTIFICATION");

        // The bundle is forwarded to the tabs screen and removed from this intent.
        if(bundle !=null) {
            it.putExtra("NOTIFICATION", bundle);
            getIntent().removeExtra("NOTIFICATION");
        }

        startActivity(it);
        // Finishing keeps the login screen out of the back stack once signed in.
        finish();
        // Starts the background task with a single empty-string argument after the tabs screen is
        // launched.
        new BackgroundTask().execute(new String[] { "" });
    }


    /**
     * Opens linking with the Emirates ID; this screen is not finished, so back returns to it.
     */
    private void gotoLinkAccount(LoginResponse loginResponse){
        Intent it = new Intent(this, LinkAccountActivity.class);
        it.putExtra("emiratesIDN", loginResponse.getValue("emiratesIDN"));
        startActivity(it);
    }

    /**
     * Always writes both keys: empty strings when the box is unchecked, which clears anything
     * remembered, and the given values otherwise. Standard and myId credentials use different
     * keys, so each mode remembers its own.
     */
    private void handleSaveRemembrMe(String email, String password){
        Map keyValuePares = new HashMap();

        String userKey = myIdLogin?"myIdUser":"userEmail";
        String passwordKey = myIdLogin?"myIdPassword":"password";

        keyValuePares.put(userKey, "");
        keyValuePares.put(passwordKey, "");
        if (rememberCheckedView.isChecked())
        {

            keyValuePares.put(userKey, email);
            keyValuePares.put(passwordKey, password);
        }
        PreferenceUtils.savePreferences(keyValuePares, this);
    }

    private void readRememberMe(){
            String userKey = myIdLogin?"myIdUser":"userEmail";
        String passwordKey = myIdLogin?"myIdPassword":"password";
            String userEmail = PreferenceUtils.getPreference(userKey, this);
            String password = PreferenceUtils.getPreference(passwordKey, this);

            // Only the user value is checked; the password is filled even if empty, and the box is
            // checked to reflect the remembered state.
            if (PreferenceUtils.hasValue(userEmail)) {
                emailEdit.setText(userEmail);
                passwordEdit.setText(password);
                rememberCheckedView.setChecked(true);
            }
    }

}
