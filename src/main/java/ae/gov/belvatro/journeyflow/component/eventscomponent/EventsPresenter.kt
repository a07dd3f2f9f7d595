package ae.gov.belvatro.journeyflow.component.eventscomponent

import ae.gov.belvatro.journeyflow.component.button.BasePresenter
import ae.gov.belvatro.journeyflow.model.Component

import com.squareup.otto.Bus

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shows an events component: its title, its children (the map and the list), whether it is an
 * action; and writes an event's dates.
 */
class EventsPresenter(private val bus: Bus, private val interactor: EventsInteractor, component: Component) :
    BasePresenter(component, interactor) {

    override fun showData() {
        initViews()
        interactor.setComponents(component.components ?: ArrayList())
        interactor.setAction(component.action)
    }

    /**
     * The time in milliseconds in that pattern, e.g. "dd/MM/yyyy".
     */
    fun getDate(millis: Long, format: String): String {
        return SimpleDateFormat(format, Locale.ENGLISH).format(Date(millis))
    }
}
