package ae.gov.telvetro.mdubai.appbase.maps;

import ae.gov.telvetro.google.model.direction.Place;
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;
import ae.gov.telvetro.utils.LatLng;
import ae.gov.telvetro.utils.LocalizationUtility;

import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;
import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of the places near the user that a service names (ATMs, fuel stations, police stations,
 * RTA trusted opticians, Tasjeel centres), opened with that service (the "service" argument, as
 * ServicesManager and the car and accident screens hand it on). It is titled with the service's
 * name, shows its description, and centres the map on the device's position, or on Dubai when the
 * position can't be had. The service's places around that position are asked of the server
 * (NearbyPlacesLogicLayer) and marked with their names and addresses; the camera then takes in
 * the position and the places.
 */
public class GeneralNearByMapVC extends MDubaiMapVC {

    /** The client of the service's places; null when the screen was opened without a service. */
    private NearbyPlacesLogicLayer business;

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
        business = new NearbyPlacesLogicLayer(service.getServiceID());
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
            loadPlaces(dubai.getLatitude(), dubai.getLongitude());
        }
    }

    @Override
    protected void receivedLocation(Location location) {
        animateCameraToLocation(location);
        loadPlaces(location.getLatitude(), location.getLongitude());
    }

    private void loadPlaces(final double latitude, final double longitude) {
        // Without a service there are no places to ask for.
        if (business == null) {
            return;
        }
        business.getNearbyPlaces(latitude, longitude, new SDGResponseCallback<NearbyPlacesLogicLayer.NearbyPlacesResponse>() {
            @Override
            public void onResponse(SDGResponse<NearbyPlacesLogicLayer.NearbyPlacesResponse> response) {
                if (googleMap == null || response.body() == null || response.body().getPlaces() == null) {
                    return;
                }
                List<com.google.android.gms.maps.model.LatLng> points = new ArrayList<>();
                points.add(new com.google.android.gms.maps.model.LatLng(latitude, longitude));
                for (Place place : response.body().getPlaces()) {
                    com.google.android.gms.maps.model.LatLng point = new com.google.android.gms.maps.model.LatLng(place.getLatitude(), place.getLongitude());
                    googleMap.addMarker(new MarkerOptions().position(point).title(place.getName()).snippet(place.getAddress()));
                    points.add(point);
                }
                if (points.size() > 1) {
                    moveToBounds(points);
                }
            }

            @Override
            public void onFailure(SDGResponseError error) {
                handleError(error);
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (business != null) {
            business.cancelAllRequest();
        }
        super.onDestroyView();
    }
}
