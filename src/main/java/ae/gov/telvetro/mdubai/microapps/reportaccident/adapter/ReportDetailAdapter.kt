/*
 * Shows accident report rows followed by one footer in a RecyclerView; each row shows a driver's
 * name and license and a vehicle plate, with a switch for marking the driver liable. getItemCount
 * reserves one slot past the items, and getItemViewType maps that slot to the footer;
 * onCreateViewHolder inflates the matching binding and onBindViewHolder fills it. Liability is
 * kept in each item's isDriverLiable flag together with the selectedLiable index. Toggling a row
 * clears the previously selected row, reports the new index through onActionClick and rebinds
 * every row. The footer shows an info message and a link that pushes a nearby police stations map.
 */
package ae.gov.telvetro.mdubai.microapps.reportaccident.adapter

import ae.gov.telvetro.fragmentnavigation.NavigationBaseFragment
import ae.gov.telvetro.fragmentnavigation.UIBaseFragment
import ae.gov.telvetro.mdubai.appbase.MDubaiBaseFragment
import ae.gov.telvetro.mdubai.appbase.dataaccess.servicesLogicLayer.ServicesAccessLayer
import ae.gov.telvetro.mdubai.appbase.maps.GeneralNearByMapVC
import ae.gov.telvetro.mdubai.appbase.ui.body2
import ae.gov.telvetro.mdubai.microapps.bills.dewa.viewholders.GenericViewHolder
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.AccidentReportListItem
import ae.gov.telvetro.ui.UIUtils
import ae.gov.telvetro.utils.DSGImageLoader
import ae.gov.telvetro.utils.Enum
import ae.gov.belvatro.journeyflow.utils.StyleMapperFactory

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.ReportAccidentDetailFooterBinding
import com.ixdemex.mdubai.databinding.ReportAccidentDetailRowBinding

import java.util.ArrayList

class ReportDetailAdapter(
    val navigationBaseFragment: NavigationBaseFragment,
    val context: Context,
    val items: ArrayList<AccidentReportListItem>,
    private val getInfoMessage: String,
    private val getInfoLink: String,
    val onActionClick:
        (index: Int) -> Unit
) :
    RecyclerView.Adapter<GenericViewHolder<ViewBinding>>() {

    /**
     * Set by getPlateRecyclerCheckListener to the listener it most recently built.
     */
    private var recyclerViewLiableSwitchListener: CompoundButton.OnCheckedChangeListener? = null
    /**
     * View type for item rows; typeFooter is the view type for the single extra last position.
     */
    private var typeRow = 0
    private val typeFooter = 1
    /**
     * One-shot flag: getPlateRecyclerCheckListener writes to an item only while this is false, and
     * sets it to true on its first call.
     */
    var changeLiableSwitch = false
    // Position of the row currently marked as liable, or -1 if none
    private var selectedLiable = -1

    /**
     * Accepts only the two values returned by getItemViewType; any other view type throws
     * IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<ViewBinding> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            typeRow -> {
                val binding = DataBindingUtil.inflate<ReportAccidentDetailRowBinding>(
                    layoutInflater,
                    R.layout.report_accident_detail_row,
                    parent,
                    false
                )
                GenericViewHolder(binding)

            }

            typeFooter -> {
                val binding = DataBindingUtil.inflate<ReportAccidentDetailFooterBinding>(
                    layoutInflater,
                    R.layout.report_accident_detail_footer,
                    parent,
                    false
                )
                GenericViewHolder(binding)
            }

            else -> {
                throw IllegalArgumentException("Invalid view type")
            }

        }
    }

    /**
     * Resets the row to the plain primary card background, so a recycled view drops the red or
     * green border of the item it showed before. onBindViewHolder reapplies that border afterwards
     * only when a row is selected.
     */
    private fun setClickListeners(holder: GenericViewHolder<ViewBinding>) {
        when (holder.binding) {
            is ReportAccidentDetailRowBinding -> {

                holder.binding.switchLiable.setOnCheckedChangeListener(
                    getPlateRecyclerCheckListener(
                        holder
                    )
                )
                holder.binding.textViewName.body2()
                val drawable: Drawable? =
                    ContextCompat.getDrawable(context, R.drawable.cardview_primary_background)
                holder.binding.mainViewReport.background = drawable
            }

        }
    }

    /**
     * The slot at items.size is the footer; with 3 items, positions 0 to 2 are rows and position 3
     * is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == items.size -> typeFooter
            else -> typeRow
        }
    }

    /**
     * A liable row gets a red stroke with a red shade fill, and any other row gets green. The
     * radius and stroke width come from dimension resources and are truncated to whole pixels.
     */
    private fun getBorder(isLiable: Boolean = false): Drawable {
        val color = ContextCompat.getColor(
            context, if (isLiable) R.color.red
            else
                R.color.green
        )
        return UIUtils.Border().setRadius(context.resources.getDimension(R.dimen.eight_dp).toInt()).setStrokeColor(
            color
        )
            .setColor(
                ContextCompat.getColor(
                    context, if (isLiable) R.color.red_shade else
                        R.color.green_shade
                )
            ).setStrokeWidth(context.resources.getDimension(R.dimen.one_dp).toInt())
            .create()
    }

    override fun onBindViewHolder(holder: GenericViewHolder<ViewBinding>, position: Int) {
        when (holder.binding) {
            is ReportAccidentDetailRowBinding -> {
                // A row position is always below items.size because the footer takes the last
                // slot.
                val item: AccidentReportListItem = items.get(position)
                // The manual entries replace the selected ones when their flags are set; the
                // chosen vehicle and licence must be non-null, or the !! below throws.
                val vehicle =
                    if (item.isPlateManualChecked) item.manualVehicle else item.selectedVehicle
                val licence =
                    if (item.isDriverManualChecked) item.manualDriverInfo else item.selectedDriverInfo

                holder.binding.textViewName.text = licence!!.name
                holder.binding.textViewLicenseNumber.text =
                    context.getString(R.string.license_no, licence.licenseNumber)
                holder.binding.layoutPlateView.textViewPlateCode.text = vehicle!!.plateCodeTrimmed
                holder.binding.layoutPlateView.textViewPlateNumber.text = vehicle.plateNumber.toString()
                DSGImageLoader.displayLocalImageWithDefault (context,vehicle.plateImage,holder.binding.layoutPlateView.imageViewPlate, R.drawable.ic_plate_dxb)
                // Removes the listener left from an earlier binding of this recycled holder before
                // its state is changed.
                holder.binding.switchLiable.setOnCheckedChangeListener(null)
                setClickListeners(holder)
                // The switch and the red or green border are applied only after some row has been
                // selected; until then every row keeps the neutral background.
                if (selectedLiable >= 0) {
                    holder.binding.mainViewReport.background = getBorder(item.isDriverLiable)
                    holder.binding.switchLiable.isChecked = item.isDriverLiable
                }

                // Replaces the listener attached in setClickListeners, so this is the listener
                // that handles the user's toggles.
                holder.binding.switchLiable.setOnCheckedChangeListener(getCheckListener(holder))
            }

            is ReportAccidentDetailFooterBinding -> {
                holder.binding.textViewInfo.textViewDesc.text = getInfoMessage
                holder.binding.textViewInfo.textViewLink.text = getInfoLink
                // The alert is hidden by default and shown only when the message has
                // non-whitespace text.
                holder.binding.textViewInfo.llAlert.visibility = View.GONE
                if (!getInfoMessage.isBlank()) {
                    holder.binding.textViewInfo.llAlert.background =
                        StyleMapperFactory.getInstane()
                            .getBorderPrimary(context)
                    holder.binding.textViewInfo.llAlert.visibility = View.VISIBLE
                    holder.binding.textViewInfo.textViewLink.visibility = View.VISIBLE

                }
                // Looks up the police stations service by its ID, opens the nearby map with it,
                // and pushes it onto the hosting navigation fragment.
                holder.binding.textViewInfo.textViewLink.setOnClickListener {
                    val fragment : MDubaiBaseFragment = GeneralNearByMapVC.newInstance(ServicesAccessLayer().getServiceWithID(Enum.SERVICE_TYPE.SERVICE_ID_POLICE_STATIONS.getValue())) as MDubaiBaseFragment
                    navigationBaseFragment.pushFragment(fragment as UIBaseFragment, true)
                }
            }
        }
    }

    /**
     * Example: with selectedLiable 0, turning on row 2 clears row 0, flips row 2 to liable, sets
     * selectedLiable to 2 and passes 2 to onActionClick. Turning row 2 off again flips it back and
     * passes -1. notifyDataSetChanged then rebinds every row to show the new state.
     */
    private fun getCheckListener(holder: GenericViewHolder<ViewBinding>): CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { p0, isChecked ->
            val pos = holder.bindingAdapterPosition
            val item = items[pos]
            if (selectedLiable != pos && selectedLiable != -1) {
                items[selectedLiable].isDriverLiable = false
            }
            // Flips the stored flag rather than copying isChecked.
            item.isDriverLiable = !item.isDriverLiable
            selectedLiable = if (selectedLiable == pos && !isChecked) -1 else pos
            onActionClick.invoke(selectedLiable)
            notifyDataSetChanged()

        }

    /**
     * Only its first call does anything: it mirrors isChecked onto the switch, stores it as
     * isDriverLiable, and records the row position in isDriverLiableIndex. No shown code resets
     * changeLiableSwitch, so later calls do nothing.
     */
    private fun getPlateRecyclerCheckListener(holder: GenericViewHolder<ViewBinding>): CompoundButton.OnCheckedChangeListener {

        return CompoundButton.OnCheckedChangeListener { _, isChecked: Boolean ->

            items[holder.bindingAdapterPosition].vehicles?.size

                if (!this.changeLiableSwitch) {
                    this.changeLiableSwitch = true
                    if (holder.binding is ReportAccidentDetailRowBinding) {
                        holder.binding.switchLiable.isChecked = isChecked
                    }
                    items[holder.bindingAdapterPosition].isDriverLiable = isChecked
                    items[holder.bindingAdapterPosition].isDriverLiableIndex = holder.bindingAdapterPosition
                }
        }.also { this.recyclerViewLiableSwitchListener = it }
    }

    /**
     * The extra slot is the footer, so the footer still appears when items is empty.
     */
    override fun getItemCount(): Int {
        return items.size + 1
    }
}
