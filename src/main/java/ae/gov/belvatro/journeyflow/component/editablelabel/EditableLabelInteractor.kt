package ae.gov.belvatro.journeyflow.component.editablelabel

import ae.gov.belvatro.journeyflow.component.button.BaseInteractor

import android.graphics.drawable.Drawable

/**
 * What the editable label presenter asks of its field: its value, clear icon, line and length
 * limits, and the out-of-bounds error.
 */
interface EditableLabelInteractor : BaseInteractor {
    fun setValue(value: String)

    fun setClearIcon(drawable: Drawable?)

    fun setMaxLines(maxLines: Int)

    fun setCharactersLength(maxChars: Int)

    fun showError(showError: Boolean, error: Int)
}
