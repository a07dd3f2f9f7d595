/*
 * Loads a person's sponsor details and their visa status counts in two parallel requests, and
 * shows a waiting dialog until both have answered. The counts are shown for the segment the user
 * picks: Visas shows the residence details and Entry Permits shows the entry permit details. Each
 * count row is tagged with its parsed number. Tapping a row requests that group's transactions,
 * filters them by the segment checked when the answer arrives, and opens VisasVC with the result.
 * Failure alerts are made quiet globally in onViewCreated and restored on back, on destroy, or
 * when the 401 dialog is dismissed.
 */
package ae.gov.telvetro.mdubai.microapps.visasandresidency;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.customviews.SectionExpandableListAdapter;
import ae.gov.telvetro.mdubai.microapps.visasandresidency.business.VisaAndResidencyLogicLayer;
import ae.gov.telvetro.mdubai.microapps.visasandresidency.model.VisaAndResidency;
import ae.gov.telvetro.mdubai.microapps.visasandresidency.response.IndividualDetailsResponse;
import ae.gov.telvetro.mdubai.microapps.visasandresidency.response.IndividualGroupVisaDetailsResponse;
import ae.gov.telvetro.mdubai.microapps.visasandresidency.response.IndividualVisaDetailsResponse;
import ae.gov.telvetro.mdubai.microapps.visasandresidency.response.TransactionResponse;
import ae.gov.telvetro.mdubai.microapps.visasandresidency.response.VisaStatusDetailsElementResponse;
import ae.gov.telvetro.model.InfoCellBO;
import ae.gov.telvetro.model.SectionHeader;
import ae.gov.telvetro.mpay.utils.ColorUtils;
import ae.gov.telvetro.utils.AnimationUtility;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.CallbackResponse;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

import cz.msebera.android.httpclient.client.HttpResponseException;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class VisaAndResidencyVC extends MDubaiBaseFragment
        implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    private static final String TAG = "VisaAndResidencyVC";
    /**
     * Shared by every request this screen makes. onClick writes the transaction group into it, so
     * later requests carry the last group that was set.
     */
    private final VisaAndResidency mVisaAndResidencyInputModel = new VisaAndResidency();
    private Activity mContext;
    private VisaAndResidencyLogicLayer mVisaAndResidencyLogicLayer;
    private SegmentedGroup mMainSegmentedGroup;
    private SectionExpandableListAdapter mSectionExpandableListAdapter;

    /**
     * Points at one of the two responses below, chosen in onCheckedChanged. Both are null until
     * the visa details request succeeds.
     */
    private VisaStatusDetailsElementResponse mDisplayedVisaStatusDetails;
    private VisaStatusDetailsElementResponse mEntryPermitDetailsResponse;
    private VisaStatusDetailsElementResponse mResidenceDetailsResponse;

    @Override
    public int getLayoutId() {
        return R.layout.ma_vr_visa_and_residency_vc;
    }

    /**
     * Number of initial requests still outstanding. Each success or failure callback of the two
     * fetches decrements it exactly once.
     */
    private int mDataLeft;

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // alerts are handled by this screen, so keep MDubaiAlertView quiet
        MDubaiAlertView.setIsQuietOnFailure(true);
        mVisaAndResidencyLogicLayer = new VisaAndResidencyLogicLayer(getActivity());
        // Must be assigned before initUi, which reads mContext for strings and the adapter.
        mContext = getActivity();
        initUi(view);
        showWaitingDialog(false);
        // Set to 2 to match the two fetch calls below, and before they start, so no callback can
        // decrement a stale value.
        mDataLeft = 2;
        fetchVisaData(mVisaAndResidencyLogicLayer);
        fetchIndividualDetails(mVisaAndResidencyLogicLayer);
    }

    private void initUi(View view) {
        setTitle(mContext.getString(R.string.vr_visa_and_residency));
        final ExpandableListView expandableListView = (ExpandableListView) view.findViewById(R.id.listViewMain);
        mSectionExpandableListAdapter = new SectionExpandableListAdapter(mContext, R.style.mdubai_section_textAppearance_header_sectionListHeader2);
        expandableListView.setAdapter(mSectionExpandableListAdapter);
        mMainSegmentedGroup = (SegmentedGroup) view.findViewById(R.id.segmentControl);
        mMainSegmentedGroup.setTintColor(ColorUtils.getPrimaryColor(getActivity()), getResources().getColor(android.R.color.white));
        mMainSegmentedGroup.setOnCheckedChangeListener(this);
        // Keeps the segment control invisible until visa data arrives. Only the success path of
        // fetchVisaData fades it back in, so after a failure it stays hidden.
        mMainSegmentedGroup.setAlpha(0);
    }

    /**
     * Fills the sponsor section with four cells in a fixed order: name, file number, nationality
     * (under the country label) and passport expiry date.
     */
    private void fetchIndividualDetails(final VisaAndResidencyLogicLayer visaAndResidencyLogicLayer) {
        visaAndResidencyLogicLayer.getIndividualDetailsResponse(mContext, mVisaAndResidencyInputModel, new CallbackHandler(new CallbackResponse() {
            @Override
            public void handleSuccessMessage(final Object object) {
                super.handleSuccessMessage(object);
                // Counted first, so the waiting dialog can close as soon as this answer is in,
                // before any cells are built.
                onDataReceived();
                final IndividualDetailsResponse response = (IndividualDetailsResponse) object;
                final LinkedList<InfoCellBO> infoCells = new LinkedList<InfoCellBO>();
                // add all the info cells
                InfoCellBO nameCell = InfoCellBO.createInstanceAndAddToInfoCellList(infoCells);
                nameCell.setTitle(mContext.getString(R.string.vr_name));
                nameCell.setTitleStyle(R.style.mdubai_textAppearance_dark);
                nameCell.setDescription(response.getName());
                nameCell.setDescStyle(R.style.mdubai_textAppearance);
                InfoCellBO fileNumberCell = InfoCellBO.createInstanceAndAddToInfoCellList(infoCells);
                fileNumberCell.setTitle(mContext.getString(R.string.vr_file_number));
                fileNumberCell.setTitleStyle(R.style.mdubai_textAppearance_dark);
                fileNumberCell.setDescription(response.getFileNumber());
                fileNumberCell.setDescStyle(R.style.mdubai_textAppearance);
                InfoCellBO countryCell = InfoCellBO.createInstanceAndAddToInfoCellList(infoCells);
                countryCell.setTitle(mContext.getString(R.string.vr_country));
                countryCell.setTitleStyle(R.style.mdubai_textAppearance_dark);
                countryCell.setDescription(response.getNationality());
                countryCell.setDescStyle(R.style.mdubai_textAppearance);
                InfoCellBO expiryCell = InfoCellBO.createInstanceAndAddToInfoCellList(infoCells);
                expiryCell.setTitle(mContext.getString(R.string.vr_expiry_date));
                expiryCell.setTitleStyle(R.style.mdubai_textAppearance_dark);
                expiryCell.setDescription(response.getPassExpirationDate());
                expiryCell.setDescStyle(R.style.mdubai_textAppearance);
                // The adapter is already attached to the list in initUi, so the notify call is
                // what makes the new section appear.
                mSectionExpandableListAdapter.putInfoCells(new SectionHeader(mContext.getString(R.string.vr_sponsor_details)), infoCells);
                mSectionExpandableListAdapter.notifyDataSetChanged();
            }

            @Override
            public void handleFailedMessage(final Throwable throwable) {
                ApplicationLogs.logEvent("visa_and_residency_fail", "web_service", throwable.getMessage());
                VisaAndResidencyVC.this.handleErrorMessage(throwable);

                // A failed request still counts as received; otherwise the waiting dialog would
                // never be hidden.
                onDataReceived();
            }
        }));
    }

    /**
     * Example: the counter starts at 2. The first callback leaves 1 and the dialog stays. The
     * second leaves 0 and hides it, whichever of the two answers first.
     */
    private void onDataReceived() {
        // hides the waiting dialog once both initial requests have finished
        mDataLeft--;
        if (mDataLeft <= 0) {
            hideWaitingDialog();
        }
    }

    /**
     * Keeps both detail blocks from the response and lets onCheckedChanged decide which one is
     * displayed.
     */
    private void fetchVisaData(final VisaAndResidencyLogicLayer visaAndResidencyLogicLayer) {
        visaAndResidencyLogicLayer.getIndividualVisaDetails(mContext, mVisaAndResidencyInputModel, new CallbackHandler(new CallbackResponse() {
            @Override
            public void handleSuccessMessage(final Object object) {
                super.handleSuccessMessage(object);
                final IndividualVisaDetailsResponse individualVisaDetailsResponse = (IndividualVisaDetailsResponse) object;
                mEntryPermitDetailsResponse = individualVisaDetailsResponse.getEntryPermitDetails();
                mResidenceDetailsResponse = individualVisaDetailsResponse.getResidenceDetails();
                // fire the event only when the data has been loaded
                mMainSegmentedGroup.check(R.id.radioButtonVisas);
                onDataReceived();
                // Reverses the alpha of 0 set in initUi.
                AnimationUtility.fadeIn(mMainSegmentedGroup, 1f, 100L, null);
            }

            @Override
            public void handleFailedMessage(final Throwable throwable) {
                ApplicationLogs.logEvent("visa_and_residency_fail", "web_service", throwable.getMessage());
                onDataReceived();
                VisaAndResidencyVC.this.handleErrorMessage(throwable);
            }
        }));
    }

    @Override
    public boolean onBackPressed() {
        // Stops pending callbacks and gives MDubaiAlertView back its normal failure alerts, which
        // onViewCreated turned off globally.
        mVisaAndResidencyLogicLayer.cancelAllRequests();
        MDubaiAlertView.setIsQuietOnFailure(false);
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Repeats the cleanup from onBackPressed, for when the screen is destroyed without a back
        // press.
        mVisaAndResidencyLogicLayer.cancelAllRequests();
        MDubaiAlertView.setIsQuietOnFailure(false);
        mVisaAndResidencyLogicLayer.cancelAllRequests();
        super.onDestroy();
    }

    /**
     * Set only while the 401 alert is up, and cleared when it is dismissed. While it is set, later
     * errors are ignored, so two failing requests give one dialog.
     */
    boolean isErrorShowing = false;

    /**
     * For a 401, shows a failure dialog plus an authorization-required alert; dismissing that
     * alert leaves the screen. Any other error, including a non-HTTP throwable, goes to
     * handleAlertException.
     */
    private void handleErrorMessage(Throwable throwable) {
        if (getActivity() == null)// the fragment may already be detached
            return;
        if (isErrorShowing)
            return;

        if (throwable instanceof HttpResponseException) {
            int statusCode = ((HttpResponseException) throwable).getStatusCode();
            if (statusCode == 401) {
                Activity activity = getActivity();
                MDubaiAlertView.showFailure(activity, statusCode, MDubaiAlertView.DISPLAY_TYPE.DIALOG);
                final DialogInterface.OnDismissListener listener = new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getActivity().onBackPressed();
                        isErrorShowing = false;
                        // Restored here as well, because leaving through this dismiss path goes
                        // through the activity's back handling.
                        MDubaiAlertView.setIsQuietOnFailure(false);
                    }
                };
                String message = getString(R.string.err_authorization_required);
                MDubaiAlertView.showAlertWithMessage(activity, false, null, listener, message);
                isErrorShowing = true;
            } else {
                MDubaiAlertView.handleAlertException(getActivity(), throwable);
            }
        } else {
            MDubaiAlertView.handleAlertException(getActivity(), throwable);
        }


    }

    /**
     * Label of the current segment, attached to each analytics event. It starts as Visas to match
     * the segment that the visa data load checks.
     */
    private String mLogSelectedSegment = "Visas";
    private String mLogVisas = "Visas";
    private String mLogEntryPermit = "Entry Permit";

    @Override
    public void onCheckedChanged(final RadioGroup radioGroup, final int radioButtonId) {
        switch (radioButtonId) {
            case R.id.radioButtonVisas:

                mDisplayedVisaStatusDetails = mResidenceDetailsResponse;
                mLogSelectedSegment=mLogVisas;
                break;
            case R.id.radioButtonEntryPermits:
                mDisplayedVisaStatusDetails = mEntryPermitDetailsResponse;
                mLogSelectedSegment=mLogEntryPermit;
                break;
            default:

        }
        ApplicationLogs.logEvent("tap_segmented_control", mLogSelectedSegment);
        {// Update all the TextViews with status breakdown
            // getView is null when no view exists, and then nothing is updated.
            final View RootView = getView();
            if (RootView != null) {
                final TextView textViewActive = (TextView) RootView.findViewById(R.id.textViewActive);
                final TextView textViewInProgress = (TextView) RootView.findViewById(R.id.textViewInProgress);
                final TextView textViewExpired = (TextView) RootView.findViewById(R.id.textViewExpired);
                final TextView textViewExpiringSoon = (TextView) RootView.findViewById(R.id.textViewExpiringSoon);

                // When the chosen segment has no details, the text views keep their previous
                // values, and the rows keep their earlier tags and listeners.
                if (mDisplayedVisaStatusDetails != null) {
                    textViewActive.setText(mDisplayedVisaStatusDetails.getActiveCount());
                    setParentOnClickListenerForVisaDetailsTextView(textViewActive);
                    textViewInProgress.setText(mDisplayedVisaStatusDetails.getPendingCount());
                    setParentOnClickListenerForVisaDetailsTextView(textViewInProgress);
                    textViewExpired.setText(mDisplayedVisaStatusDetails.getExpiredCount());
                    setParentOnClickListenerForVisaDetailsTextView(textViewExpired);
                    textViewExpiringSoon.setText(mDisplayedVisaStatusDetails.getAboutToExpireCount());
                    setParentOnClickListenerForVisaDetailsTextView(textViewExpiringSoon);
                }
            }
        }
    }

    /**
     * Stores the shown count as an Integer tag on the text view's parent, and onClick reads it
     * back. Example: the text " 3 " gives tag 3, while a non-numeric text gives a null tag. The
     * parent must be a View. The parent and this fragment are then passed to
     * InstrumentationCallbacks.setOnClickListenerCalled.
     */
    private void setParentOnClickListenerForVisaDetailsTextView(TextView textView) {
        View parentLinearLayout = (View) textView.getParent();

        try {
            //noinspection ConstantConditions
            parentLinearLayout.setTag(Integer.parseInt(String.valueOf(textView.getText()).trim()));
        } catch (NumberFormatException e) {

            Log.wtf(TAG, "Expected an integer for visa status! Found \'" + textView.getText() + "\' instead. The value has been replaced with null internally.");
            parentLinearLayout.setTag(null);
        }
        InstrumentationCallbacks.setOnClickListenerCalled(parentLinearLayout, this);
    }

    @Override
    public void onClick(final View V) {
        VisaAndResidencyLogicLayer.TRANSACTION_GROUP transactionGroup = null;
        final String log_action;
        switch (V.getId()) {
            case R.id.viewGroupActive:
                transactionGroup = VisaAndResidencyLogicLayer.TRANSACTION_GROUP.ACTIVE;
                log_action = "Active";
                break;
            case R.id.viewGroupExpired:
                transactionGroup = VisaAndResidencyLogicLayer.TRANSACTION_GROUP.EXPIRED;
                log_action = "Expired";
                break;
            case R.id.viewGroupExpiringSoon:
                transactionGroup = VisaAndResidencyLogicLayer.TRANSACTION_GROUP.ABOUT_TO_EXPIRE;
                log_action = "Expiring Soon ";

                break;
            case R.id.viewGroupInProgress:
                transactionGroup = VisaAndResidencyLogicLayer.TRANSACTION_GROUP.PENDING;
                log_action = "In Progress";
                break;
            default:
                log_action = "";
                break;
        }
        ApplicationLogs.logEvent("tap_button", mLogSelectedSegment, log_action);
        // This is the count tagged in setParentOnClickListenerForVisaDetailsTextView. It is null
        // when the text could not be parsed.
        final Integer expectedCount = (Integer) V.getTag();
        // Example: a tag of 5 or null shows the dialog and sends the request. A tag of 0 shows
        // nothing and returns below without a request.
        if(expectedCount==null||expectedCount>0)
            showWaitingDialog(true);
        if (expectedCount != null && expectedCount == 0)
            return;
        // In the default case this writes null into the shared model.
        mVisaAndResidencyInputModel.setTransactionGroup(
                transactionGroup
        );

        mVisaAndResidencyLogicLayer.getIndividualGroupVisaDetails(mContext, mVisaAndResidencyInputModel, new CallbackHandler(new CallbackResponse() {
            @Override
            public void handleSuccessMessage(final Object object) {
                super.handleSuccessMessage(object);
                // Same test as when the dialog was shown, so the dialog is hidden only if it was
                // shown.
                if (expectedCount == null || expectedCount > 0)
                    hideWaitingDialog();
                final IndividualGroupVisaDetailsResponse individualGroupVisaDetailsResponse = (IndividualGroupVisaDetailsResponse) object;
                TransactionResponse[] transactions = individualGroupVisaDetailsResponse.getTransactions();
                // Visas keeps only those marked as visa transactions. Entry Permits keeps only those not marked as visa
                // transactions. For any other checked id the list stays empty, so no screen opens.
                List<TransactionResponse> filteredTransactionList = null;
                // If the response has no transaction array, the list stays null and no screen
                // opens. The dialog has already been hidden above.
                if (transactions != null) {
                    filteredTransactionList = new ArrayList<TransactionResponse>(transactions.length);
                    // Reads the segment checked when the response arrives, not when the row was
                    // tapped. Switching segments during the request changes the filter.
                    switch (mMainSegmentedGroup.getCheckedRadioButtonId()) {
                        case R.id.radioButtonVisas: {
                            for (TransactionResponse t : transactions) {
                                if (t.isVisasTransaction()) {
                                    filteredTransactionList.add(t);
                                }
                            }
                        }
                        break;

                        case R.id.radioButtonEntryPermits: {
                            for (TransactionResponse t : transactions) {
                                if (!t.isVisasTransaction()) {
                                    filteredTransactionList.add(t);
                                }
                            }
                        }
                        break;
                    }
                }

                // Only a non-empty result opens VisasVC, and it receives the response with its
                // transactions replaced by the filtered list.
                if (filteredTransactionList != null && filteredTransactionList.size() > 0) {
                    individualGroupVisaDetailsResponse.replaceWithTransactions(filteredTransactionList);
                    gotoFragment(VisasVC.newInstance(individualGroupVisaDetailsResponse));
                    ApplicationLogs.logEvent("tap_detail", mLogSelectedSegment);
                }
            }

            @Override
            public void handleFailedMessage(final Throwable throwable) {
                // Hidden even when it was never shown (a null tag shows it, a positive count shows
                // it, and a count of 0 never reaches the request).
                hideWaitingDialog();
                super.handleFailedMessage(throwable);
            }
        }));
    }

}
