package ae.gov.telvetro.mdubai.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.ixdemex.mdubai.R;

/**
 * A rule line of a checklist (the password rules): a box at its start, ticked while the rule is
 * met.
 */
public class CustomCheckedTextView extends AppCompatCheckedTextView {

    public CustomCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showBox();
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        showBox();
    }

    private void showBox() {
        setCompoundDrawablesRelativeWithIntrinsicBounds(
                isChecked() ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked, 0, 0, 0);
    }
}
