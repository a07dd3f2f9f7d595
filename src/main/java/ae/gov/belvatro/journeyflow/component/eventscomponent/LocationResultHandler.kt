package ae.gov.belvatro.journeyflow.component.eventscomponent

import ae.gov.telvetro.utils.LatLng
import ae.gov.telvetro.utils.SDGLocationCallback

import android.location.Location

/**
 * The user's position, asked when an event is tapped: the events' list is then asked around it
 * (the map's events follow its camera). With location off the list keeps its point.
 */
class LocationResultHandler(private val eventsComponent: EventsComponent) : SDGLocationCallback {

    override fun locationChanged(location: Location) {
        eventsComponent.dataSourceList.latLng = LatLng(location.latitude, location.longitude)
    }

    override fun locationDisabled() {
        // the list stays around the point it had
    }
}
