package ae.gov.belvatro.journeyflow.utils;

import android.content.Context;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/**
 * Text of the journey engine, which may hold simple HTML markup.
 */
public final class HtmlUtils {

    private HtmlUtils() {
    }

    public static Spanned fromHtml(Context context, String text) {
        return HtmlCompat.fromHtml(text == null ? "" : text.replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
