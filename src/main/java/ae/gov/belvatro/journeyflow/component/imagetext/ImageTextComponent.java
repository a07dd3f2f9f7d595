package ae.gov.belvatro.journeyflow.component.imagetext;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.ImageTextComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * An image with its text ("image_text"): the component's icon (or the image at its url) over its title and
 * detail. A tap on an action one acts as a button.
 */
public class ImageTextComponent extends BaseComponent {

    private final ImageTextComponentBinding binding;

    public ImageTextComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
        ComponentTexts.icon(this, component, true);
        setAction(component.getAction());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.image_text_component;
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
