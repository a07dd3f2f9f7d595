package ae.gov.belvatro.journeyflow.component.journey.steps;

import ae.gov.belvatro.journeyflow.component.journey.phases.JourneyPhasesComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.utils.ComponentUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;

/**
 * The steps of a journey ("journey_steps"): its title, then a numbered row per step (each of its
 * components: title, detail and state). Only the step in progress (ComponentsFactory.State
 * isEnabled) is enabled; a tap on it sends the step (its name and value) like a button, so the
 * journey goes to it. The other steps are dimmed.
 */
public class JourneyStepsComponent extends JourneyPhasesComponent {

    public JourneyStepsComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
    }

    @Override
    protected void showState(View row, Component step, boolean inProgress) {
        if (inProgress) {
            row.setOnClickListener(v -> ComponentUtils.submitWithParams(getBus(), step.getName(), step.getValue(),
                    step.getData(), step.isSkipValidation(), getDependencyModel(), step));
        } else {
            enableView(row, false);
        }
    }
}
