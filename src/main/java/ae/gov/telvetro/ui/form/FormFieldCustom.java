package ae.gov.telvetro.ui.form;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A form row made of any layout (a header, a static row).
 */
public class FormFieldCustom implements FormField {
    private final View mView;

    public FormFieldCustom(Context context, int layoutId) {
        mView = LayoutInflater.from(context).inflate(layoutId, new LinearLayout(context), false);
    }

    @Override
    public View getView() {
        return mView;
    }
}
