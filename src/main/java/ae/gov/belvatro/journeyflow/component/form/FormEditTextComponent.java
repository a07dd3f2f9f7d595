/*
 * A single-line text input whose settings all come from the component. The constructor sets its
 * label, hint, text, keyboard, length limit and tooltip, and a text watcher clears the error and
 * forwards every edit to dependents. validate checks the trimmed text against the required flag,
 * validRegEx and each extra regex, collects every failure and shows the first on the field.
 * getFormValue returns the same trimmed text.
 */
package ae.gov.belvatro.journeyflow.component.form;

import ae.gov.telvetro.utils.MTextWatcher;
import ae.gov.telvetro.ui.form.FormValidator;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.FormEdittextComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.Regex;
import ae.gov.belvatro.journeyflow.utils.UIUtils;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

/**
 * A text field of a form ("form_input"): its label (the title), hint, starting value, keyboard
 * and length. Its text is sent under the component's name. A required field left empty is refused
 * with the component's message (validMsg, else the title and "is required"), as is a value that
 * does not match the component's pattern (validRegEx) or one of its regexes. The tooltip icon,
 * shown when the component has a tooltip, opens it.
 */
public class FormEditTextComponent extends BaseComponent implements FormResponse, FormValidator {

    private final FormEdittextComponentBinding binding;
    private final EditText editText;

    public FormEditTextComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = FormEdittextComponentBinding.bind(getView());
        editText = binding.editTextValue;
        ComponentTexts.title(this, component);
        editText.setHint(component.getPlaceholder());
        editText.setText(component.getValue());
        editText.setInputType(getInputType(component));
        // A max length of 0 or less means no limit; setFilters replaces any filters the layout
        // gave the field.
        if (component.getMaxLength() > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(component.getMaxLength())});
        }
        // With no tooltip the icon is hidden and gets no listener.
        if (component.getTooltip() != null) {
            binding.toolTip.setVisibility(View.VISIBLE);
            binding.toolTip.setOnClickListener(v -> UIUtils.showAlertDialog(getContext(), component.getTooltip().getTitle(),
                    component.getTooltip().getDetail(), getContext().getString(R.string.mdtp_ok), null, null, null));
        } else {
            binding.toolTip.setVisibility(View.GONE);
        }
        editText.addTextChangedListener(new MTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Dependents get the raw text with its spaces, while the form gets it trimmed:
                // typing " abc " sends " abc " to dependents and "abc" from getFormValue.
                editText.setError(null);
                sendParamsToDependents(s.toString());
            }
        });
    }

    /**
     * A null keyboard type and any type not listed fall back to plain text. Both phone pads map to
     * the phone class, and the decimal pad adds the decimal flag to the number class.
     */
    private static int getInputType(Component component) {
        if (component.getKeyboardType() == null) {
            return InputType.TYPE_CLASS_TEXT;
        }
        switch (component.getKeyboardType()) {
            case NUMBER_PAD:
                return InputType.TYPE_CLASS_NUMBER;
            case DECIMAL_PAD:
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            case PHONE_PAD:
            case NAME_PHONE_PAD:
                return InputType.TYPE_CLASS_PHONE;
            case EMAIL_ADDRESS:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            case URL:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
            default:
                return InputType.TYPE_CLASS_TEXT;
        }
    }

    @Override
    public List<String> validate() {
        List<String> errors = new ArrayList<>();
        // Text made only of spaces trims to empty, so it counts as missing.
        String text = editText.getText().toString().trim();
        if (text.isEmpty()) {
            if (getComponent().isRequired()) {
                errors.add(getRequiredMessage());
            }
        } else {
            // matches() needs the whole text to fit the pattern, so "[0-9]+" refuses "12a".
            // validMsg replaces the default message only for this pattern, not for the required
            // case.
            if (!TextUtils.isEmpty(getComponent().getValidRegEx()) && !text.matches(getComponent().getValidRegEx())) {
                errors.add(!TextUtils.isEmpty(getComponent().getValidMsg()) ? getComponent().getValidMsg()
                        : getContext().getString(R.string.journey_field_invalid, getComponent().getTitle()));
            }
            // Each failing regex adds its own message, so one value can collect several errors, in
            // the order of the regexes.
            for (Regex regex : getComponent().getRegexes()) {
                if (!text.matches(regex.getRegex())) {
                    errors.add(regex.getMessage());
                }
            }
        }
        // Only the first error shows on the field; a passing value clears it.
        editText.setError(errors.isEmpty() ? null : errors.get(0));
        return errors;
    }

    @Override
    public String getFormName() {
        return getComponent().getName();
    }

    @Override
    public Object getFormValue() {
        return editText.getText().toString().trim();
    }

    @Override
    public void setValue(String value) {
        // setText fires the text watcher, so a value set here also clears the error and reaches
        // dependents.
        editText.setText(value);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.form_edittext_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.textViewTitle;
    }
}
