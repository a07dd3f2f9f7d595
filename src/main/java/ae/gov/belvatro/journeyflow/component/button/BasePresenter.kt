package ae.gov.belvatro.journeyflow.component.button

import ae.gov.belvatro.journeyflow.model.Component
import ae.gov.belvatro.journeyflow.model.ComponentIcon

/**
 * Base of the component presenters: the component on show, which a reload replaces.
 */
abstract class BasePresenter(var component: Component, private val baseInteractor: BaseInteractor) {

    val iconObj: ComponentIcon?
        get() = component.iconObj

    abstract fun showData()
}
