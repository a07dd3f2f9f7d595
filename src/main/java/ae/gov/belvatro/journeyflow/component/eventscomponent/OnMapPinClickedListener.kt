package ae.gov.belvatro.journeyflow.component.eventscomponent

import ae.gov.belvatro.journeyflow.model.Component
import ae.gov.telvetro.utils.LatLng

/**
 * What an events map tells its events component: a tapped pin's component, a tap on the map
 * itself, and where the camera stopped with the visible radius.
 */
interface OnMapPinClickedListener {

    fun onPinClicked(component: Component)

    fun onMapClicked()

    fun onMapZoom(loc: LatLng, zoom: Int)
}
