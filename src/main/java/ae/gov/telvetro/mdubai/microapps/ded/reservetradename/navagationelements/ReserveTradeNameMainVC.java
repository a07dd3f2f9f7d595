/*
 * Runs the hub screen of a seven-step trade-name reservation flow: it lists the steps, opens a
 * step screen on tap, and marks rows complete from a navigation state object that all step screens
 * share. On view creation it chains network requests in a fixed order: trade name types, then
 * legal types, then group activities, then characteristics, then the user's saved drafts. Each
 * success stores its list, builds the matching step screen and starts the next request, so a later
 * screen exists only if every earlier request succeeded. Once the lists are loaded, the newest
 * saved draft is mapped back into the navigation state, and save and delete requests map that
 * state the other way into a draft record.
 */
package ae.gov.telvetro.mdubai.microapps.ded.reservetradename.navagationelements;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.MainFragmentSectionListAdapter;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.NavigationId;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.StepsNavigationFragment;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.navigationelements.MainFragment;
import ae.gov.telvetro.mdubai.appbase.fragmentnav.navigationelements.STATE;
import ae.gov.telvetro.mdubai.appbase.userdata.business.UserDataBusiness2;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.business.ReserveTradeNameBusiness;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.model.Characteristic;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.model.GroupActivity;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.model.LegalType;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.model.ReserveTradeNameState;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.model.TradeNameType;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.response.CharacteristicsResponse;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.response.GroupActivityResponse;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.response.LegalTypeResponse;
import ae.gov.telvetro.mdubai.microapps.ded.reservetradename.response.TradeNameResponse;
import ae.gov.telvetro.model.InfoCellBO;
import ae.gov.telvetro.mpay.model.CacheManager;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.Utils;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.List;

public class ReserveTradeNameMainVC extends MDubaiBaseFragment implements AdapterView.OnItemClickListener, ReserveTradeNameNavigationState.UserStateAction {
    MainFragmentSectionListAdapter mAdapter;
    ListView mListView;
    ArrayList<InfoCellBO> mainListItemsInfoCells;
    /**
     * Helper that this fragment forwards its title, summary, navigation id, title style and
     * info-cell updates to.
     */
    private MainFragment mMainFragment = new MainFragment();
    /**
     * Shared step data, created with this fragment as its UserStateAction so step screens can call
     * back into it; every step screen below receives this same instance.
     */
    private ReserveTradeNameNavigationState mNavigationState = new ReserveTradeNameNavigationState(this);
    private TradeNameUserInfoVC tradeNameUserInfoVC = TradeNameUserInfoVC.newInstance(mNavigationState);
    private TradeNameVC tradeNameVC = TradeNameVC.newInstance(mNavigationState);
    private TradeNamePaymentVC tradeNamePaymentVC = TradeNamePaymentVC.newInstance(mNavigationState);
    /**
     * Built only when the user taps the types row, so it always receives the list loaded at that
     * moment.
     */
    private TradeNameTypesVC tradeNameTypesVC;
    /**
     * These three stay null until their request succeeds; their rows ignore taps while null.
     */
    private TradeNameLegalTypesVC tradeNameLegalTypesVC;
    private TradeNameCharacteristicsVC tradeNameCharacteristicsVC;
    private TradeNameActivityGroupsVC tradeNameActivityGroupsVC;
    private ArrayList<LegalType> mItemsLegalTypes;
    private ArrayList<GroupActivity> mItemsGroupAcitivty;
    private ArrayList<Characteristic> mItemsCharacteristic;
    private ArrayList<TradeNameType> mItemsTradeNameTypes;
    private ReserveTradeNameBusiness tradeNameBusiness;
    private UserDataBusiness2 userDataBusiness;
    /**
     * Draft body kept between calls so its id, taken from a loaded draft, is reused on later saves
     * and deletes.
     */
    private ReserveTradeNameState reserveTradeNameState;
    /**
     * Set while an error alert is open so a second error does not open a second alert.
     */
    boolean isErrorShowing = false;

    @Override
    public int getLayoutId() {
        return R.layout.ma_reserve_trade_name_main_vc;
    }
    /**
     * When true, the requests get an empty string instead of the cached user id; the same value is
     * passed down the whole request chain.
     */
    public static boolean IS_MOCK_SERVICE;
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are matched by the string resource id stored as the cell id; any id not matched
        // here, including the payment row, opens the payment screen.
        InfoCellBO infoCellBO = (InfoCellBO) parent.getItemAtPosition(position);
        if (R.string.reserve_trade_name_types == infoCellBO.getId()) {
            tradeNameTypesVC = TradeNameTypesVC.newInstance(mNavigationState, mItemsTradeNameTypes);
            gotoFragment(tradeNameTypesVC);
        } else if (R.string.reserve_trade_name_owner == infoCellBO.getId()) {
            gotoFragment(tradeNameUserInfoVC);
        } else if (R.string.reserve_trade_name_legal == infoCellBO.getId()) {
            if (tradeNameLegalTypesVC != null) {
                gotoFragment(tradeNameLegalTypesVC);
            }
        } else if (R.string.reserve_trade_name_activity == infoCellBO.getId()) {
            if (tradeNameActivityGroupsVC != null) {
                gotoFragment(tradeNameActivityGroupsVC);
            }
        } else if (R.string.reserve_trade_name_trade == infoCellBO.getId()) {
            gotoFragment(tradeNameVC);
        } else if (R.string.reserve_trade_name_name_char == infoCellBO.getId()) {
            if (tradeNameCharacteristicsVC != null) {
                gotoFragment(tradeNameCharacteristicsVC);
            }
        } else
            gotoFragment(tradeNamePaymentVC);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both business objects must exist before initData, because initData starts the request
        // chain through tradeNameBusiness.
        tradeNameBusiness = new ReserveTradeNameBusiness(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_RESERVE_TRADE_NAME.getId());
        userDataBusiness = new UserDataBusiness2(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_RESERVE_TRADE_NAME.getId());
        // Quiet mode stays on for the life of this screen; it is switched off again in onDestroy,
        // onBackPressed and when an error alert is dismissed.
        MDubaiAlertView.setIsQuietOnFailure(true);
        mMainFragment.onViewCreated(view, savedInstanceState);

        initData(view);

    }

    /**
     * Second request in the chain; the loader shown in getTradeNameTypes is hidden in each
     * callback, and a failure ends the chain, leaving the later screens null.
     */
    private void getLegalTypes(String userId) {
        tradeNameBusiness.getLegalTypes(userId, new SDGResponseCallback<LegalTypeResponse>() {
            @Override
            public void onResponse(SDGResponse<LegalTypeResponse> response) {
                hideLoader();
                mItemsLegalTypes = response.body().getLegalTypes();
                // The screen is built from the list just received, and only then are group
                // activities requested.
                ReserveTradeNameMainVC.this.tradeNameLegalTypesVC = TradeNameLegalTypesVC.newInstance(mNavigationState, mItemsLegalTypes);
                getGroupActivities(userId);

            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideLoader();
                if (error != null && getActivity() != null)
                    error.handleError(getActivity());
            }
        });
    }

    /**
     * Third request in the chain; on success it builds the activity groups screen and then asks
     * for characteristics.
     */
    private void getGroupActivities(String userId) {
        tradeNameBusiness.getGroupActivities(userId, new SDGResponseCallback<GroupActivityResponse>() {
            @Override
            public void onResponse(SDGResponse<GroupActivityResponse> response) {
                hideLoader();
                mItemsGroupAcitivty = response.body().getGroupActivities();
                ReserveTradeNameMainVC.this.tradeNameActivityGroupsVC = TradeNameActivityGroupsVC.newInstance(mNavigationState, mItemsGroupAcitivty);
                getNameCharacteristics(userId);

            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideLoader();
                if (error != null && getActivity() != null)
                    error.handleError(getActivity());
            }
        });
    }

    /**
     * Fourth request in the chain; on success it builds the characteristics screen and then loads
     * saved drafts, so all three lookup lists are filled before any draft is mapped.
     */
    private void getNameCharacteristics(String userId) {
        tradeNameBusiness.getCharacteristics(userId, new SDGResponseCallback<CharacteristicsResponse>() {
            @Override
            public void onResponse(SDGResponse<CharacteristicsResponse> response) {
                hideLoader();
                mItemsCharacteristic = response.body().getItems();
                ReserveTradeNameMainVC.this.tradeNameCharacteristicsVC = TradeNameCharacteristicsVC.newInstance(mNavigationState, mItemsCharacteristic);
                fetchUserState();
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideLoader();
                if (error != null && getActivity() != null)
                    error.handleError(getActivity());
            }
        });
    }

    private void fetchUserState() {
        // Loads the user's saved drafts with the same id that getUserDataModel uses for the
        // records it saves and deletes; a failure only hides the loader and shows no error.
        userDataBusiness.getUserData(14, new SDGResponseCallback<List<UserData<ReserveTradeNameState>>>() {
            @Override
            public void onResponse(SDGResponse<List<UserData<ReserveTradeNameState>>> response) {
                hideLoader();
                List<UserData<ReserveTradeNameState>> userDataList = response.body();
                List<ReserveTradeNameState> reserveTradeNamesList = new ArrayList<>();

                for (UserData<ReserveTradeNameState> userData : userDataList) {
                    reserveTradeNamesList.add(userData.getBody());
                }
                // Only the last draft in the list is restored; an empty list leaves the navigation
                // state as it is.
                if (reserveTradeNamesList.size() > 0)
                    fillNavigationStateFromSavedUserState(reserveTradeNamesList.get(reserveTradeNamesList.size() - 1));
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideLoader();
            }
        });
    }

    /**
     * Copies a saved draft into the navigation state by matching its stored ids against the lists
     * loaded earlier in the chain; saved ids that match nothing are dropped, and the list is
     * redrawn at the end.
     */
    private void fillNavigationStateFromSavedUserState(ReserveTradeNameState accommodationRegistrationState) {
        // keep the saved state's id
        if (reserveTradeNameState == null) {
            reserveTradeNameState = new ReserveTradeNameState();
            reserveTradeNameState.setId(accommodationRegistrationState.getId());
        }

        // Only the first saved legal type is restored, and only if its id is set; it is added as
        // the loaded LegalType with the same id, for example saved id 5 adds the loaded entry
        // whose id is 5.
        if (accommodationRegistrationState.getStateLegalType().size() > 0 && accommodationRegistrationState.getStateLegalType().get(0).getLegalTypeID() != null) {
            int legalTypeTicked = accommodationRegistrationState.getStateLegalType().get(0).getLegalTypeID();
            for (LegalType legalType : mItemsLegalTypes) {
                if (legalTypeTicked == legalType.getLegalTypeID()) {
                    mNavigationState.addLegalType(legalType);
                    break;
                }
            }
        }

        // add activity groups
        for (ReserveTradeNameState.StateActivityGroups activityGroups : accommodationRegistrationState.getActivityGroups()) {
            for (GroupActivity groupActivity : mItemsGroupAcitivty) {
                // Group codes are compared as strings, ignoring case, and only the first loaded
                // group that matches each saved entry is added.
                if (String.valueOf(groupActivity.getACTVCONSISTGRPCD()).equalsIgnoreCase(activityGroups.getGroupId())) {
                    mNavigationState.addGroupActivityItem(groupActivity);
                    break;
                }

            }
        }

        // add trade names
        if (accommodationRegistrationState.getTradeName().getNameAr() != null) {
            ArrayList<String> tradeNames = new ArrayList<>();
            tradeNames.add(accommodationRegistrationState.getTradeName().getNameEn());
            tradeNames.add(accommodationRegistrationState.getTradeName().getNameAr());
            mNavigationState.setTransactionNo(String.valueOf(accommodationRegistrationState.getTradeName().getTransactionId()));
            mNavigationState.addTradeNames(tradeNames);
            mNavigationState.setTermsAndConditionsSelected(true);
        }

        // add characteristics
        for (ReserveTradeNameState.StateCharacteristic stateCharacteristic : accommodationRegistrationState.getCharacteristics()) {
            for (Characteristic characteristic : mItemsCharacteristic) {
                // Characteristics are matched on their code value as a string, ignoring case, and
                // the first match for each saved entry is added.
                if (String.valueOf(characteristic.getHRD_CD_VAL()).equalsIgnoreCase(stateCharacteristic.getCpID())) {
                    mNavigationState.addCharacteristicItem(characteristic);
                    break;
                }
            }
        }

        // Trade name types
        ArrayList<TradeNameType> tradeNameTypes = new ArrayList<>();
        for (ReserveTradeNameState.StateTradeNameType tradeNameType : accommodationRegistrationState.getTradeNameType()) {
            TradeNameType tradeName = new TradeNameType();
            tradeName.setTradeNameTypeId(tradeNameType.getCpID());
            tradeName.setTradeNameTypeAr(tradeNameType.getCpTitleAR());
            tradeName.setTradeNameTypeEn(tradeNameType.getCpTitleEN());
            tradeNameTypes.add(tradeName);
        }
        mNavigationState.addTradeNameTypes(tradeNameTypes);
        // Redrawing runs onInitView again for each row, which marks the restored steps complete.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewWillAppear() {
        super.onViewWillAppear();
        // The adapter is null until initData has run.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * These methods pass straight through to the MainFragment helper.
     */
    public String getTitle(Context context) {
        return mMainFragment.getTitle(context);
    }

    public String getSingleLineSummary(Context context) {
        return mMainFragment.getSingleLineSummary(context);
    }

    public void onViewDidAppear(View view) {
        mMainFragment.onViewDidAppear(view);
    }

    public void updateInfoCell(Fragment currentFragment, InfoCellBO infoCell, int stepOfCellAt, STATE state) {
        mMainFragment.updateInfoCell(currentFragment, infoCell, stepOfCellAt, state);
    }

    public NavigationId getNavigationId() {
        return mMainFragment.getNavigationId();
    }

    public StepsNavigationFragment.TITLE_STYLE getTitleStyle() {
        return mMainFragment.getTitleStyle();
    }

    private void setTitle() {
        String title = getString(R.string.reserve_trade_name);
        setTitle(title);
    }

    @Override
    public void onViewDidAppear() {

        // The title is set before the base class handles the appear event.
        setTitle();
        super.onViewDidAppear();

    }


    private void initData(View view) {
        mListView = view.findViewById(R.id.listView);
        InstrumentationCallbacks.setOnItemClickListenerCalled(mListView, this);
        // The owner name comes from the cached customer, so the owner step can show as complete
        // before any request returns.
        mNavigationState.setOwnerName(CacheManager.INSTANCE.getCustomer().getFullName());
        mAdapter = new MainFragmentSectionListAdapter(getActivity()) {
            @Override
            protected void onInitView(int position, ViewHolder vh, View convertView, Object stepLabel) {

                // Each bind recomputes the row's step number (1 to 7) and, when the shared state
                // holds data for that step, marks it COMPLETE and shows a summary; rows without
                // data keep the state they were given when created.
                InfoCellBO cell = (InfoCellBO) getItem(position);
                switch (cell.getId()) {
                    case R.string.reserve_trade_name_owner:
                        stepLabel = 1;
                        if (mNavigationState.hasOwnerInfo()) {
                            cell.setExtraInfo(STATE.COMPLETE);
                            cell.setDescription(mNavigationState.getOwnerName());
                        }
                        break;
                    case R.string.reserve_trade_name_types:
                        stepLabel = 2;
                        if (mNavigationState.hasTradeNameTypes()) {
                            cell.setExtraInfo(STATE.COMPLETE);
                            cell.setDescription(mNavigationState.getTradeNameTypesDescription());
                        }
                        break;
                    case R.string.reserve_trade_name_legal:
                        stepLabel = 3;
                        if (mNavigationState.hasLegalTypes()) {
                            cell.setExtraInfo(STATE.COMPLETE);
                            cell.setDescription(mNavigationState.getLegaTypesDescription());
                        }
                        break;
                    case R.string.reserve_trade_name_activity:
                        stepLabel = 4;
                        if (mNavigationState.hasGroupActivities()) {
                            cell.setExtraInfo(STATE.COMPLETE);
                            int groupActivitiesCount = mNavigationState.getGroupActivities().size();
                            // A count is added only for more than one item, for example three
                            // groups give the title plus " (3)"; with one item the plain title is
                            // set again, so a count left from an earlier bind is removed.
                            if (groupActivitiesCount > 1) {
                                cell.setTitle(getString(R.string.reserve_trade_name_activity) + String.format(" (%d)", groupActivitiesCount));
                            } else
                                cell.setTitle(getString(R.string.reserve_trade_name_activity));
                            cell.setDescription(mNavigationState.getGroupActivitiesDescription());
                        }
                        break;

                    case R.string.reserve_trade_name_name_char:
                        stepLabel = 5;
                        if (mNavigationState.hasCharacteristics()) {
                            cell.setExtraInfo(STATE.COMPLETE);
                            int itemsCount = mNavigationState.getCharacteristicItems().size();
                            if (itemsCount > 1)
                                cell.setTitle(getString(R.string.reserve_trade_name_name_char) + String.format(" (%d)", itemsCount));
                            else
                                cell.setTitle(getString(R.string.reserve_trade_name_name_char));
                            cell.setDescription(mNavigationState.getCharacteristicDescription());
                        }

                        break;
                    case R.string.reserve_trade_name_trade:
                        stepLabel = 6;
                        if (mNavigationState.hasTradeNames()) {
                            cell.setExtraInfo(STATE.COMPLETE);
                            cell.setDescription(mNavigationState.getTradeNamesDescription());
                        }
                        break;
                    case R.string.reserve_trade_name_payment:
                        // The payment row only gets its step number here and is never marked
                        // complete by this adapter.
                        stepLabel = 7;
                        break;
                }
                super.onInitView(position, vh, convertView, stepLabel);
            }

            @Override
            protected STATE getCurrentInfoCellState(int position, InfoCellBO infoCell, STATE currentState) {
                return super.getCurrentInfoCellState(position, infoCell, currentState);
            }
        };
        mAdapter.setSingleLineDesc(true);

        InfoCellBO infoCellBO;
        mainListItemsInfoCells = new ArrayList<>();

        // Rows are added in step order, owner first as CURRENT and the rest INCOMPLETE; their
        // resource ids are what onItemClick and onInitView switch on.
        infoCellBO = InfoCellBO.createInstanceAndAddToInfoCellList(mainListItemsInfoCells);
        updateInfoCell(this, infoCellBO, R.string.reserve_trade_name_owner, STATE.CURRENT);
        infoCellBO = InfoCellBO.createInstanceAndAddToInfoCellList(mainListItemsInfoCells);
        updateInfoCell(this, infoCellBO, R.string.reserve_trade_name_types, STATE.INCOMPLETE);
        infoCellBO = InfoCellBO.createInstanceAndAddToInfoCellList(mainListItemsInfoCells);
        updateInfoCell(this, infoCellBO, R.string.reserve_trade_name_legal, STATE.INCOMPLETE);
        infoCellBO = InfoCellBO.createInstanceAndAddToInfoCellList(mainListItemsInfoCells);
        updateInfoCell(this, infoCellBO, R.string.reserve_trade_name_activity, STATE.INCOMPLETE);
        infoCellBO = InfoCellBO.createInstanceAndAddToInfoCellList(mainListItemsInfoCells);
        updateInfoCell(this, infoCellBO, R.string.reserve_trade_name_name_char, STATE.INCOMPLETE);
        infoCellBO = InfoCellBO.createInstanceAndAddToInfoCellList(mainListItemsInfoCells);
        updateInfoCell(this, infoCellBO, R.string.reserve_trade_name_trade, STATE.INCOMPLETE);
        infoCellBO = InfoCellBO.createInstanceAndAddToInfoCellList(mainListItemsInfoCells);
        updateInfoCell(this, infoCellBO, R.string.reserve_trade_name_payment, STATE.INCOMPLETE);
        mAdapter.putInfoCells(mainListItemsInfoCells);
        mListView.setAdapter(mAdapter);

        String userId = CacheManager.INSTANCE.getMyIdUser();
        // Starts the request chain; everything else this screen shows depends on this first call
        // succeeding.
        getTradeNameTypes(IS_MOCK_SERVICE==true?"":userId);


    }

    /**
     * First request in the chain and the only place the loader is shown; every later step hides it
     * when its own response arrives.
     */
    private void getTradeNameTypes(String userId) {
        showLoader();
        tradeNameBusiness.getTradeNameTypes(userId, new SDGResponseCallback<TradeNameResponse>() {
            @Override
            public void onResponse(SDGResponse<TradeNameResponse> responseSDGResponse) {
                TradeNameResponse response = responseSDGResponse.body();
                // A non-empty error field shows the service error message, and a null or empty
                // list shows the generic message; both end the chain and send the user back once
                // the alert is dismissed.
                if (!Utils.isEmpty(response.getError())) {
                    hideLoader();
                    // Service error
                    handleErrorMessage(new Throwable(getString(R.string.myid_error)));
                } else if (response.getItems() == null || response.getItems().size() <= 0) {
                    hideLoader();

                    handleErrorMessage(new Throwable(getString(R.string.reserve_trade_name_went_wrong)));

                } else {
                    // The items are copied into a new list before the legal types are requested.
                    mItemsTradeNameTypes = new ArrayList<TradeNameType>(response.getItems());

                    getLegalTypes(userId);
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideLoader();
                if (error != null && getActivity() != null)
                    error.handleError(getActivity());

            }
        });
    }

    public Object getStepLabel() {
        return mMainFragment.getStepLabel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Switches off the quiet mode turned on in onViewCreated.
        MDubaiAlertView.setIsQuietOnFailure(false);
    }

    /**
     * Builds the draft body from the navigation state, the reverse of
     * fillNavigationStateFromSavedUserState; the same object is reused on each call.
     */
    private ReserveTradeNameState getUserState() {
        if (reserveTradeNameState == null)
            reserveTradeNameState = new ReserveTradeNameState();


        // Characteristics are cleared and added again, so calling this twice in a row does not
        // repeat them.
        reserveTradeNameState.getCharacteristics().clear();
        for (Characteristic characteristicItem : mNavigationState.getCharacteristicItems()) {
            reserveTradeNameState.addCharacteristic(characteristicItem);
        }
        // Only the first chosen legal type is written.
        if (mNavigationState.getLegalTypes().size() > 0) {
            reserveTradeNameState.addStateLegalType(mNavigationState.getLegalTypes().get(0));
        }

        reserveTradeNameState.extractAndSetGroupActivities(mNavigationState.getGroupActivities());
        // Trade name types are written only when the first one has an id.
        if (mNavigationState.getTradeNameTypes().size() > 0 && mNavigationState.getTradeNameTypes().get(0).getTradeNameTypeId() != null) {
            reserveTradeNameState.setTradeNameType(mNavigationState.getTradeNameTypes());
        }
        ReserveTradeNameState.TradeName tradeName = new ReserveTradeNameState.TradeName();
        // A non-empty trade names list must hold at least two entries, English at index 0 and
        // Arabic at index 1.
        if (mNavigationState.getTradeNames().size() > 0) {
            tradeName.setNameEn(mNavigationState.getTradeNames().get(0));
            tradeName.setNameAr(mNavigationState.getTradeNames().get(1));
            // The transaction number is parsed as an int only when it is non-empty; text that is
            // not a number makes Integer.parseInt throw NumberFormatException.
            if (!Utils.isEmpty(mNavigationState.getTransactionNo()))
                tradeName.setTransactionId(Integer.parseInt(mNavigationState.getTransactionNo()));
            reserveTradeNameState.setTradeName(tradeName);
        }

        return reserveTradeNameState;
    }


    /**
     * Shows one error alert at a time; with a null throwable the generic message is used,
     * otherwise the throwable's message.
     */
    private void handleErrorMessage(Throwable t) {
        if (isErrorShowing) {
            return;
        }
        String errorMessage = getString(R.string.reserve_trade_name_went_wrong);
        if (t != null)
            errorMessage = t.getMessage();
        MDubaiAlertView.showAlertWithMessage(getActivity(), false, null
                , new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Dismissing the alert leaves this screen, clears the guard flag and
                        // switches off quiet mode.
                        gotoPreviousFragment();
                        isErrorShowing = false;
                        MDubaiAlertView.setIsQuietOnFailure(false);
                    }
                }, errorMessage);
        isErrorShowing = true;

    }

    @Override
    public boolean onBackPressed() {
        // Switches off quiet mode before normal back handling.
        MDubaiAlertView.setIsQuietOnFailure(false);
        return super.onBackPressed();
    }

    @Override
    public void onDeleteUserState() {
        // Deletes the stored draft identified by the current state's id; both the result and any
        // error are ignored.
        userDataBusiness.delete(getUserDataModel(), new SDGResponseCallback<String>() {
            @Override
            public void onResponse(SDGResponse<String> response) {

            }

            @Override
            public void onFailure(SDGResponseError error) {

            }
        });
    }

    @Override
    public void onPaymentFailed(Throwable t) {
        // Shows the payment error, then returns the user to the trade name step.
        MDubaiAlertView.showAlertWithMessage(getActivity(), t.getMessage());
        gotoFragment(tradeNameVC);
    }

    @Override
    public void onSaveUserState() {
        // Adds or updates the stored draft built from the current state; success and failure are
        // only logged.
        userDataBusiness.addOrUpdate(getUserDataModel(), new SDGResponseCallback<String>() {
            @Override
            public void onResponse(SDGResponse<String> response) {
                Log.i("success", "success saved user");
            }

            @Override
            public void onFailure(SDGResponseError error) {
                Log.i("success", "failed saved user");

            }
        });
    }

    /**
     * Wraps the current draft body in a user data record with fixed English and Arabic labels.
     */
    private UserData<ReserveTradeNameState> getUserDataModel() {
        UserData<ReserveTradeNameState> userData = new UserData<>(14);
        userData.setBody(getUserState());
        userData.setEnName("Reserve Trade En");
        userData.setArName("Reserve Trade Ar");
        // Calls getUserState a second time, which maps the state again, and takes the record id
        // from the draft, so a restored draft keeps its stored id.
        userData.setId(getUserState().getId());
        return userData;
    }

    /**
     * Returns the same layout as getLayoutId.
     */
    public int getLayoutResId() {
        return R.layout.ma_reserve_trade_name_main_vc;
    }

}
