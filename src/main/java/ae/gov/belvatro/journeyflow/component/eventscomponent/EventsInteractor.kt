package ae.gov.belvatro.journeyflow.component.eventscomponent

import ae.gov.belvatro.journeyflow.component.button.BaseInteractor

/**
 * What the events presenter asks of its component, besides the base texts and children: the
 * user's location.
 */
interface EventsInteractor : BaseInteractor {

    fun requestLocation()
}
