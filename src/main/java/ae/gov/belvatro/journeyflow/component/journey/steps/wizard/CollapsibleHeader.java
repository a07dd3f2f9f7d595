/*
 * Builds a "collapsible_header": it binds its layout, fills the title and detail, and builds the
 * child components into the components container. It then makes the header row the toggle for the
 * expandable part. ExpandableBaseComponent drives opening and closing through the hooks here: the
 * arrow image, the expandable layout and the initial state. The expandable layout and the
 * components container are the same view, so toggling shows or hides exactly the children.
 */
package ae.gov.belvatro.journeyflow.component.journey.steps.wizard;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.component.ExpandableBaseComponent;
import ae.gov.belvatro.journeyflow.databinding.CollapsibleHeaderComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A collapsible header ("collapsible_header"): its title and detail beside an arrow, over the
 * components it holds (each built by ComponentsFactory). A tap on the header opens or closes
 * them; they start closed when its isExpanded flag is false.
 */
public class CollapsibleHeader extends ExpandableBaseComponent {

    private final CollapsibleHeaderComponentBinding binding;

    public CollapsibleHeader(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
        // Null children skip setComponents and leave the container empty, but the header still
        // toggles.
        if (component.getComponents() != null) {
            setComponents(component.getComponents());
        }
        setToggleView(binding.header);
        setExpanded(isExpanded());
    }

    @Override
    protected boolean isExpandedInitially() {
        return !Boolean.FALSE.equals(getComponent().getExpanded());
    }

    @Override
    protected ImageView getImageView() {
        return binding.arrow;
    }

    @Override
    protected View getExpandableLayout() {
        return binding.componentsContainer;
    }

    @Override
    public LinearLayout getComponentsContainer() {
        return binding.componentsContainer;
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
    protected int getLayoutId() {
        return R.layout.collapsible_header_component;
    }
}
