/*
 * Shows the customer's vehicles as plate rows and keeps one selection by setting isSelected on the
 * vehicle objects themselves, so the caller's own vehicles carry the choice across rebinding. Each
 * holder's click handler reads the row's position when clicked, clears every vehicle, sets the
 * tapped one if it was not already selected, redraws all rows and reports the result through
 * callback.
 */
package ae.gov.telvetro.mdubai.microapps.reportaccident.adapter

import ae.gov.telvetro.mdubai.microapps.bills.dewa.viewholders.GenericViewHolder
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.ReportAccidentVehicle
import ae.gov.telvetro.utils.DSGImageLoader

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.PlateViewRowBinding

/**
 * The customer's vehicles as plates, at most one selected (isSelected). A tap selects a row, or
 * clears it when it is the selected one; callback gets the selected vehicle, or null.
 */
class PlateViewAdapter(
    val context: Context,
    val items: List<ReportAccidentVehicle>,
    val callback: (vehicle: ReportAccidentVehicle?) -> Unit
) : RecyclerView.Adapter<GenericViewHolder<PlateViewRowBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenericViewHolder<PlateViewRowBinding> {
        val binding = DataBindingUtil.bind<PlateViewRowBinding>(
            LayoutInflater.from(context).inflate(R.layout.plate_view_row, parent, false)
        )
        val holder = GenericViewHolder(binding!!)
        // The listener is set once per holder here, not on each bind, so it must look up its row
        // through bindingAdapterPosition at click time.
        binding.root.setOnClickListener {
            val vehicle = items[holder.bindingAdapterPosition]
            // A null isSelected counts as unselected; with row 2 selected, tapping row 0 clears
            // all and sets row 0, while tapping row 2 leaves every row unselected.
            val select = vehicle.isSelected != true
            items.forEach { it.isSelected = false }
            vehicle.isSelected = select
            // Every row is redrawn because the row losing its tick may be anywhere in the list.
            notifyDataSetChanged()
            callback(if (select) vehicle else null)
        }
        return holder
    }

    override fun onBindViewHolder(holder: GenericViewHolder<PlateViewRowBinding>, position: Int) {
        val vehicle = items[position]
        holder.binding.textViewPlateCode.text = vehicle.plateCodeTrimmed
        // A missing plate number shows as empty text.
        holder.binding.textViewPlateNumber.text = vehicle.plateNumber?.toString() ?: ""
        DSGImageLoader.displayLocalImageWithDefault(
            context,
            vehicle.plateImage,
            holder.binding.imageViewPlate,
            R.drawable.ic_plate_dxb
        )
        holder.binding.imageViewSelected.setImageResource(
            if (vehicle.isSelected == true) R.drawable.ic_checkbox_round_check else R.drawable.ic_checkbox_round_uncheck
        )
    }

    override fun getItemCount() = items.size
}
