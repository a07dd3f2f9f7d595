package ae.gov.belvatro.journeyflow.component.button;

import ae.gov.telvetro.ui.form.FormValidator;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.form.FormResponse;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.KeyValueOptions;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

/**
 * One option among buttons side by side ("options_selecter"): its title over a button per option
 * (its key the label), the one whose value is the component's value (or that is checked) chosen
 * at first. A tap chooses a button and leaves the others; the chosen option's value is sent under
 * the component's name and passed on to the dependents. A required choice left unmade is refused
 * with the component's message (validMsg, else the title and "is required").
 */
public class OptionSelectorComponent extends BaseComponent implements FormResponse, FormValidator {

    private final TextView title;
    private final List<Button> buttons = new ArrayList<>();
    private KeyValueOptions selected;

    public OptionSelectorComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        title = getView().findViewById(R.id.title);
        if (component.getTitleObj() != null) {
            setTitleObj(component.getTitleObj());
        } else {
            setTitle(TextUtils.isEmpty(component.getTitle()) ? "" : component.getTitle());
        }
        LinearLayout container = getView().findViewById(R.id.optionsContainer);
        KeyValueOptions first = null;
        Button firstView = null;
        for (KeyValueOptions option : component.getOptions()) {
            Button button = new Button(context);
            button.setText(option.getKey());
            button.setAllCaps(false);
            button.setOnClickListener(v -> choose(option, button, true));
            buttons.add(button);
            container.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (first == null && (option.isChecked() || (option.getValue() != null && option.getValue().equals(component.getValue())))) {
                first = option;
                firstView = button;
            }
        }
        if (first != null) {
            choose(first, firstView, false);
        }
    }

    private void choose(KeyValueOptions option, Button chosen, boolean notify) {
        for (Button button : buttons) {
            button.setSelected(button == chosen);
            button.setAlpha(button == chosen ? 1f : 0.5f);
        }
        selected = option;
        if (notify) {
            sendParamsToDependents(option.getValue());
        }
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
        return R.layout.option_selector_component;
    }

    @Override
    protected TextView getTitleView() {
        return title;
    }
}
