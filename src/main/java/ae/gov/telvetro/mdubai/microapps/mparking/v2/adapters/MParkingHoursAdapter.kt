/*
 * Shows parking tariff durations as a row of selectable chips in which only one should be selected
 * at a time. Clicking a row marks its item selected, reports it through onActionClick, clears the
 * previous selection and rebinds every row. Binding converts each duration from minutes to hours
 * and stores the result on the item. Only the selected row shows its price and uses the filled
 * background.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.adapters

import ae.gov.telvetro.mdubai.microapps.bills.dewa.viewholders.GenericViewHolder
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.tarrif.ZoneTariffObjList
import ae.gov.telvetro.ui.UIUtils
import ae.gov.telvetro.utils.DecimalFormatFactory

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.MaMparkingHoursRowBinding

import java.text.DecimalFormat

class MParkingHoursAdapter(val context: Context, val items: List<ZoneTariffObjList>, val onActionClick: (ZoneTariffObjList) -> Unit) :
    RecyclerView.Adapter<GenericViewHolder<MaMparkingHoursRowBinding>>() {
    /**
     * Zero means no row height has been captured yet; once a selected row reports a nonzero
     * height, every row bound afterwards is forced to that height.
     */
    var viewHeight: Int = 0
    /**
     * Index in items of the current selection, or -1 before any click.
     */
    var lastItemSelectedPosition = -1

    /**
     * Whole-number price formatter shared by every row's amount.
     */
    private var sPriceDecimalFormat: DecimalFormat =
        DecimalFormatFactory.getPriceDecimalFormat(DecimalFormatFactory.DECIMAL_FORMAT_STYLE.NO_DECIMALS)!!

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<MaMparkingHoursRowBinding> {
        return GenericViewHolder<MaMparkingHoursRowBinding>(
            DataBindingUtil.bind(
                LayoutInflater.from(context).inflate(R.layout.ma_mparking_hours_row, parent, false)
            )!!
        )
    }


    private fun setClickListeners(holder: GenericViewHolder<MaMparkingHoursRowBinding>) {
        holder.binding.mainContainer.setOnClickListener {

            // Only a click on an unselected row changes state; clicking the already selected row
            // just rebinds.
            if (!items[holder.bindingAdapterPosition].isSelected) {
                items[holder.bindingAdapterPosition].isSelected = true
                // The callback gets the new item before the old selection is cleared below.
                onActionClick.invoke(items[holder.bindingAdapterPosition])
                if (lastItemSelectedPosition == -1) {
                    lastItemSelectedPosition = holder.bindingAdapterPosition
                } else {
                    items[lastItemSelectedPosition].isSelected = false
                    lastItemSelectedPosition = holder.bindingAdapterPosition
                }

            }
            // A full rebind is needed because both the newly selected row and the previously
            // selected row change appearance.
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: GenericViewHolder<MaMparkingHoursRowBinding>, position: Int) {

        val parkingHours = items[position]

        //height
        if (viewHeight == 0 && parkingHours.isSelected) {
            viewHeight = holder.binding.mainContainer.height
        }
        if (viewHeight != 0) {
            holder.binding.mainContainer.layoutParams.height = viewHeight
        }


        if (items[holder.bindingAdapterPosition].isSelected) {
            val hours = calculateHour(parkingHours)

            val parkingAmount = context.getString(
                R.string.parking_amount,
                sPriceDecimalFormat.format(parkingHours.amount)
            )
            // Only the first row shows fractional hours, and only below one hour, so 30 minutes
            // shows as 0.5 there; other rows truncate, so 90 minutes shows as 1.
            holder.binding.textViewParkingHours.text =
                if (position == 0 && hours < 1) "${hours}${context.getString(R.string.parking_h)}" else "${hours.toInt()}${context.getString(
                    R.string.parking_h
                )}"
            holder.binding.textViewParkingAmount.visibility = View.VISIBLE
            holder.binding.textViewParkingAmount.text = parkingAmount
            // The selected row uses the filled button drawable with white text, while other rows
            // get a drawn border.
            holder.binding.mainContainer.background =context.resources.getDrawable(R.drawable.button_primary_small)
            holder.binding.textViewParkingHours.setTextColor(context.resources.getColor(ae.gov.telvetro.R.color.white))
            holder.binding.textViewParkingAmount.setTextColor(context.resources.getColor(ae.gov.telvetro.R.color.white))


        } else {
            val hours = calculateHour(parkingHours)

            holder.binding.textViewParkingHours.text =
                if (position == 0 && hours < 1) "$hours" else "${hours.toInt()}"
            holder.binding.textViewParkingAmount.visibility = View.GONE
            holder.binding.mainContainer.background = getBorder()
            holder.binding.textViewParkingHours.setTextColor(context.resources.getColor(R.color.app_primary))
        }

        // Rows with an empty English zone name are disabled: their click listener is removed and
        // their text is greyed.
        if (parkingHours.zoneNameEn.isNotEmpty()) {
            setClickListeners(holder)

        }else{
            holder.binding.mainContainer.setOnClickListener(null)
            holder.binding.textViewParkingHours.setTextColor(context.resources.getColor(R.color.grey_border))
        }

    }

    /**
     * Divides by 60.0 to get hours, for example 120 minutes gives 2.0, and writes the value into
     * hourSelected on the item as a side effect of binding.
     */
    private fun calculateHour(it: ZoneTariffObjList): Double {
        val hours = (it.duration / 60.0).toDouble()
        it.hourSelected = hours
        return hours
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every call here uses the default false, so the stroke is grey; the app_primary branch is
     * only reached when true is passed.
     */
    private fun getBorder(isSelected: Boolean = false): Drawable {

        val color = if (isSelected) {
            ContextCompat.getColor(context, R.color.app_primary)
        } else {
            ContextCompat.getColor(context, R.color.grey_border)
        }
        return UIUtils.Border()
            .setRadius(context.resources.getDimension(R.dimen.four_dp).toInt())
            .setStrokeColor(color)
            .setStrokeWidth(context.resources.getDimension(R.dimen.two_dp).toInt())
            .create()
    }

}
