package ae.gov.belvatro.journeyflow.component.imageinfo;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.ImageInfoComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentInfo;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * An image with its information ("image_info_cell"): the component's icon (or the image at its url), its
 * title and detail, and a row per info (its title and detail). A tap on an action cell acts as a
 * button.
 */
public class ImageInfoComponent extends BaseComponent {

    private final ImageInfoComponentBinding binding;

    public ImageInfoComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
        ComponentTexts.icon(this, component, true);
        addInfoRows(binding.infoContainer);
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
        return R.layout.image_info_component;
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
    protected ImageView getIconView() {
        return binding.icon;
    }
}
