/*
 * Builds and runs a volunteer registration form inside a fragment: it lays out the fields,
 * pre-fills them from the cached customer when that identity is verified, fills the nationality
 * and employer pickers from two lookups, and sends a registration request through CDALogicLayer.
 * Lookup picks arrive through onFieldValueItemSelect, which stores the chosen object as the picker
 * view's tag; submission reads those tags back and refuses to proceed while either is null. The
 * submit button stays disabled until the terms checkbox is checked, either directly or through the
 * terms screen's agree callback. initUI must run before loadLookups, because the lookup callbacks
 * fill adapters attached to views that initUI creates.
 */
package ae.gov.telvetro.mdubai.microapps.cdavolunteer;

import ae.gov.telvetro.exceptions.CallException;
import ae.gov.telvetro.loader.DSGLoadingCallerInterface;
import ae.gov.telvetro.loader.DSGLoadingListener;
import ae.gov.telvetro.loader.DSGLoadingManager;
import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.dialogs.fitnesschallenge.models.Gender;
import ae.gov.telvetro.mdubai.appbase.fieldset.Fields;
import ae.gov.telvetro.mdubai.appbase.fieldset.LookupFieldBuilder;
import ae.gov.telvetro.mdubai.appbase.fieldset.model.OnFieldItemSelectListener;
import ae.gov.telvetro.mdubai.appbase.ui.OnTermsClickListener;
import ae.gov.telvetro.mdubai.appbase.ui.TermAndConditionsVC;
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldCalendar;
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldEditText;
import ae.gov.telvetro.mdubai.appbase.ui.forms.DNFormFieldSpinner;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.cdavolunteer.business.CDALogicLayer;
import ae.gov.telvetro.mdubai.microapps.cdavolunteer.model.CountriesResponse;
import ae.gov.telvetro.mdubai.microapps.cdavolunteer.model.EmployerResponse;
import ae.gov.telvetro.mdubai.microapps.cdavolunteer.model.RegistrationResponse;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.registration.Customer;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.ui.form.FormFieldCustom;
import ae.gov.telvetro.ui.form.FormFieldSpinner;
import ae.gov.telvetro.ui.form.FormUI;
import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.LookupAdapter;
import ae.gov.telvetro.utils.Validators;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registered as the global field-select listener in onViewCreated, so choices made in any lookup
 * field are delivered here and recorded as view tags.
 */
public class CDAVolunteerVC extends MDubaiBaseFragment implements OnFieldItemSelectListener {
    private FormUI formUI;
    private Button buttonSubmit;
    private CDALogicLayer mCDALogicLayer = new CDALogicLayer();

    /**
     * After a pick, the tag of this view holds a CountriesResponse.CountriesBean; it is null
     * before any pick and after a blank pick.
     */
    private TextView nationalityTextView;
    /**
     * After a pick, the tag of this view holds an EmployerResponse; the title "Other" reveals
     * otherEmployerText.
     */
    private TextView employerTextView;
    private CheckedTextView checkedTextView;
    /**
     * This field is hidden and optional unless the selected employer is titled "Other"; in that
     * case its value replaces the employer title sent to the server.
     */
    private DNFormFieldEditText otherEmployerText;
    /**
     * Compiled once in the constructor and reused by isValidPassword.
     */
    private Pattern pattern;

    private DSGLoadingManager loadingManager;


    public CDAVolunteerVC() {
        // The lookaheads require at least one digit, at least one of @#$%^&+= and no whitespace
        // anywhere, and .{7,} requires at least seven characters in total; for example "abc1@xyz"
        // passes and "abcdefg1" fails because it has no symbol.
        this.pattern = Pattern.compile("^(?=.*[0-9])(?=.*[@#$%^&+=])(?=\\S+$).{7,}$");
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_cda_volunteer_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.cda_title));

        loadingManager = new DSGLoadingManager(getActivity(), true);
        // Must be registered before the pickers are used, otherwise selections never set the view
        // tags that submit depends on.
        Fields.setFieldItemSelectListener(this);
        initUI(view);
        // Runs after initUI, because the response callbacks call Fields.getBaseFieldAdapter on
        // nationalityTextView and employerTextView, which initUI assigns.
        loadLookups();
    }


    private void loadLookups() {
        // Each step calls state.finish on success or state.finishWithError on failure, so the
        // manager learns when both requests are done and whether either one failed.
        loadingManager.add(new DSGLoadingCallerInterface() {
            @Override
            public void execute(final DSGLoadingManager.DSGLoadingState state, Object prevCallResponse) {
                mCDALogicLayer.getCountries(new SDGResponseCallback<CountriesResponse>() {
                    @Override
                    public void onResponse(SDGResponse<CountriesResponse> response) {
                        CountriesResponse countriesResponse = response.body();
                        // Replaces the picker's items rather than appending to them, so reloading
                        // the list does not create duplicates.
                        Fields.getBaseFieldAdapter(nationalityTextView).replaceWithItems(countriesResponse.getCountries());
                        state.finish();
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        state.finishWithError(new CallException(error.cause()));
                    }
                });
            }
        });

        loadingManager.add(new DSGLoadingCallerInterface() {
            @Override
            public void execute(final DSGLoadingManager.DSGLoadingState state, Object prevCallResponse) {
                mCDALogicLayer.getEmployersList(new SDGResponseCallback<List<EmployerResponse>>() {
                    @Override
                    public void onResponse(SDGResponse<List<EmployerResponse>> response) {
                        // The employer endpoint returns a bare list, so the body goes straight
                        // into the adapter without unwrapping.
                        Fields.getBaseFieldAdapter(employerTextView).replaceWithItems(response.body());
                        state.finish();
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        state.finishWithError(new CallException(error.cause()));
                    }
                });
            }
        });

        loadingManager.setOnFinishListener(new DSGLoadingListener() {
            @Override
            public void onDSGLoadingFailed(CallException exception) {
                // The failure can arrive after the user has left the screen; showing an alert
                // requires a live activity, so in that case it is skipped.
                if (!isDetached() && getActivity() != null) {
                    MDubaiAlertView.showAlertWithMessage(getActivity(), false, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Without the lookup lists the form cannot be completed, so dismissing
                            // the alert leaves the screen.
                            gotoPreviousFragment();
                        }
                    }, getString(R.string.err_service_down));
                }
            }

            @Override
            public void onDSGLoadingFinished(boolean cancelled) {
            }
        });
        loadingManager.setShowLoadingDialog(true);
        loadingManager.setWaitTillCompletion(true);
        loadingManager.start();
    }

    @Override
    public void onDestroy() {
        // Cancelling pending requests here means a late registration response is delivered as a
        // cancelled failure, which onFailure ignores.
        mCDALogicLayer.cancelAllRequest();
        super.onDestroy();
    }

    private void initUI(View view) {
        formUI = new FormUI((LinearLayout) view.findViewById(R.id.formView));
        FormFieldCustom fieldCustomTextHeader = new FormFieldCustom(getActivity(), R.layout.ma_cda_text_header);
        TextView textView = (TextView) fieldCustomTextHeader.getView().findViewById(R.id.textView_header_title);
        textView.setText(getString(R.string.cda_volunteer_details));
        textView.setTextColor(getResources().getColor(R.color.dark_gray));
        textView.setBackgroundColor(getResources().getColor(R.color.mdubai_bg_secondary));
        final DNFormFieldEditText name = new DNFormFieldEditText(getActivity());
        name.setRequired(true);
        name.setTitle(getString(R.string.cda_name));
        name.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        name.setEditTextHint(getString(R.string.cda_name_hint));

        // The empty first record lets the spinner start with no gender chosen; each Gender pairs a
        // fixed English code with a localized label.
        final FormFieldSpinner gender = new DNFormFieldSpinner(getActivity());
        gender.setRequired(true);
        gender.setShowEmptyRecord(true);
        gender.setTitle(getString(R.string.cda_gender));
        List<Gender> genderList = new ArrayList<>();
        genderList.add(new Gender("Male", getString(R.string.dfc_male)));
        genderList.add(new Gender("Female", getString(R.string.dfc_female)));

        LookupAdapter adapter = new LookupAdapter(getActivity());
        adapter.putItems(genderList);
        gender.setAdapter(adapter);

        final DNFormFieldEditText emiratesId = new DNFormFieldEditText(getActivity());
        emiratesId.setRequired(true);
        emiratesId.setTitle(getString(R.string.cda_eid));
        emiratesId.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Fifteen digits, matching the length of the hint below.
        emiratesId.setMaxInputLimit(15);
        emiratesId.setEditTextHint("123456789123456");

        final DNFormFieldCalendar dob = new DNFormFieldCalendar(getActivity());
        dob.setTitle(getString(R.string.cda_dob));

        FormFieldCustom nationalityCustom = new FormFieldCustom(getActivity(), R.layout.cda_form_row);
        ((TextView) nationalityCustom.getView().findViewById(R.id.textViewTitle)).setText(getString(R.string.cda_nationality));
        // The builder turns the row's value TextView into a tap-to-pick lookup; its adapter starts
        // empty until the countries call fills it.
        nationalityTextView = (TextView) new LookupFieldBuilder<>(getActivity(), nationalityCustom.getView(), R.id.textViewValue, R.string.cda_nationality).create();
        nationalityTextView.setHint(R.string.select);


        final DNFormFieldEditText mobile = new DNFormFieldEditText(getActivity());
        mobile.setRequired(true);
        mobile.setTitle(getString(R.string.cda_mobile));
        mobile.setInputType(InputType.TYPE_CLASS_PHONE);
        mobile.setEditTextHint("05xxxxxxxx");
        mobile.setMaxInputLimit(10);

        FormFieldCustom employerCustom = new FormFieldCustom(getActivity(), R.layout.cda_form_row);
        ((TextView) employerCustom.getView().findViewById(R.id.textViewTitle)).setText(getString(R.string.cda_employer));
        employerTextView = (TextView) new LookupFieldBuilder<>(getActivity(), employerCustom.getView(), R.id.textViewValue, R.string.cda_employer).create();
        employerTextView.setHint(R.string.select);

        otherEmployerText = new DNFormFieldEditText(getActivity());
        otherEmployerText.setRequired(false);
        otherEmployerText.setTitle(getString(R.string.cda_specify));

        FormFieldCustom fieldCustomAccountTextHeader = new FormFieldCustom(getActivity(), R.layout.ma_cda_text_header);
        TextView accountHeader = (TextView) fieldCustomAccountTextHeader.getView().findViewById(R.id.textView_header_title);
        accountHeader.setText(getString(R.string.cda_account_details));
        accountHeader.setTextColor(getResources().getColor(R.color.dark_gray));
        accountHeader.setBackgroundColor(getResources().getColor(R.color.mdubai_bg_secondary));

        final DNFormFieldEditText email = new DNFormFieldEditText(getActivity());
        email.setRequired(true);
        email.setTitle(getString(R.string.cda_email));
        email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        email.addValidator("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+", getString(R.string.err_email_invalid));
        email.setEditTextHint("name@domain.com");

        final DNFormFieldEditText password = new DNFormFieldEditText(getActivity());
        password.setRequired(true);
        password.setTitle(getString(R.string.cda_password));
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        password.setEditTextHint("p@ssw0rd");


        // Pre-fills only when the identity is verified and a customer is cached; otherwise every
        // field starts empty.
        if (CacheManager.INSTANCE.isMyIdVerfied()) {
            if (CacheManager.INSTANCE.getCustomer() != null) {

                Customer customer = CacheManager.INSTANCE.getCustomer();
                String names[] = CacheManager.INSTANCE.getCustomer().getFullName().split(" ");
                // The full name is copied only when it has at least three space-separated words,
                // the same minimum submitForm enforces, so a pre-filled name never fails that
                // check.
                if (names.length >= 3) {
                    name.setEditTextValue(customer.getFullName());
                }
                Date dobDate = customer.getBirthDate();
                // The English locale keeps the digits Latin and the dd/MM/yyyy order fixed
                // whatever the device language is.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                dob.setEditTextValue(sdf.format(dobDate));
                // If the formatted number begins with +971, that prefix becomes 0, matching the
                // 05xxxxxxxx hint and the ten-character limit.
                mobile.setEditTextValue(Validators.MobileUtils.formatPhoneNumber(customer.getMobileNumber(), null).replace("+971", "0"));
                emiratesId.setEditTextValue(customer.getNationalId());
                email.setEditTextValue(customer.getEmailAddress());
            }
        }

        formUI.addField(fieldCustomTextHeader); //0
        formUI.addField(name);                  //1
        formUI.addField(gender);                //2
        formUI.addField(emiratesId);            //3
        formUI.addField(dob);                   //4
        formUI.addField(nationalityCustom);     //5
        formUI.addField(mobile);                //6
        formUI.addField(employerCustom);        //7
        formUI.addField(otherEmployerText);     //8
        formUI.addField(fieldCustomAccountTextHeader);      //9
        formUI.addField(email);                 //10
        formUI.addField(password);
        // The field is added first so that it has a place in the form, then hidden until "Other"
        // is picked.
        formUI.hideFormField(otherEmployerText);

        buttonSubmit = (Button) view.findViewById(R.id.buttonSubmit);
        InstrumentationCallbacks.setOnClickListenerCalled(buttonSubmit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                formUI.validateForm();
                // FormUI validation does not cover the two custom lookup rows, so their tags are
                // checked here; a missing pick produces the same fill-all-fields alert as an
                // invalid field.
                if (formUI.isValidForm() && nationalityTextView.getTag() != null && employerTextView.getTag() != null) {
                    submitForm(name.getValue(), ((Gender) gender.getSelectedItem()).getDescription(), emiratesId.getValue(), dob.getValue(), (CountriesResponse.CountriesBean) nationalityTextView.getTag(), mobile.getValue(), (EmployerResponse) employerTextView.getTag(), email.getValue(), password.getValue());
                } else {
                    MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.err_fill_all_fields));
                }
            }
        });


        checkedTextView = (CheckedTextView) view.findViewById(R.id.termsAgree);
        // Runs after buttonSubmit is assigned, because setChecked changes that button; the form
        // therefore opens with submit disabled.
        setChecked(false);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(final View view) {
                // The terms page is chosen by the current UI language, so the Arabic and English
                // files must both exist under these names.
                String file = LocalizationUtility.isArabic() ? "cda_terms_ar.html" : "cda_terms_en.html";
                TermAndConditionsVC termAndConditionsVC = TermAndConditionsVC.newInstance(getString(R.string.cda_rights_duties_title),
                        file,
                        new OnTermsClickListener() {
                            @Override
                            public int describeContents() {
                                return 0;
                            }

                            @Override
                            public void onAgree(boolean isChecked) {
                                // Agreeing or declining on the terms screen updates both the
                                // checkbox and the submit button through the same path as local
                                // toggling.
                                setChecked(isChecked);
                            }

                            @Override
                            public void writeToParcel(Parcel dest, int flags) {

                            }
                        });

                gotoFragment(termAndConditionsVC, true);
            }
        };
        // Only the cda_term_click phrase inside the checkbox text becomes the link that opens the
        // terms screen.
        makeLinks(checkedTextView, new String[]{getString(R.string.cda_term_click)}, new ClickableSpan[]{clickableSpan});

    }

    /**
     * Keeps the submit button in step with the checkbox: half transparent and disabled when
     * unchecked, fully opaque and enabled when checked.
     */
    private void setChecked(boolean checked){
        checkedTextView.setChecked(checked);
        if (!checked){
            buttonSubmit.setEnabled(false);
            buttonSubmit.setAlpha((float) 0.5);
        } else {
            buttonSubmit.setEnabled(true);
            buttonSubmit.setAlpha((float) 1.0);
        }
    }

    /**
     * The two arrays are paired by index, so they need the same length, and each link string has
     * to occur in the view's current text.
     */
    public void makeLinks(TextView textView, String[] links, ClickableSpan[] clickableSpans) {
        SpannableString spannableString = new SpannableString(textView.getText());
        for (int i = 0; i < links.length; i++) {
            ClickableSpan clickableSpan = clickableSpans[i];
            String link = links[i];

            // indexOf finds only the first occurrence, so a phrase that appears twice is linked
            // only at its first position.
            int startIndexOfLink = textView.getText().toString().indexOf(link);
            spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + link.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod the ClickableSpan would be drawn but would not react to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    private void submitForm(final String name, String gender, String emiratesId, String dob, CountriesResponse.CountriesBean nationality, String mobile, EmployerResponse employer, final String email, String password) {

        // The name is split on single spaces; for "aa bb cc dd" the first name is "aa", the middle
        // name is "bb cc" and the last name is "dd".
        String[] names = name.split(" ");

        // Fewer than three words, for example "aa bb", skips the request and shows the name error
        // instead.
        if (names.length >= 3) {
            final String lastName = names[names.length - 1];
            String middleName = "";
            for (int i = 1; i < names.length - 1; i++) {
                middleName += names[i] + " ";
            }
            // Removes the trailing space left by the loop; with exactly three words the middle
            // name is the single middle word.
            middleName = middleName.trim();

            // The password is checked only after the name passes, so a form with both problems
            // reports the name first.
            if (!isValidPassword(password)){
                MDubaiAlertView.showAlertWithMessage(getActivity(),getString(R.string.cda_password_error));
                return;
            }
            String employerTitle = employer.getTitle();
            // The literal title "Other" stands for a free-text employer, whose typed value is sent
            // in place of the title.
            if (employer.getTitle().equals("Other")){
                employerTitle = otherEmployerText.getValue();
            }

            // Each branch of the callback hides this dialog before doing anything else, the
            // cancelled branch included.
            showWaitingDialog();
            mCDALogicLayer.registerVolunteer(names[0], middleName, lastName, gender, nationality.getTitle(), emiratesId, dob, mobile, email, password, employerTitle, true,
                    new SDGResponseCallback<RegistrationResponse>() {

                        @Override
                        public void onResponse(SDGResponse<RegistrationResponse> response) {
                            RegistrationResponse registrationResponse = response.body();

                            hideWaitingDialog();
                            // Only the status "OK" counts as success; the alert then names the
                            // email address and returns to the previous screen on dismissal.
                            if ("OK".equals(registrationResponse.getStatus())) {
                                String account_created = String.format(getString(R.string.cda_account_created), email);
                                MDubaiAlertView.showAlertWithMessage(getActivity(), false, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        gotoPreviousFragment();
                                    }
                                }, account_created);
                            } else {
                                // Any other status shows the server's creation-status text as it
                                // was received.
                                MDubaiAlertView.showAlertWithMessage(getActivity(), registrationResponse.getPublicUserCreationStatus());
                            }
                        }

                        @Override
                        public void onFailure(SDGResponseError error) {
                            hideWaitingDialog();
                            // A cancelled request, such as one cancelled in onDestroy, ends
                            // silently without an alert.
                            if (error.isCancelled())
                                return;
                            String errorMessage = error.getErrorMessage();
                            Gson gson = new Gson();
                            // On failure the error message is parsed as a RegistrationResponse
                            // JSON body, so the server's creation status can be shown.
                            // A message that is not such a body falls back to the generic service error.
                            RegistrationResponse registrationResponse = null;
                            try {
                                registrationResponse = gson.fromJson(errorMessage, RegistrationResponse.class);
                            } catch (JsonParseException e) {
                                registrationResponse = null;
                            }
                            if (registrationResponse == null) {
                                MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.err_service_down));
                                return;
                            }
                            MDubaiAlertView.showAlertWithMessage(getActivity(), registrationResponse.getPublicUserCreationStatus());
                        }
                    });
        } else {
            MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.cda_name_error));
        }

    }

    @Override
    public void onFieldValueItemSelect(View view, Object selectedItem) {
        // The view is the lookup field that raised the event; storing the pick as its tag is what
        // the submit check reads.
        if (view != null) {
            view.setTag(selectedItem);

            if (view == employerTextView) {
                // Picking "Other" shows the free-text field and makes it required; any other
                // employer hides it again and drops the requirement, so a hidden field never
                // blocks validation.
                if (((EmployerResponse) selectedItem).getTitle().equals("Other")) {
                    formUI.showFormField(otherEmployerText);
                    otherEmployerText.setRequired(true);
                } else {
                    formUI.hideFormField(otherEmployerText);
                    otherEmployerText.setRequired(false);
                }
            }
        }
    }

    @Override
    public void onBlankFieldValueSelect(View view, Object selectedItem) {
        // Clearing the tag makes the submit check treat this picker as unfilled again.
        if (view != null)
            view.setTag(null);
    }

    private boolean isValidPassword(String input) {
        // Because the pattern is anchored with ^ and $, find succeeds only when the whole input
        // matches, so this works as a full-match test.
        Matcher matcher = pattern.matcher(input);
        //return whether input password matches with the patterns
        if (matcher.find())
            return true;
        else
            return false;
    }

}
