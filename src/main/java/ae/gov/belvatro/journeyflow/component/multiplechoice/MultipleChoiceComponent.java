package ae.gov.belvatro.journeyflow.component.multiplechoice;

import ae.gov.telvetro.ui.form.FormValidator;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.form.FormResponse;
import ae.gov.belvatro.journeyflow.databinding.MultipleChoiceComponentBinding;
import ae.gov.belvatro.journeyflow.databinding.MultipleChoiceRowBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.KeyValueOptions;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

/**
 * One choice among the component's options ("multiple_choice"): its question (the title) and a row
 * per option (its key the label), the one whose value is the component's value (or that is
 * checked) chosen at first. Choosing a row clears the others; the chosen option's value is sent
 * under the component's name and passed on to the components that depend on it. A required choice
 * left unmade is refused with the component's message (validMsg, else the title and "is
 * required").
 */
public class MultipleChoiceComponent extends BaseComponent implements FormResponse, FormValidator {

    private final MultipleChoiceComponentBinding binding;
    private final List<CheckBox> rows = new ArrayList<>();
    private KeyValueOptions selected;

    public MultipleChoiceComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        if (component.getTitleObj() != null) {
            setTitleObj(component.getTitleObj());
        } else {
            setTitle(TextUtils.isEmpty(component.getTitle()) ? "" : component.getTitle());
        }
        for (KeyValueOptions option : component.getOptions()) {
            MultipleChoiceRowBinding rowBinding = MultipleChoiceRowBinding.inflate(LayoutInflater.from(context), binding.choicesContainer, false);
            CheckBox row = rowBinding.choice;
            row.setText(option.getKey());
            if (selected == null && (option.isChecked() || (option.getValue() != null && option.getValue().equals(component.getValue())))) {
                selected = option;
                row.setChecked(true);
            }
            row.setOnClickListener(v -> choose(option, row));
            rows.add(row);
            binding.choicesContainer.addView(rowBinding.getRoot());
        }
    }

    private void choose(KeyValueOptions option, CheckBox chosen) {
        for (CheckBox row : rows) {
            row.setChecked(row == chosen);
        }
        selected = option;
        sendParamsToDependents(option.getValue());
    }

    @Override
    public List<String> validate() {
        List<String> errors = new ArrayList<>();
        if (getComponent().isRequired() && selected == null) {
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
        return selected == null ? null : selected.getValue();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.multiple_choice_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }
}
