/*
 * Builds the subscription form for a donation service: a spinner of donation amounts loaded from a
 * lookup, plus a custom-amount field that is shown only while the "Others" option is selected.
 * loadExtra fetches and sorts the amounts and then hands off to updateInfoWithData.
 * fillFieldsWithSubscriptionInfo fills the spinner and restores any saved claims. handleCustomView
 * runs after each selection change and after restoring. It sets isCustom, which getSubscription
 * reads to choose between sending the chosen option id and sending the "Custom" marker with the
 * typed amount. Validation requires the custom field only while "Others" is selected.
 */
package ae.gov.telvetro.mpay.control.subscription;

import ae.gov.telvetro.mpay.control.SpinnerValidationListener;
import ae.gov.telvetro.mpay.control.validation.ValidationEntry;
import ae.gov.telvetro.mpay.model.subscription.CustomerServiceClaim;
import ae.gov.telvetro.mpay.model.subscription.LookupOption;
import ae.gov.telvetro.mpay.model.subscription.Subscription;
import ae.gov.telvetro.mpay.service.ServiceClientFactory;
import ae.gov.telvetro.mpay.service.ServiceException;
import ae.gov.telvetro.mpay.utils.Utils;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.ui.UIUtils;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.duleaf.mpay.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class JalilaSubscriptionFragment extends AbstractSubscriptionFragment {

    /**
     * Lookup key passed to getLookupOptions. OTHERS is the option id that switches the form into
     * custom-amount mode.
     */
    private static final String RECHARGE_AMOUNTS_LOOKUP = "Lookup_JalilaDonationAmountOrder";
    private static final String OTHERS = "Others";

    private static final String DONATION_AMOUNT_FIELD = "donationAmount";
    private static final String DONATION_CUSTOM_AMOUNT_FIELD = "donationCustom";
    /**
     * Stored as the donationAmount claim value when a custom amount is used, in place of the
     * spinner's OTHERS id.
     */
    private static final String DONATION_CLAIM_CUSTOM = "Custom";

    private View customAmountLayout;
    private Spinner donationAmountsSpinner;
    private EditText customAmountEditText;

    private List<LookupOption> donationAmounts;

    /**
     * Mirrors whether the spinner's selected id equals OTHERS. It is written only by
     * handleCustomView and read by getSubscription.
     */
    private boolean isCustom = false;

    @Override
    public int getLayoutId() {
        return R.layout.sub_jalila_service;
    }

    @Override
    protected void initUI(View view) {

        customAmountLayout = view.findViewById(R.id.lay_custom_amount);
        donationAmountsSpinner = (Spinner)view.findViewById(R.id.spinner_donation_amounts);
        customAmountEditText = (EditText)view.findViewById(R.id.edit_custom_amount);
        TextView donationTitle = (TextView)view.findViewById(R.id.lbl_auto_pay_amount);
        donationTitle.setText(getString(R.string.lbl_donation_amount));

        // super runs the spinner's required-value validation. handleCustomView then shows or hides
        // the custom layout for the new selection.
        donationAmountsSpinner.setOnItemSelectedListener(new SpinnerValidationListener(R.string.err_nol_recharge_amount_req){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                super.onItemSelected(parent, view, position, id);
                handleCustomView();
            }
        });

        // The custom amount is checked as required, and its error is reported on the surrounding
        // layout rather than on the edit text.
        createFieldListener(customAmountEditText, new ValidationEntry(customAmountLayout, R.string.err_custom_amount_req, "required"));

        UIUtils.setOnClickListener(view.findViewById(R.id.layout_donation), donationAmountsSpinner);
        UIUtils.setOnClickListener(customAmountLayout, customAmountEditText);
    }

    protected List<ValidationEntry> getNolNumberValidation() {
        List<ValidationEntry> validations = new ArrayList<>();
        validations.add(new ValidationEntry(donationAmountsSpinner, R.string.err_donation_amount_req, "required"));
        return validations;
    }

    @Override
    protected void fillFieldsWithSubscriptionInfo() {
        // The spinner is filled first so that the saved claims below are applied to a spinner that
        // already holds the options.
        loadSpinnerOptions(donationAmounts, donationAmountsSpinner);

        Subscription subscriptionInfo = getSubscriptionInfo();
        if(subscriptionInfo == null)
            return;

        // Every claim goes to setSpinnerValue with the donationAmount field name, and a non-empty
        // donationCustom claim forces the spinner to Others. Example: claims donationAmount=Custom
        // and donationCustom=75 put "75" in the edit text and select Others, so the custom layout
        // is shown.
        for (CustomerServiceClaim customerServiceClaim:subscriptionInfo.getCustomerClaimsList()) {

            setSpinnerValue(donationAmountsSpinner, donationAmounts, customerServiceClaim, DONATION_AMOUNT_FIELD);

            if(customerServiceClaim.getName().equals(DONATION_CUSTOM_AMOUNT_FIELD)) {
                customAmountEditText.setText(customerServiceClaim.getValue());
                if(!customerServiceClaim.getValue().isEmpty())
                    setSpinnerValue(donationAmountsSpinner, donationAmounts, OTHERS);
            }
        }
        // Runs after the loop, so visibility matches the final selection, including when there is
        // no saved subscription to restore.
        handleCustomView();
    }

    protected void handleCustomView() {

        LookupOption selectedOption = (LookupOption) donationAmountsSpinner.getSelectedItem();

        if(selectedOption.getId().equals(OTHERS)) {
            customAmountLayout.setVisibility(View.VISIBLE);
            isCustom = true;
        } else {
            customAmountLayout.setVisibility(View.GONE);
            isCustom = false;
        }
    }

    @Override
    protected void loadExtra() throws ServiceException {
        showLoader();

        // The lookup is fetched through the client for this fragment's service id. On success the
        // list is stored, sorted with Utils.sortTextNumbers and passed on through
        // updateInfoWithData. On failure handleError is called with true.
        ServiceClientFactory.getInstance().getSubscriptionServiceClient(getSpServiceId()).getLookupOptions(RECHARGE_AMOUNTS_LOOKUP, new SDGResponseCallback<List<LookupOption>>() {

            @Override public void onResponse(SDGResponse<List<LookupOption>> data) {

                donationAmounts = data.body();
                Utils.sortTextNumbers(donationAmounts);

                updateInfoWithData();
            }

            @Override public void onFailure(SDGResponseError error) {

                handleError(error, true);
            }
        });
    }

    @Override
    protected Subscription getSubscription() {
        Subscription subscription;

        ArrayList<CustomerServiceClaim> claimsList = new ArrayList<>();

        LookupOption donationAmountsOption = (LookupOption)donationAmountsSpinner.getSelectedItem();

        // Both claims are always sent. Example: a custom amount of 75 gives
        // [donationAmount=Custom, donationCustom=75]. A fixed option with id 100 gives
        // [donationAmount=100, donationCustom=""].
        if(isCustom) {
            addClaim(DONATION_AMOUNT_FIELD, DONATION_CLAIM_CUSTOM, claimsList);
            addClaim(DONATION_CUSTOM_AMOUNT_FIELD, getFieldValue(customAmountEditText), claimsList);
        }
        else {
            addClaim(DONATION_AMOUNT_FIELD, donationAmountsOption.getId(), claimsList);
            addClaim(DONATION_CUSTOM_AMOUNT_FIELD, "", claimsList);
        }

        subscription = new Subscription();
        subscription.setCustomerClaimsList(claimsList);

        return subscription;
    }

    @Override
    protected LinkedHashMap<View, List<ValidationEntry>> getFieldsValidations() {

        // LinkedHashMap keeps insertion order, so the spinner is validated before the custom
        // field.
        LinkedHashMap<View, List<ValidationEntry>> validationEntries = new LinkedHashMap<>();
        ValidationEntry entry = new ValidationEntry(donationAmountsSpinner, R.string.err_donation_amount_req, "required");

        validationEntries.put(donationAmountsSpinner, Utils.toList(entry));

        LookupOption selectedOption = (LookupOption) donationAmountsSpinner.getSelectedItem();

        // The custom entry is keyed by the edit text but reports on the layout. It is added only
        // if Others is selected when this method is called.
        if(selectedOption.getId().equals(OTHERS)) {
            ValidationEntry customEntry = new ValidationEntry(customAmountLayout, R.string.err_custom_amount_req, "required");
            validationEntries.put(customAmountEditText, Utils.toList(customEntry));
        }
        return validationEntries;
    }

    @Override
    protected List<LookupOption> getAutoRechargeAmounts() {
        List<LookupOption> ret = new ArrayList<>();
        for (LookupOption lookupOption:donationAmounts) {

            if(lookupOption.getId().equals(OTHERS))
                continue;

            ret.add(lookupOption);
        }
        return ret;
    }

    @Override
    protected int getNewAccountHeaderId() {
        return R.string.lbl_jalila_new_sub_header;
    }

    @Override
    protected int getEditAccountHeaderId() {
        return R.string.lbl_jalila_edit_sub_title;
    }

    @Override
    protected int getServiceDescId() {
        return R.string.txt_jalila_service;
    }

    @Override
    protected boolean isAutoPay() {
        return true;
    }

    @Override
    protected boolean isAutoRechargeEnabled() {
        return true;
    }
}
