package ae.gov.belvatro.journeyflow.component.icon;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.IconCircularComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A thumbnail with a title and a value ("thumb_img_title_value"): the component's icon, cropped to a
 * circle, beside its title and, under it, its value (the detail). A tap on an action row acts as a
 * button.
 */
public class IconCircularComponent extends BaseComponent {

    private final IconCircularComponentBinding binding;

    public IconCircularComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
        if (component.getIconObj() != null) {
            component.getIconObj().setShapeType("CIRCLE");
            setIconObj(component.getIconObj());
        } else {
            setIconVisibility(false);
        }
        setAction(component.getAction());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.icon_circular_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }

    @Override
    protected TextView getDetailView() {
        return binding.value;
    }

    @Override
    protected ImageView getIconView() {
        return binding.icon;
    }
}
