/*
 * onWidgetClick maps the tapped widget's id through serviceFor and, when a service comes back,
 * asks ServicesManager to open it from the held activity with "dashboard" as the source. The
 * mapping sits in the companion, so it can be used without a handler.
 */
package ae.gov.telvetro.mdubai.myaccount.dashboard2

import ae.gov.telvetro.mdubai.MDubaiTabActivity
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager
import ae.gov.telvetro.mdubai.myaccount.dashboard.widgets.WIDGETS
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.OnWidgetClickListener
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE

/**
 * Opens the service that a tapped tile stands for, through ServicesManager, as the dashboard's
 * source. Tiles that stand for no single service (payment history, appointments) open nothing.
 */
class WidgetClickHandler(private val activity: MDubaiTabActivity) : OnWidgetClickListener {

    override fun onWidgetClick(widget: BaseWidget) {
        // A null from serviceFor ends the tap with no effect.
        val service = serviceFor(widget.widgetId) ?: return
        ServicesManager.showControllerForService(service, activity, "dashboard")
    }

    companion object {

        @JvmStatic
        fun serviceFor(widget: WIDGETS): SERVICE_TYPE? {
            // Every WIDGETS value not listed here gives null, so a tile added without its own
            // branch opens nothing when tapped.
            return when (widget) {
                WIDGETS.WIDGET_PAY_ALL -> SERVICE_TYPE.SERVICE_ID_PAY_ALL_BILLS
                WIDGETS.WIDGET_DRIVER -> SERVICE_TYPE.SERVICE_ID_MYCAR
                WIDGETS.WIDGET_PRAYER_TIMINGS -> SERVICE_TYPE.SERVICE_ID_PRAYER_MOSQUE
                WIDGETS.WIDGET_TRAVEL -> SERVICE_TYPE.SERVICE_ID_FLIGHT_INFO
                WIDGETS.WIDGET_HEALTH -> SERVICE_TYPE.SERVICE_ID_VACCINATION_PLAN
                WIDGETS.BENEFITS -> SERVICE_TYPE.SERVICE_ID_EVENTS_AND_BENEFITS
                WIDGETS.WIDGET_RESIDENCY -> SERVICE_TYPE.SERVICE_ID_MANAGE_VISA_RESIDENCY
                else -> null
            }
        }
    }
}
