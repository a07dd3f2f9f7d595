package ae.gov.telvetro.mdubai.myaccount.dashboard2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * Lays the widgets out one under the other in a plain view group, in the order of the widget list,
 * with a gap between them.
 */
class DashboardLinerLayoutManager(private val dashboardView: ViewGroup) : DashboardViewHandler {

    override fun getRootView(): ViewGroup = dashboardView

    override fun addView(baseWidget: BaseWidget) {
        val view = baseWidget.view
        if (view.parent === dashboardView) {
            return
        }
        (view.parent as? ViewGroup)?.removeView(view)
        dashboardView.addView(view)
    }

    override fun removeView(baseWidget: BaseWidget) {
        dashboardView.removeView(baseWidget.view)
    }

    override fun updateLayout(context: Context, allWidgets: List<BaseWidget>, dashboardView: ViewGroup, baseWidget: BaseWidget, bWidth: Int, bHeight: Int) {
        baseWidget.view.requestLayout()
    }

    /**
     * Puts the views of the widgets back in list order, each incrementsHeight pixels below the
     * one before.
     */
    fun updateDashboardLayout(allWidgets: List<BaseWidget>, incrementsHeight: Int, dashboardView: ViewGroup) {
        dashboardView.removeAllViews()
        for ((index, widget) in allWidgets.withIndex()) {
            val view: View = widget.view
            (view.parent as? ViewGroup)?.removeView(view)
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (index > 0) {
                params.topMargin = incrementsHeight
            }
            dashboardView.addView(view, params)
        }
    }
}
