package ae.gov.telvetro.mdubai.myaccount.dashboard2

import ae.gov.telvetro.mdubai.myaccount.dashboard2.dragndrop.SwipeAndDragHelper
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.dashboardtile.DashboardWidget

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.R

/**
 * Lets the user reorder the tiles by a long press and drag. After a move, the screen's widget list
 * takes the recycler's order and the order is saved with the settings; a sideways swipe puts the
 * tile back. Only one helper is attached to a recycler: setting up again replaces the last one.
 */
class WidgetTouchHandler(
    private val dashboardView: ViewGroup,
    private val viewModel: MyDashboardVC2ViewModel,
    private val allWidgets: MutableList<DashboardWidget>,
    private val context: Context?,
    private val dashboardViewHandler: DashboardViewHandler
) : SwipeAndDragHelper.ActionCompletionContract {

    fun setup() {
        val recyclerView = dashboardView as? RecyclerView ?: return
        if (dashboardViewHandler !is DashboardAdaptor || context == null) {
            return
        }
        (recyclerView.getTag(R.id.dashboard_touch_helper) as? ItemTouchHelper)?.attachToRecyclerView(null)
        val helper = ItemTouchHelper(SwipeAndDragHelper(this))
        helper.attachToRecyclerView(recyclerView)
        recyclerView.setTag(R.id.dashboard_touch_helper, helper)
    }

    override fun onViewMoved(oldPosition: Int, newPosition: Int) {
        val adaptor = dashboardViewHandler as DashboardAdaptor
        adaptor.onViewMoved(oldPosition, newPosition)
        val order = adaptor.items()
        allWidgets.sortBy { widget -> order.indexOf(widget).let { if (it < 0) Int.MAX_VALUE else it } }
        viewModel.saveSorting(order)
    }

    override fun onViewSwiped(position: Int) {
        (dashboardViewHandler as DashboardAdaptor).notifyItemChanged(position)
    }
}
