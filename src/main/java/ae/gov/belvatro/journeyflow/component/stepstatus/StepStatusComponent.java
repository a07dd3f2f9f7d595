/*
 * Draws a journey step's row from the component. The title and detail texts are applied first. The
 * status icon, and whether the row reacts to taps, both depend on the state string mapped to a
 * ComponentsFactory.State. A tap on an enabled row calls submit, which sends the step on like a
 * button.
 */
package ae.gov.belvatro.journeyflow.component.stepstatus;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.StepStatusComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.utils.ComponentsFactory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.squareup.otto.Bus;

/**
 * One step and its status ("step_status"): the step's title and detail, a tick once it is
 * completed. Only the step in progress (by ComponentsFactory.State) is enabled, and a tap sends
 * it like a button.
 */
public class StepStatusComponent extends BaseComponent {

    private final StepStatusComponentBinding binding;

    public StepStatusComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
        // A missing state maps to null here, so such a row gets no tick and stays disabled.
        ComponentsFactory.State state = component.getState() == null ? null : ComponentsFactory.State.getStateType(component.getState());
        if (state == ComponentsFactory.State.COMPLETED) {
            binding.status.setImageResource(R.drawable.ic_tick_circle_filled);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the texts of done and pending
            // steps start at the same place.
            binding.status.setVisibility(View.INVISIBLE);
        }
        if (state != null && state.isEnabled()) {
            InstrumentationCallbacks.setOnClickListenerCalled(binding.row, view -> submit());
        } else {
            // Rows whose state is unknown or not enabled get no listener and are drawn disabled.
            enableView(binding.row, false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.step_status_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }

    @Override
    protected TextView getDetailView() {
        return binding.detail;
    }
}
