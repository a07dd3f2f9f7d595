package ae.gov.belvatro.journeyflow.component.journey.phases;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.utils.ComponentsFactory;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * The phases of a journey ("journey_phases"): its title, then a numbered row per phase (each of
 * its components: title, detail and state). Phases are shown, not chosen: the phase in progress
 * (ComponentsFactory.State isEnabled) stands out and the others are dimmed. JourneyStepsComponent
 * shows its steps the same way and only changes what a row's state does (showState).
 */
public class JourneyPhasesComponent extends BaseComponent {

    private final TextView titleView;

    public JourneyPhasesComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        titleView = getView().findViewById(R.id.title);
        ComponentTexts.title(this, component);
        LinearLayout phases = getView().findViewById(R.id.stepsContainer);
        if (component.getComponents() != null) {
            int number = 1;
            for (Component phase : component.getComponents()) {
                View row = LayoutInflater.from(context).inflate(R.layout.journey_step_row, phases, false);
                ((TextView) row.findViewById(R.id.number)).setText(String.valueOf(number++));
                ((TextView) row.findViewById(R.id.title)).setText(phase.getTitle());
                TextView detail = row.findViewById(R.id.detail);
                detail.setText(phase.getDetail());
                detail.setVisibility(TextUtils.isEmpty(phase.getDetail()) ? View.GONE : View.VISIBLE);
                ComponentsFactory.State state = phase.getState() == null ? null : ComponentsFactory.State.getStateType(phase.getState());
                showState(row, phase, state != null && state.isEnabled());
                phases.addView(row);
            }
        }
    }

    /** The phase in progress stands out, the others are dimmed. */
    protected void showState(View row, Component phase, boolean inProgress) {
        enableView(row, inProgress);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.journey_steps_component;
    }

    @Override
    protected TextView getTitleView() {
        return titleView;
    }
}
