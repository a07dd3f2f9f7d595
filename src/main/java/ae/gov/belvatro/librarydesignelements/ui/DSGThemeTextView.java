package ae.gov.belvatro.librarydesignelements.ui;

import ae.gov.telvetro.utils.LocalizationUtility;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view in the design's typeface: the Arabic face while the app runs in Arabic, the Latin
 * one otherwise (fonts of the app's assets), keeping the style (bold, italic) that its attributes ask for.
 */
public class DSGThemeTextView extends AppCompatTextView {

    static final String FONT_LATIN = "gotham_book.ttf";
    static final String FONT_ARABIC = "ge_ss_two_medium.otf";

    public DSGThemeTextView(Context context) {
        this(context, null);
    }

    public DSGThemeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DSGThemeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            int style = getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL;
            setTypeface(Typeface.createFromAsset(context.getAssets(),
                    LocalizationUtility.isArabic() ? FONT_ARABIC : FONT_LATIN), style);
        }
    }
}
