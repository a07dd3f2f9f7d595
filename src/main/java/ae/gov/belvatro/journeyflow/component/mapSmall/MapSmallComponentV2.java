/*
 * Reads the first of the places that the parent already parsed from the data. It copies that
 * place's title and address into their own views and makes each one visible, but only when that
 * value is not empty; any other view keeps the state the layout gave it.
 */
package ae.gov.belvatro.journeyflow.component.mapSmall;

import ae.gov.belvatro.journeyflow.component.map.model.LocationModel;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;

/**
 * A small map with its place ("map_small_v2"): the small map, and under it the first place's
 * title and address.
 */
public class MapSmallComponentV2 extends MapSmallComponent {

    public MapSmallComponentV2(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        // With no data the parent's list is empty, so there is no first place to show and both
        // views stay as the layout set them.
        if (places.isEmpty()) return;
        LocationModel place = places.get(0);
        if (!TextUtils.isEmpty(place.getTitle())) {
            binding.placeTitle.setText(place.getTitle());
            binding.placeTitle.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(place.getAddress())) {
            binding.placeAddress.setText(place.getAddress());
            binding.placeAddress.setVisibility(View.VISIBLE);
        }
    }
}
