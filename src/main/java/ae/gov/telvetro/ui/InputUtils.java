package ae.gov.telvetro.ui;

import android.text.InputFilter;
import android.widget.EditText;

public class InputUtils {

    // Replaces the field's filters with a single length limit.
    public static void setMaxLength(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
