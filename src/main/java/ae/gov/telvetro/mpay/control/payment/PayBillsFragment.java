/*
 * Shows a service provider's payable bills as an expandable list, one group per active service,
 * and lets the user pick bills to pay. Loading starts at readParameters, then loadActiveServices
 * fetches active services and then pay services, and showBills builds the adapter through
 * createBills. Both fetched lists are static, so they are shared by every instance and are reused
 * on later appearances until a refresh is requested or onDestroy clears them. For the SP_ETISALAT
 * and SP_DU providers with more than one active service, initTabs adds prepaid and postpaid tabs,
 * and onTabSelected rebuilds the list for just that tab's service.
 */
package ae.gov.telvetro.mpay.control.payment;

import ae.gov.telvetro.fragmentnavigation.UIBaseFragment;
import ae.gov.telvetro.mpay.ApplicationConstants;
import ae.gov.telvetro.mpay.control.subscription.MainSubscriptionFragment;
import ae.gov.telvetro.mpay.logs.ApplicationLogs;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.mpay.model.payment.Account;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.mpay.model.subscription.ActiveEntityService;
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider;
import ae.gov.telvetro.mpay.service.PaymentServiceClient;
import ae.gov.telvetro.mpay.service.ServiceClientFactory;
import ae.gov.telvetro.mpay.service.SubscriptionServiceClient;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mpay.utils.Utils;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.duleaf.mpay.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PayBillsFragment extends AbstractBillsFragment implements TabLayout.OnTabSelectedListener {

    /**
     * Its label text is also the select-all state: showing the select-all string means nothing is
     * selected yet.
     */
    private TextView selectAllView;

    /**
     * Tab to select at the end of showBills; chosen in initTabs from selectedTab or serviceId, and
     * null when no tabs are shown.
     */
    private TabLayout.Tab defaultTab;
    /**
     * Service code of the last selected tab; initTabs uses it to restore that tab, and
     * buttonClicked uses it to pick the service to edit.
     */
    private String selectedTab;

    private MenuItem editButton;

    /**
     * When true, loadActiveServices goes to the network even if the static lists are already
     * filled.
     */
    private boolean refresh;

    /**
     * Read from the "currentSp" argument; most methods call into it without a null check, so it
     * must be set before loading starts.
     */
    protected ServiceProvider sp;

    /**
     * Static, so the lists outlive a single view and are seen by every instance of this class
     * until onDestroy sets them to null.
     */
    private static List<ActiveEntityService> activeServicesByEntity;
    private static List<ServiceBills> payServicesList;

    /**
     * Rebuilt by every createBills call and handed to each new adapter, mapping a ServiceBills id
     * to its entry.
     */
    private Map<String, ServiceBills> servicesById = new HashMap<>();

    private ServicesBillAdapter adapter;

    /**
     * Stays -1 unless passed as an argument; values 4 and 5 make initTabs open on the postpaid
     * tab.
     */
    private int serviceId = -1;


//////////////////////////////////////////////////////////////////
//////
//////
//////   ------------------ Life cycle ----------------//////
//////
//////
//////////////////////////////////////////////////////////////////

    @Override
    public int getLayoutId() {
        return R.layout.main_service_bills;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first, because loadActiveServices needs sp and refresh.
        readParameters();
        setHasOptionsMenu(true);
        initUI(view);
        loadActiveServices();
    }

    @Override
    public void onViewWillAppear() {
        super.onViewWillAppear();
        // Runs on each reappearance; with cached lists and no refresh this makes no request and
        // only rebuilds the list.
        loadActiveServices();
    }

    @Override
    public void onViewWillDisappear() {
        super.onViewWillDisappear();

        // This fragment will be presented/hide several times for other fragments; This lines used
        // to hide previous viewed content & avoid duplication for every appearance
        billsListView.setAdapter((ExpandableListAdapter)null);
        hidePayment();
    }

//////////////////////////////////////////////////////////////////
//////
//////
//////   ------------------ Data manipulation ----------------//////
//////
//////
//////////////////////////////////////////////////////////////////

    protected void readParameters() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("currentSp")) {
                // Later code calls sp.getId() directly, so a bundle without "currentSp" leads to a
                // failure once loading starts.
                sp = (ServiceProvider) bundle.get("currentSp");
            }

            if (bundle.containsKey("refresh")) {
                refresh = bundle.getBoolean("refresh");
            }

            if (bundle.containsKey("paymentList")) {
                paymentBills = (ArrayList) bundle.getParcelable("paymentList");
            }

            if (bundle.containsKey("serviceId")) {
                serviceId = bundle.getInt("serviceId");
            }
        }

        // A "refresh" intent extra overrides the argument value and is then removed, so only the
        // first read after it is set forces a reload.
        Bundle intentExtras = getActivity().getIntent().getExtras();
        if (intentExtras != null) {
            if (intentExtras.containsKey("refresh")) {
                refresh = intentExtras.getBoolean("refresh");
                getActivity().getIntent().removeExtra("refresh");
            }
        }
    }

    public void loadActiveServices() {
        // The loader is hidden on each success, failure and cached path below.
        showLoader();

        ServiceClientFactory serviceClientFactory = ServiceClientFactory.getInstance();
        SubscriptionServiceClient subscriptionServiceClient = serviceClientFactory
                .getSubscriptionServiceClient(getServiceId());
        final PaymentServiceClient paymentServiceClient = serviceClientFactory.getPaymentServiceClient(getServiceId());


        // The network is used only when no active services are cached or a refresh was requested.
        // Otherwise this method makes no request and shows the cached lists again.
        if (Utils.isEmpty(activeServicesByEntity) || refresh) {
            // Pay services are requested only after this response arrives, because showBills needs
            // both lists to match bills to services.
            subscriptionServiceClient.getActiveServicesByEntity(sp.getId(), new SDGResponseCallback<List<ActiveEntityService>>() {
                @Override
                public void onResponse(SDGResponse<List<ActiveEntityService>> response) {
                    // The fragment may have detached while the request was in flight; without
                    // getActivity() the UI can't be touched.
                    if (getActivity() == null){
                        return;
                    }

                    activeServicesByEntity = response.body();

                    // For the RTA provider, services that don't belong to this provider entry are
                    // dropped before any bills are built.
                    if (sp.getId().equalsIgnoreCase(ApplicationConstants.SP_RTA)) {
                        removeUnselectedServices();
                    }

                    // A cached pay-services list is kept unless it is empty or a refresh was
                    // requested.
                    if (Utils.isEmpty(payServicesList) || refresh) {
                        paymentServiceClient.getPayServicesList(sp.getId(), new SDGResponseCallback<List<ServiceBills>>() {
                            @Override
                            public void onResponse(SDGResponse<List<ServiceBills>> response) {
                                if (getActivity() == null){
                                    return;
                                }

                                hideLoader();
                                payServicesList = response.body();

                                ApplicationLogs.logEvent("load_subscribed_services_by_entity_successful", CacheManager.INSTANCE.getUserCredentials().getEmail(),
                                        "None", sp.getId(), "None");

                                showBills();
                            }

                            @Override
                            public void onFailure(SDGResponseError error) {
                                hideLoader();
                                logError(error);

                            }
                        });

                    } else {
                        hideLoader();
                        showBills();
                    }
                }

                @Override
                public void onFailure(SDGResponseError error) {
                    hideLoader();
                    logError(error);
                }
            });

        } else {
            hideLoader();
            // On the cached path, bills are shown only when pay services were loaded before.
            if (payServicesList != null) {
                showBills();
            }
        }
    }

    private void showBills() {
        // Does nothing when there are no active services, so the adapter detached on disappearing
        // stays null.
        if (!Utils.isEmpty(activeServicesByEntity)) {
            // Non-null only when tabs are shown; it is the first service, and it limits the list
            // to a single group.
            ActiveEntityService selectedTabService = initTabs();

            SparseArray<List<Bill>> bills = createBills(payServicesList, activeServicesByEntity, selectedTabService);

            // Without tabs every active service becomes a group; with tabs only the tab's service
            // does, so group 0 is that service.
            List<ActiveEntityService> servicesForBills = (selectedTabService == null) ? activeServicesByEntity : new ArrayList<ActiveEntityService>();

            if (selectedTabService != null) {
                servicesForBills.add(selectedTabService);

            }

            adapter = new ServicesBillAdapter(PayBillsFragment.this, servicesForBills, bills, servicesById, sp, PayBillsFragment.this);
            billsListView.setAdapter(adapter);

            // Groups start expanded; the click listener below consumes clicks, so groups can't be
            // collapsed by tapping.
            for (int i = 0; i < servicesForBills.size(); i++) {
                billsListView.expandGroup(i);
            }

            billsListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    CheckedTextView checkedTextView = adapter.getParentCheckBox(groupPosition);
                    // A hidden group check box means the group can't be bulk-selected, so the
                    // click is consumed with no change.
                    if (checkedTextView.getVisibility() == View.GONE)
                        return true;

                    Set<CheckBox> checkBoxes = adapter.getCheckBoxes(groupPosition);
                    // Toggles the whole group: if the group box was checked, every child check box
                    // and bill becomes unselected.
                    boolean checked = !checkedTextView.isChecked();
                    for (CheckBox checkBox : checkBoxes
                            ) {

                        checkBox.setChecked(checked);
                    }

                    for (Bill bill : adapter.getChilds(groupPosition)
                            ) {
                        bill.setSelected(checked);
                    }
                    setCheckAllMessage(groupPosition, checkedTextView, checked);
                    // Called after the bills' selected flags change, so the payment section works
                    // from the new selection.
                    handlePaymentSection();
                    adapter.notifyDataSetChanged();
                    return true;
                }
            });

            if (defaultTab != null) {
                // When this changes the selection, onTabSelected rebuilds the list for that tab
                // alone.
                defaultTab.select();
            }

            // Makes the menu be created again, so the edit button's visibility follows the newly
            // loaded pay services.
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Removes RTASALIK unless the provider's service id is 1, and RTANOL unless it is 2. Example:
     * [RTASALIK, RTANOL] with service id 2 removes index 0, steps i back to -1, and then checks
     * RTANOL at index 0 and keeps it.
     */
    private void removeUnselectedServices(){
        if (activeServicesByEntity != null && activeServicesByEntity.size() > 0) {
            for (int i = 0; i < activeServicesByEntity.size(); i++) {
                ActiveEntityService activeEntityService = activeServicesByEntity.get(i);
                if ((activeEntityService.getServiceCode().equalsIgnoreCase("RTASALIK") && sp.getServiceId() !=1) ||
                        (activeEntityService.getServiceCode().equalsIgnoreCase("RTANOL") && sp.getServiceId() !=2)){

                    // Changes the shared static list in place, so the filtered result is also what
                    // later cached reloads see.
                    activeServicesByEntity.remove(i);
                    // Stepping back keeps the element that moved into slot i from being skipped.
                    i--;
                }
            }
        }

    }

    private void initUI(View view) {

        InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.main_lay), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the background moves focus off any input and hides the keyboard.
                v.requestFocus();
                hideKeyBoard();
            }
        });

        initSelectAll(view);
    }

    private void initSelectAll(View view) {
        selectAllView = (TextView) view.findViewById(R.id.lbl_select_all);
        InstrumentationCallbacks.setOnClickListenerCalled(selectAllView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CharSequence text = selectAllView.getText();

                boolean isSelected = false;

                String selectAll = getString(R.string.lbl_select_all_services);
                String unSelectAll = getString(R.string.lbl_un_select_all_services);

                // The current label decides the action: "select all" checks every box and switches
                // the label to "unselect all", and any other text does the opposite.
                if (selectAll.equals(text)){
                    selectAllView.setText(unSelectAll);
                    isSelected = true;
                } else {
                    selectAllView.setText(selectAll);
                    isSelected = false;
                }

                if (adapter != null)
                    adapter.setCheckBoxesChecked(isSelected);

            }
        });
    }

    /**
     * Maps each group position to that group's bills. Only services that pass the tab filter get
     * positions, so with services [A, B] and tab B the result is {0: B's bills}. A service with no
     * matching ServiceBills still gets an empty list, and voucher services add no bills.
     */
    private SparseArray<List<Bill>> createBills(List<ServiceBills> servicesBills, List<ActiveEntityService> services, ActiveEntityService tabEntityService) {
        SparseArray<List<Bill>> bills = new SparseArray<>();
        // Cleared first, so the map holds only services shown by this call.
        servicesById.clear();

        int groupPosition = 0;
        for (ActiveEntityService activeEntityService : services) {
            if (tabEntityService == null || activeEntityService.getServiceCode().equalsIgnoreCase(tabEntityService.getServiceCode())) {

                ArrayList<Bill> childBills = new ArrayList<>();
                bills.put(groupPosition, childBills);

                for (ServiceBills serviceBills : servicesBills) {

                    if (serviceBills.getId().equals(activeEntityService.getServiceId()) && serviceBills.isVoucherService() == false) {

                        List<Account> accounts = serviceBills.getAccounts();
                        servicesById.put(serviceBills.getId(), serviceBills);
                        // The overload appends one bill per account into childBills, which is
                        // already stored under groupPosition.
                        createBills(serviceBills, childBills, accounts);
                        bills.put(groupPosition, childBills);
                    }
                }

                groupPosition++;
            }
        }
        return bills;
    }

    private void setCheckAllMessage(int groupPosition, CheckedTextView selectAll, boolean checked) {
        // The label carries the group's child count, e.g. a checked group of 3 bills gets the
        // un-select-all text formatted with 3.
        String lbl_select_all = getString(checked ? R.string.lbl_un_select_all : R.string.lbl_select_all, adapter.getChildrenCount(groupPosition));
        selectAll.setText(lbl_select_all);
        selectAll.setChecked(checked);
        adapter.setCheckAllChecked(groupPosition, checked);
    }

    @Override
    protected void processCallBackMessage(int status) {
        if (getActivity() == null){
            return;
        }

        // The base class handles the status first; this adds logging and navigation for status 2
        // (success) and status 3 (failure).
        super.processCallBackMessage(status);
        switch (status) {
            case 2:
                ApplicationLogs.logEvent("payment_successful", "None", "pay_services_view", "payment", getPaymentResponseToLog());

                // After a successful payment the user is moved to the transactions tab before the
                // success alert is shown.
                gotoTransactionsTab();
                MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.ALERT_MSG_TRANSACTION_SUCCESSFUL));
                break;
            case 3:

                ApplicationLogs.logEvent("pay_services_payment_failed", "None", "None", getErrorMessage());

                break;
        }
    }

    private void logError(SDGResponseError error) {
        // Logging reads the user's email, so it is skipped without credentials, but the error
        // dialog is shown either way.
        if (CacheManager.INSTANCE.getUserCredentials() != null)
            ApplicationLogs.logEvent("load_subscribed_services_by_entity_failed", CacheManager.INSTANCE.getUserCredentials().getEmail(),
                    "None", sp.getId(), getErrorMessage());

        showDialogError(error);
    }

//////////////////////////////////////////////////////////////////
//////
//////
//////   ------------------ Handle bills selection ----------------//////
//////
//////
//////////////////////////////////////////////////////////////////

    @Override
    protected SparseArray<List<Bill>> getAllBills() {
        // Before showBills has built an adapter there are no bills, so an empty array is returned
        // instead of null.
        if (adapter != null) {
            return adapter.getAllBills();
        }
        return new SparseArray<>();
    }

    void handleSingleSelection(CheckBox checkBox, int groupPosition, int childPosition) {

        // The adapter updates the child selection; a checked box shows the payment section and an
        // unchecked one hides it.
        adapter.selectedChild(groupPosition, childPosition, checkBox.isChecked());

        if (checkBox.isChecked()) {
            handlePaymentSection();
        } else {
            hidePayment();
        }

        adapter.notifyDataSetChanged();
    }

    void handleCheckBoxClicked(CheckBox childCheckBox, int groupPosition, int childPosition) {
        boolean checked = childCheckBox.isChecked();
        adapter.getChild(groupPosition, childPosition).setSelected(checked);
        // Starts true and is ANDed with each bill's flag, so one unselected bill turns it false.
        // Example: 2 of 3 selected gives false, and the group label offers select-all.
        boolean allChecked = true;

        for (Bill bill : adapter.getChilds(groupPosition)
                ) {
            allChecked &= bill.isSelected();
        }

        CheckedTextView selectAll = adapter.getParentCheckBox(groupPosition);
        setCheckAllMessage(groupPosition, selectAll, allChecked);

        handlePaymentSection();
        adapter.notifyDataSetChanged();
    }

//////////////////////////////////////////////////////////////////
//////
//////
//////   ------------------ Option menu ----------------//////
//////
//////
//////////////////////////////////////////////////////////////////

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_text, menu);
        editButton = menu.findItem(R.id.text);
        editButton.setTitle(R.string.lbl_edit);
        // Visible only if at least one pay service has accounts to edit.
        editButton.setVisible(hasAccounts());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.text) {
            buttonClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    private void buttonClicked() {

        ApplicationLogs.logEvent("edit_accounts_button_clicked", "payment", "None");

        Bundle bundle = new Bundle();
        bundle.putParcelable("currentSp", sp);
        // The full lists are passed unless the provider is SP_ETISALAT, or SP_DU with more than
        // one service. In those cases only the selected tab's service goes on, or the first
        // service when no tab was selected yet.
        if(!sp.getId().equalsIgnoreCase(ApplicationConstants.SP_ETISALAT) && (!sp.getId().equalsIgnoreCase(ApplicationConstants.SP_DU) ||
                activeServicesByEntity == null || activeServicesByEntity.size() <= 1)){
            // The bundle accepts only ArrayList, so the lists are cast.
            bundle.putParcelableArrayList("activeServices", (ArrayList<? extends Parcelable>) activeServicesByEntity);
            bundle.putParcelableArrayList("paymentBills", (ArrayList<? extends Parcelable>) payServicesList);
            gotoFragment(MainSubscriptionFragment.class, bundle);
        }else {
            List<ActiveEntityService> activeServicesByEntityTabs = new ArrayList<>();
            // Stops at the first match; if selectedTab matches no service code, an empty list is
            // passed.
            for (ActiveEntityService activeEntityService: activeServicesByEntity) {
                if (selectedTab == null) {
                    activeServicesByEntityTabs.add(activeEntityService);
                    break;
                }else if (selectedTab.equalsIgnoreCase(activeEntityService.getServiceCode())) {
                    activeServicesByEntityTabs.add(activeEntityService);
                    break;
                }
            }
            bundle.putParcelableArrayList("activeServices", (ArrayList<? extends Parcelable>) activeServicesByEntityTabs);
            bundle.putParcelableArrayList("paymentBills", (ArrayList<? extends Parcelable>) payServicesList);
            gotoFragment(MainSubscriptionFragment.class, bundle);
        }
    }

    private boolean hasAccounts() {
        // True as soon as any pay service has a non-empty account list.
        if (payServicesList != null && payServicesList.size() > 0) {
            for (ServiceBills serviceBills : payServicesList) {
                if (serviceBills.getAccounts() != null && serviceBills.getAccounts().size() > 0)
                    return true;
            }
        }
        return false;
    }

//////////////////////////////////////////////////////////////////
//////
//////
//////   ------------------ Tabs ----------------//////
//////
//////
//////////////////////////////////////////////////////////////////

    private ActiveEntityService initTabs() {

        View mainView = getView();
        ActiveEntityService entityService = null;

        // Tabs appear only with a view, an SP_ETISALAT or SP_DU provider, and more than one active
        // service; otherwise null is returned and showBills shows all services.
        if (mainView != null && (sp.getId().equalsIgnoreCase(ApplicationConstants.SP_ETISALAT)
                || sp.getId().equalsIgnoreCase(ApplicationConstants.SP_DU)) && activeServicesByEntity.size() > 1) {

            TabLayout tabLayout = (TabLayout) getView().findViewById(R.id.tabLayout);
            // Clears earlier tabs and listeners, because this runs on every showBills call and
            // would otherwise add duplicates.
            tabLayout.removeAllTabs();
            tabLayout.clearOnTabSelectedListeners();
            tabLayout.setVisibility(View.VISIBLE);

            for (int i = 0; i < activeServicesByEntity.size(); i++) {

                ActiveEntityService activeEntityService = activeServicesByEntity.get(i);

                if (i == 0) {
                    entityService = activeEntityService;
                }

                TabLayout.Tab tab = tabLayout.newTab();

                int textId = R.string.prepaid;
                // Service codes containing ETISALATBILL or DUBILL get the postpaid label; all
                // others get prepaid.
                if (activeEntityService.getServiceCode().contains("ETISALATBILL") || activeEntityService.getServiceCode().contains("DUBILL")) {
                    textId = R.string.postpaid;
                }

                tab.setText(getString(textId));
                tab.setTag(activeEntityService);
                tabLayout.addTab(tab);
                // A tab matching the last selected service code becomes the default; otherwise
                // serviceId decides. Since the loop keeps assigning, the last tab meeting a rule
                // wins.
                if (selectedTab != null && selectedTab.equalsIgnoreCase(activeEntityService.getServiceCode())) {
                    this.defaultTab = tab;
                } else {

                    if (sp.getId().equalsIgnoreCase(ApplicationConstants.SP_DU) || sp.getId().equalsIgnoreCase(ApplicationConstants.SP_ETISALAT)) {

                        // Service ids 4 and 5 open on the postpaid tab, any other on the prepaid tab
                        if ((serviceId == 5 || serviceId == 4) && textId == R.string.postpaid) {
                            this.defaultTab = tab;
                        } else if ((serviceId != 5 && serviceId != 4) && textId == R.string.prepaid) {
                            this.defaultTab = tab;
                        }
                    }
                }

            }
            // Registered only after the tabs are added, so only later selections reach
            // onTabSelected.
            tabLayout.addOnTabSelectedListener(this);
        }
        return entityService;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        getNavigationFragment().hideKeyBoard();

        ActiveEntityService entityservice = (ActiveEntityService) tab.getTag();
        List<ActiveEntityService> activeServicesByEntityTabs = new ArrayList<>();
        activeServicesByEntityTabs.add(entityservice);

        // createBills receives the full service list so servicesById is rebuilt, while the filter
        // limits groups to this tab's service at position 0.
        SparseArray<List<Bill>> bills = createBills(payServicesList, activeServicesByEntity, entityservice);

        adapter = new ServicesBillAdapter(this, activeServicesByEntityTabs, bills, servicesById, sp, this);
        adapter.setBills(bills);
        adapter.setEntityServices(activeServicesByEntityTabs);

        billsListView.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        for (int i = 0; i < activeServicesByEntityTabs.size(); i++) {
            billsListView.expandGroup(i);
        }

        handlePaymentSection();

        if (entityservice != null)
            selectedTab = entityservice.getServiceCode();

        if (editButton != null && bills.get(0)!= null) {
            // The edit button follows whether this tab's single group has any bills.
            editButton.setVisible(bills.get(0).size() > 0);
        }
    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onDestroy() {
        // Clears the shared caches, so the next instance loads both lists from the network.
        activeServicesByEntity = null;
        payServicesList = null;
        super.onDestroy();
    }

    /**
     * Pushes the breakdown screen once for each account of this bill whose nickname equals the
     * given one.
     */
    public void handleBillBreakDown(ServiceBills bill, String nickName) {
        ApplicationLogs.logEvent("breakdown_detail_button_clicked", "payment", "None");

        for (Account account : bill.getAccounts()) {
            if (account.getNickname().equals(nickName)) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("addMode", true);
                bundle.putParcelable("serviceBills", bill);
                bundle.putParcelable("account", account);

                getNavigationFragment().pushFragment(getBillBreakDownFragment(), getBillBreakDownBundle(bundle));
            }
        }
    }

    @Override
    public String getServiceId() {
        // Used to pick the service clients; an empty string is returned when no provider is set.
        return (sp != null) ? String.valueOf(sp.getServiceId()) : "";
    }

    /**
     * Hook for subclasses to add to the breakdown arguments; here it returns the bundle unchanged.
     */
    protected Bundle getBillBreakDownBundle(Bundle bundle) {
        return bundle;
    }

    /**
     * Hook for subclasses to open a different breakdown screen; here it is BillBreakDownFragment.
     */
    protected Class<? extends UIBaseFragment> getBillBreakDownFragment() {
        return BillBreakDownFragment.class;
    }
}
