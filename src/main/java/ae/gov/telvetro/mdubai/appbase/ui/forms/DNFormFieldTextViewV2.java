/*
 * A read-only form row built from one inflated layout: a title, a value line that hides when
 * empty, and an end image that can be set, tinted, shown or hidden. Colour setters take resource
 * ids and resolve them through ContextCompat with the row's context.
 */
package ae.gov.telvetro.mdubai.appbase.ui.forms;

import ae.gov.telvetro.ui.form.FormField;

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
 * A read-only form row: a title, its value and an optional image at the end (a tick, an arrow).
 */
public class DNFormFieldTextViewV2 implements FormField {
    private final View mView;
    private final TextView mTitleView;
    private final TextView mValueView;
    private final ImageView mEndImage;

    public DNFormFieldTextViewV2(Context context) {
        // Inflated against a throwaway LinearLayout without attaching, so the row has layout
        // params but no parent until a form adds it.
        mView = LayoutInflater.from(context).inflate(R.layout.dn_form_field_text_view_v2, new LinearLayout(context), false);
        mTitleView = mView.findViewById(R.id.textViewTitle);
        mValueView = mView.findViewById(R.id.textViewValue);
        mEndImage = mView.findViewById(R.id.imageViewEnd);
    }

    @Override
    public View getView() {
        return mView;
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setTitleColor(int colorId) {
        mTitleView.setTextColor(ContextCompat.getColor(mView.getContext(), colorId));
    }

    // An empty value hides the value line.
    public void setValue(String value) {
        mValueView.setText(value);
        mValueView.setVisibility(value == null || value.isEmpty() ? View.GONE : View.VISIBLE);
    }

    // 0 removes the image.
    public void setEndImage(int drawableId) {
        mEndImage.setImageResource(drawableId);
        // showEndImage keeps the image's visibility in step with whether a drawable was set.
        showEndImage(drawableId != 0);
    }

    public void setEndImageTint(int colorId) {
        mEndImage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mView.getContext(), colorId)));
    }

    public void showEndImage(boolean show) {
        mEndImage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public boolean isEnabled() {
        // Reads the flag that isEnabled(boolean, boolean) sets on the row's root view.
        return mView.isEnabled();
    }

    // Sets the state: enabled (clickable) or not, faded or not.
    public void isEnabled(boolean enabled, boolean faded) {
        mView.setEnabled(enabled);
        // Alpha is set apart from the enabled flag, so a row can be disabled yet fully opaque, or
        // enabled and faded to 0.4.
        mView.setAlpha(faded ? 0.4f : 1f);
    }
}
