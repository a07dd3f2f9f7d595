/*
 * Builds the list page from its arguments: newInstance stores the service id, the places and the
 * user's position in a bundle, and onViewCreated reads them back, turns the id into an icon and
 * hands all three to ResultsAdapter. The adapter binds one row per place, working out each row's
 * distance from the stored position and setting its tap action. The hosting screen is held in a
 * field, not in the bundle, so getNavigationFragment has to look for a host in more than one
 * place.
 */
package ae.gov.telvetro.mdubai.appbase.maps;

import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment;
import ae.gov.telvetro.google.model.direction.Place;
import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment;
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager;
import ae.gov.telvetro.mdubai.microapps.mosque.interfaces.NavigationFragmentProvider;
import ae.gov.telvetro.utils.Common;
import ae.gov.telvetro.utils.Enum;
import ae.gov.telvetro.utils.SDGLocationManager;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdemex.mdubai.R;
import com.ixdemex.mdubai.databinding.MapSearchResultRowV2Binding;
import com.ixdemex.mdubai.databinding.MapSearchResultsVcV2Binding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The list page of a places screen: one row per place, in the order given (nearest first), with
 * the service's icon, the place's name, address and distance. Tapping a row opens directions to
 * the place in a maps app. An empty list shows a message instead.
 */
public class MapSearchResultsVCV2 extends MDubaiBaseFragment {

    private static final String ARG_SERVICE_ID = "serviceId";
    private static final String ARG_PLACES = "places";
    private static final String ARG_LOCATION = "location";

    private NavigationFragmentProvider navigationProvider;

    /**
     * serviceId picks the rows' icon (none when null or without one); location is the user's
     * position, which the rows give their distance from (none when null); navigationProvider is
     * the screen hosting this page.
     */
    public static MapSearchResultsVCV2 newInstance(Integer serviceId, ArrayList<Place> places, Location location,
                                                   NavigationFragmentProvider navigationProvider) {
        MapSearchResultsVCV2 fragment = new MapSearchResultsVCV2();
        Bundle args = new Bundle();
        // The key is left out for a null id, and onViewCreated checks for the key with
        // containsKey, so a missing id leaves the rows without an icon.
        if (serviceId != null) {
            args.putInt(ARG_SERVICE_ID, serviceId);
        }
        args.putSerializable(ARG_PLACES, places);
        args.putParcelable(ARG_LOCATION, location);
        fragment.setArguments(args);
        // This field is not in the arguments, so a fragment rebuilt from its bundle alone has it
        // as null and has to fall back to its parent fragment.
        fragment.navigationProvider = navigationProvider;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.map_search_results_vc_v2;
    }

    /**
     * A page has no navigation of its own: it works on its host's.
     */
    @Override
    public NavigationBaseFragment getNavigationFragment() {
        // Looks for the host in order: the provider passed to newInstance, then a parent fragment
        // that implements NavigationFragmentProvider, and only then the base class's own
        // navigation.
        NavigationFragmentProvider provider = navigationProvider;
        if (provider == null && getParentFragment() instanceof NavigationFragmentProvider) {
            provider = (NavigationFragmentProvider) getParentFragment();
        }
        return provider != null ? provider.getNavigationBaseFragment() : super.getNavigationFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MapSearchResultsVcV2Binding binding = DataBindingUtil.bind(view.findViewById(R.id.mapSearchResultsLayout));
        Bundle args = getArguments();
        // A missing or null list becomes an empty one, so the empty-list message shows instead of
        // failing.
        List<Place> places = args != null && args.getSerializable(ARG_PLACES) != null
                ? (List<Place>) args.getSerializable(ARG_PLACES) : new ArrayList<>();
        // -1 means no icon. It stays -1 when there is no id, or when fromInt finds no SERVICE_TYPE
        // for the id.
        int icon = -1;
        if (args != null && args.containsKey(ARG_SERVICE_ID)) {
            Enum.SERVICE_TYPE service = Enum.SERVICE_TYPE.fromInt(args.getInt(ARG_SERVICE_ID));
            if (service != null) {
                icon = ServicesManager.getMicroAppIcon(requireContext(), service);
            }
        }
        binding.recyclerViewResults.setLayoutManager(new LinearLayoutManager(getContext()));
        // A null position is passed through on purpose, and each row then hides its distance.
        Location location = args != null ? args.getParcelable(ARG_LOCATION) : null;
        binding.recyclerViewResults.setAdapter(new ResultsAdapter(places, icon, location));
        binding.recyclerViewResults.setVisibility(places.isEmpty() ? View.GONE : View.VISIBLE);
        binding.textNoResults.setVisibility(places.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.RowHolder> {
        private final List<Place> places;
        private final int icon;
        private final Location location;

        ResultsAdapter(List<Place> places, int icon, Location location) {
            this.places = places;
            this.icon = icon;
            this.location = location;
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(MapSearchResultRowV2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            Place place = places.get(position);
            MapSearchResultRowV2Binding row = holder.binding;
            row.textPlaceName.setText(place.getName());
            row.textPlaceAddress.setText(place.getAddress());
            if (location != null) {
                // The distance is formatted to one decimal with Locale.ENGLISH, so the digits and
                // decimal point stay the same in every app language. For example, 2.345 shows as
                // 2.3.
                float distance = SDGLocationManager.distFrom(location.getLatitude(), location.getLongitude(),
                        place.getLatitude(), place.getLongitude());
                row.textPlaceDistance.setText(getString(R.string.map_search_distance_km,
                        String.format(Locale.ENGLISH, "%.1f", distance)));
                row.textPlaceDistance.setVisibility(View.VISIBLE);
            } else {
                row.textPlaceDistance.setVisibility(View.GONE);
            }
            // Visibility is set in both branches because rows are recycled: a row that showed an
            // icon for one place must not keep it for another.
            if (icon != -1) {
                row.imagePlaceIcon.setImageResource(icon);
                row.imagePlaceIcon.setVisibility(View.VISIBLE);
            } else {
                row.imagePlaceIcon.setVisibility(View.GONE);
            }
            // The listener is set again on every bind so that a recycled row opens directions to
            // the place it now shows, not to the one it showed before.
            row.getRoot().setOnClickListener(v ->
                    Common.showNavigationOnMap(requireActivity(), place.getLatitude(), place.getLongitude()));
        }

        @Override
        public int getItemCount() {
            return places.size();
        }

        class RowHolder extends RecyclerView.ViewHolder {
            final MapSearchResultRowV2Binding binding;

            RowHolder(MapSearchResultRowV2Binding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
