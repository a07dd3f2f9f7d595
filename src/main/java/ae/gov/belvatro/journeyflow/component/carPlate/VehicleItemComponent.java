package ae.gov.belvatro.journeyflow.component.carPlate;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.icon.IconDetailsComponent;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;

import com.squareup.otto.Bus;

/**
 * A vehicle ("vehicle_summary" with a title): its picture (the icon, else the image at its url),
 * its title, detail and sub-detail. A tap on an action vehicle sends it like a button.
 */
public class VehicleItemComponent extends IconDetailsComponent {

    public VehicleItemComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vehicle_item_component;
    }

    @Override
    protected boolean iconFromUrl() {
        return true;
    }
}
