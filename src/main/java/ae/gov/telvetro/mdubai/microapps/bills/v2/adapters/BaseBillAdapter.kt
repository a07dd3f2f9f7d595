package ae.gov.telvetro.mdubai.microapps.bills.v2.adapters

import ae.gov.telvetro.mdubai.microapps.bills.v2.interfaces.BillListInterface
import ae.gov.telvetro.mpay.model.subscription.ServiceProvider

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * The adapter of a provider's bills list; the rows themselves come from the view model's
 * implementor, which gets this adapter to refresh them.
 */
class BaseBillAdapter(private val implementor: BillListInterface<RecyclerView.ViewHolder>, val sp: ServiceProvider) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        implementor.adapter = this
    }

    override fun getItemCount(): Int = implementor.getItemCount()

    override fun getItemViewType(position: Int): Int = implementor.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        implementor.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        implementor.onBindViewHolder(holder, position)
}
