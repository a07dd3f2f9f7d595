package ae.gov.telvetro.mdubai.microapps.bills.v2.interfaces

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of a bills list, which BaseBillAdapter shows: it hands itself over as adapter, asks for
 * the count, view types, holders and binding, and is told when a row is removed.
 */
interface BillListInterface<VH : RecyclerView.ViewHolder> {

    var adapter: RecyclerView.Adapter<*>

    fun getItemCount(): Int

    fun getItemViewType(position: Int): Int = 0

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    fun onBindViewHolder(holder: VH, position: Int)

    fun onItemRemove(position: Int)
}
