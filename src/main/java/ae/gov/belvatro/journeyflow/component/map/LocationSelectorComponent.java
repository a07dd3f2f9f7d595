/*
 * Shows a scrolling list of locations marked with a pin icon, and opens a lookup screen for a
 * single location when one is tapped. The constructor binds the layout and builds the list from
 * the component's data, converted to LocationModel objects. A tap builds a new Screen holding one
 * map_location component. That component copies this component's settings but carries only the
 * chosen location, and a LookupScreenVC for it is posted on the bus. When that screen reports a
 * selection, the handler posts the result back on the bus with the tapped location attached.
 */
package ae.gov.belvatro.journeyflow.component.map;

import ae.gov.telvetro.ui.form.ScrollableField;
import ae.gov.telvetro.utils.OnItemClickListener;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.business.JourneyConfig;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.datalist.ListLookupComponent;
import ae.gov.belvatro.journeyflow.component.map.model.LocationModel;
import ae.gov.belvatro.journeyflow.databinding.SingleViewComponentBinding;
import ae.gov.belvatro.journeyflow.fragments.LookupScreenVC;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.DependencyDataHandler;
import ae.gov.belvatro.journeyflow.model.DependencyDataModel;
import ae.gov.belvatro.journeyflow.model.Screen;
import ae.gov.belvatro.journeyflow.utils.Constants;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class LocationSelectorComponent extends BaseComponent implements ScrollableField {

    private SingleViewComponentBinding componentBinding;
    /**
     * Set only by the bus subscriber and passed unchanged to the lookup screen, so it is null
     * there if no config arrived before a tap.
     */
    private JourneyConfig journeyConfig;
    private WeakReference<AppCompatActivity> appCompatActivity;

    @Subscribe
    public void setJourneyConfig(JourneyConfig journeyConfig) {
        this.journeyConfig = journeyConfig;
    }

    @Subscribe
    public void getAppCompatActivity(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = new WeakReference<AppCompatActivity>(appCompatActivity);
    }

    public LocationSelectorComponent(Context context, ViewGroup scrollView, Component component, Bus bus) {
        super(context, scrollView, component, bus);
        // The binding must be set before initUI, which adds the list into
        // componentBinding.listViewHolder.
        componentBinding = (SingleViewComponentBinding) this.bindView();
        initUI(getView());
    }

    @Override
    public int getLayoutId() {
        return R.layout.single_view_component;
    }

    /**
     * Its list scrolls by itself.
     */
    @Override
    public boolean isScrollable() {
        return true;
    }

    private void initUI(View view) {
        // Rebuilds the raw data as typed LocationModel objects through a JSON round trip, then
        // wraps them in a resizable ArrayList.
        ArrayList arrayList = (ArrayList) getComponent().getData();
        Gson gson = new Gson();
        String cacheDoc = gson.toJson(arrayList);
        LocationModel[] locationModels = gson.fromJson(cacheDoc, LocationModel[].class);
        ArrayList<LocationModel> locations = new ArrayList<>(Arrays.asList(locationModels));
        LocationItemsImplementer locationItemsImplementer = new LocationItemsImplementer(getContext(), locations, getBus());
        // The pin icon is set, but the call/direction row stays off because showTelDirectionLayout
        // is never called here.
        locationItemsImplementer.setDrawableStartIcon(R.drawable.icon_pin);
        ListLookupComponent locationList = new ListLookupComponent(getContext(), componentBinding.listViewHolder, getComponent(), getBus(), locationItemsImplementer);
        locationList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                LocationModel locationModel = (LocationModel) locationList.getClickedItem(position);
                navigateToMapComponent(locationModel);
            }
        });
        componentBinding.listViewHolder.addView(locationList.getView());
    }

    private void navigateToMapComponent(LocationModel locationModel) {

        Screen screen = new Screen();
        screen.setTitle(getComponent().getTitle());
        Component component = new Component();


        component.setTitle(getComponent().getTitle());
        component.setOptions(getComponent().getOptions());
        component.setName(getComponent().getName());
        // The new component keeps this component's title, options, name, children and actions.
        // Only its type changes, to map_location, and its data, to the single location.
        component.setType("map_location");

        component.setComponents(getComponent().getComponents());
        component.setActions(getComponent().getActions());
        // A one-element list, so the new screen carries only the tapped location.
        ArrayList<LocationModel> locations = new ArrayList<LocationModel>();
        locations.add(locationModel);
        component.setData(locations);
        ArrayList<Component> components = new ArrayList<Component>();
        components.add(component);
        screen.setName(getComponent().getName());
        screen.setComponents(components);
        LookupScreenVC lookupScreenVC = LookupScreenVC.newInstance(screen,journeyConfig,new DependencyDataHandler() {
            @Override
            public void handleSelectedValue(DependencyDataModel dependencyDataModel) {
                // Marks the result as leaving the screen and drops any params from the lookup
                // screen. It then passes Constants.ITEM and the tapped location captured from this
                // method to addRemove, and posts the result.
                dependencyDataModel.setLeaveScreen(true);
                dependencyDataModel.getParams().clear();
                dependencyDataModel.addRemove(Constants.ITEM,locationModel);
                getBus().post(dependencyDataModel);

            }
        });
        // The lookup screen is not shown here; it is posted on the bus for a subscriber to handle.
        getBus().post(lookupScreenVC);
    }
}
