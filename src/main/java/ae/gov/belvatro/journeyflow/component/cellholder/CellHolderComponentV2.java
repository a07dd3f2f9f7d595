/*
 * Builds a titled holder of child components on the v2 layout. It follows the same order as the
 * first holder: bind, then fill the title, then add any children. getTitleView and
 * getComponentsContainer hand ComponentTexts and setComponents the bound views.
 */
package ae.gov.belvatro.journeyflow.component.cellholder;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.CellHolderComponentv2Binding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A cell holding components ("cell_holder_v2"): its title, then its components, each built by
 * ComponentsFactory on a shaded cell.
 */
public class CellHolderComponentV2 extends BaseComponent {

    private final CellHolderComponentv2Binding binding;

    public CellHolderComponentV2(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        // Assigned before the title and children are set, because both getters read it and would
        // see null earlier.
        binding = bindView();
        ComponentTexts.title(this, component);
        // Children are built only when the list is present; a null list leaves the container as
        // the layout has it.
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
        // Pairs with CellHolderComponentv2Binding; changing one without the other breaks the
        // binding.
        return R.layout.cell_holder_componentv2;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }
}
