/*
 * Links an existing account to the myID details received from the previous screen, or registers a
 * new account from that response's attributes. onCreate reads the extras and initUI wires the
 * form. The link button validates the fields, logs in with the typed email and password, and then
 * links either by user name or by emiratesId, depending on the incoming response's status. The
 * create-account label registers with the response's attributes. On success,
 * processCallBackMessage logs in with those details and saves the remember-me preferences. Fields
 * carry values from the background operations to that callback.
 */
package ae.gov.telvetro.mpay.control;

import ae.gov.telvetro.mpay.ApplicationScope;
import ae.gov.telvetro.mpay.analytics.Analytics;
import ae.gov.telvetro.mpay.util.BackendOperation;
import ae.gov.telvetro.mpay.util.BackgroundTask;
import ae.gov.telvetro.mpay.util.CryptoUtils;
import ae.gov.telvetro.mpay.util.DialogHelper;
import ae.gov.telvetro.mpay.util.PreferenceUtils;
import ae.gov.telvetro.mpay.control.registration.RegisterAccountActivity;
import ae.gov.telvetro.mpay.control.validation.FormValidator;
import ae.gov.telvetro.mpay.control.validation.ValidationRule;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.Credentials;
import ae.gov.telvetro.mpay.model.LoginResponse;
import ae.gov.telvetro.mpay.model.registration.RegistrationRequest;
import ae.gov.telvetro.mpay.service.AccountService;
import ae.gov.telvetro.mpay.service.LoginService;
import ae.gov.telvetro.mpay.service.RegistrationService;
import ae.gov.telvetro.mpay.service.ServiceException;
import ae.gov.telvetro.mpay.service.ServiceLocator;
import ae.gov.telvetro.utils.AnalyticsParams;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mpay.resources.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LinkAccountActivity extends ActivityBase
{
    /**
     * registerCustomer passes these codes with its operation. processCallBackMessage branches on
     * SUCCESS_REGISTER, and FAILED_REGISTER, like any code other than 1, reaches its error dialog.
     */
    protected static final int FAILED_REGISTER = 4;
    protected static final int SUCCESS_REGISTER = 3;
    private Button linkAccountButton;
    protected EditText emailEdit;
    protected EditText passwordEdit;
    protected LoginResponse loginResponse;
    private String emiratesId;
    protected boolean registrationDone;
    protected String myIdEmail;
    protected String myIdUser;
    /**
     * Filled from the "userName" and "password" extras. These are used for linking by user name,
     * for the registration request, for the follow-up login and for remember-me.
     */
    protected String myIDUser;
    protected String myIdPassword;
    protected String myIDPassword;
    protected String mFullName = "";
    protected String mMobileNo = "";
    /**
     * Read from the extras; it decides whether handleSaveRemembrMe stores encrypted values or only
     * blanks.
     */
    private boolean isRememberMe=false;
    /**
     * These hold the last values passed to login, and processCallBackMessage reads them back for
     * code 1 to cache the credentials.
     */
    private String loginEmail;
    private String loginPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_link_account);
        Bundle extras = getIntent().getExtras();

        // A LoginResponse extra is required, because initUI reads its status unconditionally.
        if (extras != null)
        {
            emiratesId = extras.getString("emiratesIDN");
            myIDUser = extras.getString("userName");
            myIDPassword = extras.getString("password");
            loginResponse = extras.getParcelable("LoginResponse");
            isRememberMe = extras.getBoolean("isRememberMe");
        }

        setTitle(getString(R.string.lbl_link_account));

        initUI();

        Analytics.logEvent("link_account", "None", "None", "None", "None");
    }

    private void initUI()
    {

        emailEdit = (EditText) findViewById(R.id.edit_email);
        emailEdit.setMaxWidth(emailEdit.getWidth());

        findViewById(R.id.main_lay).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideKeyBoard();
            }
        });

        TextView textView = ((TextView) findViewById(R.id.lbl_forgot_pass));
        textView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // ACTION_SENDTO with an sms: URI opens the messaging app with a fixed recipient
                // and a prefilled body; the user still has to send it.
                Intent smsIntent = new Intent(Intent.ACTION_SENDTO);

                smsIntent.setData(Uri.parse("sms:4488"));

                smsIntent.putExtra("sms_body", "BrinoRio reset");

                startActivity(smsIntent);
            }
        });

        passwordEdit = (EditText) findViewById(R.id.edit_password);
        passwordEdit.setMaxWidth(passwordEdit.getWidth());

        linkAccountButton = (Button) findViewById(R.id.btn_link_account);
        linkAccountButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (! areFieldsValid())
                {
                    return;
                }
				
                hideKeyBoard();

                String username = DialogHelper.getText(emailEdit);
                String pass = DialogHelper.getText(passwordEdit);

                login(username, pass);

            }
        });

        TextView lblCreateNaccount = (TextView) findViewById(R.id.lbl_create_new_account);
        lblCreateNaccount.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hideKeyBoard();
                registerCustomer(loginResponse);
            }
        });
        // The create-account label stays visible only for status 6 or 7; every other status hides
        // it.
        if (loginResponse.getStatus().intValue() == 6)
        {

        }else if(loginResponse.getStatus().intValue() == 7)
        {

        } else
        {
            lblCreateNaccount.setVisibility(View.GONE);
        }

    }
    
    protected Class getRegisterAccountActivity()
    {
        return RegisterAccountActivity.class;
    }

    private boolean areFieldsValid()
    {

        // A LinkedHashMap keeps insertion order, so the email rules are checked before the
        // password rules.
        Map<View, List<ValidationRule>> formRules = new LinkedHashMap<>();

        List<ValidationRule> emailValidations = new ArrayList<>();
        emailValidations.add(new ValidationRule(emailEdit, R.string.err_email_invalid, "regex", "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$"));

        formRules.put(emailEdit, emailValidations);

        List<ValidationRule> passValidations = new ArrayList<>();
        passValidations.add(new ValidationRule(passwordEdit, R.string.err_password_req, "required"));
        new ValidationRule(passwordEdit, R.string.err_password_length, "minLength", "8");
        formRules.put(passwordEdit, passValidations);

        FormValidator validator = new FormValidator(this);
        return validator.validate(formRules);
    }

    protected void login(final String email, final String password )
    {
        // The arguments are stored before the operation starts, so callback code 1 can cache the
        // same pair that was used.
        loginEmail = email;
        loginPassword = password;
        executeOperation(new BackendOperation() {

            @Override
            public void perform() throws ServiceException
            {
                ServiceLocator locator = ServiceLocator.getInstance();
                LoginService loginService = locator.getLoginService();

                AccountService accountService = locator.getAccountService();

                LoginResponse response = loginService.login(email, password);
                // A status of 4 from the fresh login becomes a ServiceException carrying the
                // invalid-credentials message, and no link call is made.
                if (response.getStatus().intValue() == 4) {
                    throw new ServiceException(ServiceException.GENERAL_ERROR,
                            getString(R.string.err_invalid_credentials));
                } else {
                // calling the link account service
                    if (loginResponse.getStatus().intValue() == 7) {
                        accountService.linkAccountByUserName(email, password, myIDUser);
                    } else {
                        accountService.linkAccountByEmiratesId(email, password, emiratesId);
                    }
                }
            }
        });
    }

	private void registerCustomer(final LoginResponse response) {
		executeOperation(new BackendOperation() {
			
			@Override
			public void perform() throws Exception {

				ServiceLocator locator = ServiceLocator.getInstance();
                RegistrationService service = locator.getRegistrationService();

				RegistrationRequest request = new RegistrationRequest();
				// EmailAddress
				registrationDone=false;
				myIdEmail = response.getAttribute("email");
				request.setEmail(myIdEmail);

				// Mobileno
				String mobileNo = PreferenceUtils.formatMobileNumber(response.getAttribute("mobile"));
				request.setMobileNumber(mobileNo);

				request.setFullName(response.getAttribute("fullName"));
				request.setMyIdUserName(myIDUser);
				request.setMyIdPassword(myIDPassword);
			    request.setPhoneNumber(mobileNo);
			    request.setRegistrationType("1");

				request.setLinkedToMyId(true);

				// Full name and mobile number are kept in fields for the success analytics event
				// in processCallBackMessage.
				mFullName = request.getFullName();
				mMobileNo = request.getMobileNumber();

				// The date of birth is parsed with the "dd/MM/yyyy" pattern, for example
				// "05/11/1990".
				request.setDateOfBirth(PreferenceUtils.parseDate(response
						.getAttribute("dateOfBirth"), "dd/MM/yyyy"));
				
				service.register(LinkAccountActivity.this, request, null);
				
				// The request is cached only after register returns, so a failed registration
				// leaves the previously cached request in place.
				CacheManager cacheManager = ApplicationScope.getCacheManager();
				cacheManager.setRegistrationRequest(request);
				registrationDone=true;
			}
		}, SUCCESS_REGISTER, FAILED_REGISTER);
	}

    /**
     * Code 1 caches the credentials used for the last login, opens the tabs screen and finishes this
     * one. Any other code besides SUCCESS_REGISTER shows the error dialog.
     */
    protected void processCallBackMessage(int code)
    {
        if (code == 1)
        {
            new BackgroundTask().execute("");

            CacheManager cacheManager = ApplicationScope.getCacheManager();

            Credentials accountCred = new Credentials();

            String password = loginPassword;
            String email = loginEmail;

            accountCred.setEmail(email);
            accountCred.setPassword(password);

            cacheManager.setCredentials(accountCred);

            Intent intent = new Intent(LinkAccountActivity.this, TabsFragmentActivity.class);
            startActivity(intent);
            finish();
        }else if(code == SUCCESS_REGISTER)
		{
		    // After a completed registration it logs analytics, then logs in with the registered
		    // email and the password from the extras, and then saves the remember-me preferences.
		    // If registrationDone is false, the same code shows the error dialog.
		    if(registrationDone){
                AnalyticsParams params = new AnalyticsParams();
                params.put("full name", mFullName);
                params.put("email", myIdEmail);
                params.put("mobile", mMobileNo);
                Analytics.logEventWithParams("registration_successful", "None", params);
                login( myIdEmail,
                        myIDPassword);
                handleSaveRemembrMe( myIDUser,
                                myIDPassword, myIdEmail);
            } else
            {
                showDialogError();
            }
		} else
        {

            showDialogError();
        }
    }


    /**
     * myIdUser and myIdPassword are always written, as empty strings when remember-me is off. With
     * remember-me on, they and mPayEmail are written encrypted through CryptoUtils; otherwise
     * mPayEmail is left out of the map.
     */
    protected void handleSaveRemembrMe(String myIdUser, String myIdPassword, String email)
    {

        // save the preferences

        Map<String, String> preferences = new HashMap<>();
        preferences.put("myIdUser", "");
        preferences.put("myIdPassword", "");

        if (isRememberMe){

            preferences.put("myIdUser", CryptoUtils.encrypt (myIdUser));
            preferences.put("myIdPassword", CryptoUtils.encrypt(myIdPassword));
            preferences.put("mPayEmail", CryptoUtils.encrypt(email));
        }

        PreferenceUtils.savePreferences(preferences, this);
    }
	
}
