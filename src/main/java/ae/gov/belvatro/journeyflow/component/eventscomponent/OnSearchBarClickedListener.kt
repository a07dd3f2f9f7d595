package ae.gov.belvatro.journeyflow.component.eventscomponent

/**
 * Told that the search field was tapped (opened or focused).
 */
interface OnSearchBarClickedListener {

    fun onSearchClicked()
}
