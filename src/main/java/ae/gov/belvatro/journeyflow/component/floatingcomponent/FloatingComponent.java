package ae.gov.belvatro.journeyflow.component.floatingcomponent;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.FloatingComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.squareup.otto.Bus;

/**
 * A floating button ("floating_component"): the component's title and, beside it, its count (the
 * detail) at the end of the screen; a tap sends the component (its name and value) like a button.
 */
public class FloatingComponent extends BaseComponent {

    private final FloatingComponentBinding binding;

    public FloatingComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
        InstrumentationCallbacks.setOnClickListenerCalled(binding.llContainer, view -> submit());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.floating_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.textViewTitle;
    }

    @Override
    protected TextView getDetailView() {
        return binding.textViewCount;
    }
}
