package ae.gov.belvatro.journeyflow.utils;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;

import java.util.List;

/**
 * Text of lines each set off by a bullet (or by its number), the line's text a gap away from it:
 * the state under a listed fine or offer, the options of a package.
 */
public class BulletTextUtil {

    private BulletTextUtil() {
    }

    /**
     * The lines (empty ones left out), one a line, each after a bullet, or after its number ("1.")
     * when numbered; the gap is in pixels.
     */
    public static CharSequence makeBulletList(int gapWidth, boolean numbered, CharSequence... lines) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int number = 0;
        for (CharSequence line : lines) {
            if (TextUtils.isEmpty(line)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append("\n");
            }
            number++;
            SpannableString text = new SpannableString(numbered ? number + ". " + line : line);
            Object span = numbered ? new LeadingMarginSpan.Standard(gapWidth) : new BulletSpan(gapWidth);
            text.setSpan(span, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(text);
        }
        return builder;
    }

    /**
     * The lines of the list, each after a bullet.
     */
    public static CharSequence makeBulletListFromArray(int gapWidth, List<CharSequence> lines) {
        return makeBulletList(gapWidth, false, lines.toArray(new CharSequence[0]));
    }
}
