package ae.gov.belvatro.journeyflow.component.button;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.ChoiceBaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.KeyValueOptions;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * One option among buttons side by side ("options_selecter"): its title over a button per option
 * (its key the label), the one whose value is the component's value (or that is checked) chosen
 * at first. A tap chooses a button and leaves the others; the chosen option's value is sent under
 * the component's name and passed on to the dependents. A required choice left unmade is refused
 * with the component's message (validMsg, else the title and "is required").
 */
public class OptionSelectorComponent extends ChoiceBaseComponent<Button> {

    private final TextView title;

    public OptionSelectorComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        title = getView().findViewById(R.id.title);
        ComponentTexts.title(this, component);
        LinearLayout container = getView().findViewById(R.id.optionsContainer);
        for (KeyValueOptions option : component.getOptions()) {
            Button button = new Button(context);
            button.setText(option.getKey());
            button.setAllCaps(false);
            button.setOnClickListener(v -> choose(button, true));
            addChoice(button, option.getValue(), option.isChecked() || component.getValue().equals(option.getValue()));
            container.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        chooseFirst();
    }

    @Override
    protected void mark(Button button, boolean chosen) {
        button.setSelected(chosen);
        button.setAlpha(chosen ? 1f : 0.5f);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.option_selector_component;
    }

    @Override
    protected TextView getTitleView() {
        return title;
    }
}
