package ae.gov.telvetro.mdubai.appbase.ui.forms;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.ixdemex.mdubai.R;

/**
 * The newer spinner row, with a drop-down arrow that takes the primary colour once a value is
 * picked (changeColor).
 */
public class DNFormFieldSpinnerV2<T> extends DNFormFieldSpinner<T> {

    public DNFormFieldSpinnerV2(Context context) {
        super(context, R.layout.dn_form_field_spinner_v2);
        changeColor(false);
    }

    public void changeColor(boolean selected) {
        ImageView arrow = getView().findViewById(R.id.arrowView);
        int color = ContextCompat.getColor(getView().getContext(),
                selected ? R.color.text_style_control_primary : R.color.text_style_secondary);
        arrow.setImageTintList(ColorStateList.valueOf(color));
    }

    /**
     * Tints the drop-down arrow with the given colour resource.
     */
    public void changeChevronColor(int colorRes) {
        ImageView arrow = getView().findViewById(R.id.arrowView);
        arrow.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getView().getContext(), colorRes)));
    }

    // Enabled only in its own edit mode; faded while another edit mode is on.
    public void setEnabled(boolean enabled, boolean faded) {
        setEnabled(enabled);
        getView().setAlpha(faded ? 0.4f : 1f);
    }
}
