package ae.gov.belvatro.journeyflow.component.imagedetail;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.carPlate.VehicleItemComponent;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;

import com.squareup.otto.Bus;

/**
 * A cell led by a wide image ("image_detail_cell"): the component's icon (or the image at its url)
 * over its title, detail and sub-detail. A tap on an action cell acts as a button.
 */
public class ImageDetailComponent extends VehicleItemComponent {

    public ImageDetailComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.image_detail_component;
    }
}
