/*
 * Keeps the places given to setPlaces in places, and the subset that passes the current filter in
 * shown. Every change to the places or to the filter rebuilds shown and calls notifyChanged. The
 * Section callbacks then create and bind an optional header row and one row per shown place. A row
 * shows the place's own pin or the section's icon, its description, and its distance from
 * userLocation when both positions are known. A tap passes the place to the click listener, if one
 * is set.
 */
package ae.gov.telvetro.mdubai.microapps.bookataxi;

import ae.gov.telvetro.datastructure.recycleradapter.Section;
import ae.gov.telvetro.google.model.PlaceInterface;
import ae.gov.telvetro.mdubai.microapps.bookataxi.utils.LocationClickListener;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdemex.mdubai.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A section of places (saved, recent or found), under an optional header, each with its icon and,
 * once the user's position is known, how far it is. A filter keeps the places whose text holds
 * the typed text.
 */
class LocationAdapter extends Section {

    /**
     * Holds a copy of the caller's list, so later changes to that list are not seen until
     * setPlaces is called again.
     */
    private final List<PlaceInterface<String>> places = new ArrayList<>();
    /**
     * Keeps the order of places, and onBindItemViewHolder positions index into it.
     */
    private final List<PlaceInterface<String>> shown = new ArrayList<>();
    private final String header;
    private final int icon;
    /**
     * Already lower-cased, or null to show every place.
     */
    private String filter;
    private Location userLocation;
    private LocationClickListener locationClickListener;

    LocationAdapter(List<PlaceInterface<String>> places, String header, int icon) {
        this.header = header;
        this.icon = icon;
        setHasHeader(header != null);
        setPlaces(places);
    }

    void setPlaces(List<? extends PlaceInterface<String>> places) {
        this.places.clear();
        this.places.addAll(places);
        applyFilter();
    }

    void filterText(String text) {
        // text must not be null. Both sides are lowered with Locale.ROOT, so case is ignored:
        // typing "MALL" becomes "mall" and matches "City Mall". An empty string matches every
        // place that has a description.
        filter = text.toLowerCase(Locale.ROOT);
        applyFilter();
    }

    void clearFilter() {
        filter = null;
        applyFilter();
    }

    void showHeader(boolean show) {
        // A header shows only when it is asked for and the section has header text, so a section
        // built with a null header never shows one.
        setHasHeader(show && header != null);
    }

    void setUserLocation(Location userLocation) {
        this.userLocation = userLocation;
        // Only redraws, because the distance is worked out when each row is bound.
        notifyChanged();
    }

    void setLocationClickListener(LocationClickListener locationClickListener) {
        this.locationClickListener = locationClickListener;
    }

    private void applyFilter() {
        shown.clear();
        for (PlaceInterface<String> place : places) {
            String text = place.getDescription();
            // Places with a null description pass only while no filter is set.
            if (filter == null || (text != null && text.toLowerCase(Locale.ROOT).contains(filter))) {
                shown.add(place);
            }
        }
        notifyChanged();
    }

    @Override
    public int getContentItemsTotal() {
        return shown.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bat_section_header, parent, false)) {
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bat_location_row, parent, false)) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ((TextView) holder.itemView.findViewById(R.id.textViewHeader)).setText(header);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PlaceInterface<String> place = shown.get(position);
        ImageView imageView = holder.itemView.findViewById(R.id.imageViewIcon);
        // A pin icon of 0 means the place has none, so the section's icon is used. If both are 0,
        // the view is hidden but keeps its space.
        int image = place.getPinIcon() != 0 ? place.getPinIcon() : icon;
        imageView.setImageResource(image);
        imageView.setVisibility(image != 0 ? View.VISIBLE : View.INVISIBLE);
        ((TextView) holder.itemView.findViewById(R.id.textViewName)).setText(place.getDescription());
        TextView distance = holder.itemView.findViewById(R.id.textViewDistance);
        // Predictions carry no position until their details are fetched.
        if (userLocation != null && (place.getLatitude() != 0 || place.getLongitude() != 0)) {
            float[] metres = new float[1];
            // distanceBetween writes metres into the first slot of the array. Dividing by 1000
            // hands kilometres to the string as a float, so 2500 m gives 2.5.
            Location.distanceBetween(userLocation.getLatitude(), userLocation.getLongitude(), place.getLatitude(), place.getLongitude(), metres);
            distance.setText(holder.itemView.getContext().getString(R.string.bt_lbl_distance_km, metres[0] / 1000));
        } else {
            // Rows are reused, so without clearing, a row could keep the distance of a place bound
            // to it earlier.
            distance.setText(null);
        }
        // The listener is read at tap time, so setting it after binding still takes effect.
        holder.itemView.setOnClickListener(v -> {
            if (locationClickListener != null) {
                locationClickListener.onLocationClickListener(place);
            }
        });
    }
}
