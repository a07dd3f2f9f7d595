/*
 * Collects a new customer's name, email, mobile number, password and optional Emirates ID,
 * validates each field as the user edits it, and checks with the server that the email, mobile and
 * ID are unused before submitting the registration. Each field gets focus and text listeners that
 * run its rules through doValidation, which tracks passing fields in validFields and enables save
 * only when all five pass. The duplicates map holds one availability flag per unique field;
 * checkDuplicate and registerCustomer write these flags and processCallBackMessage reads them to
 * choose an error. A successful registration opens the activation screen with the mobile number,
 * email and password.
 */
package ae.gov.telvetro.mpay.control.registration;

import ae.gov.telvetro.mpay.ApplicationScope;
import ae.gov.telvetro.mpay.analytics.Analytics;
import ae.gov.telvetro.mpay.common.BackendOperation;
import ae.gov.telvetro.mpay.common.DialogHelper;
import ae.gov.telvetro.mpay.common.LoadingDialogHelper;
import ae.gov.telvetro.mpay.common.ThemeColors;
import ae.gov.telvetro.mpay.control.ActivityBase;
import ae.gov.telvetro.mpay.control.DialogCallback;
import ae.gov.telvetro.mpay.control.LoginActivity;
import ae.gov.telvetro.mpay.control.validation.FormValidator;
import ae.gov.telvetro.mpay.control.validation.ValidationRule;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.registration.RegistrationRequest;
import ae.gov.telvetro.mpay.service.ServiceLocator;
import ae.gov.telvetro.mpay.service.RegistrationService;
import ae.gov.telvetro.utils.AnalyticsParams;
import com.mpay.app.R;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class RegisterAccountActivity extends ActivityBase {

    /**
     * Number of fields that must be in validFields before save is enabled: name, email, mobile,
     * password and Emirates ID.
     */
    private static final int NUM_OF_FIELDS = 5;
    /**
     * Nine local digits: a 5, any digit, then seven more, for example 501234567. COUNTRY_CODE is
     * prefixed separately.
     */
    private static final String MOBILE_FORMAT = "5[0-9]\\d{7}";
    /**
     * Result code of a duplicate check started on focus loss; processCallBackMessage then marks
     * every unavailable field inline.
     */
    private static final int UNIQUE = 2;

    private EditText fullNameEditText;
    private EditText emailEditText;
    private EditText mobileEditText;
    private EditText passwordEditText;
    private EditText emiratesIdEditText;
    private Button saveButton;
    /**
     * Fields whose rules passed on their last run. The set's size, compared with NUM_OF_FIELDS,
     * decides whether save is enabled.
     */
    private HashSet<EditText> validFields = new HashSet<>();
    /**
     * Holds availability flags for email, mobile and Emirates ID only. Every lookup in
     * checkDuplicate, registerCustomer and processCallBackMessage uses one of these three keys.
     */
    private Map<EditText, DuplicateCheck> duplicates = new HashMap<>();
    /**
     * Set by the background registration and read when result code 1 arrives, to tell a real
     * registration from a stop on a duplicate.
     */
    private boolean customerRegistered;
    private TextView cancelView;
    /**
     * Result codes of a chained check that runs email, then mobile, then Emirates ID, then
     * registration.
     */
    private static final int UNIQUE_MOBILE = 4;
    private static final int UNIQUE_EMAIL = 3;
    private static final int UNIQUE_ID = 5;
    private static final String EMAIL_FIELD = "email";
    private static final String MOBILE_FIELD = "mobile";
    private static final String NATIONAL_ID_FIELD = "nationalId";
    private static final String COUNTRY_CODE = "971";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_account);
        setTitle(getString(R.string.lbl_register_new_account));

        initUI();
        // initUI must run first, because the validation setup attaches listeners to the EditText
        // fields that initUI looks up.
        initializeFieldsValidations();
        Analytics.trackEvent("registration_screen", "None", "None", "None", "None");
    }

    private void initUI() {
        fullNameEditText = (EditText) findViewById(R.id.edit_full_name);
        emailEditText = (EditText) findViewById(R.id.edit_email);
        mobileEditText = (EditText) findViewById(R.id.edit_mobile);
        passwordEditText = (EditText) findViewById(R.id.edit_password);
        emiratesIdEditText = ((EditText) findViewById(R.id.edit_emirates_id));
        TextView termsAndPrivacy = (TextView) findViewById(R.id.lbl_sign_up_terms_link);
        ((TextView)findViewById(R.id.lbl_emirates_id)).setText(Html.fromHtml(getString(R.string.lbl_emirates_id_optional)), TextView.BufferType.SPANNABLE);
        termsAndPrivacy.setPaintFlags(termsAndPrivacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        TextView privacy = (TextView) findViewById(R.id.lbl_sign_up_privacy_policy_link);
        privacy.setPaintFlags(privacy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PrivacyPolicyActivity.class);
            }
        });
        termsAndPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(TermsAndConditionsActivity.class);
            }
        });
        saveButton = (Button) findViewById(R.id.btn_sign_up);
        // Save starts disabled and is enabled only by doValidation once all fields pass.
        enableSaveButton(false);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                doValidations();
            }
        });
    }

    /**
     * Runs the full rule set on every field when save is tapped, with detail message resources set
     * on the format and length rules, and registers only if all rules pass.
     */
    private void doValidations() {
        Map<View, List<ValidationRule>> rules = new HashMap<>();
        List<ValidationRule> validationRules = new ArrayList<>();
        validationRules.add(new ValidationRule(fullNameEditText, R.string.err_full_name_req, "required"));
        rules.put(fullNameEditText, validationRules);

        validationRules = new ArrayList<>();
        validationRules.add(new ValidationRule(emailEditText, R.string.err_email_req, "required"));
        // The part before @ allows word characters, dots and hyphens, and the domain must end with
        // a dot followed by two to four characters from A to Z.
        ValidationRule emailFormatRule = new ValidationRule(emailEditText, R.string.err_email_format_invalid, "regex", "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$");
        emailFormatRule.setMessageResId(R.string.err_email_format_invalid_detail);
        validationRules.add(emailFormatRule);
        rules.put(emailEditText, validationRules);

        validationRules = new ArrayList<>();
        validationRules.add(new ValidationRule(passwordEditText, R.string.err_password_req, "required"));
        ValidationRule passwordLengthRule = new ValidationRule(passwordEditText, R.string.lbl_password, "minLength", "8");
        passwordLengthRule.setMessageResId(R.string.err_password_length);
        validationRules.add(passwordLengthRule);
        rules.put(passwordEditText, validationRules);

        validationRules = new ArrayList<>();
        validationRules.add(new ValidationRule(mobileEditText, R.string.err_mobile_req, "required"));
        ValidationRule mobileFormatRule = new ValidationRule(mobileEditText, R.string.err_error_title, "regex", MOBILE_FORMAT);
        mobileFormatRule.setMessageResId(R.string.err_mobile_invalid);
        validationRules.add(mobileFormatRule);
        rules.put(mobileEditText, validationRules);

        validationRules = new ArrayList<>();
        ValidationRule emiratesIdLengthRule = new ValidationRule(emiratesIdEditText, R.string.err_error_title, "length", "15");
        emiratesIdLengthRule.setMessageResId(R.string.err_emirates_id_length);
        validationRules.add(emiratesIdLengthRule);
        rules.put(emiratesIdEditText, validationRules);

        FormValidator formValidator = new FormValidator(RegisterAccountActivity.this);
        if (formValidator.validate(rules)) {
            registerCustomer();
        }
    }


    /**
     * Attaches per-field listeners that use the same kinds of rules as doValidations. Email,
     * mobile and Emirates ID use the overload that also checks availability on focus loss, passing
     * the field name that is sent to the server.
     */
    protected void initializeFieldsValidations() {
        List<ValidationRule> rules = new ArrayList<>();
        rules.add(new ValidationRule(fullNameEditText, R.string.err_full_name_req, "required"));
        createFocusListener(fullNameEditText, rules, true);

        rules = new ArrayList<>();
        rules.add(new ValidationRule(emailEditText, R.string.err_email_req, "required"));
        rules.add(new ValidationRule(emailEditText, R.string.err_email_format_invalid, "regex", "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$"));
        createFocusListener(emailEditText, rules, true, EMAIL_FIELD);

        rules = new ArrayList<>();
        rules.add(new ValidationRule(passwordEditText, R.string.err_password_req, "required"));
        rules.add(new ValidationRule(passwordEditText, R.string.err_password_length, "minLength", "8"));
        createFocusListener(passwordEditText, rules, true);

        rules = new ArrayList<>();
        rules.add(new ValidationRule(mobileEditText, R.string.err_mobile_req, "required"));
        rules.add(new ValidationRule(mobileEditText, R.string.err_mobile_invalid, "regex", MOBILE_FORMAT));
        createFocusListener(mobileEditText, rules, true, MOBILE_FIELD);

        rules = new ArrayList<>();
        rules.add(new ValidationRule(emiratesIdEditText, R.string.err_emirates_id_length, "length", "15"));
        createFocusListener(emiratesIdEditText, rules, false, NATIONAL_ID_FIELD);
        // The Emirates ID is optional, so it starts out as valid
        validFields.add(emiratesIdEditText);

        // These entries must exist before any focus listener fires, because checkDuplicate and
        // registerCustomer call methods on the looked-up value directly.
        duplicates.put(emailEditText, new DuplicateCheck(emailEditText, R.string.err_email_duplicate));
        duplicates.put(mobileEditText, new DuplicateCheck(mobileEditText, R.string.err_mobile_duplicate));
        duplicates.put(emiratesIdEditText, new DuplicateCheck(emiratesIdEditText, R.string.err_emirates_id_duplicate));
    }

    /**
     * Validates one field, updates validFields and the save button, and returns the validator's
     * result. Example: with four fields already valid, a passing fifth field makes the set size 5
     * and enables save, while a failing one is removed and save is disabled.
     */
    protected boolean doValidation(EditText editText, List<ValidationRule> rules, boolean valid) {

        valid = new FormValidator(this).validate(editText, rules);
        if (valid) {
            validFields.add(editText);
        } else {
            validFields.remove(editText);
        }


        enableSaveButton(validFields.size() == NUM_OF_FIELDS);
        return valid;
    }

    /**
     * Validates on focus loss and, only if the field passes, asks the server about duplicates with
     * result code UNIQUE. Every text change re-validates without a server call, which can put the
     * field back into validFields after a duplicate check removed it.
     */
    private void createFocusListener(final EditText editText, final List<ValidationRule> rules, final boolean valid, final String duplicateField) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    return;
                }
                if (!doValidation(editText, rules, valid)) {
                    return;
                }
                // Only a valid value is checked for availability on the server
                checkDuplicate(editText, duplicateField, UNIQUE);

            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                handleAfterTextChanged(editText, rules, valid);
            }
        });
    }

    protected void checkDuplicate(final EditText editText, final String fieldName, final int successCode) {

        executeBackendOperation(new BackendOperation() {

            @Override
            public void execute() throws Exception {
                ServiceLocator locator = ServiceLocator.getInstance();
                RegistrationService service = locator.getRegistrationService();
                // The mobile value is checked with the country code prefix, matching what
                // registration sends.
                String value = editText == mobileEditText ? getFullMobileNumber() : getFieldValue(editText);
                boolean available = service.isAvailable(fieldName, value);
                if (!available) {
                    // The button and validFields are changed on the UI thread, where the listeners
                    // also read and write them.
                    RegisterAccountActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            enableSaveButton(false);
                            validFields.remove(editText);
                        }
                    });

                }
                // The flag is written for both outcomes, so a later available result clears an
                // earlier conflict.
                duplicates.get(editText).setAvailable(available);
            }

        }, successCode, -1);
    }

    /**
     * Same validation wiring without any server check; used for name and password.
     */
    private void createFocusListener(final EditText editText, final List<ValidationRule> rules, final boolean valid) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    return;
                }
                doValidation(editText, rules, valid);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                handleAfterTextChanged(editText, rules, valid);
            }
        });
    }

    /**
     * Builds the request, then rechecks each unique field on the server in the order email,
     * mobile, Emirates ID, and registers only if all are free. A stop on a duplicate records the
     * conflicting flag for processCallBackMessage and does not set customerRegistered.
     */
    protected void registerCustomer() {
        executeOperation(new BackendOperation() {
            @Override
            public void execute() throws Exception {


                RegistrationRequest registrationRequest = new RegistrationRequest();

                registrationRequest.setEmail(getFieldValue(emailEditText));
                // Both mobile and username take the full number, for example 971501234567 for the
                // input 501234567.
                registrationRequest.setMobile(getFullMobileNumber());
                registrationRequest.setFullName(getFieldValue(fullNameEditText));
                registrationRequest.setEmiratesId(getFieldValue(emiratesIdEditText));
                registrationRequest.setPassword(getFieldValue(passwordEditText));
                registrationRequest.setUsername(getFullMobileNumber());
                registrationRequest.setLanguage(ApplicationScope.isLangArabic() ? "2" : "1");

                // Called after the standard fields are set and before the availability checks and
                // submission.
                addExtraFields(registrationRequest);
                ServiceLocator locator = ServiceLocator.getInstance();

                RegistrationService service = locator.getRegistrationService();
                // Stop at the first field that is already in use
                if (!service.isAvailable(EMAIL_FIELD, getFieldValue(emailEditText))) {
                    duplicates.get(emailEditText).setAvailable(false);
                    return;
                } else {
                    duplicates.get(emailEditText).setAvailable(true);
                }
                if (!service.isAvailable(MOBILE_FIELD, getFullMobileNumber())) {
                    duplicates.get(mobileEditText).setAvailable(false);
                    return;
                } else {
                    duplicates.get(mobileEditText).setAvailable(true);
                }
                if (!service.isAvailable(NATIONAL_ID_FIELD, getFieldValue(emiratesIdEditText))) {
                    duplicates.get(emiratesIdEditText).setAvailable(false);
                    return;
                } else {
                    duplicates.get(emiratesIdEditText).setAvailable(true);
                }
                customerRegistered = service.registerAccount(RegisterAccountActivity.this, registrationRequest, null);

                // The request is cached only when registration reports success.
                if (customerRegistered) {
                    CacheManager cacheManager = ApplicationScope.getCacheManager();
                    cacheManager.save(registrationRequest);
                }
            }

        });
    }

    /**
     * When disabled, save shows the light gray background and gray text; when enabled, it shows
     * the theme's secondary button drawable and white text.
     */
    private void enableSaveButton(boolean enable) {
        saveButton.setEnabled(enable);
        saveButton.setBackgroundResource(enable ? ThemeColors.getThemeColor(this, R.attr.theme_button_secondary, ThemeColors.ThemeResourceType.DRAWABLE) : R.color.light_gray);
        saveButton.setTextColor(enable ? Color.WHITE : Color.GRAY);
    }

    @Override
    protected void processCallBackMessage(int resultCode) {
        // Used by the duplicate dialogs. Confirming opens the login screen and closes this one,
        // because the value is already in use.
        DialogCallback callback = new DialogCallback() {
            @Override
            public void onConfirm() {
                startActivity(getLoginActivity());
                finish();
            }

            @Override
            public int getLabelResId() {
                return R.string.lbl_continue;
            }
        };
        switch (resultCode) {
            case 1:
                // Code 1 is handled as the outcome of registerCustomer. The loading dialog is
                // hidden before either a dialog or the activation screen is shown.
                LoadingDialogHelper.getInstance().hide(this);
                // When registration did not happen, the first unavailable flag in the order email,
                // mobile, ID picks the dialog, matching the order in which registerCustomer
                // checks; with all three free, a generic error is shown. Example: email free and
                // mobile taken gives the mobile duplicate dialog.
                if (!customerRegistered) {
                    if (!duplicates.get(emailEditText).isAvailable()) {
                        DialogHelper.showErrorDialog(this, R.string.err_email_duplicate, R.string.err_email_duplicate_detail, callback);
                        return;
                    }
                    if (!duplicates.get(mobileEditText).isAvailable()) {
                        DialogHelper.showErrorDialog(this, R.string.err_mobile_duplicate, R.string.err_mobile_duplicate_detail, callback);
                        return;
                    }
                    if (!duplicates.get(emiratesIdEditText).isAvailable()) {
                        DialogHelper.showErrorDialog(this, R.string.err_emirates_id_duplicate, R.string.err_emirates_id_duplicate_detail, callback);
                        return;
                    }
                    showDialogError();
                    return;
                }
                // Registration succeeded. The event logs the name, email and local mobile number,
                // and the activation screen receives the full number plus the email and password
                // it needs to log in after activation.
                AnalyticsParams params = new AnalyticsParams();
                params.put("full name", getFieldValue(fullNameEditText));
                params.put("email", getFieldValue(emailEditText));
                params.put("mobile", getFieldValue(mobileEditText));
                Analytics.trackEvent("registration_successful", "registration", params);
                Intent intent = new Intent(RegisterAccountActivity.this, getActivateActivity());
                intent.putExtra("mobileNumber", getFullMobileNumber());
                intent.putExtra("email", getFieldValue(emailEditText));
                intent.putExtra("password", getFieldValue(passwordEditText));
                startActivity(intent);
                break;
            // Flags kept from earlier checks are shown too, so a conflict found earlier on another
            // field can appear here again.
            case UNIQUE:
                // Mark every field whose value is already in use
                for (EditText editText : duplicates.keySet()) {
                    DuplicateCheck duplicateCheck = duplicates.get(editText);
                    if (!duplicateCheck.isAvailable()) {
                        editText.setError(getString(duplicateCheck.getErrorResId()));
                    }
                }
                break;
            // Each step of the chain continues only if its field is free; otherwise it shows that
            // field's duplicate dialog and stops. The Emirates ID step ends by calling
            // registerCustomer, which checks all three fields again.
            case UNIQUE_EMAIL:
                if (duplicates.get(emailEditText).isAvailable()) {
                    checkDuplicate(mobileEditText, MOBILE_FIELD, UNIQUE_MOBILE);
                } else {
                    DialogHelper.showErrorDialog(this, R.string.err_email_duplicate, R.string.err_email_duplicate_detail, callback);
                }
                break;
            case UNIQUE_MOBILE:
                if (duplicates.get(mobileEditText).isAvailable()) {
                    checkDuplicate(emiratesIdEditText, NATIONAL_ID_FIELD, UNIQUE_ID);
                } else {
                    DialogHelper.showErrorDialog(this, R.string.err_mobile_duplicate, R.string.err_mobile_duplicate_detail, callback);
                }
                break;
            case UNIQUE_ID:
                if (duplicates.get(emiratesIdEditText).isAvailable()) {
                    registerCustomer();
                } else {
                    DialogHelper.showErrorDialog(this, R.string.err_emirates_id_duplicate, R.string.err_emirates_id_duplicate_detail, callback);
                }
                break;
            // checkDuplicate passes -1 as its failure code, and -1 is also handled as a failed
            // registration. The error message goes to analytics before the dialog is shown.
            case -1:
                Analytics.trackEvent("registration_failed", "None", "None", "registration", getErrorMessage());
                hideDialog();
                showDialogError();
                break;
        }
    }

    /**
     * Target of the activation intent built in processCallBackMessage.
     */
    public Class<ActivateAccountActivity> getActivateActivity() {
        return ActivateAccountActivity.class;
    }

    /**
     * Target opened when a duplicate dialog is confirmed.
     */
    public Class<LoginActivity> getLoginActivity() {
        return LoginActivity.class;
    }

    /**
     * Prepends 971 to the typed digits with no separator, so 501234567 becomes 971501234567.
     */
    private String getFullMobileNumber() {
        return COUNTRY_CODE + getFieldValue(mobileEditText);
    }

    /**
     * Shared by both createFocusListener overloads: each edit re-runs the field's rules and
     * refreshes the save button, without a server check.
     */
    private void handleAfterTextChanged(EditText editText, List<ValidationRule> rules, boolean valid) {
        doValidation(editText, rules, valid);
        
    }
    
    /**
     * Empty; registerCustomer calls it from its background operation with the filled request,
     * before the availability checks and submission.
     */
    public void addExtraFields(RegistrationRequest request) {
        
    }
}
