/*
 * Lists tenancy contracts in a ListView whose adapter holds the contracts list, the one list that
 * every callback edits in place. onViewCreated builds the adapter, which is also given this
 * fragment, and the logic layer, then loads the contracts. Each network call shows the waiting
 * dialog and hides it on both success and failure. showContracts is where the list is redrawn and
 * the empty message toggled, and it does nothing once the fragment is detached.
 */
package ae.gov.telvetro.mdubai.microapps.ejari;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.ejari.business.EjariLogicLayer;
import ae.gov.telvetro.mdubai.microapps.ejari.model.EjariUserDataModel;
import ae.gov.telvetro.mdubai.microapps.ejari.response.EjariContractDetailResponse;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The user's tenancy contracts: those found by their Emirates ID and those kept in their data.
 * A tapped contract opens its details (EjariDetailVC); a kept one can be swiped away and deleted.
 */
public class EjariVC extends MDubaiBaseFragment {

    /**
     * Shared by reference with the adapter, so it is changed in place and never replaced.
     */
    private final List<EjariUserDataModel> contracts = new ArrayList<>();
    private EjariLogicLayer logicLayer;
    private EjariAdapter adapter;
    private View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.ma_ejari_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.ejari));
        emptyView = view.findViewById(R.id.textViewEjariEmpty);
        adapter = new EjariAdapter(this, contracts);
        ((ListView) view.findViewById(R.id.listViewEjari)).setAdapter(adapter);
        // The logic layer is keyed by the Ejari service id as a string.
        logicLayer = new EjariLogicLayer(String.valueOf(SERVICE_TYPE.SERVICE_ID_EJARI.getValue()));
        loadContracts();
    }

    private void loadContracts() {
        showWaitingDialog();
        logicLayer.loadAllEjariContracts(new SDGResponseCallback<List<EjariUserDataModel>>() {
            @Override
            public void onResponse(SDGResponse<List<EjariUserDataModel>> response) {
                hideWaitingDialog();
                // Cleared before adding, so a reload replaces the list; a null body leaves it
                // empty.
                contracts.clear();
                if (response.body() != null) {
                    contracts.addAll(response.body());
                }
                showContracts();
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideWaitingDialog();
                // The list is left as it was; on the first load that means empty, so the empty
                // message shows.
                showContracts();
                // The user data answers 404 when the user keeps no contract: the empty message.
                if (error.code() != 404) {
                    handleError(error);
                }
            }
        });
    }

    private void showContracts() {
        // Callbacks can arrive after the fragment is detached; nothing is drawn then.
        if (!isAdded()) {
            return;
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(contracts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks for the contract's details and shows them, or says that the service has none for it.
     */
    public void getDetailsFromContractNumber(EjariUserDataModel contract) {
        showWaitingDialog();
        // Only this one contract is asked for, and only the first detail returned is shown.
        logicLayer.loadAllContractDetails(getContext(), Collections.singletonList(contract), new SDGResponseCallback<List<EjariContractDetailResponse>>() {
            @Override
            public void onResponse(SDGResponse<List<EjariContractDetailResponse>> response) {
                hideWaitingDialog();
                // The dialog is hidden first; the alert and the navigation are skipped once the
                // fragment is detached.
                if (!isAdded()) {
                    return;
                }
                if (response.body() == null || response.body().isEmpty()) {
                    MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.ejari_contract_not_found));
                } else {
                    gotoFragment(EjariDetailVC.newInstance(response.body().get(0)));
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideWaitingDialog();
                handleError(error);
            }
        });
    }

    /**
     * Deletes a kept contract from the user's data, then from the list.
     */
    public void deleteEjariContractFromUserData(final EjariUserDataModel contract) {
        showWaitingDialog();
        logicLayer.deleteContractFromUserData(contract, new SDGResponseCallback<String>() {
            @Override
            public void onResponse(SDGResponse<String> response) {
                hideWaitingDialog();
                // The contract leaves the list only after the delete succeeds; on failure the list
                // stays unchanged and the error is handled.
                contracts.remove(contract);
                showContracts();
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideWaitingDialog();
                handleError(error);
            }
        });
    }
}
