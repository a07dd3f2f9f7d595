package ae.gov.belvatro.journeyflow.component.locationpicker

import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.databinding.SavedAddressListBinding
import ae.gov.telvetro.model.AddressesModel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

/**
 * The user's saved addresses on an address picker's sheet: each one's title (home, work or its
 * own name) and details, its radio button checked while it is the one selected. A tapped address
 * becomes the only one selected and is handed to onAddressClick.
 */
class SavedAddressAdaptor(
    private val items: ArrayList<AddressesModel>,
    private val onAddressClick: (AddressesModel) -> Unit
) : RecyclerView.Adapter<SavedAddressAdaptor.ViewHolder>() {

    class ViewHolder(val binding: SavedAddressListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(SavedAddressListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val context = holder.binding.root.context
        holder.binding.tvTitle.text = when (item.addressType?.id) {
            "HOME" -> context.getString(R.string.homeAddressLabel)
            "WORK" -> context.getString(R.string.workAddressLabel)
            else -> item.addressName ?: item.addressType?.value
        }
        // An empty part leaves no separator behind.
        holder.binding.tvDetails.text = listOf(item.apartmentNo, item.makaniNo, item.area?.value, item.city?.value)
            .filter { !it.isNullOrEmpty() }.joinToString(", ")
        holder.binding.selectAddress.isChecked = item.isSelected
        val select = View.OnClickListener {
            for (address in items) address.isSelected = address === item
            notifyDataSetChanged()
            onAddressClick(item)
        }
        holder.binding.commonRowLayout.setOnClickListener(select)
        holder.binding.selectAddress.setOnClickListener(select)
    }
}
