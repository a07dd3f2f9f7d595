/*
 * A form row around a radio group whose value is the string tag of the checked option. Options are
 * added in order with addOption, and a position in that order is what getSelectedIndex and
 * setSelectedIndex use.
 */
package ae.gov.telvetro.mdubai.appbase.ui.forms;

import ae.gov.telvetro.ui.form.FormFieldBase;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixdemex.mdubai.R;

/**
 * A row of options of which one is picked; each option carries a tag, which is the value.
 */
public class DNFormFieldRadioGroup extends FormFieldBase {
    private final RadioGroup mRadioGroup;

    public DNFormFieldRadioGroup(Context context) {
        // Inflated against a throwaway LinearLayout without attaching, so the root gets its layout
        // params but no parent.
        super(LayoutInflater.from(context).inflate(R.layout.dn_form_field_radio_group, new LinearLayout(context), false));
        mRadioGroup = getView().findViewById(R.id.radioGroup);
    }

    public void addOption(String label, boolean checked, String tag) {
        RadioButton button = new RadioButton(getView().getContext());
        // RadioGroup.check works by view id, so each button needs a unique one.
        button.setId(android.view.View.generateViewId());
        button.setText(label);
        button.setTag(tag);
        mRadioGroup.addView(button);
        if (checked) {
            mRadioGroup.check(button.getId());
        }
    }

    public void setCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        mRadioGroup.setOnCheckedChangeListener(listener);
    }

    // -1 while no option is picked.
    public int getSelectedIndex() {
        // getCheckedRadioButtonId gives -1 when none is checked; findViewById then gives null, and
        // indexOfChild(null) gives -1. With three options and the second checked, the result is 1.
        return mRadioGroup.indexOfChild(mRadioGroup.findViewById(mRadioGroup.getCheckedRadioButtonId()));
    }

    public void setSelectedIndex(int index) {
        // An index out of range leaves the selection as it is.
        if (index >= 0 && index < mRadioGroup.getChildCount()) {
            mRadioGroup.check(mRadioGroup.getChildAt(index).getId());
        }
    }

    public String getSelectedTag() {
        int index = getSelectedIndex();
        // Every tag set by addOption is a String, so the cast holds for options added there.
        return index < 0 ? null : (String) mRadioGroup.getChildAt(index).getTag();
    }

    @Override
    public String getValue() {
        return getSelectedTag();
    }
}
