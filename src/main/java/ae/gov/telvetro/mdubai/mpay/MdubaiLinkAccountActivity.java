/*
 * Lets a user link an existing account to the identity passed in by the launching intent, using an
 * email and password, or register a new customer instead. The intent extras set the fields that
 * steer the flow. responseCode picks which identifier is sent and whether the create-account link
 * shows, and the stored user name and password are used to sign in after linking or registering. A
 * click on the link button runs areFieldsValid and then linkAccount, whose callback signs in; on
 * success, loadHome replaces the task with the tabbed home screen. A false result shows an
 * invalid-credentials alert, and a failed call goes to the error's own handleError with this
 * activity.
 */
package ae.gov.telvetro.mdubai.mpay;

import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.login.business.LoginBusiness;
import ae.gov.telvetro.mdubai.myaccount.notifications.AutoSubscriptionsNotificationsManager;
import ae.gov.telvetro.mdubai.myaccount.usersettings.model.business.UserSettingsManager;
import ae.gov.telvetro.mpay.control.validation.UIValidator;
import ae.gov.telvetro.mpay.control.validation.ValidationEntry;
import ae.gov.telvetro.mpay.logs.ApplicationLogs;
import ae.gov.telvetro.mpay.service.ServiceClientFactory;
import ae.gov.telvetro.mpay.service.SubscriptionServiceClient;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.ui.UIUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MdubaiLinkAccountActivity extends ActivityBase {
    /**
     * These defaults stay when the intent has no extras: responseCode then stays -1, which hides
     * the create-account link and makes linkAccount send emiratesId, still null.
     */
    private boolean isRememberMe = false;
    private String emiratesId;
    private String myIDUser, myIDPassword, dubaiIDUsername;
    private int responseCode = -1;
    private EditText emailEdit;
    private EditText passwordEdit;
    private Button linkAccountButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(getResources().getColor(R.color.newBlue));
        setContentView(R.layout.activity_link_account);

        // The extras must be read before initUI, because initUI reads responseCode to decide
        // whether the create-account link is visible.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            emiratesId = extras.getString("emiratesIDN");
            myIDUser = extras.getString("userName");
            myIDPassword = extras.getString("password");
            dubaiIDUsername = extras.getString("dubai_id_username");
            isRememberMe = extras.getBoolean("isRememberMe");
            responseCode = extras.getInt("responseCode");
        }
        setActionbarTitle(getString(R.string.lbl_link_account));
        initUI();
        ApplicationLogs.logEvent("link_account", "None", "None", "None", "None");
        // Gives the link button a white outline one dp wide with rounded corners; this runs after
        // initUI, on the same button view that got the click handler.
        UIUtils.Border border = new UIUtils.Border();
        border.setStrokeColor(getResources().getColor(ae.gov.telvetro.R.color.white));
        border.setStrokeWidth((int) getResources().getDimension(R.dimen.one_dp));
        border.setRadius((int) getResources().getDimension(ae.gov.telvetro.R.dimen.fivedp));
        findViewById(R.id.btn_link_account).setBackground(border.create());
    }

    private void initUI() {

        emailEdit = (EditText) findViewById(R.id.edit_email);
        EditText editEmail = emailEdit;
        editEmail.setMaxWidth(editEmail.getWidth());
        View mainView = findViewById(R.id.main_lay);
        // A tap anywhere on the main layout dismisses the keyboard.
        InstrumentationCallbacks.setOnClickListenerCalled(mainView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyBoard();
            }
        });
        TextView lblForgotPass = (TextView) findViewById(R.id.lbl_forgot_pass);
        InstrumentationCallbacks.setOnClickListenerCalled(lblForgotPass, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens an SMS composer with a fixed recipient and body already filled in.
                Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
                smsIntent.setData(Uri.parse("sms:4488"));
                smsIntent.putExtra("sms_body", "BrinoRio reset");
                startActivity(smsIntent);
            }
        });
        passwordEdit = (EditText) findViewById(R.id.edit_password);
        EditText editPassword = passwordEdit;
        editPassword.setMaxWidth(editPassword.getWidth());

        linkAccountButton = (Button) findViewById(R.id.btn_link_account);
        InstrumentationCallbacks.setOnClickListenerCalled(linkAccountButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When validation fails the click does nothing more here, and no request is sent.
                if (areFieldsValid()) {
                    hideKeyBoard();
                    String emailNo = ae.gov.telvetro.mpay.utils.UIUtils.getFieldValue(emailEdit);
                    String password = ae.gov.telvetro.mpay.utils.UIUtils.getFieldValue(passwordEdit);
                    linkAccount(emailNo, password);
                }
            }
        });
        TextView lblCreateAccount = (TextView) findViewById(R.id.lbl_create_new_account);

        InstrumentationCallbacks.setOnClickListenerCalled(lblCreateAccount, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyBoard();
                registerCustomer();
            }
        });

        // Only response codes 6 and 7 offer registering a new account; any other value, including
        // the -1 default, hides the link.
        if (responseCode != 6 && responseCode != 7) {
            lblCreateAccount.setVisibility(View.GONE);
        }
    }

    private boolean areFieldsValid() {
        Map<View, List<ValidationEntry>> entries = new LinkedHashMap<>();
        List<ValidationEntry> emailEntries = new ArrayList<>();
        emailEntries.add(new ValidationEntry(emailEdit, R.string.err_email_invalid, "regex",
                "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"));
        entries.put(emailEdit, emailEntries);


        List<ValidationEntry> passwordEntries = new ArrayList<>();
        ValidationEntry passwordEntry = new ValidationEntry(passwordEdit, R.string.err_password_req, "required");
        ValidationEntry passwordLengthEntry = new ValidationEntry(passwordEdit, R.string.err_password_length, "minLength", "8");

        passwordEntries.add(passwordEntry);
        entries.put(passwordEdit, passwordEntries);
        return new UIValidator(this).validateFields(entries);
    }

    /**
     * Settings and notifications start loading before home opens; NEW_TASK with CLEAR_TASK removes
     * this activity and everything below it, so back cannot return to the linking screen.
     */
    private void loadHome() {
        UserSettingsManager.getInstance().loadSettings();
        AutoSubscriptionsNotificationsManager.getInstance().loadNotifications(this);
        Intent returnIntent = new Intent(MdubaiLinkAccountActivity.this, MDubaiTabActivity.class);
        returnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(returnIntent);
        finish();
    }

    /**
     * A two-step chain: the link call must report true before loginGuestUser runs. That sign-in
     * uses myIDUser and myIDPassword from the intent, not the email and password typed here.
     * loadHome runs only when both calls return true.
     */
    private void linkAccount(final String email, final String password) {
        SDGResponseCallback sdgResponseCallback = new SDGResponseCallback<Boolean>() {
            @Override
            public void onResponse(SDGResponse<Boolean> response) {
                if (response.body()) {
                    LoginBusiness loginBusiness = new LoginBusiness();
                    loginBusiness.loginGuestUser(MdubaiLinkAccountActivity.this, myIDUser, myIDPassword, false, isRememberMe, false, new SDGResponseCallback<Boolean>() {
                        @Override
                        public void onResponse(SDGResponse<Boolean> response) {
                            if (response.body()) {
                                loadHome();
                            } else {
                                MDubaiAlertView.showAlertWithMessage(MdubaiLinkAccountActivity.this, getString(R.string.err_invalid_credentials));
                            }
                        }

                        @Override
                        public void onFailure(SDGResponseError response) {
                            response.handleError(MdubaiLinkAccountActivity.this);
                        }
                    });

                } else {
                    MDubaiAlertView.showAlertWithMessage(MdubaiLinkAccountActivity.this, getString(R.string.err_invalid_credentials));
                }
            }

            @Override
            public void onFailure(SDGResponseError response) {
                response.handleError(MdubaiLinkAccountActivity.this);
            }
        };
        // Response code 7 links against dubaiIDUsername; every other code, including 6 and -1,
        // links against emiratesId.
        SubscriptionServiceClient subscriptionServiceClient = ServiceClientFactory.getInstance().getSubscriptionServiceClient("");
        if (responseCode == 7) {
            subscriptionServiceClient.linkMyIdToAccount(email, password, dubaiIDUsername, sdgResponseCallback);
        } else {
            subscriptionServiceClient.linkMyIdToAccount(email, password, emiratesId, sdgResponseCallback);
        }

    }

    /**
     * Registers a new customer with the intent's user name, password and remember-me choice, and
     * goes home only when the result is true.
     */
    private void registerCustomer() {
        LoginBusiness loginBusiness = new LoginBusiness();
        loginBusiness.registerCustomer(this, myIDUser, myIDPassword, isRememberMe, new SDGResponseCallback<Boolean>() {
            @Override
            public void onResponse(SDGResponse<Boolean> response) {
                if (response.body()) {
                    loadHome();
                } else {
                    MDubaiAlertView.showAlertWithMessage(MdubaiLinkAccountActivity.this, getString(R.string.err_invalid_credentials));
                }
            }

            @Override
            public void onFailure(SDGResponseError response) {
                response.handleError(MdubaiLinkAccountActivity.this);
            }
        });


    }
}
