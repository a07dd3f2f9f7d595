package ae.gov.belvatro.journeyflow.component.carPlate;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;

import com.squareup.otto.Bus;

/**
 * A vehicle's summary ("vehicle_summary" without a title): its picture (the icon) beside its detail
 * and sub-detail (its layout has no title). A tap on an action summary sends it like a button.
 */
public class VehicleSummaryComponent extends VehicleItemComponent {

    public VehicleSummaryComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vehicle_summary_component;
    }
}
