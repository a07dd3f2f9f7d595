package ae.gov.belvatro.journeyflow.component.componentcarousel;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.component.FormComponent;
import ae.gov.belvatro.journeyflow.databinding.CarouselComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.telvetro.utils.Utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A carousel of components ("component_carousel"): its title over the components it holds, each
 * built by ComponentsFactory and laid side by side at a card's width, scrolled sideways (the
 * "carousel" does the same with images).
 */
public class ComponentCarousel extends BaseComponent {

    private final CarouselComponentBinding binding;

    public ComponentCarousel(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        if (component.getComponents() != null) {
            setComponents(component.getComponents());
        }
    }

    @Override
    protected void addComponent(FormComponent component) {
        component.getView().getLayoutParams().width = Utils.dpToPx(200);
    }

    @Override
    public LinearLayout getComponentsContainer() {
        return binding.container;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carousel_component;
    }
}
