package ae.gov.belvatro.journeyflow.component.multiplechoices;

import ae.gov.telvetro.ui.form.FormValidator;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.component.form.FormResponse;
import ae.gov.belvatro.journeyflow.databinding.MultipleChoiceRowBinding;
import ae.gov.belvatro.journeyflow.databinding.MultipleChoicesComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.KeyValueOptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

/**
 * Several choices among the component's options ("multiple_choices"): its question (the title) and
 * a row per option (its key the label), checked at first when the option is. The values of the
 * checked options are sent, as a list, under the component's name and passed on to the components
 * that depend on it. A required question with nothing checked is refused with the component's
 * message (validMsg, else the title and "is required").
 */
public class MultipleChoicesComponent extends BaseComponent implements FormResponse, FormValidator {

    private final MultipleChoicesComponentBinding binding;

    public MultipleChoicesComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        for (KeyValueOptions option : component.getOptions()) {
            MultipleChoiceRowBinding row = MultipleChoiceRowBinding.inflate(LayoutInflater.from(context), binding.choicesContainer, false);
            row.choice.setText(option.getKey());
            row.choice.setChecked(option.isChecked());
            row.choice.setOnCheckedChangeListener((buttonView, isChecked) -> {
                option.setChecked(isChecked);
                sendParamsToDependents(getChosenValues());
            });
            binding.choicesContainer.addView(row.getRoot());
        }
    }

    private List<String> getChosenValues() {
        List<String> values = new ArrayList<>();
        for (KeyValueOptions option : getComponent().getOptions()) {
            if (option.isChecked()) {
                values.add(option.getValue());
            }
        }
        return values;
    }

    @Override
    public List<String> validate() {
        List<String> errors = new ArrayList<>();
        if (getComponent().isRequired() && getChosenValues().isEmpty()) {
            errors.add(getRequiredMessage());
        }
        return errors;
    }

    @Override
    public String getFormName() {
        return getComponent().getName();
    }

    @Override
    public Object getFormValue() {
        return getChosenValues();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.multiple_choices_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }
}
