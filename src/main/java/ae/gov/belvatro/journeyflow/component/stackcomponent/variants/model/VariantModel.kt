/*
 * Pairs a component's model with the form view that renders it and the layout parameters used to
 * place it.
 */
package ae.gov.belvatro.journeyflow.component.stackcomponent.variants.model

import ae.gov.belvatro.journeyflow.component.FormComponent
import ae.gov.belvatro.journeyflow.model.Component

import android.widget.LinearLayout

data class VariantModel(
    val innerComponent: Component,
    val formComponent: FormComponent,
    val params: LinearLayout.LayoutParams
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it, and it
     * starts at 0.
     */
    var orderInVariant = 0
}
