package ae.gov.telvetro.mdubai.microapps.dpfines.interfaces

import ae.gov.telvetro.mdubai.microapps.bills.v2.interfaces.BillListInterface
import ae.gov.telvetro.mdubai.microapps.bills.v2.interfaces.BillOptionsController

import android.content.Context
import android.view.ViewGroup
import android.widget.Space

import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of a bills list: the items set last, each shown through the row model with the view
 * type that viewType gives for its position, and, with showFooter, a blank row after them that
 * keeps the last item clear of the pay panel.
 */
class BillsImplementor<VH : RecyclerView.ViewHolder>(
    val context: Context,
    val controller: BillOptionsController?,
    private val model: GenericViewHolderModel<VH>,
    private val viewType: (Int) -> Int = { 0 }
) : BillListInterface<RecyclerView.ViewHolder> {

    override lateinit var adapter: RecyclerView.Adapter<*>

    private var items: List<*> = emptyList<Any>()

    var showFooter = false

    fun setItems(items: List<*>) {
        this.items = items
        if (this::adapter.isInitialized) adapter.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size + if (showFooter) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position == items.size) FOOTER else viewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == FOOTER) object : RecyclerView.ViewHolder(Space(parent.context).apply {
            minimumHeight = (FOOTER_HEIGHT_DP * parent.resources.displayMetrics.density).toInt()
        }) {} else model.getViewHolder(parent, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < items.size) model.onBindViewHolder(holder as VH, position)
    }

    override fun onItemRemove(position: Int) {
        adapter.notifyItemRemoved(position)
    }

    companion object {
        private const val FOOTER = -1
        private const val FOOTER_HEIGHT_DP = 96
    }
}
