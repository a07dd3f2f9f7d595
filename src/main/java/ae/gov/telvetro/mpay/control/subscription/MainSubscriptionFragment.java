/*
 * Shows the active services of the provider in sp as an expandable list, with one group per
 * service and that service's saved accounts as children, and lets the user open an account's
 * subscription form or unsubscribe it. The provider, active services and bills arrive as fragment
 * arguments. loadActiveServices fetches the services only when none were passed, then
 * createAccounts builds per-group Subscription lists by matching bills to services. Intent extras
 * read on reappearing (refresh, serviceId, nickName, oldNickName, deleteAccount) make that rebuild
 * rename or drop the edited account. Unsubscribing removes the account from both the adapter and
 * the shared bill list, and an empty list sends the user back to the bills view.
 */
package ae.gov.telvetro.mpay.control.subscription;

import ae.gov.telvetro.communication.FragmentCommunicator;
import ae.gov.telvetro.communication.FragmentMessages;
import ae.gov.telvetro.mpay.control.DialogOperation;
import ae.gov.telvetro.mpay.control.FragmentBase;
import ae.gov.telvetro.mpay.control.ServiceMapper;
import ae.gov.telvetro.mpay.logs.ApplicationLogs;
import ae.gov.telvetro.mpay.logs.LogConstants;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.payment.Account;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.mpay.model.subscription.ActiveEntityService;
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider;
import ae.gov.telvetro.mpay.model.subscription.Subscription;
import ae.gov.telvetro.mpay.service.ServiceClientFactory;
import ae.gov.telvetro.mpay.service.SubscriptionServiceClient;
import ae.gov.telvetro.mpay.utils.UIUtils;
import ae.gov.telvetro.mpay.utils.Utils;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.CallbackHandler;
import ae.gov.telvetro.utils.CallbackResponse;
import ae.gov.telvetro.utils.KeyValueParams;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import com.duleaf.mpay.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MainSubscriptionFragment extends FragmentBase {

    public static final int SUCCESS_LOAD_DETAILS = 10;
    public static final int FAILED_LOAD_DETAILS = -10;
    private static final int SUCCESS_UNSUBSCRIBE = 2;

    private ExpandableListView subscriptionsListView;
    private ServicesSubscriptionAdapter adapter;

    private String nickName;
    private String serviceId;
    private String oldNickName;

    /**
     * Static, but cleared when a view is created, so each screen starts from its own arguments.
     * loadActiveServices only fetches when this list is empty.
     */
    private static List<ActiveEntityService> activeServicesByEntity;
    /**
     * Keyed by group index, which is the position in activeServicesByEntity. A service with no
     * matching bill has no entry.
     */
    private SparseArray<List<Subscription>> accounts;
    /**
     * Set from the intent extras or after a successful unsubscribe. It is put back on the intent
     * by goToBillsView.
     */
    private boolean refresh;
    private boolean deleteAccount;
    /**
     * Static and filled from the "paymentBills" argument. unSubscribe removes accounts from it so
     * that later rebuilds do not show them again.
     */
    private static List<ServiceBills> payServicesList;
    private Subscription subscriptionInfo;

    private Subscription selectAccountForDeleting;

    private MenuItem doneButton;

    private ServiceProvider sp;

    /**
     * Set when an unsubscribe starts through loadSubscriptionDetailsAndUnsubscribe, and reset to
     * -1 if loading the details fails.
     */
    private int selectedGroupPosition;
    private int selectedChildPosition;
    @Override public int getLayoutId() {
        return R.layout.frag_main_service_subscriptions;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared before the arguments are read, so a screen opened without "activeServices" makes
        // loadActiveServices fetch the list.
        activeServicesByEntity = null;
        Bundle bundle = getArguments();
        if(bundle != null){
            if(bundle.containsKey("currentSp")){
                this.sp = (ServiceProvider) bundle.get("currentSp");
            }
            if(bundle.containsKey("activeServices")){
                this.activeServicesByEntity=(List<ActiveEntityService>) bundle.get("activeServices");
            }
            if(bundle.containsKey("paymentBills")){
                this.payServicesList=(List<ServiceBills>)bundle.get("paymentBills");
            }
        }
        // initUI dereferences sp, so the "currentSp" argument must be present before this point.
        setHasOptionsMenu(true);
        initUI(view);
        loadActiveServices();
    }

    /**
     * Extras are read from the activity's intent only when it carries "refresh". The following
     * load rebuilds from the lists already held, because activeServicesByEntity is normally
     * non-empty by now, so no new fetch is needed.
     */
    @Override public void onViewDidAppear() {
        super.onViewDidAppear();
        Bundle bundle = getActivity().getIntent().getExtras();
        if(bundle!= null  && bundle.containsKey("refresh")){
            this.refresh = bundle.getBoolean("refresh");
            this.serviceId= bundle.getString("serviceId");
            this.nickName= bundle.getString("nickName");
            this.deleteAccount = bundle.getBoolean("deleteAccount");
            this.oldNickName = bundle.getString("oldNickName");
        }
        loadActiveServices();
    }
    /**
     * For each service index i, every bill whose id equals that service's id is turned into a list
     * of Subscriptions stored under i. If two bills share an id, the later one overwrites the
     * entry. Example: services [A, B] and one bill for B with two accounts give {1: [two
     * subscriptions]}, with no entry for 0.
     */
    private SparseArray<List<Subscription>> createAccounts(List<ServiceBills> bills,List<ActiveEntityService> services){
        SparseArray<List<Subscription>> accounts = new SparseArray<>();
        for (int i = 0; i < services.size(); i++) {
            ActiveEntityService service=services.get(i);
            List<Subscription> childs=new ArrayList<>();
            for (ServiceBills serviceBill:bills) {
                if(serviceBill.getId().equals(service.getServiceId())){
                    Iterator<Account> it = serviceBill.getAccounts().iterator();
                    while (it.hasNext()){
                        Account account = it.next();
                        Subscription subscription = new Subscription();
                        subscription.setNickname(account.getNickname());
                        subscription.setSubscriptionType(account.getSubscriptionType());
                        subscription.setPushNotificationEnabled(account.isPushNotificationEnabled());
                        // Apply a pending rename or deletion of the edited account
                        if(refresh && serviceBill.getId().equals(serviceId) && account.getNickname().equals(oldNickName)){
                            if(deleteAccount){
                                // The iterator removes the account from the list returned by
                                // getAccounts, and continue keeps it out of the children.
                                it.remove();
                                continue;
                            }else {
                                subscription.setNickname(nickName);
                            }

                        }
                        // The identifier comes from ServiceMapper, using the bill's service code
                        // and the account's identifier map.
                        subscription.setIdentifier(ServiceMapper.getIdentifier(serviceBill.getServiceCode(), account.getIdentifiers().toHashMap()));
                        childs.add(subscription);
                    }
                    accounts.put(i, childs);
                }
            }
        }
        return accounts;
    }

    private void initUI(View view) {

        subscriptionsListView = (ExpandableListView) view.findViewById(R.id.listView_main_subscription);

        // FEWA uses a fixed abbreviation string. Every other provider's title comes from
        // Utils.getSPName.
        if(sp.getId().equalsIgnoreCase("FEWA")){
            setTitle(getString(R.string.lbl_fewa_abbrevation));
        }else{
            setTitle(Utils.getSPName(sp));
        }
    }

    /**
     * refresh and sp are written onto the activity's intent before goBack runs, which a Handler
     * delays by 500 ms.
     */
    protected void goToBillsView() {
        Intent intent = getActivity().getIntent();
        intent.putExtra("refresh", this.refresh);
        intent.putExtra("currentSp", this.sp);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                goBack();
            }
        }, 500);
    }

    @Override
    public void onViewWillAppear() {
        super.onViewWillAppear();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared first so that only the inflated text item remains, relabelled as
        // Done.
        menu.clear();
        inflater.inflate(R.menu.menu_text, menu);

        doneButton = menu.findItem(R.id.text);
        doneButton.setTitle(R.string.lbl_done);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.text) {
            buttonClicked();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void buttonClicked() {
        ApplicationLogs.logEvent("edit_accounts_done_button_clicked", "payment", "None");
        goToBillsView();
    }


    /**
     * The accounts are rebuilt from the lists, which creates new Subscription objects. If a child
     * form reported a notification change, isEnabled is reapplied to the child at
     * groupIndex/childIndex. Example: toggling group 0, child 1 to true and returning sets that
     * rebuilt child's push flag to true.
     */
    private void createAccounts(){
        accounts=createAccounts(payServicesList,activeServicesByEntity);
        if(isListUpdated){
            isListUpdated = false;
            accounts.get(groupIndex).get(childIndex).setPushNotificationEnabled(isEnabled);
        }
        if(!Utils.isEmpty(activeServicesByEntity)){
            adapter = new ServicesSubscriptionAdapter(this, activeServicesByEntity, accounts);
            // With no accounts in any group, the screen returns to the bills view instead of
            // showing an empty list.
            if(!adapter.hasChilds()) {
                goToBillsView();
                return;
            }
            subscriptionsListView.setAdapter(adapter);
            for (int i = 0; i < activeServicesByEntity.size(); i++) {
                subscriptionsListView.expandGroup(i);
            }
            subscriptionsListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View view, final int groupPosition, final int childPosition, long id) {
                    Bundle bundle=new Bundle();
                    // The clicked positions are remembered so that the callback's result can be
                    // reapplied by the next createAccounts.
                    groupIndex = groupPosition;
                    childIndex = childPosition;
                    ActiveEntityService service = adapter.getGroup(groupPosition);
                    bundle.putString("serviceId",service.getServiceId());
                    bundle.putParcelable("currentSp", sp);
                    bundle.putString("nickName", adapter.getChild(groupPosition, childPosition).getNickname());
                    bundle.putBoolean("addMode", false);
                    bundle.putString("serviceCode", service.getServiceCode());
                    bundle.putBoolean("pushNotification",adapter.getChild(groupPosition,childPosition).isPushNotificationEnabled());
                    bundle.putBoolean("showNotification",activeServicesByEntity.get(groupPosition).isPushNotificationEnabled());
                    // When the child form reports success, the callback data is cast to a boolean
                    // and the adapter row is updated at once. isListUpdated makes the next rebuild
                    // keep the change.
                    bundle.putParcelable("callback", new CallbackHandler(new CallbackResponse() {
                        @Override
                        public void handleSuccessMessage(Object data) {
                            super.handleSuccessMessage(data);
                            isEnabled = (boolean) data;
                            adapter.updateChildForNotification(groupPosition, childPosition, isEnabled);
                            isListUpdated = true;
                        }
                    }));
                    // The form class is chosen by service code. When there is none, a toast is
                    // shown and the click is not consumed.
                    Class subForm = ServiceMapper.getSubscriptionForm(adapter.getGroup(groupPosition).getServiceCode());
                    if(subForm == null){
                        showToast(R.string.err_no_subscription_form);
                        return false;
                    }
                    gotoFragment(subForm,bundle);
                    return true;
                }
            });
        }

    }

    /**
     * The services are fetched only when the list is empty. On failure, serviceId, nickName and
     * the error message are logged with the customer's email, and an error dialog is shown.
     */
    public void loadActiveServices(){
        SubscriptionServiceClient serviceClient = ServiceClientFactory.getInstance().getSubscriptionServiceClient(String.valueOf(sp.getServiceId()));
        if(Utils.isEmpty(activeServicesByEntity)){
            serviceClient.getActiveServicesByEntity(sp.getId(), new SDGResponseCallback<List<ActiveEntityService>>() {

                @Override
                public void onResponse(SDGResponse<List<ActiveEntityService>> data) {
                    activeServicesByEntity = data.body();
                    createAccounts();
                }

                @Override
                public void onFailure(SDGResponseError error) {
                    KeyValueParams paramsL = new KeyValueParams();
                    paramsL.addParam("serviceId", serviceId);
                    paramsL.addParam("nickName", nickName);
                    paramsL.addParam("errorMessage", getErrorMessage());
                    ApplicationLogs.logEvent(LogConstants.kLoggerEventUnsubscribeFail, CacheManager.INSTANCE.getCustomer().getEmailAddress(), "None", "None", paramsL);
                    showDialogError(error);
                }
            });
        }else{
            createAccounts();
        }
    }

    /**
     * The account's nickname comes from getAccountNickName. After the subscription info loads,
     * unSubscribe runs with the stored positions. On failure the loader is hidden and both
     * positions are reset to -1, with no dialog shown.
     */
    public void loadSubscriptionDetailsAndUnsubscribe(final int selectedGroupPosition, final int selectedChildPosition) {
        this.selectedGroupPosition = selectedGroupPosition;
        this.selectedChildPosition = selectedChildPosition;
        nickName = adapter.getChild(selectedGroupPosition, selectedChildPosition).getAccountNickName();
        serviceId = adapter.getGroup(selectedGroupPosition).getServiceId();
        String serviceCode = adapter.getGroup(selectedGroupPosition).getServiceCode();

        showLoader();

        SubscriptionServiceClient serviceClient = ServiceClientFactory.getInstance().getSubscriptionServiceClient(getSpServiceid());
        serviceClient.getSubscriptionInfo(serviceCode, nickName, new SDGResponseCallback<Subscription>() {
            @Override
            public void onResponse(SDGResponse<Subscription> data) {
                hideLoader();
                subscriptionInfo = data.body();
                unSubscribe(MainSubscriptionFragment.this.selectedGroupPosition, MainSubscriptionFragment.this.selectedChildPosition);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideLoader();
                MainSubscriptionFragment.this.selectedGroupPosition = -1;
                MainSubscriptionFragment.this.selectedChildPosition = -1;
            }
        });

    }

    private String getSpServiceid() {
        return sp != null ? String.valueOf(sp.getServiceId()):"";
    }


    /**
     * nickName and serviceId are recorded for the log entries below. The network call is made only
     * inside the DialogOperation handed to the confirmation alert.
     */
    public void unSubscribe(final int groupPosition, final int childPosition){
        ApplicationLogs.logEvent(LogConstants.kLoggerEventDeleteSubscriptionButtonClicked, LogConstants.kLoggerSubComponentDeleteSubscribtion, "None");
        nickName = adapter.getChild(groupPosition, childPosition).getNickname();
        serviceId = adapter.getGroup(groupPosition).getServiceId();

        DialogOperation operation = new DialogOperation() {
            @Override
            public void execute() {
                SubscriptionServiceClient serviceClient = ServiceClientFactory.getInstance().getSubscriptionServiceClient(getSpServiceid());
                ActiveEntityService service = adapter.getGroup(groupPosition);
                final Subscription selectedAccount = adapter.getChild(groupPosition, childPosition);
                serviceClient.unSubscribe(service.getServiceCode(), selectedAccount.getNickname(), new SDGResponseCallback<Boolean>() {
                    @Override
                    public void onResponse(SDGResponse<Boolean> data) {
                        MainSubscriptionFragment.this.refresh = true;
                        // The first child equal to selectedAccount is removed from the adapter's
                        // group. The first account with the same nickname is then removed from
                        // each bill whose id matches, so that a later createAccounts does not
                        // restore it.
                        Iterator<Subscription> it = adapter.getChilds(groupPosition).iterator();
                        while (it.hasNext()) {
                            if(it.next().equals(selectedAccount)){
                                it.remove();
                                break;
                            }
                        }
                        String removedServiceId = adapter.getGroup(groupPosition).getServiceId();
                        for (ServiceBills bill : payServicesList) {
                            if (bill.getId().equals(removedServiceId)) {
                                Iterator<Account> accountIt = bill.getAccounts().iterator();
                                while (accountIt.hasNext()) {
                                    if (accountIt.next().getNickname().equals(selectedAccount.getNickname())) {
                                        accountIt.remove();
                                        break;
                                    }
                                }
                            }
                        }
                        KeyValueParams paramsL = new KeyValueParams();
                        paramsL.addParam("serviceId", serviceId);
                        paramsL.addParam("nickName", nickName);
                        ApplicationLogs.logEvent(LogConstants.kLoggerEventUnsubscribeSuccess, CacheManager.INSTANCE.getCustomer().getEmailAddress(), "None", "None", paramsL);
                        logEvent("removed", getServiceCode(), FragmentMessages.ACCOUNT_UNSUBSCRIBE, true);

                        showToast(R.string.info_unsubscribed_successfully);
                        addToUserData(selectAccountForDeleting);
                        // If the last account was removed, the screen goes back to the bills view.
                        // Otherwise the adapter is told to redraw.
                        if(!adapter.hasChilds()) {
                            goToBillsView();
                            return;
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        KeyValueParams paramsL = new KeyValueParams();
                        paramsL.addParam("serviceId", serviceId);
                        paramsL.addParam("nickName", nickName);
                        paramsL.addParam("errorMessage", getErrorMessage());
                        ApplicationLogs.logEvent(LogConstants.kLoggerEventUnsubscribeFail, CacheManager.INSTANCE.getCustomer().getEmailAddress(), "None", "None", paramsL);
                        logEvent("removed", getServiceCode(), FragmentMessages.ACCOUNT_UNSUBSCRIBE, false);
                        showDialogError(error);
                    }
                });
            }
        };
        UIUtils.showAlertDialog(getActivity(), R.string.txt_delete_confirmation_header, R.string.txt_delete_confirmation, operation);
    }

    /**
     * Returns the code of the first active service whose id equals the current serviceId, or null
     * when none matches.
     */
    private String getServiceCode() {
        for (ActiveEntityService entityService:activeServicesByEntity) {
            if(entityService.getServiceId().equals(serviceId))
                return entityService.getServiceCode();
        }

        return null;
    }

    private void saveUserData() {
        if(subscriptionInfo != null && subscriptionInfo.getSubscriptionType().equals(Subscription.SUBSCRIPTION_TYPE_AUTO)
                && getActivity() instanceof FragmentCommunicator){
            String serviceCode = null;
            for (ActiveEntityService entityService:activeServicesByEntity) {
                if(entityService.getServiceId().equals(serviceId))
                    serviceCode = entityService.getServiceCode();
            }
            if(serviceCode == null)
                return;

            sendMessageToActivity(FragmentMessages.ADD_AUTO_SUB_USER_DATA, AbstractSubscriptionFragment.getAutoSubDeleteInfo(subscriptionInfo, serviceCode));
        }
    }

    private void addToUserData(Subscription subscription) {
    }

    /**
     * The position of the last clicked child, and the notification result its form returned, are
     * carried to the next createAccounts.
     */
    int groupIndex = -1;
    int childIndex = -1;
    boolean isListUpdated = false;
    boolean isEnabled = false;
}
