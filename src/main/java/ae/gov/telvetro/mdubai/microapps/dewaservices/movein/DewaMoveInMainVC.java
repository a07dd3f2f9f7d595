/*
 * Drives the step list for the DEWA activation-of-supply flow, with account details, optional
 * personal details, review and payment. One DSMoveInData instance is shared with the account and
 * personal detail fragments it creates, so flags they set show up here when the list redraws. When
 * the view is created it fetches customer detail and leaves the screen if the session is invalid
 * or no business partner is returned. Each time the screen appears, the personal-details cell is
 * inserted or removed according to the customer type. Taps open the step fragments, with review
 * and payment gated on earlier steps.
 */
package ae.gov.telvetro.mdubai.microapps.dewaservices.movein;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.MainFragmentSectionListAdapter;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.navigationelements.MainFragment;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.navigationelements.STATE;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.dewaservices.business.DSBusiness;
import ae.gov.telvetro.mdubai.microapps.dewaservices.errorhandler.DEWAErrorMessageHandler;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSCustomerDetailResponse;
import ae.gov.telvetro.mdubai.microapps.dewaservices.models.DSLookup;
import ae.gov.telvetro.model.InfoCellBO;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.List;

public class DewaMoveInMainVC extends MDubaiBaseFragment implements AdapterView.OnItemClickListener {

    private static final String TAG = DewaMoveInMainVC.class.getName();
    private ArrayList<InfoCellBO> infoCells;
    /**
     * Helper that only receives the updateInfoCell calls, so cell setup goes through its
     * updateInfoCell.
     */
    private MainFragment mMainFragment = new MainFragment();
    /**
     * Shared state for the whole flow; the step fragments receive this object, and the completion
     * flags read in onInitView and onItemClick come from it.
     */
    private DSMoveInData moveInData = new DSMoveInData();
    private DewaMoveInAccountDetailsVC accountDetailsVC;
    private DewaMoveInPersonalDetailVC personalDetailVC;
    private MainFragmentSectionListAdapter adapter;
    private InfoCellBO personalDetailsInfoCellBO;

    public DewaMoveInMainVC() {
    }


    /**
     * The string resource ids passed as index below are the same values that onInitView and
     * onItemClick later compare against getId().
     */
    public void updateInfoCell(Fragment vc, InfoCellBO infoCell, int index, STATE state) {
        mMainFragment.updateInfoCell(vc, infoCell, index, state);
    }


    @Override
    public int getLayoutId() {
        return R.layout.ma_dewa_movein_main_vc;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending DSBusiness requests are cancelled so their callbacks do not run against a
        // destroyed fragment.
        moveInData.getDSBusiness().cancelAllRequest();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String title = getString(R.string.lbl_ds_activation_of_supply);
        setTitle(title);


        // Both detail fragments are built once per view creation and reused on every tap, unlike
        // review and payment, which are rebuilt on each tap.
        accountDetailsVC = DewaMoveInAccountDetailsVC.newInstance(moveInData);
        personalDetailVC = DewaMoveInPersonalDetailVC.newInstance(moveInData);
        // Recomputes each row's step number and state at bind time, so invalidating the list is
        // enough to reflect progress in moveInData.
        adapter = new MainFragmentSectionListAdapter(getActivity()) {
            @Override
            protected void onInitView(int i, ViewHolder viewHolder, View convertView, Object object) {
                InfoCellBO infoCellBO = (InfoCellBO) getItem(i);

                // Ids not matched below keep the step value the adapter passed in.
                Object step = object;
                switch (infoCellBO.getId()) {
                    case R.string.lbl_ds_payment:
                        // Payment is always the last step; if getTotalSteps() returns 4, payment
                        // shows 4 and review shows 4 - 1 = 3.
                        step = moveInData.getTotalSteps();
                        break;
                    case R.string.lbl_ds_enter_account_details:
                        step = 1;
                        // Until validated, account details stays CURRENT as the active first step;
                        // once validated it shows the premise number.
                        if (moveInData.isValidated()) {
                            infoCellBO.setExtraInfo(STATE.COMPLETE);
                            infoCellBO.setDescription(mContext.getString(R.string.lbl_ds_dewa_premise_no) +" "+ moveInData.getDewaNo());
                        } else {
                            infoCellBO.setExtraInfo(STATE.CURRENT);
                        }
                        break;
                    case R.string.lbl_ds_personal_details:
                        step = 2;
                        // Only promotes to COMPLETE; otherwise the row keeps whatever state it
                        // already carries.
                        if (moveInData.isPersonalDetailsAdded()) {
                            infoCellBO.setExtraInfo(STATE.COMPLETE);
                        }
                        break;
                    case R.string.lbl_ds_review:
                        step = moveInData.getTotalSteps() - 1;
                        if (moveInData.isDataReviewed()) {
                            infoCellBO.setExtraInfo(STATE.COMPLETE);
                        }
                        break;
                }
                super.onInitView(i, viewHolder, convertView, step);
            }
        };

        // Kept outside infoCells on purpose, so onViewDidAppear can insert or remove it based on
        // the customer type.
        personalDetailsInfoCellBO = new InfoCellBO("", "");
        ListView cellList = (ListView) view.findViewById(R.id.listViewMain);
        infoCells = new ArrayList<InfoCellBO>();
        // Initial order is account details, review, payment; the personal-details cell is
        // configured here but is not put into the list.
        updateInfoCell(this, InfoCellBO.createInstanceAndAddToInfoCellList(infoCells), R.string.lbl_ds_enter_account_details, STATE.INCOMPLETE);
        updateInfoCell(this, personalDetailsInfoCellBO, R.string.lbl_ds_personal_details, STATE.INCOMPLETE);
        updateInfoCell(this, InfoCellBO.createInstanceAndAddToInfoCellList(infoCells), R.string.lbl_ds_review, STATE.INCOMPLETE);
        updateInfoCell(this, InfoCellBO.createInstanceAndAddToInfoCellList(infoCells), R.string.lbl_ds_payment, STATE.INCOMPLETE);
        adapter.putInfoCells(infoCells);

        cellList.setAdapter(adapter);
        // Registers this fragment as the click listener through the instrumentation wrapper, so
        // taps reach onItemClick.
        InstrumentationCallbacks.setOnItemClickListenerCalled(cellList, this);

        // Stays visible until one of the two callbacks below hides it.
        showWaitingDialog();
        moveInData.getDSBusiness().getCustomerDetail(new SDGResponseCallback<DSCustomerDetailResponse>() {
            @Override
            public void onResponse(SDGResponse<DSCustomerDetailResponse> response) {
                hideWaitingDialog();
                // The short-circuit avoids reading the body of an unsuccessful response; either
                // case shows an alert and leaves the flow.
                if(!response.isSuccessful() || response.body().getResponse().getGetCustomerDetailsResponse().getCustomerDetails().isSessionExpired()){
                    MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.err_session_not_valid));
                    gotoPreviousFragmentWithOutDelay();
                } else {
                    DSCustomerDetailResponse customerDetailResponse = response.body();
                    List<DSCustomerDetailResponse.ResponseBean.GetCustomerDetailsResponseBean.CustomerDetailsBean.BusinessPartnerDetailBean> businessPartnerDetail = customerDetailResponse.getResponse().getGetCustomerDetailsResponse().getCustomerDetails().getBusinessPartnerDetail();
                    // A null or empty business-partner list is treated as an unregistered
                    // customer.
                    if (businessPartnerDetail != null && businessPartnerDetail.size() > 0) {
                        // Stored for the later steps; nothing else is saved from a successful
                        // response.
                        moveInData.setCustomerDetailResponse(customerDetailResponse);
                    } else {
                        MDubaiAlertView.showAlertWithMessage(getActivity(), getString(R.string.err_not_registered));
                        gotoPreviousFragmentWithOutDelay();
                    }
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideWaitingDialog();
                // The fragment may already be detached when the failure arrives, so the error is
                // handled only while an activity exists.
                if(getActivity() != null) {
                    error.handleError(getActivity(), new DEWAErrorMessageHandler(getActivity(), error));
                    gotoPreviousFragmentWithOutDelay();
                }
            }
        });
    }

    /**
     * Runs on every appearance, including returns from a step fragment where the customer type may
     * have just been set.
     */
    @Override
    public void onViewDidAppear() {
        super.onViewDidAppear();
        View view = getView();
        if (view != null) {

            DSLookup.MoveinCombinationsBean.CombinationBean profile = moveInData.getCustomerType();
            // A non-tenant gets personal details at index 1, between account details and review;
            // the contains checks prevent duplicates, and a null profile leaves the list
            // unchanged.
            if (profile != null && !DSBusiness.isTenant(profile) && !infoCells.contains(personalDetailsInfoCellBO)) {
                infoCells.add(1, personalDetailsInfoCellBO);
                adapter.putInfoCells(infoCells);
                adapter.notifyDataSetChanged();
            } else if (profile != null && DSBusiness.isTenant(profile) && infoCells.contains(personalDetailsInfoCellBO)) {
                infoCells.remove(personalDetailsInfoCellBO);
                adapter.putInfoCells(infoCells);
                adapter.notifyDataSetChanged();
            }
            // Forces every row to rebind, so onInitView re-reads the flags even when the list
            // itself did not change.
            ListView cellList = (ListView) view.findViewById(R.id.listViewMain);
            cellList.invalidateViews();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        InfoCellBO infoCellBO = (InfoCellBO) adapterView.getItemAtPosition(position);
        switch (infoCellBO.getId()) {
            case R.string.lbl_ds_enter_account_details:
                gotoFragment(accountDetailsVC);
                break;
            case R.string.lbl_ds_personal_details:
                gotoFragment(personalDetailVC);
                break;
            case R.string.lbl_ds_payment:
                if (moveInData.isDataReviewed()) {
                    gotoFragment(DewaMoveInPaymentVC.newInstance(moveInData));
                }
                break;
            case R.string.lbl_ds_review:
                if (moveInData.isValidated()) {
                    gotoFragment(DewaMoveInReviewVC.newInstance(moveInData));
                }
                break;
            default:
                break;
        }
    }
}
