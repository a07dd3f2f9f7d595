package ae.gov.belvatro.journeyflow.component.icon;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.databinding.IconDetailsComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * Details beside an icon ("icon_details"): the component's icon, then its title, detail and sub
 * detail. A tap on an action row acts as a button.
 */
public class IconDetailsComponent extends BaseComponent {

    private final IconDetailsComponentBinding binding;

    public IconDetailsComponent(Context context, ViewGroup parent, Component component, Bus bus) {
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
        } else {
            setIconVisibility(false);
        }
        setAction(component.getAction());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.icon_details_component;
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
