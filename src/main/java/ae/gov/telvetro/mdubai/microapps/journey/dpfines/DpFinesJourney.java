/*
 * Runs one server-driven journey screen flow for traffic fines on top of the shared journey base
 * class. onCreate builds an Otto bus and registers this fragment on it, so the @Subscribe methods
 * receive fragments, triggers, errors and component button callbacks, and the @Produce methods
 * supply the activity, parameters, config, interceptor and screen. Button callbacks drive a small
 * local state: #ADD opens a subscription form and sets isAddMode, which onViewWillAppear turns
 * into one reload; #EDIT rewrites the current screen model in place, and #DONE or back reload it.
 * Delete asks for confirmation, unsubscribes through the subscriptions layer, then removes the
 * matching components locally. The payment hooks keep nested payment params aside for a later
 * cancellation response, and the static factories build the arguments bundle that onCreate reads.
 */
package ae.gov.telvetro.mdubai.microapps.journey.dpfines;

import ae.gov.telvetro.communication.FragmentMessages;
import ae.gov.telvetro.fragmentnavigation.UIBaseFragment;
import ae.gov.telvetro.mdubai.appbase.dataaccess.categoriesLogicLayer.CategoriesAccessLayer;
import ae.gov.telvetro.mdubai.appbase.dataaccess.journeysLogicLayer.JourneysAccessLayer;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Category;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Journey;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.appbase.utils.MDubaiUrls;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.dpfines.utils.DPFineUtils;
import ae.gov.telvetro.mdubai.microapps.journey.JourneyId;
import ae.gov.telvetro.mdubai.microapps.journey.MDubaiJourneyBase;
import ae.gov.telvetro.mdubai.mpay.business.SubscriptionsLogicLayer;
import ae.gov.telvetro.mpay.control.DialogOperation;
import ae.gov.telvetro.mpay.control.ServiceMapper;
import ae.gov.telvetro.mpay.logs.ApplicationLogs;
import ae.gov.telvetro.mpay.logs.LogConstants;
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider;
import ae.gov.telvetro.mpay.utils.UIUtils;
import ae.gov.telvetro.network.exception.BaseException;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.MdubaiCache;
import ae.gov.telvetro.utils.MpayMapper;
import ae.gov.belvatro.journeyflow.business.JourneyBusiness;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.business.RequestInterceptor;
import ae.gov.belvatro.journeyflow.fragments.NewScreenVC;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentCallback;
import ae.gov.belvatro.journeyflow.model.JourneyParameters;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;
import ae.gov.belvatro.journeyflow.model.Screen;
import ae.gov.belvatro.journeyflow.model.Sequence;
import ae.gov.belvatro.journeyflow.model.Trigger;
import ae.gov.belvatro.journeyflow.model.payment.JourneyPaymentRequestParams;
import ae.gov.belvatro.journeyflow.model.payment.PaymentResponse;
import ae.gov.belvatro.journeyflow.utils.Constants;
import ae.gov.belvatro.journeyflow.utils.LocalComponentFactory;
import ae.belvatro.librarypayment.mwallet.response.TransactionResponse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixdemex.mdubai.R;
import com.squareup.otto.Bus;
import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class DpFinesJourney extends MDubaiJourneyBase {


    /**
     * Set only by #EDIT and only while getCanGoBack() is true; #DONE or back clear it, and each of
     * those also reloads the screen.
     */
    private boolean isEditMode;
    private JourneyParameters parameters;
    /**
     * Set just before the add form is pushed and consumed once by the next onViewWillAppear.
     */
    private boolean isAddMode;
    private SubscriptionsLogicLayer subscriptionLayer;
    /**
     * Nested params taken out of the payment params by getUpdatedPaymentParams and read back by
     * getPaymentParamsForCancellation; null until the first payment with nested params.
     */
    private JourneyPaymentRequestParams[] cancelPaymentParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bus is created and registered before any producer or subscriber below can be
        // reached; each onCreate gets a fresh bus.
        bus = new Bus();
        bus.register(this);

        serviceId = ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DP_FINES.getValue();

        Bundle bundle = getArguments();
        // Without this key, parameters stays null and getJourneyParameters produces null.
        if (bundle != null && bundle.containsKey("journeyParameters")) {
            parameters = bundle.getParcelable("journeyParameters");
        }

        // Uses getId() of the enum constant, whereas serviceId above uses getValue().
        subscriptionLayer = new SubscriptionsLogicLayer(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DP_FINES.getId());
        setTitle(getString(R.string.traffic_fines));

        sendAdditionalHeaders = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sendMessageToActivity(FragmentMessages.HIDE_APP_BAR_SHADOW);
    }

    @Override
    @Subscribe
    public void pushFragment(UIBaseFragment fragment) {
        super.pushFragment(fragment);
    }

    @Override
    @Subscribe
    public void triggerAction(Trigger trigger) {
        super.triggerAction(trigger);
    }

    @Subscribe
    @Override
    public void onButtonCallback(ComponentCallback componentCallback) {

        String componentName = componentCallback.getComponentName();
        switch (componentName) {
            case "#ADD":
                navigateToAddCarScreen();
                break;
            case "#EDIT":
                // Edit mode is entered only when the base class allows going back; otherwise the
                // tap is ignored.
                if (getCanGoBack()) {
                    isEditMode = true;
                    handleEditButtonClick();
                }
                break;
            case "#DELETE":
                handleDeleteButtonCallback(componentCallback);
                break;
            case "#DONE":
                // Outside edit mode #DONE does nothing.
                if (isEditMode) {
                    isEditMode = false;
                    reloadJourneyScreen();
                }
                break;
            case "#CANCEL":
                onBackPressed();
                break;
            default:
                super.onButtonCallback(componentCallback);
                break;
        }
    }


    @Produce
    @Override
    public AppCompatActivity getAppActivity() {
        return (AppCompatActivity) getActivity();
    }

    @Override
    @Produce
    public JourneyParameters getJourneyParameters() {
        return parameters;
    }

    @Produce
    @Override
    public JourneyConfig getJourneyConfig() {
        return mJourneyConfig;
    }

    @Override
    public void setTitle(String text) {
        // Null or empty titles are dropped, so the previous title stays visible.
        if (!TextUtils.isEmpty(text)) {
            super.setTitle(text);
        }
    }

    @Override
    protected boolean isOfflineOrUaePass() {
        // Returns the static OFFLINE flag, which both newInstance factories reset to false.
        return JourneyBusiness.OFFLINE;
    }

    /**
     * Each param with an empty nested list is kept as is. A param with nested params is left out,
     * and its nested list is stored in cancelPaymentParams, so a later such param overwrites an
     * earlier one. Example: [a, b(x, y)] returns [a, timestamp] and stores [x, y]. If no param has
     * nested params, the field keeps whatever it held before.
     */
    @Override
    protected JourneyPaymentRequestParams[] getUpdatedPaymentParams(JourneyPaymentRequestParams[] paramsArray) {
        ArrayList<JourneyPaymentRequestParams> list = new ArrayList<>();
        for (JourneyPaymentRequestParams param: paramsArray) {
            if (param.getParams().isEmpty()) {
                list.add(param);
            } else {
                this.cancelPaymentParams = new JourneyPaymentRequestParams[param.getParams().size()];
                this.cancelPaymentParams = param.getParams().toArray(this.cancelPaymentParams);
            }
        }
        JourneyPaymentRequestParams param = new JourneyPaymentRequestParams();
        param.setName("timestamp");
        // The timestamp is the current epoch time in milliseconds, appended as the last param.
        param.setValue(String.valueOf(new Date().getTime()));
        list.add(param);
        JourneyPaymentRequestParams[] params = new JourneyPaymentRequestParams[list.size()];
        return list.toArray(params);
    }

    @Override
    protected void setTitleForScreen(Screen screenModel) {
        // Screens whose name contains "intro-screen" get the fixed traffic fines title. Other
        // screens use the model's title, which setTitle ignores when it is empty.
        if (!screenModel.getName().contains("intro-screen")) {
            setTitle(screenModel.getTitle());
        } else {
            setTitle(getString(R.string.traffic_fines));
        }
    }

    @Override
    public void onViewWillAppear() {
        super.onViewWillAppear();

        Sequence sequence = getLastSequenceModel();

        if (sequence != null) {
            Screen screen = sequence.getCurrentScreen();
            setTitleForScreen(screen);
        }

        // After returning from the add form, the flag is cleared before the reload so the reload
        // runs only once.
        if (isAddMode) {
            isAddMode = false;
            reloadJourneyScreen();
        }
    }

    private void handleDeleteButtonCallback(ComponentCallback componentCallback) {

        HashMap<?, ?> params = componentCallback.getParams().toMap();
        String carNickname = null;
        // the last non-null entry keyed "value" (any case) holds the car nickname
        for (Object key : params.keySet()) {
            String name = String.valueOf(key);
            if (params.get(name) != null && name.equalsIgnoreCase("value")) {
                if (params.get(name) != null) {
                    carNickname = params.get(name).toString();
                } else {
                    carNickname = null;
                }
            }
        }
        // Computed before the null check; a null nickname yields 0, because equalsIgnoreCase(null)
        // is false.
        int associatedVehicleNumberCount = getVehicleCountAssociatedWithNickName(carNickname);

        // Without a nickname no request is sent, and only the generic error alert is shown.
        if (carNickname != null) {
            unSubscribeVehicleService("DPFINE", carNickname, associatedVehicleNumberCount);
        } else {
            MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.err_unexpected_error));
        }
    }

    /**
     * Counts components on the current screen whose value equals the nickname, ignoring case.
     * Example: values "Car1", "car1" and "Other" with the nickname "CAR1" give 2. Returns 0 when
     * no sequence is loaded or the screen has no components.
     */
    private int getVehicleCountAssociatedWithNickName(String carNickName) {
        int vehicleCount = 0;
        Sequence lastSequence = getLastSequenceModel();
        if (lastSequence != null) {
            Screen screenModel = lastSequence.getCurrentScreen();

            if (screenModel.getComponents() != null) {
                List<Component> components = screenModel.getComponents();
                for (int i = 0; i < components.size(); i++) {
                    Component component = components.get(i);
                    if (component.getValue() != null && component.getValue().equalsIgnoreCase(carNickName)) {
                        vehicleCount++;
                    }
                }
            }
        }
        return vehicleCount;
    }

    /**
     * Logs the click, then hands the unsubscribe work to the confirmation dialog as a
     * DialogOperation, so nothing is sent unless the dialog runs it. The loader is hidden in both
     * callbacks. On success the screen is updated locally instead of being fetched again.
     */
    public void unSubscribeVehicleService(final String serviceCode, final String nickName, final int vehicleCount) {

        ApplicationLogs.logEvent(LogConstants.kLoggerEventDeleteSubscriptionButtonClicked,
                LogConstants.kLoggerSubComponentDeleteSubscribtion, "None");

        DialogOperation dialogOperation = new DialogOperation() {
            @Override
            public void execute() {
                showLoader();
                subscriptionLayer.unSubscribe(nickName, serviceCode, new SDGResponseCallback<Boolean>() {
                    @Override
                    public void onResponse(SDGResponse<Boolean> sdgResponse) {
                        hideLoader();
                        deleteComponentAndReload(nickName);
                    }

                    @Override
                    public void onFailure(SDGResponseError sdgResponseError) {
                        hideLoader();
                        handleError(sdgResponseError);
                    }
                });
            }
        };

        String deleteMessage = null;
        // Example: a count of 3 picks the associated-vehicles message formatted with 3; a count of
        // 0 or 1 picks the plain confirmation.
        if (vehicleCount > 1) {
            deleteMessage = this.getString(R.string.txt_delete_associated_confirmation, vehicleCount);
        } else {
            deleteMessage = this.getString(R.string.txt_delete_confirmation);
        }
        UIUtils.showAlertDialog(getActivity(), this.getString(R.string.txt_delete_confirmation_header), deleteMessage, dialogOperation);
    }

    private void navigateToAddCarScreen() {
        // Set before the push so that the next onViewWillAppear, after the form closes, reloads
        // the list.
        isAddMode = true;

        String spName = MpayMapper.getSPName(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DP_FINES.getValue());
        // Looked up in the cached provider map by the provider name mapped from the service value;
        // if the name is absent, a null provider goes into the bundle.
        ServiceProvider currentSP = MdubaiCache.getInstance().getSpList().get(spName);

        Bundle bundle = new Bundle();
        bundle.putString("serviceId", "2");
        bundle.putString("serviceCode", "DPFINE");
        bundle.putBoolean("addMode", true);
        bundle.putBoolean("pushNotification", false);
        bundle.putBoolean("showNotification", false);
        bundle.putParcelable("currentSp", currentSP);

        // The form class is resolved from the same service code that is put in the bundle.
        Class cls = ServiceMapper.getSubscriptionForm("DPFINE");

        getNavigationFragment().pushFragment(cls, bundle);
    }

    private void handleEditButtonClick() {
        // Mutates the current screen model in place and redraws it from the changed model; the
        // edit trigger is posted even when no sequence is loaded.
        Sequence sequence = getLastSequenceModel();
        if (sequence != null) {
            Screen screenModel = sequence.getCurrentScreen();
            if (screenModel.getMenu() != null && screenModel.getMenu().size() == 1) {
                ArrayList<Component> components = screenModel.getMenu();
                // A menu with exactly one item has that item replaced by a Done component built
                // from it; other menu sizes are left unchanged.
                components.set(0, LocalComponentFactory.getMenuDoneComponent(getContext(), components.get(0)));
                screenModel.setMenu(components);
            }

            if (screenModel.getComponents() != null && screenModel.getComponents().size() > 0) {
                List<Component> components = screenModel.getComponents();
                for (int i = 0; i < components.size(); i++) {
                    Component component = components.get(i);
                    if (!component.getType().equalsIgnoreCase("selectable_group")) {
                        // Stepping the index back after a removal keeps the loop on the element
                        // that shifted into slot i. Example: types [text, selectable_group,
                        // button] end as [selectable_group].
                        components.remove(i);
                        i--;
                    }

                }
                screenModel.setComponents(components);
            }
            showData(screenModel);

        }
        triggerEditAction();
    }

    /**
     * Removes components by the same case-insensitive match used for counting, so the number
     * removed equals the count shown in the confirmation, provided the screen has not changed in
     * between. No server reload happens here, and edit mode stays on.
     */
    private void deleteComponentAndReload(String nickName) {
        Sequence lastSequence = getLastSequenceModel();
        if (lastSequence != null) {
            Screen screenModel = lastSequence.getCurrentScreen();

            if (screenModel.getComponents() != null) {
                List<Component> components = screenModel.getComponents();
                for (int i = 0; i < components.size(); i++) {
                    Component component = components.get(i);
                    if (component.getValue() != null && component.getValue().equalsIgnoreCase(nickName)) {

                        components.remove(i);
                        i--;

                    }
                }
                screenModel.setComponents(components);
                showData(screenModel);
                // Posting the edit trigger again keeps the redrawn screen in its edit
                // presentation.
                triggerEditAction();
            }
        }

    }

    @Override
    public boolean onBackPressed() {
        // In edit mode, back only leaves edit mode and reloads. With no sequence loaded, it pops
        // to the root. The method returns false on every path.
        if (isEditMode) {
            isEditMode = false;
            reloadJourneyScreen();
        } else {
            if (getLastSequenceModel() == null) {
                getNavigationFragment().popToRootViewController();
            } else {
                super.onBackPressed();
            }
        }
        return false;
    }

    /**
     * A null request is replaced by a new one. The journey id and locale are written into the
     * request, and the journey colours come from the current category or, failing that, from the
     * category looked up by service id. "journeyParameters" is the key onCreate reads. Resetting
     * OFFLINE here affects every reader of that static flag.
     */
    public static DpFinesJourney newInstance(JourneyRequest requestParams, JourneyConfig journeyConfig) {

        if (requestParams == null) {
            requestParams = new JourneyRequest();
        }

        requestParams.setJourney(JourneyId.DP_FINES.getValue());
        requestParams.setLang(LocalizationUtility.getLocale());

        Category category = ServicesManager.getCurrentCategory();
        if (category == null) {
            category = new CategoriesAccessLayer().getCategoryByServiceID(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DP_FINES.getValue());
        }

        JourneyParameters journeyParameters = new JourneyParameters();
        journeyParameters.setJourneyColorStart(category.getColorFrom());
        journeyParameters.setJourneyColorEnd(category.getColorTo());


        Bundle bundle = new Bundle();
        bundle.putParcelable("journeyRequest", requestParams);
        bundle.putParcelable("journeyParameters", journeyParameters);
        bundle.putParcelable("config_key", journeyConfig);
        bundle.putBoolean(JOURNEY_INIT, true);
        JourneyBusiness.OFFLINE = false;
        DpFinesJourney fragment = new DpFinesJourney();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Starts from the default config. When the caller passes a request, the base and sub URL are
     * replaced by the stored journey's endpoint if that journey is found; a null request keeps the
     * defaults. The remaining steps match the other factory.
     */
    public static DpFinesJourney newInstance(JourneyRequest requestParams) {
        JourneyConfig journeyConfig = getDpConfig();
        if (requestParams == null) {
            requestParams = new JourneyRequest();
        } else {
            Journey journey = new JourneysAccessLayer().getJourneyById(ae.gov.telvetro.utils.Enum.JOURNEY_TYPE.JOURNEY_ID_DP_FINES.getValue());
            if (journey != null) {
                journeyConfig.setBaseURL(journey.getEndPoint().getBaseUrl());
                journeyConfig.setSubURL(journey.getEndPoint().getSubUrl());
            }
        }

        requestParams.setJourney(JourneyId.DP_FINES.getValue());
        requestParams.setLang(LocalizationUtility.getLocale());

        Category category = ServicesManager.getCurrentCategory();
        if (category == null) {
            category = new CategoriesAccessLayer().getCategoryByServiceID(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_DP_FINES.getValue());
        }

        JourneyParameters journeyParameters = new JourneyParameters();
        journeyParameters.setJourneyColorStart(category.getColorFrom());
        journeyParameters.setJourneyColorEnd(category.getColorTo());


        Bundle bundle = new Bundle();
        bundle.putParcelable("journeyRequest", requestParams);
        bundle.putParcelable("journeyParameters", journeyParameters);
        bundle.putParcelable("config_key", journeyConfig);
        bundle.putBoolean(JOURNEY_INIT, true);
        JourneyBusiness.OFFLINE = false;
        DpFinesJourney fragment = new DpFinesJourney();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Combines the shared journey base URL with a fixed sub path; used only by the single-argument
     * factory.
     */
    private static JourneyConfig getDpConfig() {
        JourneyConfig journeyConfig = new JourneyConfig();
        journeyConfig.setBaseURL(MDubaiUrls.JOURNEY_BASE_URL);
        journeyConfig.setSubURL("secure/sdg/brinorio/paperless/5.0.0/api/journey");
        return journeyConfig;
    }

    @Override
    protected void onPaymentSuccess(TransactionResponse transactionResponse) {
        // Opens the transaction history with the label shown, whatever the transaction response
        // contains.
        openViewTransactionHistory("DP Fines");
    }

    @Override
    protected int getJourneyId() {
        return ae.gov.telvetro.utils.Enum.JOURNEY_TYPE.JOURNEY_ID_DP_FINES.getValue();
    }

    private void triggerEditAction() {
        Trigger trigger = Trigger.EDIT_ACTION;
        // The payload is set on the shared EDIT_ACTION constant before each post, and every
        // subscriber to Trigger on this bus, including triggerAction above, receives it.
        trigger.setObject(true);
        bus.post(trigger);
    }

    @Override
    protected PaymentResponse getPaymentParamsForCancellation() {
        PaymentResponse response = new PaymentResponse();
        response.setStatusCode(Constants.PAYMENT_CANCELLATION_CODE);
        response.setStatusDescription("Cancelled");
        // The stored nested params replace any cancellation params already in the response. When
        // none are stored, the response carries only the code and description.
        if (this.cancelPaymentParams != null && this.cancelPaymentParams.length > 0) {
            response.clearPaymentCancellationParams();
            for (JourneyPaymentRequestParams param: this.cancelPaymentParams) {
                response.addPaymentCancellationParam(param);
            }
        }
        return response;
    }

    private void reloadJourneyScreen() {
        // The request params are reset before loading, so loadSequence runs from the reset
        // request.
        resetJourneyRequestParams();
        loadSequence();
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request code 1000 with result 400, and only while the activity is alive and
        // not finishing. Every other result goes to the base class.
        if (requestCode == 1000 && resultCode == 400) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                SDGResponseError responseError = null;
                // canGoBack is forced on, and the base back handler is called directly, which
                // skips this class's edit-mode handling.
                canGoBack = true;
                super.onBackPressed();
                if (data != null && data.getExtras() != null && data.getExtras().containsKey("PAYMENT_RESPONSE")) {
                    responseError = (SDGResponseError) data.getSerializableExtra("PAYMENT_RESPONSE");
                }
                // The error from the "PAYMENT_RESPONSE" extra is used when present; otherwise null
                // is passed to the failure alert.
                DPFineUtils.INSTANCE.showPaymentFailureAlert(getActivity(), getView(), responseError, true);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Produce
    @Override
    public NewScreenVC getNewScreen() {
        // The fragment itself is produced as the screen controller for the journey components.
        return this;
    }

    @Override
    protected boolean isUAEPassRequired() {
        return false;
    }
}
