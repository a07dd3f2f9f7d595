package ae.gov.telvetro.mdubai.appbase.ui.forms;

import ae.gov.telvetro.ui.form.FormFieldCalendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.ixdemex.mdubai.R;

/**
 * The newer date row, laid out like DNFormFieldEditTextV2.
 */
public class DNFormFieldCalendarV2 extends FormFieldCalendar {

    public DNFormFieldCalendarV2(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.dn_form_field_edit_text_v2, new LinearLayout(context), false));
        getView().findViewById(R.id.imageViewEdit).setVisibility(android.view.View.GONE);
    }

    public void setValueColor(int colorId) {
        getEditText().setTextColor(ContextCompat.getColor(getView().getContext(), colorId));
    }

    // Enabled only in its own edit mode; faded while another edit mode is on.
    public void setEnabled(boolean enabled, boolean faded) {
        setEnabled(enabled);
        getView().setAlpha(faded ? 0.4f : 1f);
    }
}
