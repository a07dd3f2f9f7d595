/*
 * Shows a list of locations beside a map, with a segmented list/map toggle, and builds the map
 * only when it is first needed. The constructor converts the component's raw data into
 * LocationModel objects and hands them to a LocationItemsImplementer inside a ListLookupComponent,
 * which is placed in the list holder. The map can be opened from the segmented control or from a
 * TabItem event on the bus. The first time it opens, a MapComponent fragment is created and added
 * to the map holder, and later switches only swap visibility. Adding the fragment needs the
 * AppCompatActivity that arrives through the bus subscriber.
 */
package ae.gov.belvatro.journeyflow.component.map;

import ae.gov.telvetro.ui.form.ScrollableField;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.MapBaseComponent;
import ae.gov.belvatro.journeyflow.component.datalist.ListLookupComponent;
import ae.gov.belvatro.journeyflow.component.map.model.LocationModel;
import ae.gov.belvatro.journeyflow.component.tabs.TabItem;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocationComponent extends MapBaseComponent implements ScrollableField {
    private static final String TAG = "ae.gov.belvatro.journeyflow.component.map.LocationComponent";
    private FrameLayout listViewHolder, mapViewHolder;
    /**
     * Shared by the toggle listener and seletedTab. Whichever path shows the map first adds the
     * fragment, so the fragment is added at most once.
     */
    private boolean isMapLoaded;
    /**
     * A fixed-size list from Arrays.asList. It is copied before going to the map fragment or the
     * item implementer.
     */
    private List<LocationModel> locations;
    /**
     * Held weakly so this component does not keep the activity alive. It must arrive before the
     * map is first shown, because addMapFragment calls get() on it.
     */
    private WeakReference<AppCompatActivity> appCompatActivity;

    public LocationComponent(Context context, ViewGroup scrollView, Component component, Bus bus) {
        super(context, scrollView, component, bus);
        initUI(getView());
    }

    @Override
    public int getLayoutId() {
        return R.layout.location_component;
    }

    @Subscribe
    public void getAppCompatActivity(AppCompatActivity appCompatActivity){
        this.appCompatActivity = new WeakReference<AppCompatActivity>(appCompatActivity);
    }

    public void initUI(View view) {

        this.listViewHolder = view.findViewById(R.id.listViewHolder);
        this.mapViewHolder = view.findViewById(R.id.mapViewHolder);
        // Round-trips the data through JSON so that whatever element type getData holds is rebuilt
        // as typed LocationModel objects.
        ArrayList arrayList = (ArrayList) getComponent().getData();
        Gson gson = new Gson();
        String cacheDoc = gson.toJson(arrayList);
        LocationModel[] locationModels = gson.fromJson(cacheDoc, LocationModel[].class);
        locations = Arrays.asList(locationModels);
        SegmentedGroup segmentedGroup = getView().findViewById(R.id.tab_group);
        // When the toggle is hidden, the view can switch only through TabItem events.
        if (getComponent().getProperties().getDisableToggle()){
            segmentedGroup.setVisibility(View.GONE);
        }

        segmentedGroup.setTintColor(getContext().getResources().getColor(R.color.journey_segment_color));
        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radioButtonList) {
                    listViewHolder.setVisibility(View.VISIBLE);
                    mapViewHolder.setVisibility(View.GONE);
                } else if (checkedId == R.id.radioButtonMap) {
                    if (!isMapLoaded) {
                        isMapLoaded = true;
                        addMapFragment();
                    }
                    listViewHolder.setVisibility(View.GONE);
                    mapViewHolder.setVisibility(View.VISIBLE);
                }
            }
        });
        LocationItemsImplementer locationItemsImplementer = new LocationItemsImplementer(getContext(), locations, getBus());
        // Turns on the call and direction row under each list item.
        locationItemsImplementer.showTelDirectionLayout(true);
        ListLookupComponent locationList = new ListLookupComponent(getContext(), listViewHolder, getComponent(), getBus(), locationItemsImplementer);
        listViewHolder.addView(locationList.getView());
    }

    private void addMapFragment() {
        MapComponent mapComponent = MapComponent.newInstance(new ArrayList<LocationModel>(locations));
        mapComponent.setBus(getBus());
        setFragmentToRemove(mapComponent, appCompatActivity.get().getSupportFragmentManager());
        // Adds the fragment into mapViewHolder. The caller makes that holder visible right
        // afterwards.
        appCompatActivity.get().getSupportFragmentManager().beginTransaction().add(R.id.mapViewHolder, mapComponent).commit();
    }

    @Subscribe
    public void seletedTab(TabItem tabItem){
        // Index 0 shows the list and index 1 the map, matching the two radio buttons. Any other
        // index changes nothing.
        if (tabItem.getIndex()==0){
            listViewHolder.setVisibility(View.VISIBLE);
            mapViewHolder.setVisibility(View.GONE);
        }else if (tabItem.getIndex()==1){
            if (!isMapLoaded) {
                isMapLoaded = true;
                addMapFragment();
            }
            listViewHolder.setVisibility(View.GONE);
            mapViewHolder.setVisibility(View.VISIBLE);
        }
    }
}
