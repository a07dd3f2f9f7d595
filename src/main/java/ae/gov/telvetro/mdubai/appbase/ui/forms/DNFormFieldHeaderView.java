/*
 * Inflates the header layout once and keeps its title, value and action views. Single setters
 * restyle or fill one view at a time. setHeaderSubtitleStyle and setHeaderCaptionStyle apply a
 * whole look in one call. getValueView hands out the value view itself for anything the setters
 * don't cover.
 */
package ae.gov.telvetro.mdubai.appbase.ui.forms;

import ae.gov.telvetro.ui.form.FormField;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.ixdemex.mdubai.R;

/**
 * A section header of a form: a title, an optional value on the right (often a link such as
 * "Select all") and an optional action icon.
 */
public class DNFormFieldHeaderView implements FormField {
    private final View mView;
    private final TextView mTitleView;
    private final TextView mValueView;
    private final ImageView mActionView;

    public DNFormFieldHeaderView(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.dn_form_field_header_view, new LinearLayout(context), false);
        mTitleView = mView.findViewById(R.id.textViewTitle);
        mValueView = mView.findViewById(R.id.textViewValue);
        mActionView = mView.findViewById(R.id.imageViewAction);
    }

    @Override
    public View getView() {
        return mView;
    }

    public TextView getValueView() {
        return mValueView;
    }

    public void setPadding(int padding) {
        // Pixels, the same on all four sides; this replaces any padding set before.
        setPadding(padding, padding, padding, padding);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        mView.setPadding(left, top, right, bottom);
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    /**
     * If the style sets a colour it overrides an earlier setTitleColor, so set the colour after
     * the appearance.
     */
    public void setTitleAppearance(int style) {
        TextViewCompat.setTextAppearance(mTitleView, style);
    }

    public void setTitleColor(int colorId) {
        mTitleView.setTextColor(ContextCompat.getColor(mView.getContext(), colorId));
    }

    /**
     * Relative drawables: start and end follow the layout direction, so in a right-to-left layout
     * start is on the right.
     */
    public void setTitleDrawable(Drawable start, Drawable top, Drawable end, Drawable bottom) {
        mTitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
    }

    public void setTitleDrawablePadding(int padding) {
        mTitleView.setCompoundDrawablePadding(padding);
    }

    // A small upper-case section title, the same padding on every side, the value shown or not.
    public void setHeaderSubtitleStyle(String title, int padding, boolean showValue) {
        setTitle(title);
        // Appearance first and colour second, so the style's own colour can't override the
        // secondary colour.
        TextViewCompat.setTextAppearance(mTitleView, R.style.TextStyle_Caption1Semibold);
        setTitleColor(R.color.text_style_secondary);
        mView.setPadding(padding, padding, padding, padding);
        mValueView.setVisibility(showValue ? View.VISIBLE : View.GONE);
    }

    public void setValue(String value) {
        mValueView.setText(value);
    }

    /**
     * Reads back whatever text the value view shows, as a String.
     */
    public String getValue() {
        return mValueView.getText().toString();
    }

    public void setValueAppearance(int style) {
        TextViewCompat.setTextAppearance(mValueView, style);
    }

    public void setValueColor(int colorId) {
        mValueView.setTextColor(ContextCompat.getColor(mView.getContext(), colorId));
    }

    public void setValueClickListener(View.OnClickListener listener) {
        mValueView.setOnClickListener(listener);
    }

    public void hideValueView() {
        // Only the two preset style methods make the value view visible again, when passed
        // showValue true.
        mValueView.setVisibility(View.GONE);
    }

    public void setActionDrawable(Drawable drawable) {
        mActionView.setImageDrawable(drawable);
    }

    public void showActionDrawable(boolean show) {
        mActionView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    // null leaves the icon inert.
    public void setActionClickListener(View.OnClickListener listener) {
        mActionView.setOnClickListener(listener);
        // setOnClickListener makes the icon clickable, so passing null also switches clickable off
        // and taps no longer reach it.
        mActionView.setClickable(listener != null);
    }

    // A caption-sized title (a section's label above a card), the same padding on every side.
    public void setHeaderCaptionStyle(String title, int padding, boolean showValue) {
        setTitle(title);
        TextViewCompat.setTextAppearance(mTitleView, R.style.TextStyle_Caption1Semibold);
        // Matches setHeaderSubtitleStyle except for the colour resource, text_secondary rather
        // than text_style_secondary.
        setTitleColor(R.color.text_secondary);
        mView.setPadding(padding, padding, padding, padding);
        mValueView.setVisibility(showValue ? View.VISIBLE : View.GONE);
    }

    // Margins around the header, for one added to a LinearLayout.
    public void setMargins(int left, int top, int right, int bottom) {
        // Replaces the header's layout params with full width and wrapped height; margins are in
        // pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(left, top, right, bottom);
        mView.setLayoutParams(params);
    }
}
