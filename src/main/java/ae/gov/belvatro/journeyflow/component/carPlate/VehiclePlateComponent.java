package ae.gov.belvatro.journeyflow.component.carPlate;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A vehicle's plate ("vehicle_plate"): its source (the sub-detail, the emirate that issued it)
 * over its code (the detail) and number (the title). A tap on an action plate sends it like a
 * button.
 */
public class VehiclePlateComponent extends BaseComponent {

    private final TextView plateNumber;
    private final TextView plateCode;
    private final TextView plateSource;

    public VehiclePlateComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        plateNumber = getView().findViewById(R.id.plateNumber);
        plateCode = getView().findViewById(R.id.plateCode);
        plateSource = getView().findViewById(R.id.plateSource);
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
        ComponentTexts.subDetail(this, component);
        setAction(component.getAction());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vehicle_plate_component;
    }

    @Override
    protected TextView getTitleView() {
        return plateNumber;
    }

    @Override
    protected TextView getDetailView() {
        return plateCode;
    }

    @Override
    protected TextView getSubDetailView() {
        return plateSource;
    }
}
