/*
 * Runs the trade-name step of a reservation flow. The user types English and Arabic names and
 * ticks a terms checkbox, and one button drives a chain of server calls before the names go back
 * into the shared navigation state. While the button shows the check-availability text, pressing
 * it formats the names on the server and writes them back into the fields. It then verifies and
 * saves them and fetches transaction details for fees and a voucher number; only then does the
 * button switch to the next-step text. Pressing it in that state copies the names, transaction
 * number and voucher into the navigation state, saves it and returns to the previous screen. Any
 * edit to either field clears the verification flag and resets the button, so the chain has to run
 * again.
 */
package ae.gov.telvetro.mdubai.microapps.ded.reservetradename.navagationelements;

import ae.gov.telvetro.mdubai.appbase.fragmentnav.FragmentNavigatorVCDelegate;
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.business.RenewTradeLicenseLogicLayer;
import ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.response.GetTransactionDetailsResponse;
import ae.gov.telvetro.mdubai.microapps.ded.renewtradelicense.response.GetTransactionDetailsResponse.TrasactionDetails.Fees.PaymentVoucher.FeeDetails.Fee;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.business.ReserveTradeNameBusiness;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.model.Characteristic;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.model.GroupActivity;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.model.TradeNameRequest;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.response.TradeNameFormateResponse;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.response.TradeNameSaveResponse;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.response.TradeNameVerificationResponse;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.registration.Customer;
import ae.gov.telvetro.mpay.utils.ColorUtils;
import ae.gov.telvetro.mpay.utils.Utils;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the text watcher on both name fields, so one set of watcher callbacks serves
 * the English and the Arabic input.
 */
public class TradeNameVC extends ReserveTradeNameBaseFragment implements TextWatcher {

    private TextView mTxtTradeNameEn;
    private TextView mTxtTradeNameAr;
    private TextView mTxtTradeNameArAvailable;
    private TextView mTxtTradeNameEnAvailable;
    private Button mButtonAvailabilityNextStep;
    private CheckBox mChkBox;
    private EditText mEdtArabicName;
    private EditText mEdtEnglishName;
    private ReserveTradeNameNavigationState mNavigationState;
    private ReserveTradeNameBusiness business;
    /**
     * Set from the server's verification result and cleared by every text change, so it only holds
     * while the fields match what was verified.
     */
    private boolean isNameFormatCheckedAndVerified = false;
    /**
     * Filled when the save call succeeds; its transaction number feeds both the
     * transaction-details request and the next-step handoff.
     */
    private TradeNameSaveResponse tradeNameSaveResponse;
    /**
     * Stays null until transaction details arrive with at least one fee, and is then handed to the
     * navigation state on the next-step press.
     */
    private String mTradeVoucherNo;
    /**
     * When true, the next text change does not force both labels to not-available; every text
     * change resets it to false, so it covers one change only.
     */
    private boolean isTextSetProgrammatically = false;
    /**
     * While true, setAvailabilityText updates a label's text and colour without making it visible.
     * Server replies set it to false before updating labels, and that is what reveals them.
     */
    private boolean isFirstTime = false;
    /**
     * Set when the terms link is opened, so returning from the terms screen does not overwrite the
     * fields with the saved names in populateData.
     */
    private boolean isTermsChecked = false;

    /**
     * True once a formatted name was requested, so requests use the typed names instead of the saved ones.
     */
    private boolean isRequestedNewName;

    @Override
    public int getLayoutId() {
        return R.layout.trade_name_vc;
    }

    @Override
    public String getTitle(Context context) {
        return getActivity().getString(R.string.reserve_trade_name_trade);
    }

    @Override
    public Object getStepLabel() {
        // Formats the step label string with 6 and 7 as its two arguments.
        return getActivity().getString(R.string.stepOfStep, 6, 7);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view gets its own business object, and the per-view state below is reset, so a
        // recreated view starts from check-availability with labels hidden.
        business = new ReserveTradeNameBusiness(SERVICE_TYPE.SERVICE_ID_RESERVE_TRADE_NAME.getId());
        mStepsNavigationFragmentDelegate.initUi(view);
        setTitle(getString(R.string.reserve_trade_name));
        mTradeVoucherNo=null;
        isFirstTime = true;
        isTermsChecked=false;

        initView(view);
    }

    @Override
    public void onViewWillAppear() {
        super.onViewWillAppear();
        populateData();
    }

    private void initView(View view) {
        // Marks the first text change as programmatic, so if populateData fills the fields, the
        // labels it sets to available are not flipped to not-available by the watcher.
        isTextSetProgrammatically = true;
        isRequestedNewName = false;
        mNavigationState = (ReserveTradeNameNavigationState) FragmentNavigatorVCDelegate.getNavigationStateFromArgs(this);
        View signin = view.findViewById(R.id.txtViewTerms);
        // Opening the terms screen sets isTermsChecked first, so the typed names survive when this
        // screen appears again.
        InstrumentationCallbacks.setOnClickListenerCalled(signin,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isTermsChecked = true;
                        gotoFragment(TradeNameTermsAndConditionsVC.newInstance(mNavigationState));
                    }
                });

        mTxtTradeNameEn = (TextView) view.findViewById(R.id.txtTradeNameEn);
        mTxtTradeNameAr = (TextView) view.findViewById(R.id.txtTradeNameAr);
        mTxtTradeNameArAvailable = (TextView) view.findViewById(R.id.txtTradeNameArAvailable);
        mTxtTradeNameEnAvailable = (TextView) view.findViewById(R.id.txtTradeNameEnAvailable);

        mEdtArabicName = (EditText) view.findViewById(R.id.editArabicName);
        mEdtEnglishName = (EditText) view.findViewById(R.id.editEnglishName);

        mEdtArabicName.addTextChangedListener(this);
        mEdtEnglishName.addTextChangedListener(this);

        mChkBox = (CheckBox) view.findViewById(R.id.checkBoxTradeName);
        // Ticking or unticking the checkbox only clears focus from both name fields; the checked
        // state itself is read when the button is pressed.
        mChkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mEdtEnglishName.clearFocus();
                mEdtArabicName.clearFocus();
            }
        });

        mButtonAvailabilityNextStep = (Button) view.findViewById(R.id.btn_next_step);

        InstrumentationCallbacks.setOnClickListenerCalled(mButtonAvailabilityNextStep,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button's label acts as the mode switch: anything other than the
                        // check-availability text means a save and voucher lookup already
                        // succeeded and the names can be handed on.
                        if (!mButtonAvailabilityNextStep.getText().toString().
                                equalsIgnoreCase(getString(R.string.reserve_trade_name_check_availabilty))) {
                            ArrayList<String> tradeNames=new ArrayList<>();
                            // Rebuilds the request to pick up the final names; at this point
                            // isRequestedNewName is true, so these are the formatted names shown
                            // in the fields.
                            TradeNameRequest request = getTradeNameRequest();

                            tradeNames.add(request.getTradeNameEn());
                            tradeNames.add(request.getTradeNameAr());

                            mNavigationState.addTradeNames(tradeNames);
                            mNavigationState.setTermsAndConditionsSelected(true);
                            // Relies on tradeNameSaveResponse having been set by the save call,
                            // which happened before the button text changed.
                            mNavigationState.setTransactionNo(tradeNameSaveResponse.getTransactionNo());
                            mNavigationState.setVoucherNo(mTradeVoucherNo);
                            mNavigationState.saveUserState();
                            gotoPreviousFragment();
                        } else {
                            String englishName = mEdtEnglishName.getText().toString().trim();

                            // Both trimmed names must be non-empty and the checkbox ticked before
                            // any server call starts; otherwise the user only gets an alert.
                            if (!Utils.isEmpty(mEdtArabicName.getText().toString().trim()) && !Utils.isEmpty(englishName)) {
                                if (mChkBox.isChecked()) {
                                    getFormatedTradeName();
                                } else
                                    MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.reserve_trade_name_error_terms_msg));
                            } else {
                                MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.reserve_trade_name_error_msg));
                            }
                        }
                    }
                });

        // Posted to run after the current layout pass; with no saved names it clears both fields,
        // which also runs the text watcher and resets the button text.
        mChkBox.post(new Runnable() {
            @Override
            public void run() {
                if (mNavigationState.getTradeNames().size() == 0) {
                    mEdtArabicName.setText("");
                    mEdtEnglishName.setText("");
                }
            }
        });

        populateData();
    }

    private void populateData() {
        // Saved names are written into the fields only when some exist and the terms screen has
        // not been opened from here; the checkbox always mirrors the stored terms flag.
        if (mNavigationState.getTradeNames().size()>0 && !isTermsChecked) {
            isTextSetProgrammatically = true;
            // ENGLISH and ARABIC index the saved list, which holds the English name first and the
            // Arabic name second, in the order the next-step press adds them.
            mEdtEnglishName.setText(mNavigationState.getTradeNames().get(ENGLISH));

            isTextSetProgrammatically = true;
            // The flag is set again because the English setText already consumed and reset it in
            // afterTextChanged.
            mEdtArabicName.setText(mNavigationState.getTradeNames().get(ARABIC));

            setAvailabilityText(mTxtTradeNameArAvailable, true);
            setAvailabilityText(mTxtTradeNameEnAvailable, true);
        }

        mChkBox.setChecked(mNavigationState.isTermsAndConditionsSelected());
    }

    @Override
    public void onViewWillDisappear() {
        super.onViewWillDisappear();
        // Puts the checkbox back to the stored terms flag, dropping any unsaved tick when the
        // screen goes away.
        mChkBox.setChecked(mNavigationState.isTermsAndConditionsSelected());
    }

    @Override
    public void onViewDidAppear() {
        super.onViewDidAppear();

        populateData();
        mChkBox.setChecked(mNavigationState.isTermsAndConditionsSelected());
    }

    private TradeNameRequest getTradeNameRequest() {
        String selectedGroupCode = "";
        // Joins the selected group codes with commas and drops the trailing comma; for codes A and
        // B it builds "A,B," and the substring turns that into "A,B".
        for (GroupActivity group : mNavigationState.getGroupActivities())
            selectedGroupCode += group.getACTVCONSISTGRPCD() + ",";
        selectedGroupCode = selectedGroupCode.substring(0, selectedGroupCode.length() - 1);

        String selChars = "";
        for (Characteristic characteristic : mNavigationState.getCharacteristicItems())
            selChars += characteristic.getHRD_CD_VAL() + ",";
        selChars = selChars.substring(0, selChars.length() - 1);

        TradeNameRequest request = new TradeNameRequest();
        // Only the first stored legal type is sent, and likewise only the first trade name type
        // further down.
        request.setLegalType(String.valueOf(mNavigationState.getLegalTypes().get(0).getLegalTypeID()));
        // Typed names are used when nothing was saved yet or a formatted name has been requested.
        // Otherwise each saved name is used unless it is blank, in which case that language falls
        // back to the typed field.
        if ((mNavigationState.getTradeNames().size() == 0 || isRequestedNewName)) {
            request.setTradeNameEn(mEdtEnglishName.getText().toString().trim());
            request.setTradeNameAr(mEdtArabicName.getText().toString().trim());
        } else {
            if (ae.gov.telvetro.utils.Utils.isEmpty(mNavigationState.getTradeNames().get(ENGLISH).trim())) {
                request.setTradeNameEn(mEdtEnglishName.getText().toString().trim());

            } else {
                request.setTradeNameEn(mNavigationState.getTradeNames().get(ENGLISH));
            }
            if (ae.gov.telvetro.utils.Utils.isEmpty(mNavigationState.getTradeNames().get(ARABIC).trim())) {
                request.setTradeNameAr(mEdtArabicName.getText().toString().trim());
            } else {
                request.setTradeNameAr(mNavigationState.getTradeNames().get(ARABIC));
            }
        }
        request.setTradeNameType(String.valueOf(mNavigationState.getTradeNameTypes().get(0).getTradeNameTypeId()));
        // The license number is always sent as "-1" from this screen.
        request.setLicenseNumber("-1");
        request.setActivityGroup(selectedGroupCode);
        request.setCharacteristics_csv(selChars);

        Customer customer = CacheManager.INSTANCE.getCustomer();
        // With the mock flag set, the owner, email, mobile and ID fields are sent empty instead of
        // being read from the cached customer.
        if (ReserveTradeNameMainVC.IS_MOCK_SERVICE) {
            request.setOwnerName("");
            request.setEmail("");
            request.setMobile("");
            request.setMyID("");
        } else {
            request.setOwnerName(customer.getFullName());
            request.setEmail(customer.getEmailAddress());
            request.setMobile(customer.getMobileNumber());
            request.setMyID(CacheManager.INSTANCE.getMyIdUser());
        }
        return request;
    }

    /**
     * This function fetches the formatted names for English and Arabic.
     */
    private void getFormatedTradeName() {
        // Skips the request when the fragment is not visible, so no dialog is shown and no
        // callbacks touch a hidden screen.
        if (!isVisible()) {
            return;
        }
        showWaitingDialog();
        // Set before building the request so the typed names are sent even when saved names exist;
        // it stays true until back is pressed.
        isRequestedNewName = true;
        TradeNameRequest tradeNameRequest = getTradeNameRequest();

        business.getFormatedTradeName(tradeNameRequest,
                new SDGResponseCallback<TradeNameFormateResponse>() {
                    @Override
                    public void onResponse(SDGResponse<TradeNameFormateResponse> call) {
                        TradeNameFormateResponse body = call.body();
                        // A non-empty error message is shown to the user unless it is the literal
                        // text "null", which is treated as no error.
                        if (!Utils.isEmpty(body.getERRMSG()) && !body.getERRMSG().equalsIgnoreCase("null")) {
                            MDubaiAlertView.showAlertWithMessage(getActivity(), body.getERRMSG(), getString(R.string.alert));
                        } else {
                            // To handle null pointer exception
                            if (body.getTradeNameAr() == null) {
                                body.setTradeNameAr("");
                            }
                            if (body.getTradeNameEn() == null) {
                                body.setTradeNameEn("");
                            }
                            // set formatted names to text fields
                            mEdtArabicName.setText(body.getTradeNameAr().trim());
                            mEdtEnglishName.setText(body.getTradeNameEn().trim());
                            // With both formatted names non-empty, the chain continues to
                            // verification and returns early so the waiting dialog stays up. If
                            // either name is empty, each label shows available only for the name
                            // that came back non-empty.
                            if (body.getTradeNameAr().trim().length() > 0 && body.getTradeNameEn().trim().length() > 0) {
                                verifyTradeName();
                                return;
                            } else {
                                isFirstTime = false;
                                setAvailabilityText(mTxtTradeNameEnAvailable, body.getTradeNameEn().length() > 0);
                                setAvailabilityText(mTxtTradeNameArAvailable, body.getTradeNameAr().length() > 0);
                            }
                        }
                        hideWaitingDialog();
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {

                        hideWaitingDialog();
                    }
                });
    }

    private void verifyTradeName() {

        // Like the formatting step, it does nothing when the fragment is not visible; the waiting
        // dialog opened earlier is still showing.
        if (!isVisible()) {
            return;
        }
        TradeNameRequest tradeNameRequest = getTradeNameRequest();

        business.verifyTradeName(tradeNameRequest, new SDGResponseCallback<TradeNameVerificationResponse>() {
            @Override
            public void onResponse(SDGResponse<TradeNameVerificationResponse> call) {
                TradeNameVerificationResponse verificationResponse = call.body();
                // Stores the verdict so the checks below can read it; a rejected name shows the
                // server's message, marks both labels not available and ends the chain.
                isNameFormatCheckedAndVerified = verificationResponse.isVerified();
                if (!verificationResponse.isVerified()) {
                    isFirstTime = false;
                    setAvailabilityText(mTxtTradeNameEnAvailable, false);
                    setAvailabilityText(mTxtTradeNameArAvailable, false);
                    MDubaiAlertView.showAlertWithMessage(getActivity(), verificationResponse.getResponse(), getString(R.string.alert));
                    hideWaitingDialog();
                    return;
                }
                boolean isAllConditionsSatisfies = true;
                String message = "";
                String englishName = mEdtEnglishName.getText().toString().trim();

                // Re-checks the fields, the verdict and the checkbox after the server reply, in
                // this priority order, and shows the message for the first that fails; only when
                // all pass does saving start.
                if (Utils.isEmpty(mEdtArabicName.getText().toString().trim()) || Utils.isEmpty(englishName)) {
                    message = getString(R.string.reserve_trade_name_error_msg);
                    isAllConditionsSatisfies = false;
                } else if (!isNameFormatCheckedAndVerified) {
                    message = getString(R.string.reserve_trade_name_check_availabilty_first);
                    isAllConditionsSatisfies = false;
                } else if (!mChkBox.isChecked()) {
                    message = getString(R.string.reserve_trade_name_error_terms_msg);
                    isAllConditionsSatisfies = false;
                }

                if (!isAllConditionsSatisfies) {
                    MDubaiAlertView.showAlertWithMessage(getActivity(), message);
                } else {
                    verifyAndSaveTradeName();
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideWaitingDialog();
            }
        });
    }

    private void verifyAndSaveTradeName() {
        // Sends the same request again for saving; on success the stored response provides the
        // transaction number for the voucher lookup.
        business.verifyAndSaveTradeName(getTradeNameRequest(), new SDGResponseCallback<TradeNameSaveResponse>() {
            @Override
            public void onResponse(SDGResponse<TradeNameSaveResponse> call) {
                tradeNameSaveResponse = call.body();
                getVoucherNo();

            }

            @Override
            public void onFailure(SDGResponseError error) {
                // A failed save hides the loader and shows both names as not available, so the
                // user can retry with the button still on check-availability.
                hideLoader();
                isFirstTime = false;
                setAvailabilityText(mTxtTradeNameEnAvailable, false);
                setAvailabilityText(mTxtTradeNameArAvailable, false);
            }
        });
    }

    private void calculateTotalPrice(List<Fee> fees) {
        double totalFees = 0;
        // Sums every fee amount into the total; fees of 100 and 50.5 give 150.5.
        for (Fee fee : fees) {
            totalFees += fee.getAmount();
        }
        mNavigationState.setTotalAmount(totalFees);
    }

    private void getVoucherNo() {
        // Transaction details come from the license-renewal logic layer, looked up by the
        // transaction number from the save response under the key transactionID.
        RenewTradeLicenseLogicLayer logicLayer = RenewTradeLicenseLogicLayer.getInstance(SERVICE_TYPE.SERVICE_ID_RESERVE_TRADE_NAME.getId());
        Map<String, Object> params = new HashMap<>();
        params.put("transactionID", tradeNameSaveResponse.getTransactionNo());

        // Builds a fresh request only to read the English name for the analytics event logged with
        // the transaction number.
        String name_english = getTradeNameRequest().getTradeNameEn();
        // Log the trade name reservation event
        ApplicationLogs.logEvent(
                "DED_reserve_trade_name",
                "reserve trade name",
                String.format("tradeName:%1$s, transactionNumber:%2$s",
                              name_english,tradeNameSaveResponse.getTransactionNo()));
        logicLayer.getTransactionDetails(params,
                new SDGResponseCallback<GetTransactionDetailsResponse>() {
                    @Override
                    public void onResponse(SDGResponse<GetTransactionDetailsResponse> call) {
                        // The waiting dialog is hidden as soon as any reply arrives, before the
                        // body is checked.
                        hideWaitingDialog();
                        GetTransactionDetailsResponse response = call.body();
                        // Only a successful reply with at least one fee stores the total, the fee
                        // list and the voucher number. It then switches the button to the
                        // next-step text and shows both names as available; a successful reply
                        // with no fees changes nothing.
                        if (response.isSuccessful()) {
                            if (response.getFees() != null && response.getFees().size() > 0) {

                                calculateTotalPrice(response.getFees());
                                mNavigationState.setTradeNameFees(response.getFees());
                                // The voucher number is the payment voucher number from the
                                // response converted to a string.
                                mTradeVoucherNo = String.valueOf(response.getPvNumber());
                                mButtonAvailabilityNextStep.setText(getString(R.string.reserve_trade_name_next_step));

                                hideLoader();
                                isFirstTime = false;
                                setAvailabilityText(mTxtTradeNameEnAvailable, true);
                                setAvailabilityText(mTxtTradeNameArAvailable, true);
                            }
                        } else {
                            MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.voucher_error));
                        }

                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        hideWaitingDialog();
                        // Error handling needs an activity, so it is skipped when the fragment is
                        // no longer attached.
                        if (getActivity() != null) error.handleError(getActivity());
                    }
                });

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any change, typed or programmatic, invalidates the last verification.
        isNameFormatCheckedAndVerified = false;
        // A change is treated as Arabic when its text hash matches the Arabic field's current
        // text, and as English otherwise; the matching label mirrors the text and shows not
        // available once it is blank.
        if (mEdtArabicName.getText().hashCode() == s.hashCode()) {
            mTxtTradeNameAr.setText(s.toString());
            if (s.toString().trim().length() == 0)
                setAvailabilityText(mTxtTradeNameArAvailable, false);
        } else {
            mTxtTradeNameEn.setText(s.toString());
            if (s.toString().trim().length() == 0)
                setAvailabilityText(mTxtTradeNameEnAvailable, false);
        }
        // User edits mark both names not available; a change right after populateData set the flag
        // keeps the labels as they are.
        if (!isTextSetProgrammatically) {
            setAvailabilityText(mTxtTradeNameArAvailable, false);
            setAvailabilityText(mTxtTradeNameEnAvailable, false);
        }
        isTextSetProgrammatically = false;
        // Any edit sends the button back to check-availability, so a changed name can never be
        // handed on without a fresh save and voucher lookup.
        mButtonAvailabilityNextStep.setText(getString(R.string.reserve_trade_name_check_availabilty));
    }

    @Override
    public boolean onBackPressed() {

        // Going back keeps the terms flag only when names were already saved, and the next request
        // falls back to the saved names.
        mNavigationState.setTermsAndConditionsSelected(mNavigationState.getTradeNames().size() > 0);
        isRequestedNewName = false;

        return super.onBackPressed();

    }

    /**
     * Shows the availability label (except on first display) with the available or not-available text and colour.
     */
    private void setAvailabilityText(TextView view, boolean available) {
        // Visibility is only ever switched on here, never off, so once a server reply has revealed
        // a label it stays visible.
        if (!isFirstTime) {
            view.setVisibility(View.VISIBLE);
        }
        if (available) {
            view.setText(getString(R.string.available));
            // Available uses the green colour resource; not available uses the app's secondary
            // colour.
            view.setTextColor(getResources().getColor(R.color.light_green));
        } else {
            view.setText(getString(R.string.notAvailable));
            view.setTextColor(ColorUtils.getSecondaryColor(getActivity()));
        }
    }

    public static TradeNameVC newInstance(ReserveTradeNameNavigationState mNavigationState) {
        TradeNameVC fragment = new TradeNameVC();
        // Attaches the shared navigation state to the new fragment through the navigator delegate,
        // which is how initView later reads it back with getNavigationStateFromArgs.
        fragment = (TradeNameVC) FragmentNavigatorVCDelegate.updateNavigationState(mNavigationState, fragment);
        return fragment;
    }
}
