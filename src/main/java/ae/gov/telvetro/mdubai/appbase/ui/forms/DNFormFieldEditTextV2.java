package ae.gov.telvetro.mdubai.appbase.ui.forms;

import ae.gov.telvetro.ui.form.FormFieldEditText;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixdemex.mdubai.R;

/**
 * The newer text input row: a helper line under the field (errors go there) and, for rows that
 * have one, an edit icon that the screen uses to switch the row into edit mode.
 */
public class DNFormFieldEditTextV2 extends FormFieldEditText {
    private final ImageView mEditIcon;
    private final TextView mHelperView;
    private final boolean mHasEditOption;

    public DNFormFieldEditTextV2(Context context) {
        this(context, false);
    }

    public DNFormFieldEditTextV2(Context context, boolean mHasEditOption) {
        super(LayoutInflater.from(context).inflate(R.layout.dn_form_field_edit_text_v2, new LinearLayout(context), false));
        this.mHasEditOption = mHasEditOption;
        mEditIcon = getView().findViewById(R.id.imageViewEdit);
        mHelperView = getView().findViewById(R.id.textViewHelper);
        showEditOption(mHasEditOption);
    }

    // Out of edit mode the text is read-only and the edit icon (if the row has one) is shown.
    public void setEditMode(boolean editMode) {
        setEditable(editMode);
        showEditOption(mHasEditOption && !editMode);
        if (editMode) {
            getEditText().requestFocus();
        }
    }

    public void showEditOption(boolean show) {
        mEditIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setImageClickListener(View.OnClickListener listener) {
        mEditIcon.setOnClickListener(listener);
    }

    public void setEditTextColor(int colorId) {
        getEditText().setTextColor(ContextCompat.getColor(getView().getContext(), colorId));
    }

    // An empty text hides the helper line.
    public void setHelperTextWithColor(ColorStateList color, String text) {
        mHelperView.setTextColor(color);
        mHelperView.setText(text);
        mHelperView.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showError(String error) {
        setHelperTextWithColor(ColorStateList.valueOf(ContextCompat.getColor(getView().getContext(), R.color.text_style_error)), error);
    }

    // Sets the state, as setEnabled(enabled, faded) of the other V2 rows: enabled only in its own
    // edit mode, faded while another edit mode is on.
    public void isEnabled(boolean enabled, boolean faded) {
        setEnabled(enabled);
        getView().setAlpha(faded ? 0.4f : 1f);
    }
}
