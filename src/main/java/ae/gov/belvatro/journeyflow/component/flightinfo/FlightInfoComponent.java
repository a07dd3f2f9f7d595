package ae.gov.belvatro.journeyflow.component.flightinfo;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.databinding.FlightInfoComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentInfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A flight's information ("flight_info"): its title (the flight) and detail (its route), then a
 * row per info (its title and detail: times, gate, status). A tap on an action one sends it like a
 * button.
 */
public class FlightInfoComponent extends BaseComponent {

    private final FlightInfoComponentBinding binding;

    public FlightInfoComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        binding.setComponent(component);
        if (component.getTitleObj() != null) {
            setTitleObj(component.getTitleObj());
        } else {
            setTitle(TextUtils.isEmpty(component.getTitle()) ? "" : component.getTitle());
        }
        if (component.getDetailObj() != null) {
            setDetailObj(component.getDetailObj());
        } else {
            setDetail(TextUtils.isEmpty(component.getDetail()) ? "" : component.getDetail());
        }
        addInfoRows(binding.container);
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
        return R.layout.flight_info_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.txtViewtitle;
    }

    @Override
    protected TextView getDetailView() {
        return binding.txtViewDetail;
    }
}
