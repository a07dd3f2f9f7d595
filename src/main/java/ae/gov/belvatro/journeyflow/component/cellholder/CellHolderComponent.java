/*
 * Builds a titled holder of child components from a bound layout. The binding is taken right after
 * the base constructor. The title and children then reach their views through getTitleView and
 * getComponentsContainer, which both read that binding.
 */
package ae.gov.belvatro.journeyflow.component.cellholder;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.CellHolderComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A cell holding components ("cell_holder"): its title, then its components, each built by
 * ComponentsFactory on a shaded cell.
 */
public class CellHolderComponent extends BaseComponent {

    private final CellHolderComponentBinding binding;

    public CellHolderComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        // Must come before ComponentTexts.title and setComponents: the getters they rely on read
        // this field, which is null until here.
        binding = bindView();
        ComponentTexts.title(this, component);
        // A null list builds no children; an empty list still goes through setComponents.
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
        // The layout whose generated binding is CellHolderComponentBinding, so bindView and this
        // id have to name the same layout.
        return R.layout.cell_holder_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }
}
