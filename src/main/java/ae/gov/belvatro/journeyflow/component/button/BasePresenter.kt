package ae.gov.belvatro.journeyflow.component.button

import ae.gov.belvatro.journeyflow.model.Component
import ae.gov.belvatro.journeyflow.model.ComponentIcon

/**
 * Base of the component presenters: the component on show (a reload replaces it), its title and
 * its icon object.
 */
abstract class BasePresenter(var component: Component, private val baseInteractor: BaseInteractor) {

    val iconObj: ComponentIcon?
        get() = component.iconObj

    abstract fun showData()

    /**
     * The title: its text object when the component has one, else the plain title.
     */
    open fun initViews() {
        val titleObj = component.titleObj
        if (titleObj != null) {
            baseInteractor.setTitleObj(titleObj)
        } else {
            baseInteractor.setTitle(component.title ?: "")
        }
    }

    /**
     * The icon object when the component has one; else no icon.
     */
    open fun setIcon() {
        val icon = iconObj
        if (icon != null) {
            baseInteractor.setIconObj(icon)
        } else {
            baseInteractor.setIconVisibility(false)
        }
    }
}
