package ae.gov.belvatro.journeyflow.component.titlevalue.labelvalue

import ae.gov.belvatro.journeyflow.component.button.BaseInteractor
import ae.gov.belvatro.journeyflow.model.ComponentText
import android.graphics.drawable.Drawable

/**
 * What the label-value presenter asks of its row: the second detail, the plain value and the
 * icon.
 */
interface LabelValueInteractor : BaseInteractor {
    fun setDetail2Obj(textObj: ComponentText)

    fun setValue(value: String)

    fun setIcon(icon: Drawable, needsTint: Boolean)
}
