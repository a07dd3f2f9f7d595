/*
 * Lays out the component's actions in one row. The constructor binds the layout, then hands over
 * the actions only when the list is non-null. For each action, addAction sizes its view within
 * getActionsContainer so that every button gets an equal share of the row's width.
 */
package ae.gov.belvatro.journeyflow.component.actionbuttons;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.FormComponent;
import ae.gov.belvatro.journeyflow.databinding.ActionButtonsComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.squareup.otto.Bus;

/**
 * Buttons side by side ("action_buttons"): the component's actions, each built by
 * ComponentsFactory in an equal share of the row; each acts as its own type says.
 */
public class ActionButtonsComponent extends BaseComponent {

    private final ActionButtonsComponentBinding binding;

    public ActionButtonsComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        // bindView must run first, because getActionsContainer returns a view from binding, which
        // is null until this assignment.
        binding = bindView();
        if (component.getActions() != null) {
            setActions(component.getActions());
        }
    }

    @Override
    protected void addAction(FormComponent component) {
        // Width 0 with weight 1 makes the LinearLayout split the row evenly. With three actions,
        // for example, each takes a third, whatever the length of its label.
        component.getView().setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    @Override
    public LinearLayout getActionsContainer() {
        return binding.actionsContainer;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.action_buttons_component;
    }
}
