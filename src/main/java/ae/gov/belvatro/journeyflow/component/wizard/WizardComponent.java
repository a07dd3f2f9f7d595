package ae.gov.belvatro.journeyflow.component.wizard;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.databinding.WizardComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.utils.ComponentUtils;
import ae.gov.belvatro.journeyflow.utils.ComponentsFactory;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;

import java.util.List;

/**
 * The steps of a wizard ("wizard", on wizard_component): "Step n of m" for the step in progress
 * (the first of its components whose state is IN_PROGRESS, by ComponentsFactory.State), a marker
 * per step (its number, a tick once COMPLETED, the one in progress not dimmed), and the step in
 * progress's title and detail; under them a button per action of the wizard, labelled with the
 * action's title. An action sends its value under the wizard's name, like a button (with its own
 * skipValidation: a way back skips the screen's rules), so the journey moves as the action says.
 */
public class WizardComponent extends BaseComponent {

    private final WizardComponentBinding binding;

    public WizardComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        List<Component> steps = component.getComponents();
        int current = -1;
        if (steps != null) {
            int padding = context.getResources().getDimensionPixelSize(R.dimen.spacing_2x);
            for (int i = 0; i < steps.size(); i++) {
                ComponentsFactory.State state = TextUtils.isEmpty(steps.get(i).getState()) ? null
                        : ComponentsFactory.State.getStateType(steps.get(i).getState());
                if (current < 0 && state != null && state.isEnabled()) {
                    current = i;
                }
                TextView marker = new TextView(context);
                marker.setText(state == ComponentsFactory.State.COMPLETED ? "\u2713" : String.valueOf(i + 1));
                marker.setGravity(Gravity.CENTER);
                marker.setPadding(padding, padding, padding, padding);
                marker.setTextColor(context.getResources().getColor(R.color.journey_text_primary));
                marker.setAlpha(state != null && state.isEnabled() ? 1f : 0.4f);
                binding.stepsContainer.addView(marker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        if (current >= 0) {
            Component step = steps.get(current);
            binding.stepCount.setText(context.getString(R.string.journey_step_count, current + 1, steps.size()));
            setTitle(TextUtils.isEmpty(step.getTitle()) ? "" : step.getTitle());
            setDetail(TextUtils.isEmpty(step.getDetail()) ? "" : step.getDetail());
        } else {
            binding.stepCount.setVisibility(View.GONE);
            setTitle(TextUtils.isEmpty(component.getTitle()) ? "" : component.getTitle());
            setDetail(TextUtils.isEmpty(component.getDetail()) ? "" : component.getDetail());
        }
        binding.detail.setVisibility(TextUtils.isEmpty(binding.detail.getText()) ? View.GONE : View.VISIBLE);
        if (component.getActions() != null) {
            for (Component action : component.getActions()) {
                Button button = new Button(context);
                button.setText(action.getTitle());
                button.setAllCaps(false);
                button.setOnClickListener(v -> ComponentUtils.submitWithParams(getBus(), component.getName(), action.getValue(),
                        action.getData(), action.isSkipValidation(), getDependencyModel(), action));
                binding.actionsContainer.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wizard_component;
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
