package ae.gov.telvetro.mdubai.appbase.ui.forms;

import ae.gov.telvetro.ui.form.FormFieldCalendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ixdemex.mdubai.R;

/**
 * The mDubai date row: a title over a text field that opens a date picker.
 */
public class DNFormFieldCalendar extends FormFieldCalendar {

    public DNFormFieldCalendar(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.dn_form_field_edit_text, new LinearLayout(context), false));
    }
}
