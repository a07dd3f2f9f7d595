package ae.gov.belvatro.journeyflow.component.selectablegroup;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.ChoiceBaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.VehicleSelectorGroupComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A choice of one vehicle ("selectable_group"): its title and a row per vehicle of its components
 * (the vehicle's title and detail), the one whose value is the group's value chosen at first.
 * Choosing a row clears the others; the chosen vehicle's value is sent under the group's name and
 * passed on to the components that depend on it. A required choice left unmade is refused with the
 * component's message (validMsg, else the title and "is required").
 */
public class VehicleSelectorGroupComponent extends ChoiceBaseComponent<RadioButton> {

    private final VehicleSelectorGroupComponentBinding binding;

    public VehicleSelectorGroupComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        if (component.getComponents() == null) return;
        for (Component vehicle : component.getComponents()) {
            RadioButton row = new RadioButton(context);
            row.setText(TextUtils.isEmpty(vehicle.getDetail()) ? vehicle.getTitle() : vehicle.getTitle() + "\n" + vehicle.getDetail());
            row.setOnClickListener(v -> choose(row, true));
            addChoice(row, vehicle.getValue(), vehicle.getValue().equals(component.getValue()));
            binding.container.addView(row);
        }
        chooseFirst();
    }

    @Override
    protected void mark(RadioButton row, boolean chosen) {
        row.setChecked(chosen);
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
