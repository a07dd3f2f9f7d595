package ae.gov.telvetro.mdubai.microapps.bills.dewa.viewholders

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A row of a list held by its binding: the adapters reach the row's views through binding.
 */
class GenericViewHolder<T : ViewBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
