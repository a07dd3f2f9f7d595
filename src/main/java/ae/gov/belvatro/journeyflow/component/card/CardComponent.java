package ae.gov.belvatro.journeyflow.component.card;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.icon.IconDetailsComponent;
import ae.gov.belvatro.journeyflow.databinding.CardComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.squareup.otto.Bus;

/**
 * A card ("card"): its icon, title and detail (as the "alert"), then the components it holds and
 * its actions, each built by ComponentsFactory. A tap on an action card acts as a button.
 */
public class CardComponent extends IconDetailsComponent {

    private final CardComponentBinding binding;

    public CardComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        if (component.getComponents() != null) {
            setComponents(component.getComponents());
        }
        if (component.getActions() != null) {
            setActions(component.getActions());
        }
    }

    @Override
    public LinearLayout getComponentsContainer() {
        return binding.componentsContainer;
    }

    @Override
    public LinearLayout getActionsContainer() {
        return binding.actionsContainer;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.card_component;
    }
}
