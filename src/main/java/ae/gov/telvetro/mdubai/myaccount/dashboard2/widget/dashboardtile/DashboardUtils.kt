package ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.dashboardtile

import ae.gov.telvetro.mdubai.MDubaiTabActivity
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager
import ae.gov.telvetro.mdubai.appbase.tracing.AppEvent
import ae.gov.telvetro.utils.Enum.SERVICE_TYPE

import android.app.Activity
import android.content.Context
import android.os.Bundle

/**
 * Actions of the dashboard tiles that open another service.
 */
object DashboardUtils {

    /**
     * The driving tile's "add account": driving accounts (vehicles and the traffic file) are added
     * in My Car, which opens from the tab activity.
     */
    @JvmStatic
    fun handleAddAccountClick(context: Context) {
        (context as? MDubaiTabActivity)?.let {
            ServicesManager.showControllerForService(SERVICE_TYPE.SERVICE_ID_MYCAR, it, "dashboard")
        }
    }

    /**
     * A micro app launched from a dashboard tile: the launch event, with the dashboard as its source.
     */
    @JvmStatic
    fun addMicroAppEvent(activity: Activity) {
        AppEvent.logEvent(activity, "microapp_launch", Bundle().apply { putString("source", "dashboard") })
    }

    /**
     * The flight list type (0 departures, 1 arrivals) of a watched flight's type as the travel
     * tile names it ("Departure", "Arrival"); -1 for any other.
     */
    @JvmStatic
    fun getFlightType(type: String): Int? {
        return when {
            type.equals("Departure", true) -> 0
            type.equals("Arrival", true) -> 1
            else -> -1
        }
    }
}
