package ae.gov.belvatro.journeyflow.component.carPlate;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.databinding.VehicleItemComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A vehicle ("vehicle_summary" with a title): its picture (the icon), its title, detail and
 * sub-detail. A tap on an action vehicle sends it like a button.
 */
public class VehicleItemComponent extends BaseComponent {

    private final VehicleItemComponentBinding binding;

    public VehicleItemComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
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
        return R.layout.vehicle_item_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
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
