/*
 * Checks that FormUI validates only the fields it shows and reports the message of the first
 * failing field. The field helper wraps an EditText with the editText id in a row, builds a
 * FormFieldEditText from that row, and marks it required with a default error.
 */
package ae.gov.telvetro.ui.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;

import ae.gov.telvetro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormUITest {

    private FormFieldEditText field(Activity activity, String error) {
        LinearLayout row = new LinearLayout(activity);
        EditText editText = new EditText(activity);
        editText.setId(R.id.editText);
        row.addView(editText);
        FormFieldEditText field = new FormFieldEditText(row);
        field.setRequired(true);
        field.setDefaultError(error);
        return field;
    }

    @Test
    public void validateFormReportsTheFirstErrorOfTheShownFields() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FormUI form = new FormUI(new LinearLayout(activity));
        FormFieldEditText name = field(activity, "Enter your name");
        FormFieldEditText mobile = field(activity, "Enter your mobile");
        // The pattern needs 05 followed by eight digits, ten characters in all, so "0501" fails
        // and "0501234567" passes.
        mobile.addValidator("05[0-9]{8}", "Mobile number is not valid");
        // TOP and BOTTOM put name before mobile, and that order decides which error counts as the
        // first.
        form.addField(name, FormUI.FieldIndex.TOP);
        form.addField(mobile, FormUI.FieldIndex.BOTTOM);

        // Two spaces count as empty for a required field, so name gets its default error.
        name.setEditTextValue("  ");
        mobile.setEditTextValue("0501");
        form.validateForm();
        assertFalse(form.isValidForm());
        assertEquals("Enter your name", form.getFirstError());

        // A hidden field is skipped, so the mobile validator's message becomes the first error.
        form.hideFormField(name);
        form.validateForm();
        assertEquals("Mobile number is not valid", form.getFirstError());

        mobile.setEditTextValue("0501234567");
        form.validateForm();
        assertTrue(form.isValidForm());
        // Once every shown field is valid, getFirstError returns null.
        assertNull(form.getFirstError());
    }
}
