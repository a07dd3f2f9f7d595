/*
 * ListView that owns a list of places and its own adapter. invalidatePlaces replaces the list and
 * notifies the adapter, which draws each place as its name over its address in a two-line row.
 */
package ae.gov.telvetro.mdubai.customviews;

import ae.gov.telvetro.google.model.Place;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The places that a location search found, one row each (name and address).
 */
public class SearchLocationsView extends ListView {

    private final List<Place> places = new ArrayList<>();

    public SearchLocationsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set once here; invalidatePlaces relies on this when it casts getAdapter to BaseAdapter.
        setAdapter(new PlacesAdapter());
    }

    /**
     * Shows these places instead of those shown before.
     */
    public void invalidatePlaces(List<Place> found) {
        places.clear();
        // A null result clears the list, leaving no rows.
        if (found != null) {
            places.addAll(found);
        }
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
    }

    /**
     * Reads the place list directly, so position is an index into the places last passed to
     * invalidatePlaces.
     */
    public Object getItem(int position) {
        return places.get(position);
    }

    private class PlacesAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return places.size();
        }

        @Override
        public Object getItem(int position) {
            return places.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused, and both lines are set each time.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            Place place = places.get(position);
            ((TextView) row.findViewById(android.R.id.text1)).setText(place.getName());
            ((TextView) row.findViewById(android.R.id.text2)).setText(place.getAddress());
            return row;
        }
    }
}
