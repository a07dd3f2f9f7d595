/*
 * Applies a ComponentText description to a TextView, covering the HTML-parsed content, visibility,
 * selectability, attributed spans, appearance, size, style, line limit, alignment and color. The
 * main entry point relies on the smaller helpers, which resolve a style name through
 * StyleMapperFactory and a color string through ColorUtils.
 */
package ae.gov.belvatro.journeyflow.utils

import ae.gov.belvatro.journeyflow.model.Component
import ae.gov.belvatro.journeyflow.model.ComponentText

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.squareup.otto.Bus

object ComponentTextUtils {

    fun setComponentTextProperties(
        componentText: ComponentText, textView: TextView, bus: Bus? = null, component: Component? = null
    ) {
        // Null and zero-length text both count as empty, so the view is cleared and hidden rather
        // than left showing stale content.
        val isEmpty = TextUtils.isEmpty(componentText.text)
        textView.text = if (isEmpty) "" else HtmlUtils.fromHtml(textView.context, componentText.text)
        textView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        textView.setTextIsSelectable(componentText.copyable)

        componentText.attributedTextArray?.let {
            UIUtils.setAttributedText(bus, textView.context, it, textView, componentText.text, component)
        }
        // Appearance is applied before size and style, so an explicit textSize or textStyle set
        // below can override what the appearance set.
        componentText.textAppearance?.let { textAppearance ->
            setTextAppearance(textView.context, textAppearance, textView)
        }
        componentText.textSize?.let { textSize ->
            textView.textSize = textSize.size.toFloat()
        }

        if (componentText.textStyle != null)
            UIUtils.setTextStyle(textView, componentText)

        // Only a positive limit changes the view; zero or a negative value leaves the current
        // maxLines and ellipsize in place.
        if (componentText.maxLines > 0) {
            textView.maxLines = componentText.maxLines
            textView.ellipsize = TextUtils.TruncateAt.END
        }
        componentText.alignment?.let {
            // Gravity-based alignment is needed for the gravity set on the next line to take
            // effect.
            textView.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            textView.gravity = it.gravity
        }

        // A blank color string is skipped, so the view keeps its current color.
        componentText.textColor?.let { if (it.isNotBlank()) setComponentTextColor(it, textView) }
    }

    fun setTextAppearance(context: Context?, name: String?, textView: TextView) {
        val stringId = StyleMapperFactory.getInstane().getTextAppearanceStyle(name)!!

        // A result of -1 means the mapper has no style for the name, so the view keeps its
        // appearance.
        if (stringId != -1)
            textView.setTextAppearance(stringId)
    }

    fun setComponentTextColor(colorCode: String, textView: TextView) {
        textView.setTextColor(getColor(textView.context, colorCode))
    }

    fun getColor(context: Context, textColor: String?): Int {
        return ColorUtils.getColor(context, textColor)
    }
}
