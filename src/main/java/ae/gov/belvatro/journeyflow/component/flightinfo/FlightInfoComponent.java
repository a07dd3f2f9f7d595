package ae.gov.belvatro.journeyflow.component.flightinfo;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.detailsview.VehicleFineDetailsComponent;
import ae.gov.belvatro.journeyflow.databinding.FlightInfoComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A flight's information ("flight_info"): its title (the flight) and detail (its route), then a
 * row per info (its title and detail: times, gate, status). A tap on an action one sends it like a
 * button.
 */
public class FlightInfoComponent extends VehicleFineDetailsComponent {

    public FlightInfoComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        this.<FlightInfoComponentBinding>bindView().setComponent(component);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.flight_info_component;
    }

    @Override
    protected TextView getTitleView() {
        return getView().findViewById(R.id.txtViewtitle);
    }

    @Override
    protected TextView getDetailView() {
        return getView().findViewById(R.id.txtViewDetail);
    }
}
