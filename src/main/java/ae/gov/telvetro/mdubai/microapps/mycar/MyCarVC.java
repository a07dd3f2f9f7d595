/*
 * Loads the user's saved vehicle records, sorts them so rows with the same brand initial sit
 * together under a sticky header, and shows them through VehiclesAdapter. The fragment owns the
 * lists the adapter reads; loading, adding and deleting each change these lists and then call
 * notifyDataSetChanged. Records with a traffic file number are also kept in a second list. Adding
 * pushes AddVehicleVC with a callback that appends the saved record, and deleting asks for
 * confirmation, then removes the record on the server before taking it off both lists.
 */
package ae.gov.telvetro.mdubai.microapps.mycar;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.database.models.Vehicle;
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData;
import ae.gov.telvetro.mdubai.customviews.MDubaiAlertView;
import ae.gov.telvetro.mdubai.microapps.mycar.business.MyCarLogicLayer;
import ae.gov.telvetro.mpay.model.payment.Account;
import ae.gov.telvetro.mpay.model.payment.ServiceBills;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * My car: the user's vehicles, grouped by their brands' initials. A vehicle verified against its
 * traffic file opens its details; one that is not yet verified asks for its traffic file first.
 * Vehicles are added below the list and removed by swiping their row.
 */
public class MyCarVC extends MDubaiBaseFragment {

    /**
     * Every loaded record that has a body, in header order; the adapter reads this same list.
     */
    private final ArrayList<UserData<Vehicle>> vehicles = new ArrayList<>();
    /**
     * The vehicles verified against their traffic file, whose details can be loaded.
     */
    private final List<UserData<Vehicle>> userVehicles = new ArrayList<>();
    private final List<ServiceBills> serviceBills = new ArrayList<>();
    private final List<Account> accounts = new ArrayList<>();

    private MyCarLogicLayer logicLayer;
    private VehiclesAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.ma_mycar_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.myCar));
        logicLayer = new MyCarLogicLayer(getActivity(), SERVICE_TYPE.SERVICE_ID_MYCAR.getId());
        adapter = new VehiclesAdapter(this, String.valueOf(SERVICE_TYPE.SERVICE_ID_MYCAR.getId()), vehicles, userVehicles, serviceBills, accounts);
        StickyListHeadersListView listView = view.findViewById(R.id.listView);
        listView.setAdapter(adapter);
        InstrumentationCallbacks.setOnClickListenerCalled(view.findViewById(R.id.buttonAdd), actionAddVehicle);
        loadVehicles();
    }

    @Override
    public void onDestroyView() {
        // Marks the layer cancelled so answers arriving after the view is gone are dropped.
        logicLayer.cancelAllRequests();
        super.onDestroyView();
    }

    private void loadVehicles() {
        showWaitingDialog();
        logicLayer.loadAllVehicles(new SDGResponseCallback<List<UserData<Vehicle>>>() {
            @Override
            public void onResponse(SDGResponse<List<UserData<Vehicle>>> response) {
                hideWaitingDialog();
                // Both lists are emptied before refilling, so a reload replaces rather than
                // appends.
                vehicles.clear();
                userVehicles.clear();
                if (response.body() != null) {
                    for (UserData<Vehicle> record : response.body()) {
                        // A record without a body is skipped; headerOf reads the body and would
                        // fail on it during the sort.
                        if (record.getBody() == null) {
                            continue;
                        }
                        // Copying the record's id into the vehicle lets
                        // addUpdateVehicleToUserData, which takes the id from the vehicle, update
                        // this record instead of adding a new one.
                        record.getBody().setId(record.getId());
                        vehicles.add(record);
                        // A non-empty traffic file number is what puts a record in userVehicles.
                        if (!TextUtils.isEmpty(record.getBody().getTrafficFileNumber())) {
                            userVehicles.add(record);
                        }
                    }
                }
                // Rows of one brand's initial follow each other, under one header.
                Collections.sort(vehicles, new Comparator<UserData<Vehicle>>() {
                    @Override
                    public int compare(UserData<Vehicle> a, UserData<Vehicle> b) {
                        // Orders by the character code of the first letter, e.g. "Audi" (65)
                        // before "BMW" (66), records without details ('#', 35) before both, and a
                        // lowercase "audi" (97) after them; Collections.sort is stable, so records
                        // with one initial keep the server's order.
                        return Long.compare(headerOf(a), headerOf(b));
                    }
                });
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(SDGResponseError error) {
                hideWaitingDialog();
                // The user data answers 404 when the user has no vehicle saved: the list is empty.
                if (error.code() == 404) {
                    return;
                }
                handleError(error);
            }
        });
    }

    private static long headerOf(UserData<Vehicle> record) {
        Vehicle vehicle = record.getBody();
        String name = vehicle.getVehicleDetails() != null ? vehicle.getVehicleDetails().getVehicleBrandEn() : "#";
        return name.charAt(0);
    }

    View.OnClickListener actionAddVehicle = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The base fragment's onClickView decides whether the tap proceeds; when it returns
            // false nothing is opened.
            if (!MyCarVC.super.onClickView(v)) {
                return;
            }
            // The callback is Serializable and travels in the new screen's arguments; it is called
            // with the record once saved.
            AddVehicleVC vc = AddVehicleVC.newInstance(vehicles, false, String.valueOf(SERVICE_TYPE.SERVICE_ID_MYCAR.getId()), new ItemAddedCallback<UserData<Vehicle>>() {
                @Override
                public void onItemAdded(UserData<Vehicle> item) {
                    // The saved record is appended unsorted and joins its initial's group on the
                    // next load; it enters userVehicles by the same traffic file rule as in
                    // loadVehicles.
                    vehicles.add(item);
                    if (!TextUtils.isEmpty(item.getBody().getTrafficFileNumber())) {
                        userVehicles.add(item);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            getNavigationFragment().pushFragment(vc, true);
        }
    };

    /**
     * Asks, then deletes the vehicle's record and takes it off the list.
     */
    public void removeVehicleFromList(final UserData<Vehicle> vehicle) {
        MDubaiAlertView.showAlertWithMessage(getActivity(), true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showWaitingDialog();
                // The server record is deleted first; the rows change only after it confirms, and
                // on failure the row stays and the error is shown.
                logicLayer.deleteVehicle(vehicle, new SDGResponseCallback<String>() {
                    @Override
                    public void onResponse(SDGResponse<String> response) {
                        hideWaitingDialog();
                        vehicles.remove(vehicle);
                        // Removing from userVehicles too keeps the two lists in step; a record
                        // that was never in it leaves it unchanged.
                        userVehicles.remove(vehicle);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        hideWaitingDialog();
                        handleError(error);
                    }
                });
            }
        }, getString(R.string.DELETE_VEHICLE_CONFIRMATION));
    }
}
