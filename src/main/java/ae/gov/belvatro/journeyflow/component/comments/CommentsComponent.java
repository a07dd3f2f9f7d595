/*
 * Shows a multi-line text field, seeded from the component, that reports every edit to its
 * dependents. On submit, validate checks a required field against its trimmed text and shows the
 * first message on the field. getFormValue gives the trimmed text. setValue replaces the text,
 * which runs the same watcher as typing.
 */
package ae.gov.belvatro.journeyflow.component.comments;

import ae.gov.telvetro.utils.MTextWatcher;
import ae.gov.telvetro.ui.form.FormValidator;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.component.form.FormResponse;
import ae.gov.belvatro.journeyflow.databinding.CommentsComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

/**
 * A free text of several lines ("form_text"): its label (the title), hint, starting value and
 * length. Its text is sent under the component's name; a required text left empty is refused with
 * the component's message (validMsg, else the title and "is required").
 */
public class CommentsComponent extends BaseComponent implements FormResponse, FormValidator {

    private final CommentsComponentBinding binding;

    public CommentsComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        binding.editTextComments.setHint(component.getPlaceholder());
        // Set before the watcher is added below, so the starting value is not sent to dependents.
        binding.editTextComments.setText(component.getValue());
        // A length of 0 or less means no limit; with 200, typed or pasted text is cut at 200
        // characters. setFilters replaces the field's existing filters.
        if (component.getMaxLength() > 0) {
            binding.editTextComments.setFilters(new InputFilter[]{new InputFilter.LengthFilter(component.getMaxLength())});
        }
        binding.editTextComments.addTextChangedListener(new MTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Clears a message left by a failed validate as soon as the text changes.
                binding.editTextComments.setError(null);
                // Dependents get the untrimmed text, while getFormValue sends it trimmed.
                sendParamsToDependents(s.toString());
            }
        });
    }

    @Override
    public List<String> validate() {
        List<String> errors = new ArrayList<>();
        // Trimming makes a field of only spaces, such as "   ", count as empty.
        if (getComponent().isRequired() && binding.editTextComments.getText().toString().trim().isEmpty()) {
            errors.add(getRequiredMessage());
        }
        // Shows only the first message, and clears the field's error when valid.
        binding.editTextComments.setError(errors.isEmpty() ? null : errors.get(0));
        return errors;
    }

    @Override
    public String getFormName() {
        return getComponent().getName();
    }

    @Override
    public Object getFormValue() {
        // "  ok " is sent as "ok".
        return binding.editTextComments.getText().toString().trim();
    }

    @Override
    public void setValue(String value) {
        // Runs the text watcher, so dependents get the new value and any error is cleared.
        binding.editTextComments.setText(value);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comments_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.textViewTitle;
    }
}
