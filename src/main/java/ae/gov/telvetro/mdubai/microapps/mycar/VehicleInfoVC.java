/*
 * Shows one vehicle passed in through the fragment arguments: a plate header, a car image, a fine
 * indicator and an expandable list. The list's first group holds either registration or insurance
 * details, chosen by a segmented control, and its second group holds the actions available for
 * that vehicle. onViewCreated reads the vehicle, wires the views, fills the header and builds the
 * list, and each segment change rebuilds the adapter. getAllActions decides which action rows
 * exist and records in isVehicleJourneyEnabled whether the sell-vehicle row is shown. The
 * child-click handler uses the same rules to turn a visible row position back into a fixed action
 * number from 0 to 3.
 */
package ae.gov.telvetro.mdubai.microapps.mycar;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.config.Config;
import ae.gov.telvetro.mdubai.appbase.dataaccess.journeysLogicLayer.JourneysAccessLayer;
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAccessLayer;
import ae.gov.telvetro.mdubai.appbase.database.models.Vehicle;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;
import ae.gov.telvetro.mdubai.appbase.maps.GeneralNearByMapVC;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.ServiceLoginActivity;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.customviews.SectionExpandableListAdapter;
import ae.gov.telvetro.mdubai.microapps.journey.dynamicui.DynamicUIVC;
import ae.gov.telvetro.mdubai.microapps.renewcarlicense.RenewCarLicenseVC;
import ae.gov.telvetro.model.InfoCellBO;
import ae.gov.telvetro.mpay.utils.ColorUtils;
import ae.gov.telvetro.mpay.utils.Utils;
import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.DSGImageLoader;
import ae.gov.telvetro.utils.EVENT_ACTION;
import ae.gov.telvetro.utils.Enum.JOURNEY_TYPE;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;
import ae.gov.telvetro.utils.MdubaiCache;
import ae.gov.belvatro.journeyflow.model.JourneyRequest;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class VehicleInfoVC extends MDubaiBaseFragment {


    private SegmentedGroup segmentGroup = null;
    private TextView textViewCode;
    private TextView textViewPlateNumber;
    private ImageView imageViewCarIcon;
    private ImageView imageViewFineIcon;
    private LinearLayout layoutPlateNumber;
    private ExpandableListView listView;

    /**
     * Read from the arguments in onViewCreated. The other methods treat it as non-null, which
     * holds because the UI is only set up when a vehicle was found.
     */
    private Vehicle vehicle;

    /**
     * Set by each call to getAllActions. It is true only when the change-ownership service exists
     * and is enabled, which is exactly when the extra first action row is present. The click
     * handler reads it to shift row positions.
     */
    private boolean isVehicleJourneyEnabled = false;

    /**
     * Stores the vehicle under the key "Vehicle", the same key onViewCreated reads back.
     */
    public static VehicleInfoVC newInstance(Vehicle vehicle) {
        VehicleInfoVC vc = new VehicleInfoVC();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Vehicle", vehicle);
        vc.setArguments(bundle);
        return vc;
    }
    @Override
    public int getLayoutId() {
        return R.layout.ma_renew_car_license_vehicle_info_vc;
    }

    /**
     * Rebuilds the list whenever the user switches segment, so the first group always matches the
     * checked button.
     */
    RadioGroup.OnCheckedChangeListener segmentClickListener = new RadioGroup.OnCheckedChangeListener() {
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            showListAdapter();
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        vehicle = (Vehicle) getArguments().getSerializable("Vehicle");
        // With no vehicle, nothing is initialised and the screen stays empty. The views and the
        // click listener are only wired when there is data to show.
        if(vehicle != null){
            setTitle(vehicle.getVehicleDetails().getVehicleBrandEn());
            initUI(view);
            showDetails();
        }
    }

    private void initUI(View view){
        segmentGroup = (SegmentedGroup) view.findViewById(R.id.segmentControl);
        segmentGroup.setTintColor(ColorUtils.getPrimaryColor(getActivity()), getResources().getColor(android.R.color.white));
        segmentGroup.setOnCheckedChangeListener(segmentClickListener);
        textViewCode = (TextView) view.findViewById(R.id.textViewCode);
        textViewPlateNumber = (TextView) view.findViewById(R.id.textViewPlateNumber);
        imageViewCarIcon = (ImageView) view.findViewById(R.id.imageViewCarIcon);
        imageViewFineIcon = (ImageView) view.findViewById(R.id.imageViewFineIcon);
        layoutPlateNumber = (LinearLayout) view.findViewById(R.id.layoutCarPlate);
        listView = (ExpandableListView) view.findViewById(R.id.listView);

        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Only rows in the actions group react. It is group 1 because both data sources
                // insert details first and actions second. Every path returns false, so the click
                // is never reported as consumed.
                if(groupPosition != 1)
                    return false;
                // Map the visible row to its action index, skipping actions that are not shown
                boolean hasInsurance = getInsuranceDetail().get(getActivity().getString(R.string.ACTIONS)).size() == 1;
                if(hasInsurance)
                    childPosition = childPosition + 2;
                if(!isVehicleJourneyEnabled)
                    childPosition++;
                // For a Dubai vehicle without the sell row, the list is renew, maintenance,
                // Tasjeel, so rows 0, 1, 2 become 1, 2, 3. For a non-Dubai vehicle with only the
                // Tasjeel row, row 0 becomes 0+2+1 = 3. For a non-Dubai vehicle with the sell row,
                // rows 0 and 1 stay as they are, and 1 lands in the non-Dubai branch of case 1.
                switch (childPosition) {
                    case 0:
                        /**
                         *Entry point ---> Show Journey Form
                         */
                        String currentUserType = MdubaiCache.getInstance().getLoggedInUserType(getActivity());
                        ArrayList<String> requiredAuthMode = new ArrayList<>(Collections.singletonList("SOP3")); //Only SOP3 users can start this journey
                        // Users whose type passes the SOP3 check go straight to the journey.
                        // Others are sent to the login screen, which is told the allowed auth
                        // modes and the user's current type.
                        if (ServicesManager.validateServiceAccess(requiredAuthMode, currentUserType)) {
                            JourneyRequest  journeyRequest  = new JourneyRequest();
                            HashMap<String, Object> params = new HashMap<>();
                            // The journey form is prefilled with the vehicle's plate code, plate
                            // number and issuing emirate.
                            params.put("plateCode", vehicle.getPlateCode());
                            params.put("plateNo", vehicle.getCarPlateNumber());
                            params.put("plateSource", vehicle.getEmirate());
                            journeyRequest.addParams(params);
                            JourneysAccessLayer accessLayer = new JourneysAccessLayer();
                            String journeyJson = accessLayer.getJourneyNameById(JOURNEY_TYPE.JOURNEY_ID_SELL_VEHICLE.getValue());
                            // If no journey definition is stored for the sell-vehicle id, the tap
                            // does nothing. Usage is only logged when the form is actually opened.
                            if(!TextUtils.isEmpty(journeyJson)){

                                ServicesManager.logService(getActivity(), "sell_vehicle", "vehicle_info");
                                getNavigationFragment().pushFragment(DynamicUIVC.newInstance(null, null, journeyRequest, journeyJson, Integer.valueOf(SERVICE_TYPE.SERVICE_ID_MYCAR.getValue())));
                            }
                        } else {
                            Intent intent = new Intent(VehicleInfoVC.this.getActivity(), ServiceLoginActivity.class);
                            intent.putStringArrayListExtra("allowed_auth_modes", requiredAuthMode);
                            intent.putExtra("logged_in_user_type", currentUserType);
                            startActivity(intent);
                        }
                        break;
                    case 1:
                        // Dubai vehicles are renewed in-app. For other vehicles this position is
                        // the Tasjeel row (see the mapping above), so it opens the nearest-centre
                        // map instead.
                        if(vehicle.getEmirate().equalsIgnoreCase("dxb")) {
                            // The renewal screen is only pushed when the config allows the action.
                            // A vehicle that cannot be renewed yet gets an alert instead.
                            if(Config.checkActionForView(getActivity(), EVENT_ACTION.EVENT_MYCAR_RENEW_VEHICLE_LICENSE, null)) {
                                if(!vehicle.canRenew()) {
                                    MDubaiAlertView.showAlertWithMessage(getActivity(), VehicleInfoVC.this.getString(R.string.car_renewal_due));
                                    return false;
                                }
                                RenewCarLicenseVC vc = RenewCarLicenseVC.newInstance(vehicle);
                                getNavigationFragment().pushFragment(vc, Boolean.TRUE);
                            }
                        }
                        else
                            showTasjeelCenter();
                        break;
                    case 2:
                        if(Config.checkActionForView(getActivity(), EVENT_ACTION.EVENT_MYCAR_SCHEDULE_MAINTENANCE, null)) {
                            CarAgenciesVC vc = CarAgenciesVC.newInstance(vehicle);
                            getNavigationFragment().pushFragment(vc, Boolean.TRUE);
                        }
                        break;
                    case 3:
                        showTasjeelCenter();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Opens the nearby-places map for the Tasjeel-centre service, looked up by id from the local
     * service store, but only when the config allows the nearest-Tasjeel action.
     */
    private void showTasjeelCenter()
    {
        if(Config.checkActionForView(getActivity(), EVENT_ACTION.EVENT_MYCAR_NEAREST_TASJEEL, null)) {
            ServicesAccessLayer accessLayer = new ServicesAccessLayer();
            Service service   = accessLayer.getServiceWithID(SERVICE_TYPE.SERVICE_ID_TASJEEL_CENTER.getValue());

            GeneralNearByMapVC vc = GeneralNearByMapVC.newInstance(service);
            getNavigationFragment().pushFragment(vc, Boolean.TRUE);
        }
    }

        /**
         * Fills the header. The plate code is shown as an image above the text when the vehicle
         * has one and its drawable id resolves (is not -1); otherwise it is shown as text with the
         * drawables cleared. The fine icon is visible only for a balance above zero, and the
         * balance must be a numeric string for parseDouble. Ends by building the list for the
         * current segment.
         */
        private void showDetails(){
        textViewPlateNumber.setText(vehicle.getCarPlateNumber());
        if(vehicle.isPlateCodeHasImage(getActivity())){
            textViewCode.setText(null);
            int imgeRes = Common.getImageId(getActivity(), vehicle.getPlateCodeImage(getActivity()));
            if(imgeRes != -1)
                textViewCode.setCompoundDrawablesWithIntrinsicBounds(0, imgeRes, 0, 0);
        }else {
            textViewCode.setText(vehicle.getCarPlateTitle());
            textViewCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        DSGImageLoader.displayLocalImage(getActivity(), vehicle.getCarImage(getActivity()), imageViewCarIcon);
        DSGImageLoader.displayLocalImage(getActivity(), vehicle.getPlateImage(), layoutPlateNumber);
        if(Double.parseDouble(vehicle.getBalance()) > 0.0)
            imageViewFineIcon.setVisibility(View.VISIBLE);
        else
            imageViewFineIcon.setVisibility(View.GONE);

        showListAdapter();
    }

    /**
     * Picks the data source from the checked segment button. If neither the details nor the
     * insurance button is checked, the adapter is left as it was. Both data sources put two
     * groups, details then actions, so expanding groups 0 and 1 opens both.
     */
    private void showListAdapter() {
        SectionExpandableListAdapter adapter;
        switch (segmentGroup.getCheckedRadioButtonId()){
            case R.id.radioDetails:
                adapter = new SectionExpandableListAdapter(getActivity(), getVehicleDetail());
                listView.setAdapter(adapter);
                break;
            case R.id.radioInsurance:
                adapter = new SectionExpandableListAdapter(getActivity(), getInsuranceDetail());
                listView.setAdapter(adapter);
                break;
        }
        listView.expandGroup(0);
        listView.expandGroup(1);
    }

    /**
     * A LinkedHashMap keeps insertion order, so details is group 0 and actions is group 1, which
     * the click handler depends on.
     */
    private LinkedHashMap<String, ArrayList<InfoCellBO>> getVehicleDetail(){
        LinkedHashMap<String, ArrayList<InfoCellBO>> dataSource = new LinkedHashMap<>();
        ArrayList<InfoCellBO> infoCells = new ArrayList<>();
        Resources resource = getResources();

        infoCells.add(new InfoCellBO(resource.getString(R.string.OWNER), vehicle.getVehicleDetails().getOwnerName()));
        // A missing brand becomes an empty string. For example, a model year of 2019 with no brand
        // shows "2019 " rather than "2019 null".
        String vehicleBrand = "";
        if(vehicle.getVehicleDetails().getVehicleBrand() != null)
            vehicleBrand = vehicle.getVehicleDetails().getVehicleBrand();
        infoCells.add(new InfoCellBO(resource.getString(R.string.YEAR_OR_MAKE), vehicle.getVehicleDetails().getModelYear() + " " + vehicleBrand));
        infoCells.add(new InfoCellBO(resource.getString(R.string.CLASS), vehicle.getVehicleDetails().getVehicleClass()));
        infoCells.add(new InfoCellBO(resource.getString(R.string.COLOR), vehicle.getVehicleDetails().getVehicleColor()));
        infoCells.add(new InfoCellBO(resource.getString(R.string.CHASSIS_NUMBER), vehicle.getVehicleDetails().getChassisNo()));
        infoCells.add(new InfoCellBO(resource.getString(R.string.ENGINE_NUMBER), vehicle.getVehicleDetails().getEngineNo()));

        dataSource.put(resource.getString(R.string.details), infoCells);
        dataSource.put(resource.getString(R.string.ACTIONS), getAllActions());
        return dataSource;
    }

    /**
     * Same two-group layout as getVehicleDetail, with insurance fields instead. The click handler
     * also calls it just to count action rows, which reruns getAllActions.
     */
    private LinkedHashMap<String, ArrayList<InfoCellBO>> getInsuranceDetail(){
        LinkedHashMap<String, ArrayList<InfoCellBO>> dataSource = new LinkedHashMap<>();
        ArrayList<InfoCellBO> infoCells = new ArrayList<>();
        Resources resource = getResources();

        infoCells.add(new InfoCellBO(resource.getString(R.string.COMPANY), vehicle.getVehicleDetails().getLatestInsuranceCompany()));
        infoCells.add(new InfoCellBO(resource.getString(R.string.TYPE), vehicle.getVehicleDetails().getLatestInsuranceType()));
        infoCells.add(new InfoCellBO(resource.getString(R.string.REFERRENCE), vehicle.getVehicleDetails().getInsurranceRefNo()));
        String expireDate  = vehicle.getVehicleDetails().getLatestFormattedInsuranceExpiryDate();
        infoCells.add(new InfoCellBO(resource.getString(R.string.EXPIRES), expireDate));

        dataSource.put(resource.getString(R.string.details), infoCells);
        dataSource.put(resource.getString(R.string.ACTIONS), getAllActions());
        return dataSource;
    }

    /**
     * Builds the action rows in a fixed order: the optional sell-vehicle row, then renew licence
     * and schedule maintenance for Dubai vehicles, then the Tasjeel row, which is always last.
     * That gives one to four rows, and the click handler's index shift assumes exactly this order.
     */
    private ArrayList<InfoCellBO> getAllActions(){
        ArrayList<InfoCellBO> infoCells = new ArrayList<>();
        Resources resource = getResources();


        ServicesAccessLayer accessLayer = new ServicesAccessLayer();
        Service service   = accessLayer.getServiceWithID(SERVICE_TYPE.SERVICE_ID_CHANGE_OWNERSHIP.getValue());
        // Reset on every call so the flag always describes the list just built.
        isVehicleJourneyEnabled = false;
        if(service != null && service.isEnable()) {
            isVehicleJourneyEnabled = true;
            infoCells.add(new InfoCellBO(resource.getString(R.string.VIEW_OFFERS), null, "insurance"));
        }

        // The renew row's subtitle is the registration expiry date formatted into the expires_in
        // string. The row is built for every vehicle but only added for Dubai ones.
        InfoCellBO renewLicence = new InfoCellBO(resource.getString(R.string.RENEW_LICENSE), resource.getString(R.string.expires_in, Utils.getGMTParsedDate(vehicle.getVehicleDetails().getRegExpiryDate())), "car_license");
        if(vehicle.getEmirate().equalsIgnoreCase("dxb")) {

            infoCells.add(renewLicence);
            infoCells.add(new InfoCellBO(resource.getString(R.string.SCHEDULE_MAINTAINANCE), null, "maintanance"));
        }
        infoCells.add(new InfoCellBO(resource.getString(R.string.NEAREST_TASJEEL_CENTER), null, "findtasjeel"));

        return infoCells;
    }
}
