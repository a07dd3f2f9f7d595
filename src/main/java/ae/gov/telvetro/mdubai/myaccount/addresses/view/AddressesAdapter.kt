/*
 * Shows saved addresses in a RecyclerView, one data-bound row per entry, and passes taps on a
 * row's arrow to the caller's callback. onCreateViewHolder inflates a row, and onBindViewHolder
 * fills it from the entry's address type, default flag and address parts. The adapter holds the
 * caller's list itself, so changes on either side are shared, and clear empties it.
 */
package ae.gov.telvetro.mdubai.myaccount.addresses.view

import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData
import ae.gov.telvetro.mdubai.microapps.bills.dewa.viewholders.GenericViewHolder
import ae.gov.telvetro.model.AddressesModel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.AddressListItemBinding

import java.util.ArrayList

class AddressesAdapter(
    val items: ArrayList<UserData<AddressesModel>>,
    val onActionClick: (item: UserData<AddressesModel>) -> Unit
) : RecyclerView.Adapter<GenericViewHolder<AddressListItemBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenericViewHolder<AddressListItemBinding> {
        // bind returns null when the layout is not a data-binding layout, so the !! below throws
        // in that case.
        val binding: AddressListItemBinding? = DataBindingUtil.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.address_list_item,
                parent,
                false
            )
        )
        return GenericViewHolder(binding!!)
    }

    override fun getItemCount() = items.size


    override fun onBindViewHolder(holder: GenericViewHolder<AddressListItemBinding>, position: Int) {

        val item = items[position]
        val context = holder.binding.root.context

        // A null body or an unmatched type id sets neither logo nor title, so a recycled row keeps
        // the values from its previous entry.
        when (item.body?.addressType?.id) {
            AddAddressVC.keyHome -> {
                holder.binding.ivLogo.background = context.getDrawable(R.drawable.ic_home_address)
                holder.binding.tvTitle.text = context.getString(R.string.homeAddressLabel)
            }
            AddAddressVC.keyWork -> {
                holder.binding.ivLogo.background = context.getDrawable(R.drawable.ic_briefcase)
                holder.binding.tvTitle.text = context.getString(R.string.workAddressLabel)
            }
            AddAddressVC.keyOther -> {
                // Other addresses show the user-given name instead of a fixed label.
                holder.binding.tvTitle.text = item.body!!.addressName
                holder.binding.ivLogo.background = context.getDrawable(R.drawable.ic_addressothers)

            }
        }

        // The flag is a string, so only "1" shows the default label; null or any other value hides
        // it.
        if (item.body?.isDefault() == "1") {
            holder.binding.textViewDefault.visibility = View.VISIBLE
        } else {
            holder.binding.textViewDefault.visibility = View.GONE
        }
        // Collapse the separator left behind by an empty address part
        holder.binding.tvDetails.text =
            "${item.body!!.apartmentNo}, ${item.body!!.makaniNo}, ${item.body!!.area!!.value}, ${item.body!!.city!!.value}".replace(
                ", ,",
                ","
            )
        // Binding again replaces the listener left on a reused row.
        setClickListeners(holder)


    }

    private fun setClickListeners(holder: GenericViewHolder<AddressListItemBinding>) {
        holder.binding.arrowIv.setOnClickListener {
            // The position is read at tap time, so moved rows report their current entry;
            // NO_POSITION during removal is ignored.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) onActionClick(items[position])
        }
    }

    /**
     * This also empties the caller's list, since it is the same object.
     */
    fun clear(){
        items.clear()
        notifyDataSetChanged()
    }
}
