/*
 * Shows a route on the map between two points for a travel mode and writes its duration and
 * distance. newInstance puts the two ends, the mode and the title into the arguments, and
 * onViewCreated reads them into fields. onMapViewLoaded then uses those fields to request
 * directions from the journey planner service. The response callback draws the first route's line
 * with start and end pins and fits the camera to it; otherwise it shows an error text or hands the
 * failure to the base class's error handling.
 */
package ae.gov.telvetro.mdubai.appbase.maps;

import ae.gov.telvetro.google.SDGGooglePlaces;
import ae.gov.telvetro.google.model.direction.DirectionsResponse;
import ae.gov.telvetro.google.model.direction.Route;
import ae.gov.telvetro.google.model.direction.Routes;
import ae.gov.telvetro.mdubai.user.SessionManager;
import ae.gov.telvetro.mpay.utils.ColorUtils;
import ae.gov.telvetro.network.model.SDGResponse;
import ae.gov.telvetro.network.model.SDGResponseCallback;
import ae.gov.telvetro.network.model.SDGResponseError;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;
import com.ixdemex.mdubai.R;

import java.util.List;

/**
 * The way from one point to another for a travel mode (driving, transit, walking): the route on
 * the map between its two ends, and its duration and distance.
 */
public class DirectionsVC extends MDubaiMapVC {

    private LatLng start;
    private LatLng end;
    private String travelMode;

    /**
     * onViewCreated reads these four keys from the arguments, and the name becomes the screen
     * title.
     */
    public static DirectionsVC newInstance(LatLng start, LatLng end, String travelMode, String name) {
        DirectionsVC fragment = new DirectionsVC();
        Bundle args = new Bundle();
        args.putParcelable("start", start);
        args.putParcelable("end", end);
        args.putString("travelMode", travelMode);
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.directions_vc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        start = getArguments().getParcelable("start");
        end = getArguments().getParcelable("end");
        travelMode = getArguments().getString("travelMode");
        setTitle(getArguments().getString("name"));
    }

    /**
     * Device location updates are ignored; the route depends only on the two ends passed in.
     */
    @Override
    protected void receivedLocation(Location location) {
    }

    @Override
    protected void onMapViewLoaded() {
        SDGGooglePlaces places = new SDGGooglePlaces(ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_JOURNEY_PLANNER.getId());
        // The request carries the session's JWT as a bearer token.
        places.addHeader("Authorization", "Bearer " + SessionManager.Companion.getInstance().getJwtToken());
        showLoader();
        places.getDirection(new ae.gov.telvetro.utils.LatLng(start.latitude, start.longitude), new ae.gov.telvetro.utils.LatLng(end.latitude, end.longitude),
                travelMode, new SDGResponseCallback<DirectionsResponse>() {
                    @Override
                    public void onResponse(SDGResponse<DirectionsResponse> response) {
                        hideLoader();
                        // The answer may arrive after the view or map is gone; then nothing is
                        // drawn.
                        if (getView() == null || getGoogleMap() == null) {
                            return;
                        }
                        TextView summary = getView().findViewById(R.id.textViewSummary);
                        List<Routes> routes = response.body().getRoutes();
                        // When no route is found, the summary says so and the map is left as it
                        // is.
                        if (routes.isEmpty()) {
                            summary.setText(R.string.err_no_route);
                            return;
                        }
                        // Only the first route and its first leg are used for the summary text.
                        Route leg = routes.get(0).getRoutes().get(0);
                        summary.setText(getString(R.string.route_summary, leg.getDuration().getText(), leg.getDistance().getText()));
                        // The route's points come as an encoded polyline string, which is decoded
                        // into map coordinates.
                        List<LatLng> line = PolyUtil.decode(routes.get(0).getPolyLine().getPoints());
                        getGoogleMap().addPolyline(new PolylineOptions().addAll(line).width(12).color(ColorUtils.getPrimaryColor(getActivity())));
                        addMarker(start, R.drawable.start_pin);
                        addMarker(end, R.drawable.end_pin);
                        // Moves the camera so the whole decoded line is in view.
                        moveToBounds(line);
                    }

                    @Override
                    public void onFailure(SDGResponseError error) {
                        // The loader is hidden on failure too, before the base class reports the
                        // error.
                        hideLoader();
                        handleError(error);
                    }
                });
    }
}
