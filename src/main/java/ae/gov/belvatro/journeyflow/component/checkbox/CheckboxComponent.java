package ae.gov.belvatro.journeyflow.component.checkbox;

import ae.gov.telvetro.ui.form.FormValidator;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.component.form.FormResponse;
import ae.gov.belvatro.journeyflow.databinding.JourneyCheckBoxBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

/**
 * A check box ("checkbox", "checkbox_v2"): its label (the title) and a line under it (the detail),
 * checked when the component's value is "true". Whether it is checked is sent under the
 * component's name and passed on to the components that depend on it; a required box left
 * unchecked is refused with the component's message (validMsg, else the title and "is
 * required"). The v2 label builds the same box: the factory's isV2 flag changes nothing in it.
 */
public class CheckboxComponent extends BaseComponent implements FormResponse, FormValidator {

    public final JourneyCheckBoxBinding binding;

    public CheckboxComponent(Context context, ViewGroup parent, Component component, Bus bus, Boolean isV2) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
        binding.checkBox.setChecked(Boolean.parseBoolean(component.getValue()));
        binding.title.setOnClickListener(v -> binding.checkBox.toggle());
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> sendParamsToDependents(isChecked));
    }

    @Override
    public List<String> validate() {
        List<String> errors = new ArrayList<>();
        if (getComponent().isRequired() && !binding.checkBox.isChecked()) {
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
        return binding.checkBox.isChecked();
    }

    @Override
    public void setValue(String value) {
        binding.checkBox.setChecked(Boolean.parseBoolean(value));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.journey_check_box;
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
