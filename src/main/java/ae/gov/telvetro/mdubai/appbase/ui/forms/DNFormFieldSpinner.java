/*
 * A FormFieldSpinner row whose view is inflated from a layout, by default dn_form_field_spinner.
 */
package ae.gov.telvetro.mdubai.appbase.ui.forms;

import ae.gov.telvetro.ui.form.FormFieldSpinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ixdemex.mdubai.R;

/**
 * The mDubai spinner row: a title over the spinner.
 */
public class DNFormFieldSpinner<T> extends FormFieldSpinner<T> {

    public DNFormFieldSpinner(Context context) {
        this(context, R.layout.dn_form_field_spinner);
    }

    /**
     * Lets a subclass supply its own layout, inflated without attaching to the temporary parent.
     */
    protected DNFormFieldSpinner(Context context, int layoutId) {
        super(LayoutInflater.from(context).inflate(layoutId, new LinearLayout(context), false));
    }
}
