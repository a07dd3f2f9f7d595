package ae.gov.belvatro.journeyflow.component.journey.steps;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.utils.ComponentUtils;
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
 * The steps of a journey ("journey_steps"): its title, then a numbered row per step (each of its
 * components: title, detail and state). Only the step in progress (ComponentsFactory.State
 * isEnabled) is enabled; a tap on it sends the step (its name and value) like a button, so the
 * journey goes to it. The other steps are dimmed.
 */
public class JourneyStepsComponent extends BaseComponent {

    private final TextView titleView;

    public JourneyStepsComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        titleView = getView().findViewById(R.id.title);
        if (component.getTitleObj() != null) {
            setTitleObj(component.getTitleObj());
        } else {
            setTitle(TextUtils.isEmpty(component.getTitle()) ? "" : component.getTitle());
        }
        LinearLayout steps = getView().findViewById(R.id.stepsContainer);
        if (component.getComponents() != null) {
            int number = 1;
            for (Component step : component.getComponents()) {
                View row = LayoutInflater.from(context).inflate(R.layout.journey_step_row, steps, false);
                ((TextView) row.findViewById(R.id.number)).setText(String.valueOf(number++));
                ((TextView) row.findViewById(R.id.title)).setText(step.getTitle());
                TextView detail = row.findViewById(R.id.detail);
                detail.setText(step.getDetail());
                detail.setVisibility(TextUtils.isEmpty(step.getDetail()) ? View.GONE : View.VISIBLE);
                ComponentsFactory.State state = step.getState() == null ? null : ComponentsFactory.State.getStateType(step.getState());
                if (state != null && state.isEnabled()) {
                    row.setOnClickListener(v -> ComponentUtils.submitWithParams(getBus(), step.getName(), step.getValue(),
                            step.getData(), step.isSkipValidation(), getDependencyModel(), step));
                } else {
                    enableView(row, false);
                }
                steps.addView(row);
            }
        }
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
