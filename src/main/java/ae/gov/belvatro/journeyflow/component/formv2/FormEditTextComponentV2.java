package ae.gov.belvatro.journeyflow.component.formv2;

import ae.gov.telvetro.utils.MTextWatcher;
import ae.gov.telvetro.ui.form.FormValidator;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.form.FormResponse;
import ae.gov.belvatro.journeyflow.databinding.FormEdittextComponentV2Binding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.Regex;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

/**
 * A text field in the material form ("form_input_v2"): its label (the title) floats over the field,
 * with the starting value and length; the clear image, shown while there is text, empties it. Its
 * text is sent under the component's name and passed on to the components that depend on it. A
 * required field left empty is refused with the component's message (validMsg, else the title and
 * "is required"), as is a value that does not match the component's pattern (validRegEx) or one of
 * its regexes; the message shows under the field.
 */
public class FormEditTextComponentV2 extends BaseComponent implements FormResponse, FormValidator {

    private final FormEdittextComponentV2Binding binding;

    public FormEditTextComponentV2(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        binding.editInputLayout.setHint(component.getTitle());
        binding.editInput.setText(component.getValue());
        if (component.getMaxLength() > 0) {
            binding.editInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(component.getMaxLength())});
        }
        binding.clearImage.setVisibility(TextUtils.isEmpty(component.getValue()) ? View.GONE : View.VISIBLE);
        binding.clearImage.setOnClickListener(v -> binding.editInput.setText(""));
        binding.editInput.addTextChangedListener(new MTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                binding.editInputLayout.setError(null);
                binding.clearImage.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                sendParamsToDependents(s.toString());
            }
        });
    }

    @Override
    public List<String> validate() {
        List<String> errors = new ArrayList<>();
        String text = getFormValue().toString();
        if (text.isEmpty()) {
            if (getComponent().isRequired()) {
                errors.add(getRequiredMessage());
            }
        } else {
            if (!TextUtils.isEmpty(getComponent().getValidRegEx()) && !text.matches(getComponent().getValidRegEx())) {
                errors.add(!TextUtils.isEmpty(getComponent().getValidMsg()) ? getComponent().getValidMsg()
                        : getContext().getString(R.string.journey_field_invalid, getComponent().getTitle()));
            }
            for (Regex regex : getComponent().getRegexes()) {
                if (!text.matches(regex.getRegex())) {
                    errors.add(regex.getMessage());
                }
            }
        }
        binding.editInputLayout.setError(errors.isEmpty() ? null : errors.get(0));
        return errors;
    }

    @Override
    public String getFormName() {
        return getComponent().getName();
    }

    @Override
    public Object getFormValue() {
        return binding.editInput.getText() == null ? "" : binding.editInput.getText().toString().trim();
    }

    @Override
    public void setValue(String value) {
        binding.editInput.setText(value);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.form_edittext_component_v2;
    }
}
