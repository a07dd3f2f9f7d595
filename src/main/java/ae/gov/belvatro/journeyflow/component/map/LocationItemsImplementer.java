/*
 * Supplies item views, data and filtering for a location list drawn by a list lookup component. It
 * keeps its own mutable copy of the locations, which getItems, filter and setItems read and
 * change. Each LocationModel is bound into a data-bound row with title, address, opening hours and
 * an optional call/direction row. Two setters shape rendering and take effect on later binds: a
 * start icon, and whether the call/direction row appears. Taps on that row post a PERFORM_ACTION
 * trigger on the bus, carrying either the location's value string or the whole model.
 */
package ae.gov.belvatro.journeyflow.component.map;

import ae.gov.telvetro.utils.LocalizationUtility;
import ae.gov.telvetro.utils.Utils;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.datalist.datasoures.DataSource;
import ae.gov.belvatro.journeyflow.component.datalist.listitems.ListItemImplementer;
import ae.gov.belvatro.journeyflow.component.map.model.LocationModel;
import ae.gov.belvatro.journeyflow.databinding.LocationListItemBinding;
import ae.gov.belvatro.journeyflow.model.Trigger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LocationItemsImplementer implements ListItemImplementer<LocationItemsImplementer.ViewHolder, LocationModel> {
    private ArrayList<LocationModel> mLocationList;
    private Context mContext;
    private Bus bus;
    private WeakReference<AppCompatActivity> appCompatActivity;
    /**
     * -1 means no icon. Any other value is a drawable resource placed beside the title.
     */
    private int drawableStartIcon = -1;
    private boolean showTelDirectionLayout = false;

    public LocationItemsImplementer(Context context, List<LocationModel> mLocationList, Bus bus) {
        // Copies into an ArrayList so that clear and addAll in setItems still work when the caller
        // passes a fixed-size list from Arrays.asList, as LocationComponent does.
        this.mLocationList = new ArrayList<>(mLocationList);
        mContext = context;
        this.bus = bus;
    }

    @Subscribe
    public void getAppCompatActivity(AppCompatActivity appCompatActivity){
            this.appCompatActivity = new WeakReference<AppCompatActivity>(appCompatActivity);
    }

    @Override
    public ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // Inflates without attaching to the parent, because the RecyclerView adds the row itself.
        LocationListItemBinding locationListItemBinding = DataBindingUtil.bind(layoutInflater.inflate(R.layout.location_list_item, parent, false));
        return new ViewHolder(locationListItemBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, LocationModel location) {
        // The icon goes on the left for non-Arabic text and on the right for Arabic, so it sits
        // where reading starts. For example, with icon_pin set, an Arabic row gets left 0 and
        // right icon_pin.
        if (drawableStartIcon != -1)
            viewHolder.binding.txtViewLocation.setCompoundDrawablesWithIntrinsicBounds(LocalizationUtility.isArabic() ? 0 : drawableStartIcon, 0,
                    LocalizationUtility.isArabic() ? drawableStartIcon : 0, 0);
        viewHolder.binding.txtViewLocation.setText(location.getTitle());
        viewHolder.binding.txtViewAddress.setText(location.getAddress());
        viewHolder.binding.txtViewTiming.setText(location.getOpenHours());
        // Hides the timing line when the opening hours are empty.
        viewHolder.binding.txtViewTiming.setVisibility(Utils.isEmpty(location.getOpenHours()) ? View.GONE : View.VISIBLE);
        viewHolder.binding.linearLayout.setVisibility(showTelDirectionLayout ? View.VISIBLE : View.GONE);
        if (showTelDirectionLayout) {
            // The call button appears only when the value contains "tel". The direction button
            // stays visible whenever the row is shown.
            viewHolder.binding.textViewCall.setVisibility(location.getValue().contains("tel") ? View.VISIBLE : View.GONE);
            // Call posts only the value string, while direction posts the whole LocationModel.
            viewHolder.binding.textViewCall.setOnClickListener(v -> {
                if (bus != null)
                    performAction(location.getValue());
            });
            viewHolder.binding.textViewDirection.setOnClickListener(v -> {
                if (bus != null)
                    performAction(location);
            });
        }
    }

    /**
     * Wraps the object in the PERFORM_ACTION trigger and posts it. Both click handlers check that
     * bus is not null before calling this.
     */
    private void performAction(Object object) {
        bus.post(Trigger.PERFORM_ACTION.setObject(object));
    }

    @Override
    public ArrayList<LocationModel> getItems() {
        return mLocationList;
    }

    @Override
    public ArrayList<LocationModel> filter(String q) {
        ArrayList<LocationModel> filtered = new ArrayList<>();
        for (LocationModel location : mLocationList) {
            // The title match ignores case but the address match does not. For q "Main", the title
            // "main gate" matches but the address "main road" does not. An empty q matches every
            // item.
            if (location.getTitle().toLowerCase().contains(q.toLowerCase()) || location.getAddress().contains(q))
                filtered.add(location);
        }
        return filtered;
    }

    public void showTelDirectionLayout(boolean showTelDirectionLayout) {
        this.showTelDirectionLayout = showTelDirectionLayout;
    }

    public void setDrawableStartIcon(int drawableStartIcon) {
        this.drawableStartIcon = drawableStartIcon;
    }

    @Override
    public void setItems(ArrayList<LocationModel> mList, boolean isSearched) {
        // A search result replaces the whole list. Otherwise the new items are added after the
        // existing ones.
        if (isSearched) {
            mLocationList.clear();
        }
        mLocationList.addAll(mList);
    }

    @Override
    public Class<LocationModel[]> getDataModel() {
        return LocationModel[].class;
    }

    @Override
    public int getItemDecorator() {
        return R.drawable.divider_normal;
    }

    @Override
    public int getRecyclerBackground() {
        return R.color.journey_white;
    }

    @Override
    public DataSource getDataSource() {
        // A new DataSource is built on every call, sharing this implementer's bus.
        return new DataSource(bus);
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    //View Holder extension
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the binding so onBindViewHolder can reach the row's views without looking them up.
         */
        LocationListItemBinding binding;

        ViewHolder(LocationListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
