/*
 * Inflates the notice layout once in the constructor, writes the message into it and returns that
 * same view from every getView call.
 */
package ae.gov.telvetro.mdubai.appbase.ui.fields;

import ae.gov.telvetro.ui.form.FormField;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdemex.mdubai.R;

/**
 * A notice row of a form: an info icon and a message.
 */
public class DNAlertFormField implements FormField {
    private final View mView;

    public DNAlertFormField(Context context, String message) {
        // The throwaway LinearLayout only supplies layout params for inflation; with attachToRoot
        // false the row gets no parent here.
        mView = LayoutInflater.from(context).inflate(R.layout.dn_alert_form_field, new LinearLayout(context), false);
        ((TextView) mView.findViewById(R.id.textViewMessage)).setText(message);
    }

    @Override
    public View getView() {
        return mView;
    }
}
