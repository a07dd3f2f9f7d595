/*
 * Ties each orientation to the matching LinearLayout constant, ready for setOrientation.
 */
package ae.gov.belvatro.journeyflow.model

import android.widget.LinearLayout

enum class LayoutOrientation(val value: Int) {
    VERTICAL(LinearLayout.VERTICAL),
    HORIZONTAL(LinearLayout.HORIZONTAL);
}
