package ae.gov.belvatro.journeyflow.component.toggle;

import ae.gov.telvetro.ui.form.FormValidator;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.form.FormResponse;
import ae.gov.belvatro.journeyflow.databinding.ToggleComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

/**
 * A switch ("toggle"): its label (the title) and a line under it (the detail), on when the
 * component's value is "true". Whether it is on is sent under the component's name and passed on
 * to the components that depend on it; a required switch left off is refused with the component's
 * message (validMsg, else the title and "is required").
 */
public class ToggleComponent extends BaseComponent implements FormResponse, FormValidator {

    private final ToggleComponentBinding binding;

    public ToggleComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        if (component.getTitleObj() != null) {
            setTitleObj(component.getTitleObj());
        } else {
            setTitle(TextUtils.isEmpty(component.getTitle()) ? "" : component.getTitle());
        }
        if (component.getDetailObj() != null) {
            setDetailObj(component.getDetailObj());
        } else {
            setDetail(TextUtils.isEmpty(component.getDetail()) ? "" : component.getDetail());
        }
        binding.toggle.setChecked(Boolean.parseBoolean(component.getValue()));
        binding.title.setOnClickListener(v -> binding.toggle.toggle());
        binding.toggle.setOnCheckedChangeListener((buttonView, isChecked) -> sendParamsToDependents(isChecked));
    }

    @Override
    public List<String> validate() {
        List<String> errors = new ArrayList<>();
        if (getComponent().isRequired() && !binding.toggle.isChecked()) {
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
        return binding.toggle.isChecked();
    }

    @Override
    public void setValue(String value) {
        binding.toggle.setChecked(Boolean.parseBoolean(value));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.toggle_component;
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
