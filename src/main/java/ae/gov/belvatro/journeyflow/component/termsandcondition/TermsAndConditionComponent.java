/*
 * Pairs a check box with a link that opens the full terms in an alert dialog. The box starts from
 * the component's value, and each change is passed on to dependent components. validate and
 * getFormValue read the box's current state, so the tick on screen is the only state kept.
 */
package ae.gov.belvatro.journeyflow.component.termsandcondition;

import ae.gov.telvetro.ui.form.FormValidator;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.component.form.FormResponse;
import ae.gov.belvatro.journeyflow.databinding.TermsAndConditionComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.utils.UIUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

/**
 * Terms to accept ("terms_and_conditions"): a check box with its statement (the title) and a link
 * (the action text) that opens the terms themselves (the detail). Whether they are accepted is sent
 * under the component's name; required terms left unaccepted are refused with the component's
 * message (validMsg, else the title and "is required").
 */
public class TermsAndConditionComponent extends BaseComponent implements FormResponse, FormValidator {

    private final TermsAndConditionComponentBinding binding;

    public TermsAndConditionComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        if (component.getActionTextObj() != null) {
            setComponentTextProperties(component.getActionTextObj(), binding.termsLink);
        } else {
            binding.termsLink.setText(component.getActionText());
            // A plain action text that is null or empty hides the link with GONE.
            binding.termsLink.setVisibility(TextUtils.isEmpty(component.getActionText()) ? View.GONE : View.VISIBLE);
        }
        // The dialog is titled with the plain action text even when the link is styled from the
        // text object. It shows the detail as its message and has only an OK button.
        binding.termsLink.setOnClickListener(v -> UIUtils.showAlertDialog(getContext(), component.getActionText(),
                component.getDetail(), getContext().getString(R.string.mdtp_ok), null, null, null));
        // Boolean.parseBoolean gives true only for "true" in any letter case, so null, empty or
        // other values start unticked. The box is set before the listener is attached, so this
        // first setting notifies no dependents.
        binding.checkBox.setChecked(Boolean.parseBoolean(component.getValue()));
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> sendParamsToDependents(isChecked));
    }

    @Override
    public List<String> validate() {
        List<String> errors = new ArrayList<>();
        // Returns an empty list when the terms are optional or ticked, and exactly one message
        // otherwise.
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
    protected int getLayoutId() {
        return R.layout.terms_and_condition_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }
}
