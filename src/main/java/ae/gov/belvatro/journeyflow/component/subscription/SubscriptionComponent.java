package ae.gov.belvatro.journeyflow.component.subscription;

import ae.gov.telvetro.ui.form.FormValidator;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.component.form.FormResponse;
import ae.gov.belvatro.journeyflow.databinding.SubscriptionComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

/**
 * A subscription step ("subsription_step", on subscription_component): a switch labelled with the
 * title (on at first when the component's value is "true") over the detail (what the subscription
 * gives). Whether the user subscribes is sent under the component's name and passed on to the
 * dependents as it changes; a required subscription left off is refused with the component's
 * message (validMsg, else the title and "is required").
 */
public class SubscriptionComponent extends BaseComponent implements FormResponse, FormValidator {

    private final SubscriptionComponentBinding binding;

    public SubscriptionComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
        binding.detail.setVisibility(TextUtils.isEmpty(binding.detail.getText()) ? View.GONE : View.VISIBLE);
        binding.subscribeSwitch.setChecked(Boolean.parseBoolean(component.getValue()));
        binding.subscribeSwitch.setOnCheckedChangeListener((button, checked) -> sendParamsToDependents(checked));
    }

    @Override
    public List<String> validate() {
        List<String> errors = new ArrayList<>();
        if (getComponent().isRequired() && !binding.subscribeSwitch.isChecked()) {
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
        return binding.subscribeSwitch.isChecked();
    }

    @Override
    public void setValue(String value) {
        binding.subscribeSwitch.setChecked(Boolean.parseBoolean(value));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.subscription_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.subscribeSwitch;
    }

    @Override
    protected TextView getDetailView() {
        return binding.detail;
    }
}
