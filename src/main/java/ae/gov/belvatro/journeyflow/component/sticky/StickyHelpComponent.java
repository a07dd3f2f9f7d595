/*
 * Shows a title and a tappable action line from one component's texts, through a view binding that
 * is set up before the title is applied. A tap on the action line calls submit.
 */
package ae.gov.belvatro.journeyflow.component.sticky;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.StickyHelpComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.squareup.otto.Bus;

/**
 * A help line ("sticky_help"): the component's title and its action text; a tap on the action text
 * sends the component (its name and value) like a button.
 */
public class StickyHelpComponent extends BaseComponent {

    private final StickyHelpComponentBinding binding;

    public StickyHelpComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        if (component.getActionTextObj() != null) {
            // With a styled object, the line's visibility is left as setComponentTextProperties
            // sets it.
            setComponentTextProperties(component.getActionTextObj(), binding.action);
        } else {
            binding.action.setText(component.getActionText());
            // A plain action text that is null or empty hides the line with GONE, so it takes no
            // space and cannot be tapped.
            binding.action.setVisibility(TextUtils.isEmpty(component.getActionText()) ? View.GONE : View.VISIBLE);
        }
        // The listener is attached in both branches.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.action, view -> submit());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sticky_help_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }
}
