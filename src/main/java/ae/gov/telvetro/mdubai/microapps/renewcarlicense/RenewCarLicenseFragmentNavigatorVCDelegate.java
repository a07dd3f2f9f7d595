/*
 * Runs the multi-step car license renewal flow inside a host fragment. On creation it hides the
 * fragment holder, shows a loader and starts two loads in parallel: the area names for the
 * emirate, and a new transaction for the selected vehicle. It reveals and starts the step
 * navigator only after both loads have answered. The transaction path gets a transaction id, fills
 * the navigation state from user data and rechecks any saved delivery date. That one navigation
 * state is shared by every step fragment, and initNextNavigationFragmentInstance uses it to pick
 * the next fragment from the chosen delivery option and date.
 */
package ae.gov.telvetro.mdubai.microapps.renewcarlicense;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.database.models.Vehicle;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.ChildFragmentNavigator;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.FragmentNavigatorVCDelegate;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationId;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationState;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.StepsFragmentNavigator;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.StepsNavigationFragment;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.navigationelements.STATE;
import ae.gov.telvetro.mdubai.appbase.utils.ApplicationLogs;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.business.RenewCarLicenseLogicLayer;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.business.RenewCarLicenseNavigationState;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.CreateTransactionInputModel;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.model.UI_DELIVERY_OPTION;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.navigationelements.CourierDeliveryFormFragment;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.navigationelements.DoneFragment;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.navigationelements.EDocumentFormFragment;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.navigationelements.MailContactInformationDeliveryFormFragment;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.navigationelements.MailDeliveryFormFragment;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.navigationelements.RTAContactInformationDeliveryFormFragment;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.navigationelements.RTAMapFragment;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.navigationelements.RenewCarLicenseMainFragment;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.navigationelements.VehicleDeliveryDateConfirmFragment;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.navigationelements.VehicleDeliveryDateFragment;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.navigationelements.VehicleInsuranceFragment;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.navigationelements.VehicleLicenseDeliveryOrPickupFragment;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.navigationelements.VehiclePaymentFragment;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.navigationelements.VehicleTestFragment;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.response.CreateTransactionResponseLicense;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.utils.RenewCarLicenseUtils;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.utils.AssertUtils;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.CallbackResponse;
import ae.gov.telvetro.utils.KeyValueParams;
import ae.gov.telvetro.utils.PresentableException;

import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ixdemex.mdubai.R;

import java.util.EnumSet;
import java.util.Iterator;

/**
 * Delegate for the renewal flow's child fragment navigator; it owns the flow's navigation state
 * and decides which fragment follows each step.
 */
class RenewCarLicenseFragmentNavigatorVCDelegate extends FragmentNavigatorVCDelegate<StepsNavigationFragment, ChildFragmentNavigator<StepsNavigationFragment>> {

    private static final String TAG = "RenewCarLicenseFragmentNavigatorVCDelegate";

    /**
     * Vehicle chosen by the user; it is the input for the create-transaction request, goes into
     * analytics parameters and is set on the navigation state once the navigator exists.
     */
    private Vehicle mVehicle;
    /**
     * Either the saved state passed to onCreateNavigator or a fresh one, assigned in
     * initTransaction; every step fragment instance is built from it.
     */
    private RenewCarLicenseNavigationState mNavigationState;
    private ChildFragmentNavigator mFragmentNavigator;
    /**
     * Set when the transaction is ready before the navigator exists, so onNavigatorCreated
     * finishes the setup later.
     */
    private boolean mPerformFragmentNavigatorInit = false;
    /**
     * Number of init loads still pending, set to 2 in onCreateNavigator and counted down by
     * performWhenAllReady.
     */
    private int mInitAsyncCallsRemaining;
    // The transaction's runnable, run once both init loads are done, whichever answers last.
    private Runnable mWhenAllReady;

    /**
     * Whether the navigation state may be persisted follows the logic layer's static setting.
     */
    public RenewCarLicenseFragmentNavigatorVCDelegate(MDubaiBaseFragment superFragment, FragmentManager childFragmentManager, Vehicle selectedVehicle) {
        super(superFragment, childFragmentManager);
        mVehicle = selectedVehicle;
        setIsDataPersistable(RenewCarLicenseLogicLayer.isDataPersistable());
    }

    @Override
    public void onCreateNavigator(final NavigationState savedNavigationState, final View rootView, final Bundle savedBundleInstance) {
        final View fragmentHolderView = rootView.findViewById(R.id.fragmentHolder);
        // The holder stays hidden until the transaction succeeds, so no step shows with
        // half-loaded data.
        fragmentHolderView.setVisibility(View.INVISIBLE);
        // Must be set before either load can answer; each load calls performWhenAllReady exactly
        // once, on success or failure.
        mInitAsyncCallsRemaining = 2;
        showLoader();

        // This load's result is not read here; both outcomes pass null so they do not replace the
        // runnable stored by the transaction callback.
        RenewCarLicenseLogicLayer mLogicLayer = RenewCarLicenseLogicLayer.getInstance(mContext);
        mLogicLayer.getAreaNamesForEmirateAsync(null, new CallbackHandler(new CallbackResponse() {
            @Override
            public void handleSuccessMessage(Object response) {
                super.handleSuccessMessage(response);
                performWhenAllReady(null);
            }

            @Override
            public void handleFailedMessage(Throwable t) {
                super.handleFailedMessage(t);
                performWhenAllReady(null);
            }
        }));

        // Success reveals the holder and starts the navigator; failure leaves the holder hidden
        // but still runs the base navigator creation.
        initTransaction(savedNavigationState, new CallbackResponse() {
            @Override
            public void handleSuccessMessage(Object response) {
                super.handleSuccessMessage(response);
                performWhenAllReady(new Runnable() {
                    @Override
                    public void run() {
                        fragmentHolderView.setVisibility(View.VISIBLE);
                        // Runs before the base onCreateNavigator; if the navigator does not exist
                        // yet, this only sets mPerformFragmentNavigatorInit and onNavigatorCreated
                        // completes the setup.
                        initFragmentNavigatorIfReady();
                        RenewCarLicenseFragmentNavigatorVCDelegate.super.onCreateNavigator(savedNavigationState, rootView, savedBundleInstance);
                    }
                });
            }

            @Override
            public void handleFailedMessage(Throwable t) {
                super.handleFailedMessage(t);
                performWhenAllReady(new Runnable() {
                    @Override
                    public void run() {
                        fragmentHolderView.setVisibility(View.INVISIBLE);
                        RenewCarLicenseFragmentNavigatorVCDelegate.super.onCreateNavigator(savedNavigationState, rootView, savedBundleInstance);
                    }
                });
            }
        });
    }

    /**
     * Counts down one finished load. Only the call that brings the count to zero hides the loader
     * and runs the runnable that a load gave, if any. Returns true for that call alone.
     */
    private boolean performWhenAllReady(Runnable toPerform) {
        // A null argument keeps any runnable stored earlier. Example: the transaction answers
        // first and the count goes from 2 to 1, so its runnable is stored but not run; the area
        // load then brings it to 0 and the stored runnable runs.
        if (toPerform != null) {
            mWhenAllReady = toPerform;
        }
        mInitAsyncCallsRemaining--;
        // isInitiating is false only when the count is at most zero, so together with the equality
        // check only the call that reaches exactly zero passes.
        boolean canPerform = !isInitiating() && mInitAsyncCallsRemaining == 0;
        if(canPerform) {
            // The loader goes away before the runnable runs, so the runnable may show its own UI
            // without the loader on top.
            hideLoader();

            if(mWhenAllReady != null) {
                mWhenAllReady.run();
            }
        }
        return canPerform;
    }

    /**
     * Uses the saved state if given, which must be a RenewCarLicenseNavigationState or the cast
     * fails, otherwise a new one. Once the transaction is created, the callback gets success with
     * the create response even when the delivery date recheck fails. It gets failure with a
     * PresentableException for an unsuccessful response, or with the request's own error.
     */
    void initTransaction(final NavigationState savedNavigationState, final CallbackResponse callbackResponse) {
        mNavigationState = savedNavigationState == null ? new RenewCarLicenseNavigationState() : (RenewCarLicenseNavigationState) savedNavigationState;
        final RenewCarLicenseLogicLayer renewCarLicenseLogicLayer = RenewCarLicenseLogicLayer.getInstance(mContext);
        // Progress is set up from the state before the request goes out, and the step marking at
        // the end of this method reads the same state.
        renewCarLicenseLogicLayer.initProgress(mNavigationState);
        renewCarLicenseLogicLayer.getCreateTransactionIdResponse(mContext, new CreateTransactionInputModel(mVehicle), new CallbackHandler(new CallbackResponse() {
            @Override
            public void handleSuccessMessage(final Object response) {
                super.handleSuccessMessage(response);
                final CreateTransactionResponseLicense createTransactionResponse = (CreateTransactionResponseLicense) response;

                // The success event logs the new transaction id with the vehicle's plate, chassis
                // and traffic file identifiers.
                if (createTransactionResponse.isSuccessful()) {
                    KeyValueParams keyValueParams = new KeyValueParams();
                    keyValueParams.addParam("transactionId", createTransactionResponse.getTransactionId());
                    keyValueParams.addParam("plateNumber", mVehicle.getPlateNumber());
                    keyValueParams.addParam("plateCode", mVehicle.getPlateCode());
                    keyValueParams.addParam("chassisNumber", mVehicle.getChassisNumber());
                    keyValueParams.addParam("trafficFileNumber", mVehicle.getTrafficFileNumber());
                    ApplicationLogs.logEvent("rta_renew_car_create_transaction_successful", "RTA", keyValueParams);

                    // The transaction id is stored on the state only after user data has loaded,
                    // and user data failures still reach this runnable.
                    initUserData(new Runnable() {
                        @Override
                        public void run() {
                            mNavigationState.setTransactionId(createTransactionResponse.getTransactionId());
                            // Non-null when a delivery or pickup option is already recorded as
                            // complete in the state; its saved date is checked again before the
                            // flow starts.
                            final UI_DELIVERY_OPTION completeElement = mNavigationState.getLicenseDeliveryOrPickupStepsCompleteElement();
                            if (completeElement != null) {
                                renewCarLicenseLogicLayer.validateThenSetSelectedDeliveryDate(mNavigationState, completeElement, mNavigationState.getSelectedDeliveryDate(completeElement), new CallbackResponse() {
                                    @Override
                                    public void handleSuccessMessage(Object response) {
                                        super.handleSuccessMessage(response);

                                        if(callbackResponse != null) {
                                            callbackResponse.handleSuccessMessage(createTransactionResponse);
                                        }
                                    }

                                    @Override
                                    public void handleFailedMessage(Throwable t) {
                                        super.handleFailedMessage(t);
                                        // After a failed check, if the state holds no date for
                                        // that option, the completed delivery step is reset so the
                                        // user chooses again; otherwise it is kept as it was.
                                        if (mNavigationState.getSelectedDeliveryDate(completeElement) == null) {
                                            Log.w(TAG, "Delivery date expired.");
                                            mNavigationState.setLicenseDeliveryOrPickupStepsCompleteStep(null);
                                        }

                                        if(callbackResponse != null) {
                                            callbackResponse.handleSuccessMessage(createTransactionResponse);
                                        }
                                    }
                                });
                            } else {

                                if(callbackResponse != null) {
                                    callbackResponse.handleSuccessMessage(createTransactionResponse);
                                }
                            }
                        }
                    });
                } else {
                    // The alert is shown here; the caller then gets the failure, so
                    // onCreateNavigator keeps the holder hidden.
                    PresentableException exception = RenewCarLicenseUtils.newPresentableException(mContext, createTransactionResponse);
                    MDubaiAlertView.handleAlertException(mContext, exception);
                    if(callbackResponse != null) {
                        callbackResponse.handleFailedMessage(exception);
                    }
                }
            }

            @Override
            public void handleFailedMessage(Throwable t) {
                super.handleFailedMessage(t);
                // The failure event has no transaction id because none was created.
                KeyValueParams keyValueParams = new KeyValueParams();
                keyValueParams.addParam("plateNumber", mVehicle.getPlateNumber());
                keyValueParams.addParam("plateCode", mVehicle.getPlateCode());
                keyValueParams.addParam("chassisNumber", mVehicle.getChassisNumber());
                keyValueParams.addParam("trafficFileNumber", mVehicle.getTrafficFileNumber());
                ApplicationLogs.logEvent("rta_renew_car_create_transaction_failure", "RTA", keyValueParams);

                if(callbackResponse != null) {
                    callbackResponse.handleFailedMessage(t);
                }
            }
        }));


        // This runs right after the request is sent, before any callback, and uses the state as
        // loaded: a recorded delivery choice marks the delivery step complete, and completed
        // progress marks the payment step complete.
        if (mNavigationState != null) {
            if (mNavigationState.getLicenseDeliveryOrPickupStepsCompleteElement() != null) {
                markNavigationIdComplete(NAVIGATION_ELEMENT.VEHICLE_DELIVERY_OR_PICKUP, mNavigationState);
            }
            if (mNavigationState.isProgressComplete()) {
                markNavigationIdComplete(NAVIGATION_ELEMENT.VEHICLE_PAYMENT, mNavigationState);
            }
        }
    }

    /**
     * Fills the navigation state from user data for the vehicle; the runnable runs on success and
     * on failure alike, so a user-data error does not stall the flow.
     */
    private void initUserData(final Runnable onReadyRunnable) {
        RenewCarLicenseLogicLayer.getInstance(mContext).initNavigationStateFromUserData(mContext, mVehicle, mNavigationState, new CallbackHandler(new CallbackResponse() {
            @Override
            public void handleSuccessMessage(Object response) {
                super.handleSuccessMessage(response);
                onReadyRunnable.run();
            }

            @Override
            public void handleFailedMessage(Throwable t) {
                super.handleFailedMessage(t);
                onReadyRunnable.run();
            }
        }));
    }

    @Override
    public void onNavigatorCreated(final ChildFragmentNavigator<StepsNavigationFragment> navigator, final View rootView, Bundle savedBundleInstance) {
        super.onNavigatorCreated(navigator, rootView, savedBundleInstance);

        mFragmentNavigator = navigator;
        // Requires mNavigationState to be set, which initTransaction does at the start of
        // onCreateNavigator.
        mNavigationState.setVehicle(mVehicle);

        // Finishes a setup that was deferred because the transaction was ready before this
        // navigator existed.
        if (mPerformFragmentNavigatorInit) {
            initFragmentNavigatorIfReady();
        }
    }

    /**
     * Completes navigator setup once both the navigator and the ready signal exist, in either
     * order. When the navigator exists, the flag is cleared, this delegate is added as a listener,
     * and the first fragment is pushed only if the navigator has no current id, so a restored
     * position is kept.
     */
    private void initFragmentNavigatorIfReady() {
        if(mFragmentNavigator != null) {
            mPerformFragmentNavigatorInit = false;
            mFragmentNavigator.addListener(this);
            if (mFragmentNavigator.getCurrentNavigationId() == null) {
                // The NONE case in the routing resolves to the MAIN fragment.
                mFragmentNavigator.pushFragment(getNextFragment(NAVIGATION_ELEMENT.NONE));
            }
        } else {
            mPerformFragmentNavigatorInit = true;
        }
    }

    /**
     * Registers one fragment per navigation element, and all of them share the same navigation
     * state object.
     */
    @Override
    public void initAllNavigationFragmentInstances(NavigationState navigationState) {
        initNavigationFragmentInstance(NAVIGATION_ELEMENT.MAIN, RenewCarLicenseMainFragment.newInstance(navigationState));
        initNavigationFragmentInstance(NAVIGATION_ELEMENT.VEHICLE_TEST, VehicleTestFragment.newInstance(navigationState));
        initNavigationFragmentInstance(NAVIGATION_ELEMENT.VEHICLE_INSURANCE, VehicleInsuranceFragment.newInstance(navigationState));
        initNavigationFragmentInstance(NAVIGATION_ELEMENT.VEHICLE_DELIVERY_OR_PICKUP, VehicleLicenseDeliveryOrPickupFragment.newInstance(navigationState));
        initNavigationFragmentInstance(NAVIGATION_ELEMENT.RTA_MAP, RTAMapFragment.newInstance(navigationState));
        initNavigationFragmentInstance(NAVIGATION_ELEMENT.COURIER_DELIVERY_FORM, CourierDeliveryFormFragment.newInstance(navigationState));
        initNavigationFragmentInstance(NAVIGATION_ELEMENT.EDOCUMENT_DELIVERY_FORM, EDocumentFormFragment.newInstance(navigationState));
        initNavigationFragmentInstance(NAVIGATION_ELEMENT.MAIL_DELIVERY_FORM, MailDeliveryFormFragment.newInstance(navigationState));
        initNavigationFragmentInstance(NAVIGATION_ELEMENT.RTA_OFFICE_OR_KIOSK_CONTACT_INFORMATION_FORM, RTAContactInformationDeliveryFormFragment.newInstance(navigationState));
        initNavigationFragmentInstance(NAVIGATION_ELEMENT.MAIL_CONTACT_INFORMATION_FORM, MailContactInformationDeliveryFormFragment.newInstance(navigationState));
        initNavigationFragmentInstance(NAVIGATION_ELEMENT.VEHICLE_DELIVERY_OR_PICKUP_DATE, VehicleDeliveryDateFragment.newInstance(navigationState));
        initNavigationFragmentInstance(NAVIGATION_ELEMENT.VEHICLE_DELIVERY_OR_PICKUP_DATE_CONFIRM, VehicleDeliveryDateConfirmFragment.newInstance(navigationState));
        initNavigationFragmentInstance(NAVIGATION_ELEMENT.VEHICLE_PAYMENT, VehiclePaymentFragment.newInstance(navigationState));
        initNavigationFragmentInstance(NAVIGATION_ELEMENT.LAST, DoneFragment.newInstance(navigationState));
    }

    /**
     * Maps the step just finished to the next fragment, and returns null for ids not handled
     * below. Example: after VEHICLE_DELIVERY_OR_PICKUP with COURIER_DELIVERY chosen, it returns
     * the date picker if no courier date is stored, otherwise the date confirm fragment.
     */
    @Override
    public StepsNavigationFragment initNextNavigationFragmentInstance(NavigationId nextNavigationId, NavigationState navigationState) {
        RenewCarLicenseNavigationState castNavigationState = (RenewCarLicenseNavigationState) navigationState;
        switch ((NAVIGATION_ELEMENT) nextNavigationId) {
            case VEHICLE_TEST:
                return getNavigationFragmentInstance(NAVIGATION_ELEMENT.MAIN, navigationState);
            case VEHICLE_DELIVERY_OR_PICKUP:
                // With no delivery option chosen, the courier form is the default next step.
                if (castNavigationState == null || castNavigationState.getSelectedDeliveryOption() == null) {
                    return getNavigationFragmentInstance(NAVIGATION_ELEMENT.COURIER_DELIVERY_FORM, navigationState);
                } else {
                    switch (castNavigationState.getSelectedDeliveryOption()) {
                        case RTA_OFFICE:
                        case RTA_KIOSK:
                            return getNavigationFragmentInstance(NAVIGATION_ELEMENT.RTA_MAP, navigationState);
                        case COURIER_DELIVERY:
                            return getDateFragmentInstance(navigationState);
                        case MAIL_DELIVERY:
                            return getNavigationFragmentInstance(NAVIGATION_ELEMENT.MAIL_DELIVERY_FORM, navigationState);
                        case EDOCUMENTS:
                            return getNavigationFragmentInstance(NAVIGATION_ELEMENT.EDOCUMENT_DELIVERY_FORM, navigationState);
                        default:
                            return null;
                    }
                }

            case VEHICLE_PAYMENT:
                return getNavigationFragmentInstance(NAVIGATION_ELEMENT.LAST, navigationState);

            case NONE:
                return getNavigationFragmentInstance(NAVIGATION_ELEMENT.MAIN, navigationState);

            case MAIN:
                // MAIN resumes at the state's initial navigation id when that id is one of these
                // four steps; any other id, or none, returns MAIN again.
                if (castNavigationState != null && castNavigationState.getInitialNavigationId() != null) {
                    switch ((NAVIGATION_ELEMENT) castNavigationState.getInitialNavigationId()) {
                        case VEHICLE_TEST:
                            return getNavigationFragmentInstance(NAVIGATION_ELEMENT.VEHICLE_TEST, navigationState);
                        case VEHICLE_INSURANCE:
                            return getNavigationFragmentInstance(NAVIGATION_ELEMENT.VEHICLE_INSURANCE, navigationState);
                        case VEHICLE_DELIVERY_OR_PICKUP:
                            return getNavigationFragmentInstance(NAVIGATION_ELEMENT.VEHICLE_DELIVERY_OR_PICKUP, navigationState);
                        case VEHICLE_PAYMENT:
                            return getNavigationFragmentInstance(NAVIGATION_ELEMENT.VEHICLE_PAYMENT, navigationState);
                    }
                }
                return getNavigationFragmentInstance(NAVIGATION_ELEMENT.MAIN, navigationState);

            case RTA_MAP:
                // This case and the date confirm case read the delegate's own state field, not the
                // navigationState argument.
                if (mNavigationState.getSelectedDeliveryOption() == null) {
                    return getNavigationFragmentInstance(NAVIGATION_ELEMENT.VEHICLE_DELIVERY_OR_PICKUP_DATE_CONFIRM, navigationState);
                } else {
                    switch (mNavigationState.getSelectedDeliveryOption()) {

                        case RTA_KIOSK:
                            return getNavigationFragmentInstance(NAVIGATION_ELEMENT.RTA_OFFICE_OR_KIOSK_CONTACT_INFORMATION_FORM, navigationState);
                        case RTA_OFFICE:
                            // RTA office goes through date selection, while RTA kiosk goes
                            // straight to the contact form.
                            return getDateFragmentInstance(mNavigationState);
                        default:
                            return getNavigationFragmentInstance(NAVIGATION_ELEMENT.VEHICLE_DELIVERY_OR_PICKUP_DATE_CONFIRM, navigationState);

                    }
                }
            case VEHICLE_DELIVERY_OR_PICKUP_DATE:
                return getNavigationFragmentInstance(NAVIGATION_ELEMENT.VEHICLE_DELIVERY_OR_PICKUP_DATE_CONFIRM, navigationState);
            case VEHICLE_DELIVERY_OR_PICKUP_DATE_CONFIRM:


                if (mNavigationState.getSelectedDeliveryOption() == null) {

                    return getNavigationFragmentInstance(NAVIGATION_ELEMENT.LAST, navigationState);
                } else {
                    // If the chosen date is no longer valid, the fragment is resolved as the next
                    // one after the navigator's previous step. Only when there is no previous step
                    // does routing fall through to the option switch.
                    if (RenewCarLicenseLogicLayer.isDeliveryDateInvalid(mNavigationState)) {
                        NavigationId navigationId = mFragmentNavigator == null ? null : mFragmentNavigator.getPreviousNavigationId();
                        if (navigationId != null) {
                            return getNextFragment(navigationId);
                        }
                    }

                    switch (mNavigationState.getSelectedDeliveryOption()) {
                        case COURIER_DELIVERY:
                            return getNavigationFragmentInstance(NAVIGATION_ELEMENT.COURIER_DELIVERY_FORM, navigationState);
                        case RTA_OFFICE:
                            return getNavigationFragmentInstance(NAVIGATION_ELEMENT.RTA_OFFICE_OR_KIOSK_CONTACT_INFORMATION_FORM, navigationState);
                        default:
                            return getNavigationFragmentInstance(NAVIGATION_ELEMENT.LAST, navigationState);
                    }
                }
        }
        return null;
    }

    /**
     * Picks the date picker when the selected option has no stored date, and the confirm fragment
     * when it does; the option and date are read from the delegate's field, and the argument is
     * only passed on. A missing option raises an assertion and then falls back to the date picker.
     */
    private StepsNavigationFragment getDateFragmentInstance(NavigationState navigationState) {
        UI_DELIVERY_OPTION selectedOption = mNavigationState.getSelectedDeliveryOption();
        AssertUtils.assertTrue(TAG, selectedOption != null);

        if (selectedOption == null) {
            AssertUtils.assertFail(TAG);
            return getNavigationFragmentInstance(NAVIGATION_ELEMENT.VEHICLE_DELIVERY_OR_PICKUP_DATE, navigationState);
        } else {
            if (mNavigationState.getSelectedDeliveryDate(selectedOption) == null) {
                return getNavigationFragmentInstance(NAVIGATION_ELEMENT.VEHICLE_DELIVERY_OR_PICKUP_DATE, navigationState);
            } else {
                return getNavigationFragmentInstance(NAVIGATION_ELEMENT.VEHICLE_DELIVERY_OR_PICKUP_DATE_CONFIRM, navigationState);
            }
        }
    }

    @Override
    public NavigationState getNavigationState() {
        return mNavigationState;
    }

    @Override
    public void setNavigationState(NavigationState navigationState) {
        mNavigationState = (RenewCarLicenseNavigationState) navigationState;
    }

    @Override
    public Class getFragmentNavigatorType() {
        return StepsFragmentNavigator.class;
    }

    @Override
    public View getFragmentNavigatorContainer(View rootView) {
        return rootView.findViewById(R.id.fragmentHolder);
    }

    @Override
    public void notifyNavigationStateHasChanged(NavigationState navigationState) {
        // The navigation map is rebuilt from the state on every change, so routing always reflects
        // the latest delivery choices.
        buildNavigationMap(navigationState);
    }

    @Override
    public Iterator<? extends NavigationId> getAllNavigationFragmentIdsIterator() {
        // Covers every constant of the element enum, including NONE and LAST.
        return EnumSet.allOf(NAVIGATION_ELEMENT.class).iterator();
    }

    @Override
    public void gotoNavigationFragment(StepsNavigationFragment fragment) {
        super.gotoNavigationFragment(fragment);
    }

    @Override
    public void gotoNextNavigationFragment(NavigationId previousId) {
        // A null next fragment sends the user to MAIN. Example: VEHICLE_INSURANCE has no routing
        // case, so the method returns null and MAIN is shown instead.
        StepsNavigationFragment nextFragment = getNextFragment(previousId);
        if (nextFragment == null) {
            super.gotoNavigationFragment(NAVIGATION_ELEMENT.MAIN);
        } else {
            super.gotoNextNavigationFragment(previousId);
        }
    }

    @Override
    public String getFragmentNavigatorStoreFilename() {
        // The store file is kept per user by appending the Base64 form of the cached user email;
        // trim removes the trailing line break that Base64.DEFAULT adds. This expects credentials
        // with an email to be cached.
        return "mdubai_mycar_renew_license_nav_" + Base64.encodeToString(CacheManager.INSTANCE.getUserCredentials().getEmail().getBytes(), Base64.DEFAULT).trim();
    }

    private void markNavigationIdComplete(NAVIGATION_ELEMENT navigationFragmentId, NavigationState navigationState) {
        // The COMPLETE state is set on the enum constant itself, so it is visible wherever that
        // constant is used.
        NAVIGATION_ELEMENT id = (NAVIGATION_ELEMENT) getNavigationFragmentInstance(navigationFragmentId, navigationState).getNavigationId();
        id.setState(STATE.COMPLETE);
    }

    /**
     * Runs after the fragments are built. It clears the fragments that follow a step already
     * complete in the state, for the delivery step and for payment, and expects the navigator to
     * exist by then.
     */
    @Override
    public void onPostInitNavigationFragments() {
        AssertUtils.assertTrue(TAG, mNavigationState != null);
        if (mNavigationState != null) {

            if (mNavigationState.getLicenseDeliveryOrPickupStepsCompleteElement() != null) {
                AssertUtils.assertTrue(TAG, mFragmentNavigator != null);
                mFragmentNavigator.clearFragmentDescendants(NAVIGATION_ELEMENT.VEHICLE_DELIVERY_OR_PICKUP, true);
            }

            if (mNavigationState.isProgressComplete()) {
                AssertUtils.assertTrue(TAG, mFragmentNavigator != null);
                mFragmentNavigator.clearFragmentDescendants(NAVIGATION_ELEMENT.VEHICLE_PAYMENT, true);
            }
        }
    }

    /**
     * True while init loads are still pending; a count below zero is logged and asserted, and is
     * not treated as initiating.
     */
    public boolean isInitiating() {
        if(mInitAsyncCallsRemaining < 0 ) {
            Log.w(TAG, "Init count down went below zero. Value: " + mInitAsyncCallsRemaining);
            AssertUtils.assertFail(TAG);
        }
        return mInitAsyncCallsRemaining > 0;
    }
}
