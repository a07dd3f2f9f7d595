package ae.gov.telvetro.mdubai.appbase.ui.forms;

import ae.gov.telvetro.ui.form.FormFieldEditText;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ixdemex.mdubai.R;

/**
 * The mDubai text input row: a title over the text field.
 */
public class DNFormFieldEditText extends FormFieldEditText {

    public DNFormFieldEditText(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.dn_form_field_edit_text, new LinearLayout(context), false));
    }
}
