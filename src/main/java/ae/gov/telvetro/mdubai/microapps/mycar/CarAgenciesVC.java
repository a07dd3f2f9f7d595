/*
 * Shows the agencies returned for the brand of the vehicle passed in, loading them once when the
 * view is created. The fragment keeps one list that the adapter reads and the response replaces,
 * and it cancels the layer's pending requests when its view goes away.
 */
package ae.gov.telvetro.mdubai.microapps.mycar;

import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.database.models.Vehicle;
import ae.gov.telvetro.mdubai.microapps.mycar.business.MyCarLogicLayer;
import ae.gov.telvetro.mdubai.microapps.mycar.model.CarAgency;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Schedule maintenance (my car): the agencies that service the vehicle's brand, each with its
 * address and phone; a tap on one opens the dialer with its number.
 */
public class CarAgenciesVC extends MDubaiBaseFragment {

    private final List<CarAgency> agencies = new ArrayList<>();
    private MyCarLogicLayer logicLayer;

    /**
     * The vehicle must come through this factory: onViewCreated reads it back from the arguments
     * under the same "Vehicle" key.
     */
    public static CarAgenciesVC newInstance(Vehicle vehicle) {
        CarAgenciesVC vc = new CarAgenciesVC();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Vehicle", vehicle);
        vc.setArguments(bundle);
        return vc;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ma_mycar_car_agencies_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.SCHEDULE_MAINTAINANCE));
        Vehicle vehicle = (Vehicle) requireArguments().getSerializable("Vehicle");
        final ListView listView = view.findViewById(R.id.listView);
        final TextView empty = view.findViewById(R.id.textViewEmpty);
        // The adapter wraps the same agencies list, so replacing that list's contents and
        // notifying is enough to redraw the rows.
        final ArrayAdapter<CarAgency> adapter = new ArrayAdapter<CarAgency>(requireContext(), R.layout.ma_mycar_car_agency_cell, agencies) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled rows are rebound rather than inflated again.
                View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.ma_mycar_car_agency_cell, parent, false);
                CarAgency agency = getItem(position);
                ((TextView) row.findViewById(R.id.textViewDealerName)).setText(agency.getDealerName());
                ((TextView) row.findViewById(R.id.textViewDealerAddress)).setText(agency.getDealerAddress());
                ((TextView) row.findViewById(R.id.textViewPhone)).setText(agency.getPhoneNumber());
                return row;
            }
        };
        listView.setAdapter(adapter);
        // The clicked position indexes agencies directly; a row without a phone number does
        // nothing.
        listView.setOnItemClickListener((parent, row, position, id) -> {
            String phone = agencies.get(position).getPhoneNumber();
            if (!TextUtils.isEmpty(phone)) {
                Common.openDialer(getActivity(), phone);
            }
        });

        logicLayer = new MyCarLogicLayer(getActivity(), SERVICE_TYPE.SERVICE_ID_MYCAR.getId());
        showWaitingDialog();
        // Without vehicle details the brand is null, which loadCarAgencies sends as an empty
        // brand; otherwise only its first word is sent, e.g. "HONDA CIVIC" asks for HONDA.
        logicLayer.loadCarAgencies(vehicle.getVehicleDetails() == null ? null : vehicle.getVehicleDetails().getVehicleBrandEn(),
                new SDGResponseCallback<List<CarAgency>>() {
                    @Override
                    public void onResponse(SDGResponse<List<CarAgency>> response) {
                        hideWaitingDialog();
                        agencies.clear();
                        agencies.addAll(response.body());
                        adapter.notifyDataSetChanged();
                        // The empty text appears only when the answer holds no agency, and is
                        // hidden otherwise.
                        empty.setVisibility(agencies.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        hideWaitingDialog();
                        // On failure the list stays as it was and the base fragment reports the
                        // error.
                        handleError(error);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Marks the layer cancelled before the view goes, so answers that arrive later are dropped
        // instead of touching released views.
        logicLayer.cancelAllRequests();
        super.onDestroyView();
    }
}
