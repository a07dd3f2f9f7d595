/*
 * Confirms a newly registered account with the PIN the user types, then logs in and opens the main
 * tabs screen. It reads the mobile number, email and password from the launching intent, and
 * activation, login and the credential cache all depend on those values. The activate button runs
 * activateCustomer and the resend button runs resendActivationCode as backend operations. Their
 * outcomes arrive as result codes in processCallBackMessage, where activation success leads to
 * activationSuccess.
 */
package ae.gov.telvetro.mpay.control.registration;

import ae.gov.telvetro.mpay.ApplicationScope;
import ae.gov.telvetro.mpay.analytics.Analytics;
import ae.gov.telvetro.mpay.common.BackendOperation;
import ae.gov.telvetro.mpay.common.PreferenceUtils;
import ae.gov.telvetro.mpay.control.ActivityBase;
import ae.gov.telvetro.mpay.control.TabsFragmentActivity;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.Credentials;
import ae.gov.telvetro.mpay.service.RegistrationService;
import ae.gov.telvetro.mpay.service.ServiceLocator;
import com.mpay.app.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class ActivateAccountActivity extends ActivityBase {

    /**
     * Custom result codes for the resend call, chosen to stay apart from the codes 1 and -1 that
     * processCallBackMessage handles for activation.
     */
    private static final int FAILURE_RESEND_CODE = 1234;
    private static final int SUCCESS_RESEND_CODE = 1235;

    private EditText pinCodeEditText;
    private TextView activationHintView;
    private String mobileNumber;
    private String email;
    private String password;
    protected boolean isActivateUserLoginFlow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_activate_account);
        // The extras are optional. Without them, mobileNumber, email and password stay null, and
        // the hint, activation and login are given null.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            mobileNumber = (String) bundle.get("mobileNumber");
            email = (String) bundle.get("email");
            password = (String) bundle.get("password");

        }

        // This is true only when the extra is present and set to true; an absent extra yields
        // false.
        isActivateUserLoginFlow = getIntent().hasExtra("activate_user_login_flow") && getIntent().getBooleanExtra("activate_user_login_flow", false);
        setTitle(getString(R.string.lbl_activate_account));
        initUI();

        Analytics.trackEvent("account_activation", "None", "account_activation", "None", "None");

    }

    private void initUI() {
        pinCodeEditText = (EditText) findViewById(R.id.edit_pin_code);
        activationHintView = (TextView) findViewById(R.id.lbl_activation_hint);
        // The hint string takes the mobile number as its format argument.
        activationHintView.setText(getString(R.string.lbl_activation_hint, mobileNumber));
        Button activateButton = ((Button) findViewById(R.id.btn_activate));
        activateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // An empty PIN shows an inline error on the field and sends no request.
                if (PreferenceUtils.isEmpty(getFieldValue(pinCodeEditText))) {
                    pinCodeEditText.setError(getString(R.string.txt_pin_code_req));
                    return;
                }
                activateCustomer();
            }
        });

        findViewById(R.id.btn_resend).setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                resendActivationCode();
            }
        });

    }

    private void resendActivationCode() {
        executeOperation(new BackendOperation() {
            @Override
            public void execute() throws Exception {
                ServiceLocator locator = ServiceLocator.getInstance();

                // The resend request is keyed by email, while activation uses the mobile number.
                locator.getRegistrationService().resendActivationCode(email);

            }
        }, SUCCESS_RESEND_CODE, FAILURE_RESEND_CODE);
    }

    /**
     * Activation, login and credential caching run in one backend operation, so an exception from
     * any step skips the steps after it.
     */
    protected void activateCustomer() {
        executeOperation(new BackendOperation() {
            @Override
            public void execute() throws Exception {
                ServiceLocator locator = ServiceLocator.getInstance();
                RegistrationService registrationService = locator.getRegistrationService();

                registrationService.activateAccount(mobileNumber, getFieldValue(pinCodeEditText));

                CacheManager cacheManager = ApplicationScope.getCacheManager();
                // Log in with the new account and cache the result
                cacheManager.save(locator.getAuthService().login(email, password));

                // The email and password from the intent are cached as Credentials after the login
                // result has been saved.
                Credentials credentials = new Credentials();
                credentials.setEmail(email);
                credentials.setPassword(password);
                cacheManager.save(credentials);

            }
        });
    }

    @Override
    protected void processCallBackMessage(int resultCode) {
        // Codes 1 and -1 are handled as activation success and failure, and the two resend codes
        // come from resendActivationCode. A resend success repeats the hint as a toast, and any
        // other code is ignored.
        switch (resultCode) {
            case 1:
                activationSuccess();
                break;
            case -1:
                Analytics.trackEvent("account_activation_failure", "None", "account_activation", "None", getErrorMessage());
                showDialogError();
                break;
            case SUCCESS_RESEND_CODE:
                Toast.makeText(this, getString(R.string.lbl_activation_hint, mobileNumber), Toast.LENGTH_LONG).show();
                break;
            case FAILURE_RESEND_CODE:
                showDialogError();
                break;
        }
    }

    public void activationSuccess() {
        Toast.makeText(this, R.string.lbl_activattion_successfull, Toast.LENGTH_LONG).show();
        Analytics.trackEvent("account_activation_success", "None", "account_activation", "None", "None");

        CacheManager cacheManager = ApplicationScope.getCacheManager();
        List<?> spList = cacheManager.getSpList();
        Intent intent = new Intent(ActivateAccountActivity.this, TabsFragmentActivity.class);
        // The cached list is copied into an ArrayList so it can be put in the intent as a
        // Serializable extra.
        intent.putExtra("spList", new ArrayList<>(spList));
        startActivity(intent);

        // finish removes the activation screen, so going back from the tabs does not return to it.
        finish();
    }
}
