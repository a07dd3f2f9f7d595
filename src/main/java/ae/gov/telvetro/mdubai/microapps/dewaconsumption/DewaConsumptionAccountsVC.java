/*
 * Lists the user's DEWA contract accounts and keeps the list current when the user comes back from
 * linking one. onViewCreated builds the business object, wires the list and the link button, then
 * calls loadAccounts. loadAccounts clears and refills the shared accounts list from the reply and
 * calls showAccounts, which refreshes the adapter and shows the empty view when nothing came back.
 * The loaded flag lets onViewWillAppear fetch again only after the link button cleared it.
 */
package ae.gov.telvetro.mdubai.microapps.dewaconsumption;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.microapps.dawaconsumption.model.DCContractAccount;
import ae.gov.telvetro.mdubai.microapps.dewaconsumption.business.DCDewaConsumptionBusiness;
import ae.gov.telvetro.mdubai.microapps.dewaconsumption.response.DCInquiryResponse;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * DEWA consumption's first screen: the contract accounts that DEWA holds for the user's Emirates
 * ID. An account opens its consumption (DewaConsumptionVC); with none, the user links one
 * (DewaConsumptionMyIdLinkVC) and the accounts load again on return.
 */
public class DewaConsumptionAccountsVC extends MDubaiBaseFragment {

    private DCDewaConsumptionBusiness business;
    /**
     * The adapter is built over this same list, so it is cleared and refilled in place rather than
     * replaced; a new list would leave the adapter showing stale rows.
     */
    private final List<DCContractAccount> accounts = new ArrayList<>();
    private ArrayAdapter<DCContractAccount> adapter;
    private View noAccountsView;
    private TextView noAccountsText;
    /**
     * True once a load has started; only the link button sets it back to false, which is what
     * makes onViewWillAppear load again.
     */
    private boolean loaded;

    @Override
    public int getLayoutId() {
        return R.layout.ma_dc_dewa_consumption_accounts_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.dc_dewa_consumption));
        // A null result or the text "Not Available" falls back to a fixed version string, so the
        // business object is never built without one.
        String version = Common.getAppVersion(getContext());
        if (version == null || version.equalsIgnoreCase("Not Available"))
            version = "12.4";
        business = new DCDewaConsumptionBusiness(SERVICE_TYPE.SERVICE_ID_DEWA_CONSUMPTIONS.getId(), version);
        noAccountsView = view.findViewById(R.id.layout_dc_no_accounts);
        noAccountsText = view.findViewById(R.id.txt_dc_no_accounts);

        adapter = new ArrayAdapter<DCContractAccount>(getActivity(), android.R.layout.simple_list_item_2, android.R.id.text1, accounts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                DCContractAccount account = getItem(position);
                // An account with an empty or null nickname is shown by its contract account name
                // instead.
                String name = TextUtils.isEmpty(account.getNickName()) ? account.getContractAccountName() : account.getNickName();
                ((TextView) row.findViewById(android.R.id.text1)).setText(name);
                ((TextView) row.findViewById(android.R.id.text2)).setText(getString(R.string.dc_contract_account, account.getContractAccount()));
                return row;
            }
        };
        ListView listView = view.findViewById(R.id.list_dc_accounts);
        listView.setAdapter(adapter);
        // position indexes the accounts list directly, which holds because the adapter is backed
        // by that list.
        listView.setOnItemClickListener((parent, row, position, id) ->
                gotoFragment(DewaConsumptionVC.getInstance(accounts.get(position), business.getLoginSessionId(), false)));
        InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.btn_dc_link_account), v -> {
            // Cleared before leaving so that onViewWillAppear, on return from the link screen,
            // asks DEWA again.
            loaded = false;
            gotoFragment(new DewaConsumptionMyIdLinkVC());
        });
        loadAccounts();
    }

    @Override
    public void onViewWillAppear() {
        super.onViewWillAppear();
        // Back from linking an account: ask DEWA again.
        if (!loaded && business != null && !isShowingLoader()) {
            loadAccounts();
        }
    }

    private void loadAccounts() {
        // Set before the request starts, so an onViewWillAppear that arrives meanwhile does not
        // start a second load.
        loaded = true;
        showWaitingDialog();
        business.loadContractAccounts(getActivity(), new SDGResponseCallback<DCInquiryResponse>() {
            @Override
            public void onResponse(SDGResponse<DCInquiryResponse> response) {
                hideWaitingDialog();
                DCInquiryResponse inquiry = response.body();
                // An unsuccessful code, a null body or a missing account list all leave the list
                // empty, which shows the no-accounts view with its default text.
                accounts.clear();
                if (inquiry != null && inquiry.isSuccess() && inquiry.getAccountList() != null) {
                    accounts.addAll(inquiry.getAccountList());
                }
                showAccounts(null);
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideWaitingDialog();
                accounts.clear();
                showAccounts(error);
            }
        });
    }

    /**
     * The accounts, or the way to link one; a failure other than a missing link says what failed.
     */
    private void showAccounts(SDGResponseError error) {
        // The callback can arrive after the fragment was detached; getString would then fail, so
        // nothing is updated.
        if (!isAdded()) {
            return;
        }
        adapter.notifyDataSetChanged();
        noAccountsView.setVisibility(accounts.isEmpty() ? View.VISIBLE : View.GONE);
        // With no error, or an error without a cause, the default no-accounts text is shown;
        // otherwise the cause's message. For example, a timeout whose cause says "timeout" shows
        // "timeout".
        noAccountsText.setText(error == null || error.getCause() == null
                ? getString(R.string.dc_dewa_no_accounts) : error.getCause().getMessage());
    }
}
