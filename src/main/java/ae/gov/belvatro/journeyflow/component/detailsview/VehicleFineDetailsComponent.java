package ae.gov.belvatro.journeyflow.component.detailsview;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentInfo;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A vehicle fine's details ("details_view"): its title and detail, then a row per info (its title
 * and detail). A tap on an action one sends it like a button. FlightInfoComponent shows the same on
 * its own layout.
 */
public class VehicleFineDetailsComponent extends BaseComponent {

    public VehicleFineDetailsComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        bindView();
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
        addInfoRows(getView().findViewById(R.id.container));
        setAction(component.getAction());
    }

    /** A row per info of the component: its title at the start, its detail at the end. */
    private void addInfoRows(LinearLayout container) {
        if (getComponent().getInfoList() == null) return;
        for (ComponentInfo info : getComponent().getInfoList()) {
            LinearLayout row = new LinearLayout(getContext());
            TextView label = new TextView(getContext());
            TextView value = new TextView(getContext());
            row.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(value);
            setInfoTextProperties(info, label, value);
            container.addView(row);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vehicle_fine_details_component;
    }

    @Override
    protected TextView getTitleView() {
        return getView().findViewById(R.id.title);
    }

    @Override
    protected TextView getDetailView() {
        return getView().findViewById(R.id.detail);
    }
}
