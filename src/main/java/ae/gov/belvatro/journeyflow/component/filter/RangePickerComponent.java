package ae.gov.belvatro.journeyflow.component.filter;

import ae.gov.telvetro.utils.MTextWatcher;
import ae.gov.telvetro.ui.form.FormValidator;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.form.FormResponse;
import ae.gov.belvatro.journeyflow.databinding.MultiSliderBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A range of two numbers ("range_picker", on multi_slider): its title, the allowed bounds
 * (minValue to maxValue, shown when maxValue is above minValue) and a "from" and a "to" field, at
 * first the component's value ("from,to"). The range is sent under the component's name as the
 * list [from, to] and passed on to its dependents as it changes. A required range left empty is
 * refused with the title and "is required"; a range with one end missing, an end outside the
 * bounds or a "from" above the "to" with the component's message (validMsg, else the title and
 * "is not valid").
 */
public class RangePickerComponent extends BaseComponent implements FormResponse, FormValidator {

    private final MultiSliderBinding binding;

    public RangePickerComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        if (component.getTitleObj() != null) {
            setTitleObj(component.getTitleObj());
        } else {
            setTitle(TextUtils.isEmpty(component.getTitle()) ? "" : component.getTitle());
        }
        if (hasBounds()) {
            binding.txtBounds.setText(context.getString(R.string.journey_range_bounds,
                    String.valueOf(component.getMinValue()), String.valueOf(component.getMaxValue())));
        } else {
            binding.txtBounds.setVisibility(View.GONE);
        }
        binding.editFrom.setHint(R.string.journey_range_from);
        binding.editTo.setHint(R.string.journey_range_to);
        if (!TextUtils.isEmpty(component.getValue())) {
            String[] ends = component.getValue().split(",");
            binding.editFrom.setText(ends[0].trim());
            if (ends.length > 1) {
                binding.editTo.setText(ends[1].trim());
            }
        }
        TextWatcher watcher = new MTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                binding.editTo.setError(null);
                sendParamsToDependents(getFormValue());
            }
        };
        binding.editFrom.addTextChangedListener(watcher);
        binding.editTo.addTextChangedListener(watcher);
    }

    private boolean hasBounds() {
        return getComponent().getMaxValue() > getComponent().getMinValue();
    }

    private static Double number(String text) {
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public List<String> validate() {
        List<String> errors = new ArrayList<>();
        String from = binding.editFrom.getText().toString().trim();
        String to = binding.editTo.getText().toString().trim();
        if (from.isEmpty() && to.isEmpty()) {
            if (getComponent().isRequired()) {
                errors.add(getContext().getString(R.string.journey_field_required, getComponent().getTitle()));
            }
        } else {
            Double low = number(from);
            Double high = number(to);
            if (low == null || high == null || low > high
                    || (hasBounds() && (low < getComponent().getMinValue() || high > getComponent().getMaxValue()))) {
                errors.add(!TextUtils.isEmpty(getComponent().getValidMsg()) ? getComponent().getValidMsg()
                        : getContext().getString(R.string.journey_field_invalid, getComponent().getTitle()));
            }
        }
        binding.editTo.setError(errors.isEmpty() ? null : errors.get(0));
        return errors;
    }

    @Override
    public String getFormName() {
        return getComponent().getName();
    }

    @Override
    public Object getFormValue() {
        String from = binding.editFrom.getText().toString().trim();
        String to = binding.editTo.getText().toString().trim();
        if (from.isEmpty() && to.isEmpty()) {
            return null;
        }
        return new ArrayList<>(Arrays.asList(from, to));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.multi_slider;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }
}
