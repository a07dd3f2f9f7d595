/*
 * Inflates the card layout once in the constructor, and getView returns that same view. The
 * setters write text into the caption, title and description views, so they may be called before
 * or after the card is placed.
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
 * An information card: an icon beside a caption, a title and a description.
 */
public class FieldImageTextView implements FormField {
    private final View mView;

    public FieldImageTextView(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.field_image_text_view, new LinearLayout(context), false);
    }

    @Override
    public View getView() {
        return mView;
    }

    /**
     * Each setter looks its view up by id on every call; nothing is cached.
     */
    public void setCaption(String caption) {
        ((TextView) mView.findViewById(R.id.textViewCaption)).setText(caption);
    }

    public void setTitle(String title) {
        ((TextView) mView.findViewById(R.id.textViewTitle)).setText(title);
    }

    public void setDescription(String description) {
        ((TextView) mView.findViewById(R.id.textViewDescription)).setText(description);
    }

    // The same margin on every side, for a card added to a LinearLayout.
    public void setMargins(int margin) {
        // Replaces whatever layout params the view had with full width and wrapped height. The
        // margin is in pixels, e.g. 16 gives 16 px on each side.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        mView.setLayoutParams(params);
    }
}
