package ae.gov.belvatro.journeyflow.model

import android.view.Gravity

/**
 * Horizontal alignment of a text, read from its "alignment" key by constant name, with the
 * gravity it maps to.
 */
enum class AlignmentState(val gravity: Int) {
    START(Gravity.START),
    CENTER(Gravity.CENTER),
    END(Gravity.END)
}
