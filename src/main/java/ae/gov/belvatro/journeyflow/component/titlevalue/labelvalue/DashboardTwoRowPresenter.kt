package ae.gov.belvatro.journeyflow.component.titlevalue.labelvalue

import ae.gov.belvatro.journeyflow.model.Component

/**
 * Draws a dashboard tile's two rows: the title, the detail under it (each its text object when the
 * component has one) and the icon object, or no icon. A reload hands it the current component.
 */
class DashboardTwoRowPresenter(private val interactor: DashboardTwoRowLabelInteractor, private var shown: Component) {

    fun setComponent(component: Component) {
        shown = component
    }

    fun showData() {
        val titleObj = shown.titleObj
        if (titleObj != null) {
            interactor.setTitleObj(titleObj)
        } else {
            interactor.setTitle(shown.title ?: "")
        }
        val detailObj = shown.detailObj
        if (detailObj != null) {
            interactor.setDetailObj(detailObj)
        } else {
            interactor.setDetail(shown.detail ?: "")
        }
        val icon = shown.iconObj
        if (icon != null) {
            interactor.setIconObj(icon)
        } else {
            interactor.setIconVisibility(false)
        }
    }
}
