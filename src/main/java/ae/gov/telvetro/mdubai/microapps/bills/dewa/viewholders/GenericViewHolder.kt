package ae.gov.telvetro.mdubai.microapps.bills.dewa.viewholders

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list row that keeps the binding of its layout, so that the adapter binds through it.
 */
open class GenericViewHolder<T : ViewBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
