package ae.gov.belvatro.journeyflow.component.eventscomponent

import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.databinding.SavedAddressListBinding
import ae.gov.telvetro.model.AddressesModel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of an events component's address sheet: the "new address" row the sheet puts first,
 * then the user's saved addresses, each with its title (home, work or its own name), its details
 * and its radio button checked while selected. A tapped saved address becomes the only one
 * selected; every tapped row goes to the selection handler.
 */
class AddressesAdapter(
    private val items: ArrayList<AddressesModel>,
    private val selectionHandler: AddressSelectionHandler
) : RecyclerView.Adapter<AddressesAdapter.ViewHolder>() {

    class ViewHolder(val binding: SavedAddressListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(SavedAddressListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val context = holder.binding.root.context
        val isNewAddressRow = selectionHandler.isNewAddressRow(item)
        holder.binding.tvTitle.text = when (item.addressType?.id) {
            EventsComponent.keyHome -> context.getString(R.string.homeAddressLabel)
            EventsComponent.keyWork -> context.getString(R.string.workAddressLabel)
            EventsComponent.keyOther -> item.addressName
            else -> item.addressType?.value
        }
        holder.binding.tvDetails.text = listOf(item.apartmentNo, item.makaniNo, item.area?.value, item.city?.value)
            .filter { !it.isNullOrEmpty() }.joinToString(", ")
        holder.binding.tvDetails.visibility = if (isNewAddressRow) View.GONE else View.VISIBLE
        holder.binding.selectAddress.visibility = if (isNewAddressRow) View.GONE else View.VISIBLE
        holder.binding.selectAddress.isChecked = item.isSelected
        val select = View.OnClickListener {
            if (!isNewAddressRow) {
                for (address in items) address.isSelected = address === item
                notifyDataSetChanged()
            }
            selectionHandler.onAddressSelected(item)
        }
        holder.binding.commonRowLayout.setOnClickListener(select)
        holder.binding.selectAddress.setOnClickListener(select)
    }
}
