package ae.gov.telvetro.ui.form;

import ae.gov.telvetro.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * A row with a title and an on/off switch (the layout's switchGroup); its value is "true" or
 * "false".
 */
public class FormFieldSwitch extends FormFieldBase {
    private final CompoundButton mSwitchView;

    public FormFieldSwitch(Context context, int layoutId) {
        super(LayoutInflater.from(context).inflate(layoutId, new LinearLayout(context), false));
        mSwitchView = getView().findViewById(R.id.switchGroup);
    }

    public CompoundButton getSwitch() {
        return mSwitchView;
    }

    @Override
    public String getValue() {
        return String.valueOf(mSwitchView.isChecked());
    }
}
