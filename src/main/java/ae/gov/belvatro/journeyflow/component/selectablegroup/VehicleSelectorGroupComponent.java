package ae.gov.belvatro.journeyflow.component.selectablegroup;

import ae.gov.telvetro.ui.form.FormValidator;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.form.FormResponse;
import ae.gov.belvatro.journeyflow.databinding.VehicleSelectorGroupComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

/**
 * A choice of one vehicle ("selectable_group"): its title and a row per vehicle of its components
 * (the vehicle's title and detail), the one whose value is the group's value chosen at first.
 * Choosing a row clears the others; the chosen vehicle's value is sent under the group's name and
 * passed on to the components that depend on it. A required choice left unmade is refused with the
 * component's message (validMsg, else the title and "is required").
 */
public class VehicleSelectorGroupComponent extends BaseComponent implements FormResponse, FormValidator {

    private final VehicleSelectorGroupComponentBinding binding;
    private final List<RadioButton> rows = new ArrayList<>();
    private Component selected;

    public VehicleSelectorGroupComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        if (component.getTitleObj() != null) {
            setTitleObj(component.getTitleObj());
        } else {
            setTitle(TextUtils.isEmpty(component.getTitle()) ? "" : component.getTitle());
        }
        if (component.getComponents() == null) return;
        for (Component vehicle : component.getComponents()) {
            RadioButton row = new RadioButton(context);
            row.setText(TextUtils.isEmpty(vehicle.getDetail()) ? vehicle.getTitle() : vehicle.getTitle() + "\n" + vehicle.getDetail());
            if (selected == null && vehicle.getValue() != null && vehicle.getValue().equals(component.getValue())) {
                selected = vehicle;
                row.setChecked(true);
            }
            row.setOnClickListener(v -> choose(vehicle, row));
            rows.add(row);
            binding.container.addView(row);
        }
    }

    private void choose(Component vehicle, RadioButton chosen) {
        for (RadioButton row : rows) {
            row.setChecked(row == chosen);
        }
        selected = vehicle;
        sendParamsToDependents(vehicle.getValue());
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
        return R.layout.vehicle_selector_group_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }
}
