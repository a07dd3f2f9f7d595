package ae.gov.telvetro.mdubai.microapps.dpfines.interfaces

import ae.gov.telvetro.mdubai.microapps.bills.v2.interfaces.BillListInterface
import ae.gov.telvetro.mdubai.microapps.bills.v2.interfaces.BillOptionsController

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of a bills list: the items set last, each shown through the row model with the view
 * type that viewType gives for its position.
 */
class BillsImplementor<VH : RecyclerView.ViewHolder>(
    val context: Context,
    val controller: BillOptionsController?,
    private val model: GenericViewHolderModel<VH>,
    private val viewType: (Int) -> Int = { 0 }
) : BillListInterface<RecyclerView.ViewHolder> {

    override lateinit var adapter: RecyclerView.Adapter<*>

    private var items: List<*> = emptyList<Any>()

    fun setItems(items: List<*>) {
        this.items = items
        if (this::adapter.isInitialized) adapter.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = viewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        model.getViewHolder(parent, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        model.onBindViewHolder(holder as VH, position)

    override fun onItemRemove(position: Int) {
        adapter.notifyItemRemoved(position)
    }
}
