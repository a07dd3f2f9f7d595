package ae.gov.telvetro.mpay.control.validation;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Checks the fields of a form against their ValidationEntry rules and shows the message of the
 * first rule that each field breaks: on the field itself (a text field or a TextInputLayout), or
 * as a toast for a field that cannot show an error (a spinner).
 */
public class UIValidator {

    private final Context context;

    public UIValidator(Context context) {
        this.context = context;
    }

    /**
     * Every field is checked, in the map's order, so that each shows its own error; true when all
     * pass.
     */
    public boolean validateFields(Map<View, List<ValidationEntry>> fields) {
        boolean valid = true;
        for (Map.Entry<View, List<ValidationEntry>> field : fields.entrySet()) {
            valid &= validateField(field.getKey(), field.getValue());
        }
        return valid;
    }

    /**
     * Checks the rules in their order and stops at the first broken one; a passing field has its
     * error cleared.
     */
    public boolean validateField(View field, List<ValidationEntry> entries) {
        for (ValidationEntry entry : entries) {
            if (!passes(field, entry)) {
                showError(field, context.getString(entry.getErrorMessage()));
                return false;
            }
        }
        showError(field, null);
        return true;
    }

    private static boolean passes(View field, ValidationEntry entry) {
        if (field instanceof AdapterView) {
            // A spinner has no text: only "required" applies, met by a selected item.
            AdapterView<?> adapterView = (AdapterView<?>) field;
            return !"required".equals(entry.getRule()) || adapterView.getSelectedItemPosition() != AdapterView.INVALID_POSITION;
        }
        String value = valueOf(field).trim();
        switch (entry.getRule()) {
            case "required":
                return !value.isEmpty();
            case "minLength":
                return value.length() >= Integer.parseInt(entry.getParam());
            case "regex":
                return Pattern.compile(entry.getParam()).matcher(value).matches();
            default:
                throw new IllegalArgumentException("Unknown validation rule " + entry.getRule());
        }
    }

    private static String valueOf(View field) {
        if (field instanceof TextInputLayout) {
            TextView editText = ((TextInputLayout) field).getEditText();
            return editText == null || editText.getText() == null ? "" : editText.getText().toString();
        }
        if (field instanceof TextView) {
            CharSequence text = ((TextView) field).getText();
            return text == null ? "" : text.toString();
        }
        return "";
    }

    private void showError(View field, String message) {
        if (field instanceof TextInputLayout) {
            ((TextInputLayout) field).setError(message);
        } else if (field instanceof TextView) {
            ((TextView) field).setError(message);
        } else if (message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
