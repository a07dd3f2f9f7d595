package ae.gov.telvetro.mdubai.myaccount.dashboard2

import android.content.Context
import android.view.ViewGroup

/**
 * What lays the dashboard's widgets out: a recycler (DashboardAdaptor) or a plain view group
 * (DashboardLinerLayoutManager).
 */
interface DashboardViewHandler {

    fun getRootView(): ViewGroup

    fun addView(baseWidget: BaseWidget)

    fun removeView(baseWidget: BaseWidget)

    /**
     * A widget got a new size (width and height in pixels): the layout places it again.
     */
    fun updateLayout(context: Context, allWidgets: List<BaseWidget>, dashboardView: ViewGroup, baseWidget: BaseWidget, bWidth: Int, bHeight: Int)
}
