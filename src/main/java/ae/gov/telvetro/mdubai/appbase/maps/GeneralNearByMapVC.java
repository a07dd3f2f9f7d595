package ae.gov.telvetro.mdubai.appbase.maps;

import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;
import ae.gov.telvetro.utils.LatLng;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

/**
 * The map of the places near the user that a service names (ATMs, fuel stations, police stations,
 * RTA trusted opticians, Tasjeel centres), opened with that service (the "service" argument, as
 * ServicesManager and the car and accident screens hand it on). It is titled with the service's
 * name, shows its description, and centres the map on the device's position, or on Dubai when the
 * position can't be had.
 */
public class GeneralNearByMapVC extends MDubaiMapVC {

    public static GeneralNearByMapVC newInstance(Service service) {
        GeneralNearByMapVC fragment = new GeneralNearByMapVC();
        Bundle args = new Bundle();
        args.putSerializable("service", service);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.general_near_by_map_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Service service = getArguments() == null ? null : (Service) getArguments().getSerializable("service");
        TextView description = view.findViewById(R.id.textViewServiceDescription);
        if (service == null) {
            description.setVisibility(View.GONE);
            return;
        }
        setTitle(service.getName());
        String text = LocalizationUtility.isArabic() ? service.getDescAR() : service.getDescEN();
        if (TextUtils.isEmpty(text)) {
            text = service.getShortDes();
        }
        description.setText(text);
        description.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onMapViewLoaded() {
        if (hasPermission() && isLocationEnabled()) {
            requestUserLocation();
        } else {
            LatLng dubai = getDefaultLocation();
            moveCamera(dubai.getLatitude(), dubai.getLongitude());
        }
    }

    @Override
    protected void receivedLocation(Location location) {
        animateCameraToLocation(location);
    }
}
