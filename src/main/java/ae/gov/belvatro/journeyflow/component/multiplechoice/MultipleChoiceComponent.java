package ae.gov.belvatro.journeyflow.component.multiplechoice;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.ChoiceBaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.MultipleChoiceComponentBinding;
import ae.gov.belvatro.journeyflow.databinding.MultipleChoiceRowBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.KeyValueOptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * One choice among the component's options ("multiple_choice"): its question (the title) and a row
 * per option (its key the label), the one whose value is the component's value (or that is
 * checked) chosen at first. Choosing a row clears the others; the chosen option's value is sent
 * under the component's name and passed on to the components that depend on it. A required choice
 * left unmade is refused with the component's message (validMsg, else the title and "is
 * required").
 */
public class MultipleChoiceComponent extends ChoiceBaseComponent<CheckBox> {

    private final MultipleChoiceComponentBinding binding;

    public MultipleChoiceComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        for (KeyValueOptions option : component.getOptions()) {
            MultipleChoiceRowBinding rowBinding = MultipleChoiceRowBinding.inflate(LayoutInflater.from(context), binding.choicesContainer, false);
            CheckBox row = rowBinding.choice;
            row.setText(option.getKey());
            row.setOnClickListener(v -> choose(row, true));
            addChoice(row, option.getValue(), option.isChecked() || component.getValue().equals(option.getValue()));
            binding.choicesContainer.addView(rowBinding.getRoot());
        }
        chooseFirst();
    }

    @Override
    protected void mark(CheckBox row, boolean chosen) {
        row.setChecked(chosen);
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
