/*
 * Backs a recycler list of places in which each row is one text view showing a place's name. Typed
 * search text is not matched locally. Instead, filter debounces it and hands it to
 * searchinterface, and new places can be supplied through setItems or setPlaces.
 */
package ae.gov.belvatro.journeyflow.component.locationpicker;

import ae.gov.telvetro.google.model.Place;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.datalist.datasoures.DataSource;
import ae.gov.belvatro.journeyflow.component.datalist.listitems.ListItemImplementer;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Bus;

import java.util.ArrayList;

class LocationsImplementer implements ListItemImplementer<LocationsImplementer.ViewHolder, Place> {

    /**
     * The same list object the constructor received, so setItems clears and appends to the
     * caller's list, while setPlaces swaps in a different one.
     */
    private ArrayList<Place> places;
    private Bus bus;
    Searchinterface searchinterface;
    private Handler mHandler = new Handler(Looper.getMainLooper());


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
        }
    }

    LocationsImplementer(ArrayList<Place> places, Bus bus, Searchinterface searchinterface) {
        this.places = places;
        this.bus = bus;
        this.searchinterface = searchinterface;
    }

    public void setPlaces(ArrayList<Place> places) {
        this.places = places;
    }

    @Override
    public LocationsImplementer.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_text, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Place place) {
        holder.textView.setText(place.getName());
    }

    @Override
    public ArrayList<Place> getItems() {
        return places;
    }

    public Place getItem(int pos) {
        return places.get(pos);
    }

    @Override
    public ArrayList<Place> filter(String text) {
        // Cancels every pending post on this handler, so only the last text of a quick burst is
        // searched: "a", "ab" and "abc" typed within 300 ms of each other give one
        // searchText("abc") call.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(() -> {
            searchinterface.searchText(text);
        },300);

        // Returns an empty list whatever the text.
        return new ArrayList<>();
    }

    @Override
    public void setItems(ArrayList<Place> places, boolean replace) {
        // With replace false the new places are appended after the existing ones.
        if (replace) {
            this.places.clear();
        }
        this.places.addAll(places);
    }

    @Override
    public Class<Place[]> getDataModel() {
        return Place[].class;
    }

    @Override
    public int getRecyclerBackground() {
        return R.color.journey_white;
    }

    @Override
    public DataSource getDataSource() {
        return new DataSource(bus);
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public int getItemDecorator() {
        return 0;
    }
}
