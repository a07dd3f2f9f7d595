/*
 * Links an edit field to the form. The constructor fills the field from the component and caps its
 * length. Each edit clears the shown error and pushes the text to dependent components. validate()
 * checks the trimmed text when the form asks, and getFormValue returns that same trimmed text, so
 * leading and trailing spaces are not part of what is sent.
 */
package ae.gov.belvatro.journeyflow.component.otp;

import ae.gov.telvetro.utils.MTextWatcher;
import ae.gov.telvetro.ui.form.FormValidator;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.component.form.FormResponse;
import ae.gov.belvatro.journeyflow.databinding.OtpComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-time code ("otp"): its label (the title), hint and the code's length (maxLength). The code
 * typed is sent under the component's name; a required code left empty is refused with the title
 * and "is required", and a code of another length than maxLength with the component's message
 * (validMsg, else the title and "is not valid").
 */
public class OtpComponent extends BaseComponent implements FormResponse, FormValidator {

    private final OtpComponentBinding binding;

    public OtpComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        binding.otpValue.setHint(component.getPlaceholder());
        // The initial value is set before the watcher is added, so filling the field here does not
        // notify dependents.
        binding.otpValue.setText(component.getValue());
        // A maxLength of 0 or less adds no filter, so any length can be typed, and validate skips
        // its length check as well.
        if (component.getMaxLength() > 0) {
            // This filter replaces any filters the field already had and stops input past
            // maxLength. With a maxLength of 6, a pasted 8-digit code keeps only its first 6
            // digits.
            binding.otpValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(component.getMaxLength())});
        }
        binding.otpValue.addTextChangedListener(new MTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the error on every edit removes a message left by an earlier validate
                // as soon as the user types.
                binding.otpValue.setError(null);
                // Dependents receive the raw, untrimmed text, unlike getFormValue.
                sendParamsToDependents(s.toString());
            }
        });
    }

    @Override
    public List<String> validate() {
        List<String> errors = new ArrayList<>();
        String code = binding.otpValue.getText().toString().trim();
        // When the field is empty after trimming, only a required component reports an error. An
        // optional empty code passes without a length check.
        if (code.isEmpty()) {
            if (getComponent().isRequired()) {
                errors.add(getContext().getString(R.string.journey_field_required, getComponent().getTitle()));
            }
        } else if (getComponent().getMaxLength() > 0 && code.length() != getComponent().getMaxLength()) {
            // A non-empty validMsg is used as given; otherwise the generic invalid string is
            // formatted with the title. With maxLength 6, "12345" fails here and "123456" passes.
            errors.add(!TextUtils.isEmpty(getComponent().getValidMsg()) ? getComponent().getValidMsg()
                    : getContext().getString(R.string.journey_field_invalid, getComponent().getTitle()));
        }
        // Only the first error is shown on the field, while the whole list goes back to the
        // caller. An empty list clears the shown error.
        binding.otpValue.setError(errors.isEmpty() ? null : errors.get(0));
        return errors;
    }

    @Override
    public String getFormName() {
        return getComponent().getName();
    }

    @Override
    public Object getFormValue() {
        return binding.otpValue.getText().toString().trim();
    }

    @Override
    public void setValue(String value) {
        // The value goes through setText, so the watcher fires: the shown error is cleared and
        // dependents get the new value.
        binding.otpValue.setText(value);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.otp_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.textViewTitle;
    }
}
