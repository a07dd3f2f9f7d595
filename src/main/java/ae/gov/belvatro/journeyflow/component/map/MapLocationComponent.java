/*
 * Builds a read-only map block from the component's data. The raw list of JSON maps becomes
 * LocationModel objects, which go to a MapComponent fragment added into the mapViewHolder
 * container, and any action components are created below it. The hosting activity arrives through
 * the Otto subscription and is held weakly; initUI reads it while the constructor runs, so it must
 * already be set by then.
 */
package ae.gov.belvatro.journeyflow.component.map;

import ae.gov.telvetro.ui.form.FormField;
import ae.gov.telvetro.ui.form.ScrollableField;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.MapBaseComponent;
import ae.gov.belvatro.journeyflow.component.map.model.LocationModel;
import ae.gov.belvatro.journeyflow.databinding.MapLocationComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.utils.ComponentsFactory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MapLocationComponent extends MapBaseComponent implements ScrollableField {

    private static final String TAG = "ae.gov.belvatro.journeyflow.component.map.MapLocationComponent";
    private WeakReference<AppCompatActivity> appCompatActivity;
    private MapLocationComponentBinding componentBinding;

    @Override
    public int getLayoutId() {
        return R.layout.map_location_component;
    }

    public MapLocationComponent(Context context, ViewGroup viewGroup, Component component, Bus bus) {
        super(context, viewGroup, component, bus);
        // The binding must exist before initUI, which adds the action views into its btnLayout.
        componentBinding = (MapLocationComponentBinding) bindView();
        initUI(getView());
    }

    @Subscribe
    public void getAppCompatActivity(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = new WeakReference<>(appCompatActivity);
    }

    private void initUI(View view) {
        Object components = getComponent().getData();
        // The data must be the list of LinkedTreeMap objects that Gson produces for untyped JSON;
        // any other shape fails here with a ClassCastException.
        ArrayList<LinkedTreeMap<String, Object>> item = (ArrayList<LinkedTreeMap<String, Object>>) components;
        Gson gson = new Gson();
        // Round-trips through JSON so LocationModel's SerializedName mappings apply, including
        // alternates such as label for value. Arrays.asList gives a fixed-size list, hence the
        // copy into a new ArrayList for the fragment.
        List<LocationModel> locationModelList = Arrays.asList(gson.fromJson(gson.toJson(item), LocationModel[].class));
        MapComponent mapFragment = MapComponent.newInstance(new ArrayList<>(locationModelList));
        // Hands the fragment and its fragment manager to the base class before the fragment is
        // added further down.
        setFragmentToRemove(mapFragment, appCompatActivity.get().getSupportFragmentManager());
        mapFragment.setBus(getBus());
        mapFragment.setShowCurrentLocation(false);
        // Marker detail on click is enabled only when there are several pins: one location gives
        // false, three give true.
        mapFragment.setShowMarkerDetailOnClick(locationModelList.size() > 1);
        appCompatActivity.get().getSupportFragmentManager().beginTransaction().add(R.id.mapViewHolder, mapFragment).commit();

        if (getComponent().getActions() != null) {
            for (Component tmpComponent : getComponent().getActions()) {
                FormField field = ComponentsFactory.createComponent(getContext(), (ViewGroup) getView(), tmpComponent, getBus());
                componentBinding.btnLayout.addView(field.getView());
                // Read after addView, so the parent has set the layout params; the cast expects
                // LinearLayout params, and zero margins keep the action views flush inside
                // btnLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) field.getView().getLayoutParams();
                params.setMargins(0, 0, 0, 0);
            }
        }
    }


}
