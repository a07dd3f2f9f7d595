package ae.gov.belvatro.journeyflow.component.selectable;

import ae.gov.telvetro.ui.form.FormValidator;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.component.form.FormResponse;
import ae.gov.belvatro.journeyflow.databinding.SelectableComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

/**
 * A row the user selects or leaves ("selectable"): its title and detail, a check mark while
 * selected (at first when the component's value is "true"); a tap turns it over. Whether it is
 * selected is sent under the component's name and passed on to its dependents; a required row
 * left unselected is refused with the component's message (validMsg, else the title and "is
 * required").
 */
public class SelectableComponent extends BaseComponent implements FormResponse, FormValidator {

    private final SelectableComponentBinding binding;
    private boolean selected;

    public SelectableComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
        select(Boolean.parseBoolean(component.getValue()));
        InstrumentationCallbacks.setOnClickListenerCalled(binding.row, view -> {
            select(!selected);
            sendParamsToDependents(selected);
        });
    }

    private void select(boolean selected) {
        this.selected = selected;
        binding.check.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public List<String> validate() {
        List<String> errors = new ArrayList<>();
        if (getComponent().isRequired() && !selected) {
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
        return selected;
    }

    @Override
    public void setValue(String value) {
        select(Boolean.parseBoolean(value));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.selectable_component;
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
