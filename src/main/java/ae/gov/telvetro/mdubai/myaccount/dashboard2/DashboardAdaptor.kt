package ae.gov.telvetro.mdubai.myaccount.dashboard2

import ae.gov.telvetro.mdubai.MDubaiTabActivity
import ae.gov.telvetro.mdubai.myaccount.dashboard2.dragndrop.SwipeAndDragHelper
import ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.dashboardtile.DashboardWidget
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.DashboardBaseWidgetLayoutBinding

/**
 * Rows host widget views built elsewhere. The order of list is the display order and the sortId
 * order kept by addView.
 */
class DashboardAdaptor(
    val list: MutableList<DashboardWidget>,
    private val mTabActivity: MDubaiTabActivity?,
    private val recyclerView: RecyclerView) : RecyclerView.Adapter<DashboardAdaptor.WidgetViewHolder>(), SwipeAndDragHelper.ActionCompletionContract,
    DashboardViewHandler {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetViewHolder {
        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(R.layout.dashboard_base_widget_layout, parent, false)

        val adapter= DataBindingUtil.bind<DashboardBaseWidgetLayoutBinding>(inflatedView.rootView)
        return WidgetViewHolder(adapter)
    }


    fun items(): List<DashboardWidget> {
        return list
    }


    // This function bind data to views of row.
    override fun onBindViewHolder(holder: WidgetViewHolder, position: Int) {
        val currenItem = list[position]

        holder.itemView.tag=currenItem
        // A view can have only one parent, so it is detached before being added here. This clears
        // every child of the old parent, not just this view.
        if (currenItem.view.parent != null) {
            (currenItem.view.parent as ViewGroup).removeAllViews()
        }
        holder.binding?.mainContainer?.removeAllViews()
        holder.binding?.mainContainer?.addView(currenItem.view)

    }



    // This Function returns number of elements in recycler.
    override fun getItemCount(): Int {
        return list.size
    }


    class WidgetViewHolder(val binding: DashboardBaseWidgetLayoutBinding?) : RecyclerView.ViewHolder(binding!!.root)


    /**
     * In [A,B,C,D], moving 1 to 3 removes B, giving [A,C,D], then inserts it at 3, giving
     * [A,C,D,B].
     */
    override fun onViewMoved(oldPosition: Int, newPosition: Int) {

        val targetItem = list[oldPosition]

        // 2. Remove from the original position
        list.removeAt(oldPosition)

        // 3. Insert into the new position
        // if fromPosition < toPosition, this moves 'down'
        // meaning the item will be inserted before the element that currently sits at toPosition.
        list.add(newPosition, targetItem)

        // 4. Notify the adapter
        notifyItemMoved(oldPosition, newPosition)

    }

    override fun onViewSwiped(position: Int) {
    }


    override fun getRootView(): ViewGroup {

        return (recyclerView)

    }

    override fun addView(baseWidget: BaseWidget) {
        // Posted to the view's queue, so the insert runs after anything already queued. Adds
        // posted in a row keep their order.
        recyclerView.post {
            if(baseWidget is DashboardWidget){
                // insert before the first widget whose sortId is not lower, or at the end
                val insertIndex = this.list.indexOfFirst{baseWidget.sortId <= it.sortId}.run {
                    if(this== -1){
                        this@DashboardAdaptor.list.size
                    }else this
                }
                this.list.add(insertIndex,baseWidget)
                recyclerView.scrollToPosition(insertIndex)
                notifyItemInserted(insertIndex)
            }
        }
    }

    override fun removeView(baseWidget: BaseWidget) {
        recyclerView.post {

if(baseWidget is DashboardWidget){
           // The index is read before removal so the adapter is told the position the widget had;
           // a widget no longer listed (removed already) tells it nothing.
           val indexOfCurrenItem = this.list.indexOf(baseWidget)
            if (indexOfCurrenItem >= 0) {
                this.list.remove(baseWidget)
                notifyItemRemoved(indexOfCurrenItem)
            }
        }
        }
    }

    fun removeAllViews() {
        list.clear()
        notifyDataSetChanged()
    }

    private fun updateView(baseWidget: BaseWidget) {
        val indexOfCurrenItem = this.list.indexOf(baseWidget)
        notifyItemChanged(indexOfCurrenItem)
    }

    fun updateDashboardLayout(allWidgets: List<BaseWidget>) {
        // The clear takes effect at once, but the adds are posted, so the list stays empty until
        // they run.
        removeAllViews()
        for (baseWidget in allWidgets) {
            addView(baseWidget)
        }
    }

    override fun updateLayout(context: Context, allWidgets: List<BaseWidget>, dashboardView: ViewGroup, baseWidget: BaseWidget, bWidth: Int, bHeight: Int) {

        if(baseWidget is DashboardWidget){
            Log.e("ssss","updateView ${baseWidget.type.name}")
            updateView(baseWidget)
        }

    }



}
