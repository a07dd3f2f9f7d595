/*
 * Builds a title, a detail and an action button from one component, finding its views by id rather
 * than through a binding. The two fields are filled before the texts are applied, because
 * getTitleView and getDetailView hand them out. The button's label comes from the styled
 * action-text object when there is one, and from the plain action text otherwise. Its tap calls
 * submit.
 */
package ae.gov.belvatro.journeyflow.component.sticky;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.squareup.otto.Bus;

/**
 * A call to action ("sticky_call_to_action"): the component's title and detail beside a button
 * that shows its action text and sends the component (its name and value) like a button.
 */
public class StickyComponent extends BaseComponent {

    private final TextView titleView;
    private final TextView detailView;

    public StickyComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        titleView = getView().findViewById(R.id.title);
        detailView = getView().findViewById(R.id.detail);
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
        Button action = getView().findViewById(R.id.action);
        // The styled object wins over the plain string, and only one of the two is applied.
        if (component.getActionTextObj() != null) {
            setComponentTextProperties(component.getActionTextObj(), action);
        } else {
            action.setText(component.getActionText());
        }
        // The listener is attached whatever the label, so a button with an empty label still
        // submits.
        InstrumentationCallbacks.setOnClickListenerCalled(action, view -> submit());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sticky_component;
    }

    @Override
    protected TextView getTitleView() {
        return titleView;
    }

    @Override
    protected TextView getDetailView() {
        return detailView;
    }
}
