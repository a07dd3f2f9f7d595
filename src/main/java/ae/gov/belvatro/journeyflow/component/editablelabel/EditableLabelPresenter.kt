package ae.gov.belvatro.journeyflow.component.editablelabel

import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.component.button.BasePresenter
import ae.gov.belvatro.journeyflow.model.Component

import android.content.Context
import android.text.TextUtils

import androidx.core.content.ContextCompat

class EditableLabelPresenter(private val context: Context,
                             private val interactor: EditableLabelInteractor,
                             component: Component) : BasePresenter(component, interactor) {

    /**
     * The title (the field's hint), the starting value, and the line and length limits.
     */
    override fun showData() {
        initViews()
        if (!TextUtils.isEmpty(component.value)) {
            interactor.setValue(component.value)
        }
        component.properties?.maxLines?.let { interactor.setMaxLines(it) }
        if (component.maxLength > 0) {
            interactor.setCharactersLength(component.maxLength)
        }
    }

    /**
     * The clear icon shows only while there is text to clear.
     */
    fun checkClearIcon(isEmpty: Boolean) {
        interactor.setClearIcon(if (isEmpty) null else ContextCompat.getDrawable(context, R.drawable.ic_close_banner))
    }

    /**
     * A number below the minimum or above the maximum shows the bounds error; a bound of 0 is
     * unset, as in the field's own validation. Text that is no number shows none.
     */
    fun checkUpperLowerBounds(minValue: Double, maxValue: Double, value: String) {
        val number = value.trim().toDoubleOrNull()
        val outOfBounds = number != null &&
                ((minValue != 0.0 && number < minValue) || (maxValue != 0.0 && number > maxValue))
        interactor.showError(outOfBounds, R.string.journey_value_out_of_bounds)
    }
}
