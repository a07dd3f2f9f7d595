package ae.gov.belvatro.journeyflow.component.carPlate;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.databinding.VehicleSummaryComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A vehicle's summary ("vehicle_summary" without a title): its picture (the icon) beside its detail
 * and sub-detail. A tap on an action summary sends it like a button.
 */
public class VehicleSummaryComponent extends BaseComponent {

    private final VehicleSummaryComponentBinding binding;

    public VehicleSummaryComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        if (component.getDetailObj() != null) {
            setDetailObj(component.getDetailObj());
        } else {
            setDetail(TextUtils.isEmpty(component.getDetail()) ? "" : component.getDetail());
        }
        if (component.getSubDetailObj() != null) {
            setSubDetailObj(component.getSubDetailObj());
        } else {
            setSubDetail(TextUtils.isEmpty(component.getSubDetail()) ? "" : component.getSubDetail());
        }
        if (component.getIconObj() != null) {
            setIconObj(component.getIconObj());
        } else if (!TextUtils.isEmpty(component.getUrl())) {
            setIcon(component.getUrl());
        } else {
            setIconVisibility(false);
        }
        setAction(component.getAction());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vehicle_summary_component;
    }

    @Override
    protected TextView getDetailView() {
        return binding.detail;
    }

    @Override
    protected TextView getSubDetailView() {
        return binding.subDetail;
    }

    @Override
    protected ImageView getIconView() {
        return binding.icon;
    }
}
