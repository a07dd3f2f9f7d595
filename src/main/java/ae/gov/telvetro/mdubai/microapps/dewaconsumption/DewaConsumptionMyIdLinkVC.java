/*
 * Lets the user link a utility account by entering a business partner number, email, mobile and PO
 * box, then sends the link request and reports the result. onViewCreated builds the business
 * object before initUI wires the save button, so the object exists before any click can use it. A
 * save click checks that no field is blank, builds a DCMyIdLinkRequest and passes it to
 * linkAccountWithMyIDMPay. That method sends the request through the business object, shows an
 * alert and returns to the previous screen on success, and logs an analytics event on every
 * outcome. Both request building and logging read CacheManager.INSTANCE.isMyID() to choose which
 * slot of the request holds the link data.
 */
package ae.gov.telvetro.mdubai.microapps.dewaconsumption;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.fieldset.MDubaiFieldBuilder;
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.dewaconsumption.business.DCDewaConsumptionBusiness;
import ae.gov.telvetro.mdubai.microapps.dewaconsumption.request.DCMyIdLinkRequest;
import ae.gov.telvetro.mdubai.microapps.dewaconsumption.response.DCInquiryResponse;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.utils.Utils;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.KeyValueParams;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

/**
 * DewaConsumptionMyIdLinkVC facilitate users to check their electricity consumption.
 * This feature would include users to link their Electricity number with
 * their mPay/MyId account.
 *
 */
public class DewaConsumptionMyIdLinkVC extends MDubaiBaseFragment {

    /**
     * Created in onViewCreated and used only by linkAccountWithMyIDMPay to send the link request.
     */
    private DCDewaConsumptionBusiness mDCDewaConsumptionBusiness;
    /**
     * The four input fields are assigned in initUI and read both by checkIfValidFields and by the
     * save click handler.
     */
    private EditText mEdtPartnerNo;
    private EditText mEdtEmail;
    private EditText mEdtMobile;
    private EditText mEdtPOBox;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(getString(R.string.dc_dewa_consumption));
        // The resolved version goes to the business object together with the service id.
        String versionNumber = Common.getAppVersion(getContext());
        // Fall back to a fixed version when the app version can't be read
        versionNumber = (versionNumber == null || versionNumber.equalsIgnoreCase("Not Available")) ? "12.4" : versionNumber;
        mDCDewaConsumptionBusiness = new DCDewaConsumptionBusiness(
                ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DEWA_CONSUMPTIONS.getId(), versionNumber);
        initUI(view);
    }

    /**
     * Init UI components defined for facilitate users.
     *
     * @param fragmentView Fragment parent hierarchy view.
     */
    private void initUI(View fragmentView) {
        // Each fieldset layout holds a label TextView and a value view, and MDubaiFieldBuilder
        // turns the value view into the returned input field.
        View mFdBusinessPartnerName;
        View mFdBusinessEmail;
        View mFdBusinessMobile;
        View mFdBusinessPOBox;
        mFdBusinessPartnerName = fragmentView.findViewById(R.id.fieldsetBusinessPartnerName);
        ((TextView) mFdBusinessPartnerName.findViewById(R.id.label)).setText(getString(R.string.dc_dewa_business_partner_no_str));
        mEdtPartnerNo = (EditText) new MDubaiFieldBuilder<>(getActivity(), mFdBusinessPartnerName, R.id.value).create();
        mEdtPartnerNo.setHint(getString(R.string.dc_dewa_business_partner_no));
        // Numeric keyboard for the partner number, and later for the PO box as well.
        mEdtPartnerNo.setInputType(InputType.TYPE_CLASS_NUMBER);

        mFdBusinessEmail = fragmentView.findViewById(R.id.fieldsetEmail);
        ((TextView) mFdBusinessEmail.findViewById(R.id.label)).setText(getString(R.string.dc_dewa_email_str));
        mEdtEmail = (EditText) new MDubaiFieldBuilder<>(getActivity(), mFdBusinessEmail, R.id.value).create();
        mEdtEmail.setHint(getString(R.string.dc_dewa_email));
        mEdtEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        mFdBusinessMobile = fragmentView.findViewById(R.id.fieldsetMobileNo);
        ((TextView) mFdBusinessMobile.findViewById(R.id.label)).setText(getString(R.string.dc_dewa_mobile_str));
        mEdtMobile = (EditText) new MDubaiFieldBuilder<>(getActivity(), mFdBusinessMobile, R.id.value).create();
        mEdtMobile.setHint(getString(R.string.dc_dewa_mobile));
        mEdtMobile.setInputType(InputType.TYPE_CLASS_PHONE);

        mFdBusinessPOBox = fragmentView.findViewById(R.id.fieldsetPoBox);
        ((TextView) mFdBusinessPOBox.findViewById(R.id.label)).setText(getString(R.string.dc_dewa_po_box_str));
        mEdtPOBox = (EditText) new MDubaiFieldBuilder<>(getActivity(), mFdBusinessPOBox, R.id.value).create();
        mEdtPOBox.setHint(getString(R.string.dc_dewa_po_box));
        mEdtPOBox.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The PO box is the last field, so its keyboard offers a Done action instead of moving to
        // a next field.
        mEdtPOBox.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The click listener is registered through InstrumentationCallbacks rather than set
        // directly on the button.
        InstrumentationCallbacks.setOnClickListenerCalled(fragmentView.findViewById(R.id.btn_save), new View.OnClickListener() {
            @Override
            public void onClick(View dismiss) {
                // All four fields must be non-blank after trimming; otherwise only a generic
                // empty-fields alert is shown and no request is sent.
                if (checkIfValidFields()) {
                    DCMyIdLinkRequest dcMyIdLinkRequest = new DCMyIdLinkRequest();
                    DCMyIdLinkRequest.DewaLink dewaLink = new DCMyIdLinkRequest.DewaLink();
                    // Values are trimmed the same way as in checkIfValidFields, so a field holding
                    // only spaces has already been rejected.
                    dewaLink.setBusinessPartnerNumber(mEdtPartnerNo.getText().toString().trim());
                    dewaLink.setEmail(mEdtEmail.getText().toString().trim());
                    dewaLink.setMobile(mEdtMobile.getText().toString().trim());
                    dewaLink.setPoBox(mEdtPOBox.getText().toString().trim());
                    dewaLink.setMobileOSVersion("TEST");
                    dewaLink.setAppVersion("TEST");
                    dewaLink.setAppIdentifier("TEST");
                    dewaLink.setAppLanguage("TEST");
                    // A MyID session puts the link into the MyId slot and adds the cached MyID
                    // username; any other session uses the MPay slot with no username. Only one
                    // slot is filled, and sendLog depends on that when it looks the link up again.
                    if (CacheManager.INSTANCE.isMyID()) {
                        dcMyIdLinkRequest.setDewaLinkMyId(dewaLink);
                        dewaLink.setUsername(CacheManager.INSTANCE.getMyIdUser());
                    } else {
                        dcMyIdLinkRequest.setDewaLinkMPay(dewaLink);
                    }

                    linkAccountWithMyIDMPay(dcMyIdLinkRequest);
                } else {
                    MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.err_empty_fields_detail));
                }
            }
        });
    }

    /**
     * Check for user filled values.
     *
     * @return True if all the required values are filled.
     */
    private boolean checkIfValidFields() {

        // Returns false as soon as any one of the four trimmed values is empty.
        return !(Utils.isEmpty(mEdtEmail.getText().toString().trim()) ||
                Utils.isEmpty(mEdtPOBox.getText().toString().trim()) ||
                Utils.isEmpty(mEdtMobile.getText().toString().trim()) ||
                Utils.isEmpty(mEdtPartnerNo.getText().toString().trim()));
    }


    /**
     * The waiting dialog shown here is hidden first thing in both onResponse and onFailure.
     */
    private void linkAccountWithMyIDMPay(final DCMyIdLinkRequest dcMyIdLinkRequest) {
        showWaitingDialog();
        SDGResponseCallback<DCInquiryResponse> linkDewaWithMyIDMPayResponseListener = new SDGResponseCallback<DCInquiryResponse>() {
            @Override
            public void onResponse(SDGResponse<DCInquiryResponse> response) {
                hideWaitingDialog();
                DCInquiryResponse dcMPayResponse = response.body();
                // On success a confirmation alert is shown and one fragment is popped to leave
                // this screen; on a failure status the server's description is shown and the user
                // stays on the form to correct it.
                if (dcMPayResponse.isSuccess()) {
                    MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.info_subscribed_successfully, getString(R.string.txt_dewa_service)));
                    getNavigationFragment().popFragment(1);

                } else {
                    MDubaiAlertView.showAlertWithMessage(getActivity(), dcMPayResponse.getDescription(getActivity()));
                }
                // Logging runs after the alert in both branches, with no error attached.
                sendLog(dcMyIdLinkRequest, dcMPayResponse, null);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideWaitingDialog();
                error.handleError(getActivity());
                // With no response body, sendLog takes its failure path and builds the description
                // from this error's cause.
                sendLog(dcMyIdLinkRequest, null, error.getCause());
            }
        };
        mDCDewaConsumptionBusiness.linkDewaWithMyIDMPay(dcMyIdLinkRequest, linkDewaWithMyIDMPayResponseListener);
    }

    /**
     * Builds one analytics event from the submitted fields and the outcome. The key stays
     * "dewa_consumption_subscribe_fail" unless the response code is "000".
     */
    private void sendLog(DCMyIdLinkRequest dcMyIdLinkRequest, DCInquiryResponse dcMPayResponse, Throwable t) {
        DCMyIdLinkRequest.DewaLink dewaLink;
        // Reads the same session flag used when the request was built, so it finds the slot that
        // was filled; if that slot is empty, nothing is logged.
        if (CacheManager.INSTANCE.isMyID()) {
            dewaLink = dcMyIdLinkRequest.getDewaLinkMyId();
        } else {
            dewaLink = dcMyIdLinkRequest.getDewaLinkMPay();
        }
        if (dewaLink == null) return;
        KeyValueParams params = new KeyValueParams();
        params.addParam("email", dewaLink.getEmail());
        params.addParam("mobile", dewaLink.getMobile());
        params.addParam("businessPartnerNumber", dewaLink.getBusinessPartnerNumber());
        params.addParam("pobox", dewaLink.getPoBox());
        // Example: response code "305" keeps this fail key and adds responseCode "305" with
        // description "Business Partner already registered".
        String logKey = "dewa_consumption_subscribe_fail";
        if (dcMPayResponse == null) {
            params.addParam("description", "Failed " + t.getMessage());
        } else {
            params.addParam("responseCode", dcMPayResponse.getResponseCode());
            // Only the codes listed below get a fixed description; the switch compares the code
            // string by value.
            switch (dcMPayResponse.getResponseCode()) {
                case "000":
                    params.addParam("description", "Success");
                    logKey = "dewa_consumption_subscribe_success";
                    break;
                case "301":
                    params.addParam("description", "User Id already registered in System");
                    break;
                case "305":
                    params.addParam("description", "Business Partner already registered");
                    break;
                case "398":
                    params.addParam("description", "Either PoBox, Email, Mobile not matching with DEWA records");
                    break;
                case "101":
                    params.addParam("description", "Internal Error");
                    break;
                // Any other code, for example "500", is logged as "Server not responding "
                // followed by the server's own description.
                default:
                    params.addParam("description", "Server not responding " + dcMPayResponse.getDescription(getActivity()));
                    break;
            }
        }
        ApplicationLogs.logEvent(logKey, null, params);
    }

    /**
     * Pops one fragment itself, the same step used after a successful link.
     */
    @Override
    public boolean onBackPressed() {
        getNavigationFragment().popFragment(1);
        return false;
    }

    @Override
    public int getLayoutId() {
        // This layout must contain the four fieldset ids and btn_save that initUI looks up, or
        // findViewById returns null there.
        return R.layout.ma_dc_dewa_consumptions_myid_link_vc;
    }
}
