package ae.gov.belvatro.journeyflow.component.stepper;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.component.form.FormResponse;
import ae.gov.belvatro.journeyflow.databinding.StepperComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A number chosen with minus and plus ("number_selector"): its label (the title) and the number,
 * starting at the component's value (else minValue) and moved by increment (1 when unset) within
 * minValue and maxValue; each button is disabled at its bound. The number is sent under the
 * component's name and passed on to the components that depend on it.
 */
public class StepperComponent extends BaseComponent implements FormResponse {

    private final StepperComponentBinding binding;
    private long value;

    public StepperComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        long start = component.getMinValue();
        try {
            start = TextUtils.isEmpty(component.getValue()) ? start : Long.parseLong(component.getValue().trim());
        } catch (NumberFormatException e) {
            // A value that is not a number starts at the minimum.
        }
        show(Math.max(component.getMinValue(), Math.min(component.getMaxValue(), start)));
        binding.btnMinus.setOnClickListener(v -> step(-getIncrement()));
        binding.btnPlus.setOnClickListener(v -> step(getIncrement()));
    }

    private int getIncrement() {
        return getComponent().getIncrement() > 0 ? getComponent().getIncrement() : 1;
    }

    private void step(int by) {
        long next = value + by;
        if (next >= getComponent().getMinValue() && next <= getComponent().getMaxValue()) {
            show(next);
            sendParamsToDependents(value);
        }
    }

    private void show(long number) {
        value = number;
        binding.stepperValue.setText(String.valueOf(number));
        binding.btnMinus.setEnabled(number - getIncrement() >= getComponent().getMinValue());
        binding.btnPlus.setEnabled(number + getIncrement() <= getComponent().getMaxValue());
    }

    @Override
    public String getFormName() {
        return getComponent().getName();
    }

    @Override
    public Object getFormValue() {
        return value;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.stepper_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }
}
