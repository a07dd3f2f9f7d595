/*
 * Fragment that runs a server-driven journey flow, built by the newInstance factories from
 * DynamicUIManager bundles or from explicit request, parameters and config. Each instance creates
 * and registers its own Otto bus, and the journey components use it to reach the screen.
 * @Subscribe methods receive fragment pushes, triggers, button callbacks, popup messages and
 * viewport changes, and @Produce methods hand out the activity, parameters, config, interceptor
 * and the current screen. Button callbacks check service access first, then handle share, upgrade,
 * navigation, login and bill top-up actions before deferring to the base class. Factories reset
 * static JourneyBusiness state, which isOfflineOrUaePass later reads. Back navigation pops the
 * fragment when no sequence has loaded.
 */
package ae.gov.telvetro.mdubai.microapps.journey.dynamicui;

import ae.gov.telvetro.communication.FragmentMessages;
import ae.gov.telvetro.fragmentnavigation.UIBaseFragment;
import ae.gov.telvetro.mdubai.MDubaiTabActivity;
import ae.gov.telvetro.mdubai.appbase.payment.PaymentsUtil;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.ServiceLoginActivity;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.login.NewLoginActivity;
import ae.gov.telvetro.mdubai.microapps.journey.MDubaiJourneyBase;
import ae.gov.telvetro.mdubai.microapps.journey.component.datalist.DNComponentsFactory;
import ae.gov.telvetro.mdubai.myaccount.dashboard2.model.AccountTopUpModel;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.mdubai.user.UserInfo;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.network.exception.BaseException;
import ae.gov.telvetro.ui.ShareUtil;
import ae.gov.telvetro.utils.Enum.JOURNEY_TYPE;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;
import ae.gov.telvetro.utils.GSONUtils;
import ae.gov.telvetro.utils.MdubaiCache;
import ae.gov.belvatro.journeyflow.business.JourneyBusiness;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.business.RequestInterceptor;
import ae.gov.belvatro.journeyflow.component.stackcomponent.variants.model.VariantInfoModel;
import ae.gov.belvatro.journeyflow.fragments.NewScreenVC;
import ae.gov.belvatro.journeyflow.model.BackState;
import ae.gov.belvatro.journeyflow.model.ComponentCallback;
import ae.gov.belvatro.journeyflow.model.ComponentMessage;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import ae.gov.belvatro.journeyflow.model.Screen;
import ae.gov.belvatro.journeyflow.model.Trigger;
import ae.gov.belvatro.journeyflow.utils.Constants;
import ae.gov.belvatro.journeyflow.utils.CustomComponentFactory;
import ae.gov.belvatro.journeyflow.utils.PopupManager;
import ae.gov.belvatro.journeyflow.utils.StyleMapperContract;
import ae.belvatro.librarypayment.inputmodel.EPayPaymentRequest;
import ae.belvatro.librarypayment.mwallet.response.TransactionResponse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.otto.Bus;
import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The View Controller for DynamicUI.
 */
public class DynamicUIVC  extends MDubaiJourneyBase {

    // region VARIABLES
    private JourneyParameters parameters;

    // endregion VARIABLES




    // region LIFECYCLE
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // A new bus per instance is registered before the base class or components can post to it,
        // so the subscribe and produce methods below are live from creation.
        bus = new Bus();
        bus.register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Only journeyParameters is read here; the other keys stored by the factories are left
            // for the base class.
            if (bundle.containsKey("journeyParameters"))
                parameters = bundle.getParcelable("journeyParameters");
            showServiceCard = bundle.getBoolean("showServiceCard", false);
        }


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sendMessageToActivity(FragmentMessages.HIDE_APP_BAR_SHADOW);
    }

    /**
     * Creates a new object of DynamicUIVC.
     *
     * @param journeyServiceId The identifier of the journey.
     * @param journeyRequest   The journey request.
     * @return A new object for DynamicUIVC.
     *
     * @see #newInstance(Integer, Bundle, JourneyRequest, String, Integer)
     */
    public static DynamicUIVC newInstance(final Integer journeyServiceId, final JourneyRequest journeyRequest) {
        // Uses the service id both to look up the journey and as the SERVICE_ID argument.
        return newInstance(journeyServiceId, null, journeyRequest, null, journeyServiceId);
    }

    /**
     * Creates a new object of DynamicUIVC.
     *
     * @param journeyServiceId The identifier of the journey service.
     * @return A new object for DynamicUIVC.
     *
     * @see #newInstance(Integer, Bundle, JourneyRequest, String, Integer)
     */
    public static DynamicUIVC newInstance(final Integer journeyServiceId) {
        return newInstance(journeyServiceId, null, null, null, journeyServiceId);
    }


    /**
     * Creates a new object of DynamicUIVC.
     *
     * @param journeyServiceId   The journey service identifier used to load the journey request.
     * @param bundle             The arguments needed in the fragment to be created.
     * @param journeyRequest     The journey request.
     * @param microAppIdentifier The journey id or name, used when no journey service identifier is given.
     * @param serviceId          The identifier stored under the {@code SERVICE_ID} argument. This is usually the same as {@code journeyServiceId}.
     * @return A new object for DynamicUIVC.
     */
    public static DynamicUIVC newInstance(final Integer journeyServiceId,
                                          final Bundle bundle,
                                          final JourneyRequest journeyRequest,
                                          final String microAppIdentifier,
                                          final Integer serviceId) {

        // Never null: the manager creates a bundle when neither a journey nor a caller bundle is
        // available, so the putInt below cannot hit a null bundle.
        Bundle arguments = new DynamicUIManager().getBundleForMicroService(journeyServiceId, journeyRequest, bundle, microAppIdentifier);

        // These are static fields shared by every journey screen; resetting them before each new
        // fragment keeps a previous journey's offline flag and screen count from carrying over.
        // isOfflineOrUaePass reads the same flag.
        JourneyBusiness.OFFLINE = false;
        JourneyBusiness.screenNumber = 0;
        DynamicUIVC dynamicUIVC = new DynamicUIVC();
        if (serviceId != null) {
            // Stored after the manager's keys, so a SERVICE_ID already in the caller's bundle is
            // replaced when serviceId is non-null.
            arguments.putInt("SERVICE_ID", serviceId);
        }
        dynamicUIVC.setArguments(arguments);
        return dynamicUIVC;
    }

    /**
     * Instantiates a new dynamic ui vc.
     *
     * @param journeyServiceId the journey service id
     * @param journeyRequest   the journey request
     * @param parameters       the parameters
     * @param config           the config
     * @return the dynamic ui vc
     *
     * @see #newInstance(Integer, Bundle, JourneyRequest, String, Integer)
     */
    public static DynamicUIVC newInstance(final Integer journeyServiceId, final JourneyRequest journeyRequest, final JourneyParameters parameters, final JourneyConfig config) {
        // Skips DynamicUIManager entirely: the caller supplies request, parameters and config, and
        // the id is stored under both serviceId and SERVICE_ID.
        Bundle bundle = new Bundle();
        bundle.putParcelable("journeyRequest", journeyRequest);
        bundle.putParcelable("journeyParameters", parameters);
        bundle.putInt("serviceId", journeyServiceId);
        bundle.putInt("SERVICE_ID", journeyServiceId);
        bundle.putParcelable("config_key", config);

        // JOURNEY_INIT marks a fragment opened this way; informPreviousFragmentOfChanges uses it
        // to look one fragment fewer back in the stack.
        bundle.putBoolean(JOURNEY_INIT, true);
        JourneyBusiness.OFFLINE = false;
        JourneyBusiness.screenNumber = 0;
        DynamicUIVC dynamicUIVC = new DynamicUIVC();
        dynamicUIVC.setArguments(bundle);
        return dynamicUIVC;
    }


    @Override
    protected boolean isUAEPassRequired() {
        JourneyConfig config = getJourneyConfig();
        // True when the config or its auth modes are missing. It is also true when the modes
        // include any of SOP1, SOP2 or SOP3 and none of guest, mPay or the two DubaiID modes. For
        // example, [SOP2] gives true, [SOP2, guest] gives false, and [mPay] alone gives false.
        if (config == null || config.getAuthModes() == null ||
                (config != null && config.getAuthModes() != null &&
                        (config.getAuthModes().contains("SOP1")
                                || config.getAuthModes().contains("SOP2")
                                || config.getAuthModes().contains("SOP3"))
                        && !(config.getAuthModes().contains("guest")
                        || config.getAuthModes().contains("mPay")
                        || config.getAuthModes().contains("DubaiID_VERIFIED")
                        || config.getAuthModes().contains("DubaiID_UNVERIFIED")))) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean isOfflineOrUaePass() {
        // Reads the static flag that the newInstance factories reset to false.
        return JourneyBusiness.OFFLINE;
    }

    @Override
    protected int getJourneyId() {
        // Returns -1 when no parameters were passed, which matches no journey-type value in the
        // checks below.
        if (getJourneyParameters() != null) {
            return getJourneyParameters().getJourneyId();
        }
        return -1;
    }

    @Override
    protected void onPaymentSuccess(TransactionResponse transactionResponse) {
        // Two specific journeys open the transaction history with their own label instead of the
        // base success handling.
        if (getJourneyId() == JOURNEY_TYPE.JOURNEY_ID_AMAF_DONATIONS.getValue() || getJourneyId() == JOURNEY_TYPE.JOURNEY_ID_DUBAI_PUBLIC_PROSECUTION.getValue()) {
            openViewTransactionHistory(getJourneyId() == JOURNEY_TYPE.JOURNEY_ID_AMAF_DONATIONS.getValue() ? "AMAF Donations" : "DPP Payments");
        } else {
            super.onPaymentSuccess(transactionResponse);
        }
    }

    @Override
    protected void onPaymentCancelled(String command) {
        // One journey calls an API on cancel, and a fixed group only re-enables back navigation;
        // every other journey uses the base cancel handling.
        if (getJourneyId() == JOURNEY_TYPE.JOURNEY_ID_DRONE_REG.getValue()) {
            callApiOnCancelButtonClick(command);
        } else if (getJourneyId() == JOURNEY_TYPE.JOURNEY_ID_AMAF_DONATIONS.getValue() || getJourneyId() == JOURNEY_TYPE.JOURNEY_ID_DUBAI_PUBLIC_PROSECUTION.getValue()
                || getJourneyId() == JOURNEY_TYPE.JOURNEY_ID_GDRFA_REQUEST_REPORTS.getValue()
                || getJourneyId() == JOURNEY_TYPE.JOURNEY_ID_EASY_PAY.getValue()
                || getJourneyId() == JOURNEY_TYPE.JOURNEY_ID_PREMARITAL.getValue()
                || getJourneyId() == JOURNEY_TYPE.JOURNEY_ID_DOMESTIC_WORKER.getValue()) {
            setCanGoBack(true);
        } else {
            super.onPaymentCancelled(command);
        }
    }

    @Override
    protected CustomComponentFactory getCustomComponentFactory() {
        return new DNComponentsFactory();
    }

    protected HashMap<String, Object> getUser() {
        // Returns null rather than an empty map when the session has no user info.
        UserInfo userInfo = SessionManager.Companion.getInstance().getUser().getUserInfo();
        if (userInfo != null) {
            return userInfo.toMap();
        }
        return null;
    }

    // endregion LIFECYCLE

    // region BUS

    /**
     * Append new fragment to current fragment
     *
     * @param fragment fragment object to be added to current fragment
     */
    @Override
    @Subscribe
    public void pushFragment(UIBaseFragment fragment) {
        super.pushFragment(fragment);
    }

    /**
     * Trigger action on UIComponent after clicking on it
     *
     * @param trigger action to be run on component
     */
    @Override
    @Subscribe
    public void triggerAction(Trigger trigger) {
        super.triggerAction(trigger);
    }

    @Override
    @Subscribe
    public void onButtonCallback(ComponentCallback componentCallback) {

        // Set before the config check, so it stays true even when the method returns early.
        sendAdditionalHeaders = true;

        final String loggedInUserType = MdubaiCache.getInstance().getLoggedInUserType(getActivity());

        // Without a config there are no auth modes to validate, so the callback is dropped before
        // any handling, including the base class's.
        if (getJourneyConfig() == null) return;

        //Check type of user then call service
        if (!ServicesManager.validateServiceAccess(getJourneyConfig().getAuthModes(), loggedInUserType)) {
            // Users whose login type is not allowed for this service go to the service login
            // screen with the allowed modes and their current type, and the callback stops here.
            Intent intent = new Intent(getActivity(), ServiceLoginActivity.class);
            intent.putStringArrayListExtra("allowed_auth_modes", (ArrayList<String>) getJourneyConfig().getAuthModes());
            intent.putExtra("logged_in_user_type", loggedInUserType);
            startActivity(intent);
            return;
        }
        // Each branch returns only when it acts. If the activity is gone in the upgrade or share
        // branch, or journeyAction is null or matches no prefix, control falls through to the base
        // handler.
        if (componentCallback.getParams().toString().contains(Constants.UPGRADE_UAEPASS)) {
            if (getActivity() != null) {
                sendMessageToActivity(FragmentMessages.UPGRADE_UAEPASS);
                return;
            }
        } else if (componentCallback.getComponentName().equalsIgnoreCase("#SHARE")) {
            if (getActivity() != null) {
                ShareUtil.shareView(getActivity(), 0, getView());
                return;
            }
        } else if (componentCallback.getParams().containsKey("journeyAction")) {
            // Actions containing "#service" or "#journey" are routed through ServicesManager with
            // this screen's serviceId; a "#LOG_IN" prefix opens the login activity.
            String action = (String) componentCallback.getParams().getParam("journeyAction");
            if (action != null) {
                if (action.contains("#service") || action.contains("#journey")) {
                    new ServicesManager().showServiceOrJourney((MDubaiTabActivity) getActivity(), action, "internal", serviceId);
                    return;
                } else
                    if (action.startsWith("#LOG_IN")) {
                    Intent accountLabel = new Intent(getActivity(), NewLoginActivity.class);
                    startActivity(accountLabel);
                    return;
                }
            }
        } else if(componentCallback.getParams().containsKey("#payBill")){
            // The #payBill value is a JSON string read into a top-up model and paid through
            // doTopup, bypassing the base handler.
            String paymentParams = (String) componentCallback.getParams().getParam("#payBill");
            doTopup(GSONUtils.readString(paymentParams, AccountTopUpModel.class));
            return;
        }
        super.onButtonCallback(componentCallback);
    }

    @Subscribe
    public void getMessage(ArrayList<ComponentMessage> messages) {
        if (messages != null) {
            for (ComponentMessage message : messages) {
                // Each message is paired with the current screen's message definition of the same
                // id before PopupManager shows it on this fragment's view.
                PopupManager.handlePopUpMessage(message, getLastSequenceModel().getCurrentScreen().getMessage(message.getMId()), getAppActivity(), (ViewGroup) getView(), bus);
            }
        }

    }

    @Subscribe
    public void setFormUIViewPort(VariantInfoModel variantInfoModel) {
        // Only the box_full variant turns the form viewport on; other variants leave it as it is.
        if (variantInfoModel != null  && variantInfoModel.getVid().equals(StyleMapperContract.VARIANTS.box_full.name())) {
            getFormUI().setViewPort(true);
        }
    }

    @Produce
    public Screen getLastScreen() {
        // Produced on the bus, so components can get the current screen of the latest sequence.
        return getLastSequenceModel().getCurrentScreen();
    }

    // endregion BUS

    // region PUROTD


    /**
     * @return the hosting activity
     */
    @Override
    @Produce
    public AppCompatActivity getAppActivity() {
        return (AppCompatActivity) getActivity();
    }

    /**
     * @return journey parameters that needed to style sequence data
     */
    @Override
    @Produce
    public JourneyParameters getJourneyParameters() {
        return parameters;
    }

    /**
     * @return journey configuration
     */
    @Override
    @Produce
    public JourneyConfig getJourneyConfig() {
        return mJourneyConfig;
    }

    /**
     * @param title Set new title to the current Fragment
     *
     */
    @Override
    public void setTitle(String title) {
        // Empty or null titles are ignored, so the title already shown stays in place.
        if (!TextUtils.isEmpty(title)) {
            super.setTitle(title);
        }
    }

    @Override
    @Produce
    public RequestInterceptor getRequestInterceptor() {
        return super.getRequestInterceptor();
    }

    @Override
    @Subscribe
    public void handleTraceException(BaseException e) {
        super.handleTraceException(e);
    }

    @Override
    public boolean onBackPressed() {
        // Without a loaded sequence there is nothing to step back through, so the fragment pops
        // itself and reports the press as not consumed.
        if(getLastSequenceModel() == null){
            getNavigationFragment().popFragment();
            return false;
        }

        return super.onBackPressed();
    }

    private void informPreviousFragmentOfChanges() {
        // Runs only when the last sequence's back state is SERVER. It looks two fragments back, or
        // one when the fragment was built with JOURNEY_INIT. For example, with JOURNEY_INIT it
        // calls getLastFragment(1), then passes RESULT_OK to that fragment's target fragment with
        // the target's request code.
        boolean didFormDataChanged = getLastSequenceModel() != null && getLastSequenceModel().getBackState() == BackState.SERVER;
        if (didFormDataChanged) {
            int differentCount = 2;
            if (getArguments() != null && getArguments().containsKey(JOURNEY_INIT)) {
                differentCount--;
            }
            UIBaseFragment lastFragment = getNavigationFragment().getLastFragment(differentCount);
            if (lastFragment.getTargetFragment() != null) {
                lastFragment.getTargetFragment().onActivityResult(lastFragment.getTargetRequestCode(), Activity.RESULT_OK, null);
            }
        }
    }

    @Override
    protected void popToRootViewController() {
        if (getNavigationFragment() != null) {
            // When the empty dynamic marker is in the back stack, the previous fragment is told of
            // changes first, then the stack is popped to that marker; otherwise the pop goes to
            // the root.
            if (getNavigationFragment().hasFragmentWithTagInBackStack(DynamicUIManager.EMPTY_DYNAMIC_FRAGMENT_TAG)) {
                informPreviousFragmentOfChanges();
                getNavigationFragment().popFragmentsTillFragmentTag(DynamicUIManager.EMPTY_DYNAMIC_FRAGMENT_TAG, true);
            } else {
                getNavigationFragment().popToRootViewController();
            }
        }
    }

    @Override
    public void onViewWillAppear() {
        super.onViewWillAppear();
        if(getLastSequenceModel() == null){
            // Posted 50 ms later rather than popped inside the appear callback, and skipped if the
            // fragment has since become invisible or detached.
            new Handler().postDelayed(() -> {
                if (isVisible() && !isDetached()) getNavigationFragment().popFragment();
            }, 50);
        }
    }

    private void doTopup(AccountTopUpModel accountTopUpModel) {
        ArrayList<ServiceBills> serviceBillArrayList = new ArrayList<>();
        // The payment request takes a list, so the model's single bill is wrapped in one.
        serviceBillArrayList.add(accountTopUpModel.getServiceBills());

        EPayPaymentRequest ePayRequest = new EPayPaymentRequest();
        ePayRequest.setBills(serviceBillArrayList);
        // The default service id constant is used unless the model gives a non-empty id that
        // parses; e.g. "abc" throws, is caught, and the default stays.
        int serviceId = SERVICE_TYPE.SERVICE_ID_SALIK.getValue();
        try {
            if(!TextUtils.isEmpty(accountTopUpModel.getServiceId())) {
                serviceId= Integer.parseInt(accountTopUpModel.getServiceId());
            }
        }catch (Exception e){}
        // The amount comes from the first account: its balance string is parsed when present,
        // otherwise its top-up amount is used.
        float amount = accountTopUpModel.getServiceBills().getAccounts().get(0).getBalance() != null ?
                Float.parseFloat(accountTopUpModel.getServiceBills().getAccounts().get(0).getBalance()) : accountTopUpModel.getServiceBills().getAccounts().get(0).getTopupAmount();
        PaymentsUtil.showmPayPaymentController(getAppActivity(), serviceId, ePayRequest, amount);
    }

    @Override
    protected void shareAppLinks(Object result) {
        StringBuilder sbContent = new StringBuilder();
        // Store links are appended only to String results; any other result reaches the base class
        // as an empty string.
        if (result instanceof String) {
            sbContent.append(result)
                    .append(
                            "\n" +
                                    "https://play.google.com/store/apps/details?id=com.ixdemex.mdubai\n" +
                                    "https://apps.apple.com/ae/app/mdubai/id619712783");
        }
        super.shareAppLinks(sbContent.toString());
    }

    @Override
    @Produce
    public NewScreenVC getNewScreen() {
        // Produces this fragment itself as the screen for bus subscribers.
        return this;
    }


    // endregion PUROTD
}
