/*
 * Builds a "horizontal_list_component": it binds its layout and hands the component's children to
 * setComponents, which places them in the container that getComponentsContainer returns. It has no
 * title or detail view of its own.
 */
package ae.gov.belvatro.journeyflow.component.listingcomponent;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.databinding.HorizontalListComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.squareup.otto.Bus;

/**
 * A row of components that scrolls sideways ("horizontal_list_component"): the component's
 * components, each built by ComponentsFactory, one after the other.
 */
public class HorizontalListingComponent extends BaseComponent {

    private final HorizontalListComponentBinding binding;

    public HorizontalListingComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        // A null child list skips setComponents and leaves the row empty.
        if (component.getComponents() != null) {
            setComponents(component.getComponents());
        }
    }

    @Override
    public LinearLayout getComponentsContainer() {
        return binding.componentsContainer;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.horizontal_list_component;
    }
}
