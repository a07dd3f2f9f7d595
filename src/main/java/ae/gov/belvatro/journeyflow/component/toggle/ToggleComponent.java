package ae.gov.belvatro.journeyflow.component.toggle;

import ae.gov.telvetro.ui.form.FormValidator;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.component.form.FormResponse;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

/**
 * A switch ("toggle"): its label (the title) and a line under it (the detail), on when the
 * component's value is "true". Whether it is on is sent under the component's name and passed on
 * to the components that depend on it; a required switch left off is refused with the component's
 * message (validMsg, else the title and "is required"). ToggleComponentV2 is the same on a layout
 * with an icon.
 */
public class ToggleComponent extends BaseComponent implements FormResponse, FormValidator {

    private final SwitchCompat toggle;

    public ToggleComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        bindView();
        toggle = getView().findViewById(R.id.toggle);
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
        ComponentTexts.icon(this, component, false);
        toggle.setChecked(Boolean.parseBoolean(component.getValue()));
        getTitleView().setOnClickListener(v -> toggle.toggle());
        toggle.setOnCheckedChangeListener((buttonView, isChecked) -> sendParamsToDependents(isChecked));
    }

    @Override
    public List<String> validate() {
        List<String> errors = new ArrayList<>();
        if (getComponent().isRequired() && !toggle.isChecked()) {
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
        return toggle.isChecked();
    }

    @Override
    public void setValue(String value) {
        toggle.setChecked(Boolean.parseBoolean(value));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.toggle_component;
    }

    @Override
    protected TextView getTitleView() {
        return getView().findViewById(R.id.title);
    }

    @Override
    protected TextView getDetailView() {
        return getView().findViewById(R.id.detail);
    }

    @Override
    protected ImageView getIconView() {
        return getView().findViewById(R.id.icon);
    }
}
