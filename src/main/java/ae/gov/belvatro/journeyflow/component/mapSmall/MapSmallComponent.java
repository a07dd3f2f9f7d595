package ae.gov.belvatro.journeyflow.component.mapSmall;

import ae.gov.telvetro.ui.form.ScrollableField;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.MapBaseComponent;
import ae.gov.belvatro.journeyflow.component.map.MapComponent;
import ae.gov.belvatro.journeyflow.component.map.model.LocationModel;
import ae.gov.belvatro.journeyflow.databinding.MapSmallComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A small map ("map_small"): its title over a map (a MapComponent fragment) with a marker at each
 * place of its data (a place or a list of them).
 */
public class MapSmallComponent extends MapBaseComponent implements ScrollableField {

    protected final MapSmallComponentBinding binding;
    protected final List<LocationModel> places;
    private WeakReference<AppCompatActivity> appCompatActivity;

    public MapSmallComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        binding.title.setText(TextUtils.isEmpty(component.getTitle()) ? "" : component.getTitle());
        binding.title.setVisibility(TextUtils.isEmpty(component.getTitle()) ? View.GONE : View.VISIBLE);
        Gson gson = new Gson();
        String data = gson.toJson(component.getData());
        places = component.getData() instanceof List
                ? Arrays.asList(gson.fromJson(data, LocationModel[].class))
                : component.getData() == null ? new ArrayList<>() : Arrays.asList(gson.fromJson(data, LocationModel.class));
        if (appCompatActivity != null && appCompatActivity.get() != null) {
            MapComponent map = MapComponent.newInstance(new ArrayList<>(places));
            map.setBus(getBus());
            map.setShowCurrentLocation(false);
            map.setShowMarkerDetailOnClick(false);
            // Each small map has a holder of its own id, so two of them can share a screen.
            binding.mapHolder.setId(View.generateViewId());
            setFragmentToRemove(map, appCompatActivity.get().getSupportFragmentManager());
            appCompatActivity.get().getSupportFragmentManager().beginTransaction().add(binding.mapHolder.getId(), map).commit();
        }
    }

    /**
     * Otto delivers the hosting activity here when the component registers; it is held weakly so
     * this component does not keep the activity alive.
     */
    @Subscribe
    public void getAppCompatActivity(AppCompatActivity appCompatActivity) {
        this.appCompatActivity = new WeakReference<>(appCompatActivity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.map_small_component;
    }
}
