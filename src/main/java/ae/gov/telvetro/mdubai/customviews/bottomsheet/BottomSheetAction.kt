/*
 * Holds one bottom-sheet row; Serializable so lists of rows can go into fragment arguments.
 */
package ae.gov.telvetro.mdubai.customviews.bottomsheet

import java.io.Serializable

data class BottomSheetAction(
    var text: String,
    var icon: Int? = null,
    var textAppearance: Int? = null,
    var textColor: Int? = null,
    var action: Any? = null
) : Serializable
