/*
 * Drives a vertical list of accident-report rows, one per vehicle. Each row has three collapsible
 * steps: the plate, the driver, and the damage pictures. The AccidentReportListItem objects in
 * items are the only state. onBindViewHolder redraws a row from its item in a fixed order, and the
 * click, switch, spinner and text listeners write back into that item, call notifyItemChanged or
 * notifyDataSetChanged to redraw, and then invoke onVerifyButton so the host can re-check the
 * form. Camera and scanner results come back through onActivityResult, which the host activity
 * must forward. Those results are written into the row held by clickedIndexForScanner or
 * selectedIndex. Shared flags such as changePlateSwitch and changeDriverSwitch, and the single
 * textWatcher field, keep mirrored switches and focused text fields from feeding changes back into
 * each other.
 */
package ae.gov.telvetro.mdubai.microapps.reportaccident.adapter

import ae.gov.telvetro.mdubai.appbase.ui.DividerItemDecoration
import ae.gov.telvetro.mdubai.appbase.ui.body2
import ae.gov.telvetro.mdubai.appbase.ui.body2Semibold
import ae.gov.telvetro.mdubai.appbase.ui.caption1Light
import ae.gov.telvetro.mdubai.appbase.ui.controlPrimaryTextColor
import ae.gov.telvetro.mdubai.appbase.ui.primaryTextColor
import ae.gov.telvetro.mdubai.appbase.ui.secondaryTextColor
import ae.gov.telvetro.mdubai.appbase.ui.subtitle1
import ae.gov.telvetro.mdubai.microapps.bills.dewa.viewholders.GenericViewHolder
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.AccidentReportListItem
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.DamagePicture
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.LookupOptionV2
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.ReportAccidentVehicle
import ae.gov.telvetro.mpay.model.subscription.LookupOption
import ae.gov.telvetro.permissions.PermissionManager
import ae.gov.telvetro.ui.UIUtils
import ae.gov.telvetro.utils.DSGImageLoader
import ae.gov.telvetro.utils.ExifUtils
import ae.gov.telvetro.utils.LookupAdapter
import ae.gov.telvetro.utils.MTextWatcher
import ae.gov.telvetro.utils.Utils
import ae.gov.belvatro.journeyflow.utils.FileUtils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.ReportAccidentRowBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Locale
import java.util.regex.Pattern

/**
 * items is changed in place when rows are added or deleted and when damage pictures are added or
 * removed. plateCodes maps a plate-source id to that source's codes, and the spinners index into
 * it through plateSources. onVerifyButton takes no arguments and is called after a change so the
 * host can re-evaluate the whole list.
 */
class ReportAdapter(
    val context: Context,
    val items: ArrayList<AccidentReportListItem>,
    val plateCodes: HashMap<String, List<LookupOptionV2>>,
    val plateSources: List<LookupOption>,
    val onVerifyButton: (() -> Unit)
) : RecyclerView.Adapter<GenericViewHolder<ReportAccidentRowBinding>>() {
    /**
     * Each row's damagePictures list keeps one empty DamagePicture as its last entry, so the real
     * photo count is size - 1. For example, a size of 3 means 2 photos, shown as "2/4".
     */
    private val maxDamagePictures = 4
    /**
     * The row that the next picture result from onActivityResult is added to. Each bind of the
     * damage section overwrites it with that row's position, and a click in a row's picture list
     * resets it to the clicked row.
     */
    private var selectedIndex = -1
    /**
     * Used with matches(), so the whole trimmed text must be "05", then one digit, then seven
     * digits, which is exactly ten digits. "0501234567" passes, while "050123456" and
     * "+971501234567" fail.
     */
    private val mobilePattern = Pattern.compile("05[0-9]\\d{7}")
    /**
     * Passed with the result Intent to FileUtils.getFinalUri when a pictureRequestCode result
     * arrives.
     */
    var pictureUri: Uri? = null
    val pictureRequestCode: Int = 400
    /**
     * Holds the most recent plate listener built for row 0, through the also blocks of the two
     * listener factories.
     */
    private var manualSwitchListener: CompoundButton.OnCheckedChangeListener? = null
    private var recyclerViewSwitchListener: CompoundButton.OnCheckedChangeListener? = null
    /**
     * Re-entry guard for the plate switch pair. Setting the sibling switch from inside a listener
     * fires the sibling's listener synchronously. With this flag false, the sibling only updates
     * its visibilities and does not mirror back. The driver manual-switch listener reads this same
     * flag.
     */
    var changePlateSwitch = true
    /**
     * Re-entry guard read only by the driver list-switch listener, in the same way
     * changePlateSwitch guards the plate pair.
     */
    var changeDriverSwitch = true
    /**
     * Height given to the connector line under a collapsed plate or driver section. Expanded
     * sections get 0.
     */
    val padding = context.resources.getDimension(ae.gov.telvetro.R.dimen.spacing_5x).toInt()
    /**
     * When true, each plate-code spinner has an empty first entry, so spinner positions are one
     * ahead of the plateCodes list. For example, position 3 maps to list index 2, and position 0
     * maps to -1, meaning no code.
     */
    private val isPlateCodePlaceholderEnabled = true
    /**
     * One watcher shared across all fields. It is replaced whenever a field gains focus and
     * removed when that field loses focus, so only the focused EditText reports typing.
     */
    var textWatcher: MTextWatcher? = null
    /**
     * Source list for the driver's plate-source spinner. Because of the placeholder at index 0,
     * its positions are one ahead of plateSources.
     */
    var plateSourcesWithoutImages: MutableList<LookupOption>
    /**
     * Row that getResultFromScanner writes into. It must hold a valid row index before a scanner
     * result arrives, because its initial -1 would make items[-1] throw.
     */
    var clickedIndexForScanner = -1
    /**
     * Request code that onActivityResult treats as a plate scanner result, but only together with
     * RESULT_OK.
     */
    val SCANNER_ON_RESULT = 786

    init {
        // Copy of the plate sources without icons, led by a "select" placeholder
        plateSourcesWithoutImages = Gson().fromJson<List<LookupOption>>(
            Gson().toJson(plateSources),
            object : TypeToken<List<LookupOption>>() {}.type
        ).toMutableList()
        // The Gson round trip made new LookupOption objects. Clearing icons here therefore leaves
        // the instances in plateSources untouched, and those keep their icons for the plate-source
        // spinner.
        plateSourcesWithoutImages.forEach { it.icon = null }
        // Because this entry sits at index 0, a driver source spinner position p refers to
        // plateSources[p - 1].
        plateSourcesWithoutImages.add(
            0,
            LookupOption("", context.getString(R.string.select))
        )
    }

    /**
     * Inflates report_accident_row and binds it through DataBinding. The !! requires that layout
     * to be a data-binding layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = GenericViewHolder(
        DataBindingUtil.bind<ReportAccidentRowBinding>(
            LayoutInflater.from(context)
                .inflate(R.layout.report_accident_row, parent, false)
        )!!
    )

    /**
     * setPlateInfo and setDriverDetails run while listeners from the holder's previous bind are
     * still attached. setPlatesClickListeners and setDriversClickListeners then detach those
     * listeners, install fresh adapters and re-attach listeners for the current row.
     */
    override fun onBindViewHolder(holder: GenericViewHolder<ReportAccidentRowBinding>, p: Int) {
        handleCommonViews(holder, p)
        setPlateInfo(holder, p)
        setPlatesClickListeners(holder)
        setDriverDetails(holder, p)
        setDriversClickListeners(holder)
        setVehicleImages(holder, p)
    }

    /**
     * Applies the row-level rules. The header appears only on row 0. Delete appears only from the
     * third row on, so the first two rows cannot be removed. The add link appears only on the last
     * row while there are fewer than five rows, so the list stops at five.
     */
    private fun handleCommonViews(holder: GenericViewHolder<ReportAccidentRowBinding>, p: Int) {
        holder.binding.textViewHeaderTitle.visibility = if (p == 0) View.VISIBLE else View.GONE
        holder.binding.textViewHeaderDesc.visibility = if (p == 0) View.VISIBLE else View.GONE
        holder.binding.imageViewArrow.setOnClickListener {
            // The position is read at click time instead of using the captured p, because inserts
            // and deletes shift rows after this bind.
            val index = holder.bindingAdapterPosition
            items[index].isViewCollapsed = !items[index].isViewCollapsed
            notifyItemChanged(index)
        }
        // Collapsed rows point the arrow at 90 degrees and expanded rows at -90 degrees.
        holder.binding.imageViewArrow.rotation =
            if (items[p].isViewCollapsed) 90f else -90f

        holder.binding.mainLayout.visibility =
            if (items[p].isViewCollapsed) View.GONE else View.VISIBLE
        holder.binding.imageViewDelete.setOnClickListener {
            // A full refresh is needed because every later row changes its "Vehicle N" number, its
            // delete visibility and which row shows the add link.
            items.removeAt(holder.bindingAdapterPosition)
            notifyDataSetChanged()
            onVerifyButton.invoke()
        }
        holder.binding.imageViewDelete.visibility =
            if (p > 1) View.VISIBLE else View.GONE

        holder.binding.textViewAddRow.body2()
        holder.binding.textViewAddRow.controlPrimaryTextColor()
        // For example, with 3 items only p = 2 shows the link. With 5 items no row shows it.
        holder.binding.llAddRow.visibility =
            if (items.lastIndex == p && items.size < 5) View.VISIBLE else View.GONE
        holder.binding.llAddRow.setOnClickListener {
            // New rows start in manual mode for both plate and driver, because rows after the
            // first are always shown with the manual inputs in setPlateInfo and setDriverDetails.
            items.add(AccidentReportListItem(isPlateManualChecked = true, isDriverManualChecked = true))
            notifyDataSetChanged()
            onVerifyButton.invoke()
        }
    }

    /**
     * Listener for the vehicle-list switch, active only while the holder sits at position 0. A
     * checked switch means picking from item.vehicles. It mirrors the opposite state onto
     * switchManual and the item, then sets Next from the selected vehicle, or from the manual
     * plate when manual ends up checked.
     */
    private fun getPlateRecyclerCheckListener(holder: GenericViewHolder<ReportAccidentRowBinding>) =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (holder.bindingAdapterPosition == 0) {
                val item = items[holder.bindingAdapterPosition]
                // The list is shown only when the row has at least one vehicle and the switch is
                // on.
                holder.binding.layoutPlate.recyclerView.visibility =
                    if ((item.vehicles?.size ?: 0) > 0 && isChecked) View.VISIBLE else View.GONE

                if (changePlateSwitch) {
                    changePlateSwitch = false
                    // This assignment fires the manual listener synchronously. That listener sees
                    // changePlateSwitch false, so it only toggles the manual container and scanner
                    // link, calls onVerifyButton, and resets the flag to true before this block
                    // continues.
                    holder.binding.layoutPlate.switchManual.isChecked = !isChecked
                    item.isPlateManualChecked = !isChecked
                    val selectedVehicle = item.selectedVehicle
                    holder.binding.layoutPlate.btnNext.isEnabled =
                        (selectedVehicle != null && selectedVehicle.isSelected != null && isChecked && selectedVehicle.plateNumber != null)
                    if (item.isPlateManualChecked) {
                        val manualVehicle = items[holder.bindingAdapterPosition].manualVehicle
                        holder.binding.layoutPlate.btnNext.isEnabled =
                            (manualVehicle?.plateNumber != null && manualVehicle.plateCode.isNotEmpty())
                    }
                }
                // Runs whether or not the block ran. It restores the guard for the next user tap,
                // because the nested listener call has already set it back to true.
                changePlateSwitch = true
            }
            onVerifyButton.invoke()
        }.also { recyclerViewSwitchListener = it }

    /**
     * Listener for the manual-plate switch, row 0 only. It shows or hides the manual inputs and
     * scanner link, then mirrors the opposite state onto the vehicle-list switch under the same
     * changePlateSwitch guard.
     */
    private fun getPlateManualCheckListener(holder: GenericViewHolder<ReportAccidentRowBinding>) =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (holder.bindingAdapterPosition == 0) {
                holder.binding.layoutPlate.layoutManualPlate.manualLayoutContainer.visibility =
                    if (isChecked) View.VISIBLE else View.GONE
                holder.binding.layoutPlate.textViewScanner.visibility =
                    if (isChecked) View.VISIBLE else View.GONE
                if (changePlateSwitch) {
                    changePlateSwitch = false
                    holder.binding.layoutPlate.switchVehicleList.isChecked = !isChecked
                    val manualVehicle = items[holder.bindingAdapterPosition].manualVehicle
                    items[holder.bindingAdapterPosition].isPlateManualChecked = isChecked
                    // On this path Next requires only a plate number on the manual vehicle. The
                    // unchecked branch below replaces that with the selected-vehicle test.
                    holder.binding.layoutPlate.btnNext.isEnabled =
                        isChecked && manualVehicle?.plateNumber != null
                    if (!isChecked) {
                        val selectedVehicle =
                            items[holder.bindingAdapterPosition].selectedVehicle
                        holder.binding.layoutPlate.btnNext.isEnabled =
                            (selectedVehicle != null && selectedVehicle.isSelected != null && selectedVehicle.plateNumber != null)
                    }
                }
                changePlateSwitch = true
            }
            onVerifyButton.invoke()
        }.also { manualSwitchListener = it }

    /**
     * Wires the plate section's controls. p is captured at bind time and reaches the scanner's
     * permission listener unchanged, while the other handlers re-read bindingAdapterPosition when
     * they fire.
     */
    private fun setPlatesClickListeners(holder: GenericViewHolder<ReportAccidentRowBinding>) {
        holder.binding.layoutPlate.recyclerView.setHasFixedSize(false)
        val p = holder.bindingAdapterPosition
        holder.binding.layoutPlate.textViewScanner.setOnClickListener {
            PermissionManager.requestPermission(
                context as Activity,
                context.getString(R.string.camera_permission),
                PlateCameraPermissionListener(this, p),
                Manifest.permission.CAMERA
            )
        }
        // Completing the plate step collapses it, marks it done and opens the driver step. The
        // rebind from notifyItemChanged then draws that state.
        holder.binding.layoutPlate.btnNext.setOnClickListener {
            Utils.hideKeyboard(context)
            items[holder.bindingAdapterPosition].isPlateExpanded = false
            items[holder.bindingAdapterPosition].isPlateCompleted = true
            items[holder.bindingAdapterPosition].isDriverInfoExpanded = true
            notifyItemChanged(holder.bindingAdapterPosition)
            onVerifyButton.invoke()
        }
        // The listener is cleared before isChecked is restored, so the restore does not trigger a
        // listener bound to an earlier row. Rows other than 0 get no listener at all.
        holder.binding.layoutPlate.switchVehicleList.setOnCheckedChangeListener(null)
        if (p == 0) {
            holder.binding.layoutPlate.switchVehicleList.isChecked =
                !items[p].isPlateManualChecked
            holder.binding.layoutPlate.switchVehicleList.setOnCheckedChangeListener(
                getPlateRecyclerCheckListener(
                    holder
                )
            )
        }
        holder.binding.layoutPlate.switchManual.setOnCheckedChangeListener(null)
        if (p == 0) {
            holder.binding.layoutPlate.switchManual.isChecked =
                items[p].isPlateManualChecked
            holder.binding.layoutPlate.switchManual.setOnCheckedChangeListener(
                getPlateManualCheckListener(
                    holder
                )
            )
        }
        // The plate step can be reopened when the row is flagged expandable, or when the previous
        // row's plate is completed. Row 0 has no previous row, so it needs isPlateExpandable.
        // Opening or closing it also collapses the driver and picture steps of the same row.
        holder.binding.layoutPlate.imageViewArrow.setOnClickListener {
            val index = holder.bindingAdapterPosition
            Utils.hideKeyboard(context)
            items[index].run {
                if (isPlateExpandable || (index > 0 && items[index - 1].isPlateCompleted)) {
                    this.isPlateExpanded = !this.isPlateExpanded
                    this.isDriverInfoExpanded = false
                    this.isDamagePicturesExpanded = false
                    notifyItemChanged(index)
                }
            }
            onVerifyButton.invoke()
        }
        // Codes come from plateCodes keyed by the row's current source id. The !! throws when that
        // source has no entry in the map.
        val spinnerPlateCodeAdapter = LookupAdapter<LookupOptionV2>(context)
        spinnerPlateCodeAdapter.setSpinnerGravity(android.view.Gravity.CENTER)
        spinnerPlateCodeAdapter.putItems(
            ArrayList(plateCodes[plateSources[items[p].plateSourceIndex].id]!!)
        )
        spinnerPlateCodeAdapter.addEmptyRecord(isPlateCodePlaceholderEnabled)
        spinnerPlateCodeAdapter.setPlaceHolderDescription(context.getString(R.string.lbl_code))
        spinnerPlateCodeAdapter.setPlaceHolderColor(R.color.text_tertiary)
        holder.binding.layoutPlate.layoutManualPlate.spinnerPlateCode.adapter =
            spinnerPlateCodeAdapter
        // The listener is detached while the stored code position is restored and re-attached
        // afterwards, so only later selections are handled.
        holder.binding.layoutPlate.layoutManualPlate.spinnerPlateCode.onItemSelectedListener = null
        holder.binding.layoutPlate.layoutManualPlate.spinnerPlateCode.setSelection(
            items[p].plateCodeIndex,
            false
        )
        holder.binding.layoutPlate.layoutManualPlate.spinnerPlateCode.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    pos: Int,
                    id: Long
                ) {
                    // The item id is stored as the spinner position, and codeIndex removes the
                    // placeholder offset. For example, id 3 gives codeIndex 2, the third code of
                    // the emirate. Id 0 gives -1, so code stays null and the three code fields
                    // become empty strings.
                    items[holder.bindingAdapterPosition].plateCodeIndex = id.toInt()
                    val codeIndex = id - if (isPlateCodePlaceholderEnabled) 1 else 0
                    // A missing manualVehicle is created, and a missing emirate is taken from the
                    // row's current source.
                    val row = items[holder.bindingAdapterPosition]
                    if (row.manualVehicle == null) {
                        row.manualVehicle = ReportAccidentVehicle()
                    }
                    val emirate = row.manualVehicle?.emirate ?: plateSources[row.plateSourceIndex].id
                    row.manualVehicle?.emirate = emirate
                    val code =
                        if (codeIndex >= 0) plateCodes[emirate]?.get(codeIndex.toInt()) else null
                    items[holder.bindingAdapterPosition].manualVehicle?.plateCode =
                        code?.plateCode ?: ""
                    // plateCodeId receives the same plateCode value as plateCode.
                    items[holder.bindingAdapterPosition].manualVehicle?.plateCodeId =
                        code?.plateCode ?: ""
                    items[holder.bindingAdapterPosition].manualVehicle?.plateCodeDesc =
                        code?.plateCodeDescEn ?: ""
                    holder.binding.layoutPlate.btnNext.isEnabled =
                        isNextEnabledManualPlate(
                            items[holder.bindingAdapterPosition]
                        )
                    // Recomputes the driver Next state.
                    items[holder.bindingAdapterPosition].manualVehicle?.let {
                        holder.binding.layoutDriver.btnNext.isEnabled =
                            isNextEnabledManualDriver(items[holder.bindingAdapterPosition])
                    }
                    // The host is told after both Next buttons have been recomputed.
                    onVerifyButton.invoke()
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
        // This spinner shows plateSources with their icons and no placeholder, so its positions
        // equal plateSources indexes and plateSourceIndex can be used directly.
        val aa = LookupAdapter<LookupOption>(context)
        aa.setSpinnerGravity(android.view.Gravity.CENTER)
        aa.putItems(plateSources)
        holder.binding.layoutPlate.layoutManualPlate.spinnerPlateSource.adapter = aa
        holder.binding.layoutPlate.layoutManualPlate.spinnerPlateSource.onItemSelectedListener = null
        holder.binding.layoutPlate.layoutManualPlate.spinnerPlateSource.setSelection(
            items[p].plateSourceIndex,
            false
        )
        holder.binding.layoutPlate.layoutManualPlate.spinnerPlateSource.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    pos: Int,
                    id: Long
                ) {
                    // A new source resets the code. The new list goes into the existing code
                    // adapter, the index returns to -1 and the stored code fields are cleared, all
                    // before the spinner is moved back to position 0. The vehicle's own source,
                    // which a rebound row's spinner reports again, keeps its code.
                    val selectedSource = plateSources[id.toInt()]
                    if (items[holder.bindingAdapterPosition].manualVehicle?.emirate == selectedSource.id) return
                    items[holder.bindingAdapterPosition].plateSourceIndex = id.toInt()
                    // The !! throws if the newly chosen source has no codes in the map.
                    val plateCodesList = ArrayList(plateCodes[selectedSource.id]!!)
                    val platesCodeAdapter =
                        holder.binding.layoutPlate.layoutManualPlate.spinnerPlateCode.adapter as LookupAdapter<LookupOptionV2>
                    platesCodeAdapter.putItems(plateCodesList)
                    items[holder.bindingAdapterPosition].plateCodeIndex =
                        if (isPlateCodePlaceholderEnabled) -1 else 0

                    items[holder.bindingAdapterPosition].manualVehicle?.plateCode =
                        if (isPlateCodePlaceholderEnabled) "" else plateCodesList.get(0).plateCode
                    items[holder.bindingAdapterPosition].manualVehicle?.plateCodeId =
                        if (isPlateCodePlaceholderEnabled) "" else plateCodesList.get(0).plateCode
                    items[holder.bindingAdapterPosition].manualVehicle?.plateCodeDesc =
                        if (isPlateCodePlaceholderEnabled) "" else plateCodesList.get(0).plateCodeDescEn
                    items[holder.bindingAdapterPosition].manualVehicle?.emirate = selectedSource.id
                    holder.binding.layoutPlate.layoutManualPlate.spinnerPlateCode.setSelection(0)
                    // The driver step's Next is re-checked only once a manual vehicle exists.
                    // isNextEnabledManualDriver also writes isDriverInfoCompleted.
                    items[holder.bindingAdapterPosition].manualVehicle?.let {
                        holder.binding.layoutDriver.btnNext.isEnabled =
                            isNextEnabledManualDriver(items[holder.bindingAdapterPosition])
                    }
                    onVerifyButton.invoke()
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
        // Each view receives its own drawable from getBorder.
        holder.binding.layoutPlate.layoutManualPlate.editTextPlateNo.background = getBorder()
        holder.binding.layoutPlate.layoutManualPlate.spinnerPlateCode.background = getBorder()
        holder.binding.layoutPlate.plateViewCompleted.background.background = getBorder()
    }

    /**
     * Builds a new rounded, stroked background on each call from the eight_dp radius, border_color
     * and shadow_height resources.
     */
    private fun getBorder() = UIUtils.Border()
        .setRadius(context.resources.getDimension(R.dimen.eight_dp).toInt())
        .setStrokeColor(ContextCompat.getColor(context, R.color.border_color))
        .setStrokeWidth(context.resources.getDimension(R.dimen.shadow_height).toInt())
        .create()

    /**
     * Redraws the plate step from the item. It covers the header number, the vehicle list, the
     * manual fields, the expanded and collapsed styling, the completed summary and the Next state.
     * Its switch and spinner writes run before this bind's listeners are attached.
     */
    private fun setPlateInfo(
        holder: GenericViewHolder<ReportAccidentRowBinding>,
        p: Int
    ) {
        val item = items[p]
        // Rows are numbered from 1, so position 0 is headed "Vehicle 1" through the vehicle_no
        // string.
        val stringIndex = (p + 1).toString()

        holder.binding.textViewHeader.text =
            context.getString(R.string.vehicle_no, stringIndex)
        holder.binding.layoutPlate.run {
            item.vehicles?.let {
                // A pick in the vehicle list stores the vehicle, enables Next and marks the plate
                // completed. A null pick clears all three.
                recyclerView.adapter = PlateViewAdapter(context, it) {
                    items[holder.bindingAdapterPosition].selectedVehicle = it
                    btnNext.isEnabled = (it != null)
                    items[holder.bindingAdapterPosition].isPlateCompleted = it != null
                    onVerifyButton.invoke()
                }
            }
            switchVehicleList.isChecked =
                !items[p].isPlateManualChecked
            val plateExpanded = items[p].isPlateExpanded
            this.btnNext.visibility = if (plateExpanded) View.VISIBLE else View.GONE
            // Focus is cleared before the text is restored. That removes the shared watcher, so
            // the setText below does not run back through setPlateInfo(String, holder).
            layoutManualPlate.editTextPlateNo.clearFocus()
            setEditFocusChangeListener(false, layoutManualPlate.editTextPlateNo, holder)

            // -1 means no code was chosen, so the spinner keeps whatever position it already
            // shows.
            if (items[p].plateCodeIndex != -1) {
                layoutManualPlate.spinnerPlateCode.setSelection(items[p].plateCodeIndex)
            }
            layoutManualPlate.spinnerPlateSource.setSelection(items[p].plateSourceIndex)
            layoutManualPlate.editTextPlateNo.setText(
                items[p].manualVehicle?.plateNumber?.toString() ?: ""
            )

            val plateExpanded1 = items[p].isPlateExpanded
            imageViewArrow.visibility = if (plateExpanded1) View.INVISIBLE else View.VISIBLE
            layoutPlateView.setBackgroundResource(
                if (plateExpanded1)
                    R.drawable.cardview_primary_border
                else
                    R.drawable.cardview_secondary_border
            )
            // Here the line is hidden only while the step is expanded, while the driver step also
            // hides it once completed.
            line.layoutParams.height = if (plateExpanded1) 0 else padding
            // The completed look applies only to a completed plate whose step is collapsed.
            this.setIsPlateCompleted(items[p].isPlateCompleted && !items[p].isPlateExpanded)
            var showPlateBtns = true
            // Rows after the first, and a first row without vehicles, always use manual entry. The
            // list is hidden, the manual inputs and scanner link are shown, and both mode switches
            // stay hidden.
            if (items[p].isPlateExpanded && (p > 0 || items[p].vehicles.orEmpty().isEmpty())) {
                recyclerView.visibility = View.GONE
                layoutManualPlate.manualLayoutContainer.visibility = View.VISIBLE
                holder.binding.layoutPlate.textViewScanner.visibility = View.VISIBLE
                showPlateBtns = false
            } else {
                recyclerView.visibility =
                    if (!items[p].isPlateManualChecked && items[p].isPlateExpanded) View.VISIBLE else View.GONE
                layoutManualPlate.manualLayoutContainer.visibility =
                    if (items[p].isPlateManualChecked && items[p].isPlateExpanded) View.VISIBLE else View.GONE
                holder.binding.layoutPlate.textViewScanner.visibility =
                    if (items[p].isPlateManualChecked && items[p].isPlateExpanded) View.VISIBLE else View.GONE
            }
            btnNext.visibility = if (plateExpanded1) View.VISIBLE else View.GONE

            switchManual.visibility =
                if (plateExpanded1 && showPlateBtns) View.VISIBLE else View.GONE
            switchVehicleList.visibility =
                if (plateExpanded1 && showPlateBtns) View.VISIBLE else View.GONE
            holder.binding.lineBelowPlate.setBackgroundResource(
                if (items[p].isPlateCompleted)
                    R.drawable.dash_line
                else
                    R.drawable.dash_line_tertiary
            )
            // Chooses which vehicle the completed summary shows. It uses the manual vehicle
            // whenever manual entry is switched on or forced by the rule above, and otherwise the
            // vehicle picked from the list.
            val manualVehicle =
                items[p].isPlateManualChecked || (
                        p > 0 || items[p].vehicles.orEmpty().isEmpty()
                        )
            if (items[p].isPlateCompleted) {
                val vehicle =
                    if (manualVehicle) {
                        items[p].manualVehicle
                    } else {
                        items[p].selectedVehicle
                    }
                // A completed plate is expected to have that vehicle set. A null here throws at
                // the !!.
                plateViewCompleted.textViewPlateCode.text = vehicle!!.plateCodeTrimmed
                plateViewCompleted.textViewPlateNumber.text =
                    vehicle.plateNumber?.toString() ?: ""
                DSGImageLoader.displayLocalImageWithDefault(
                    context,
                    vehicle.plateImage,
                    plateViewCompleted.imageViewPlate,
                    R.drawable.ic_plate_dxb
                )
                // The icon reflects the first match among completed, then expanded, then neither.
                textView.primaryTextColor()
                imageViewVehicle.setImageResource(R.drawable.ic_vehicle_check)
            } else if (items[p].isPlateExpanded) {
                textView.primaryTextColor()
                imageViewVehicle.setImageResource(R.drawable.ic_vehicle_active)
            } else {
                textView.secondaryTextColor()
                imageViewVehicle.setImageResource(R.drawable.ic_vehicle_inactive)
            }

            // Next is recomputed last, from the same rules the listeners apply.
            if (items[p].isPlateManualChecked) {
                holder.binding.layoutPlate.btnNext.isEnabled = isNextEnabledManualPlate(items[p])
            } else {
                val selectedVehicle = items[p].selectedVehicle
                holder.binding.layoutPlate.btnNext.isEnabled =
                    (selectedVehicle != null && selectedVehicle.isSelected != null && selectedVehicle.plateNumber != null)
            }
        }
    }

    /**
     * Builds a fresh watcher, stores it in the shared textWatcher field so focus loss can remove
     * it, and routes each edit to the driver or the plate handler.
     */
    private fun getPlateTextWatcher(
        isDriverInfo: Boolean = false,
        holder: GenericViewHolder<ReportAccidentRowBinding>
    ): MTextWatcher {
        textWatcher = object : MTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                if (isDriverInfo) {
                    setDriverInfoEdit(s.toString(), holder)
                } else {
                    setPlateInfo(s.toString(), holder)
                }
            }
        }
        return textWatcher!!
    }

    /**
     * Copies the manual plate inputs into the row's manualVehicle. It creates that vehicle if
     * needed, and reads the code and source from the spinners' current positions. s.toInt() throws
     * NumberFormatException on text that is not an Int, such as eleven digits.
     */
    private fun setPlateInfo(s: String, holder: GenericViewHolder<ReportAccidentRowBinding>) {
        val item = items[holder.bindingAdapterPosition]
        if (item.manualVehicle == null) {
            item.manualVehicle = ReportAccidentVehicle()
        }
        item.manualVehicle?.let {
            it.plateNumber = if (s.isBlank()) null else s.toInt()
            // Here the spinner position is used, not an item id. For example, position 2 gives
            // codeIndex 1 below, and position 0 gives -1, which clears the code.
            item.plateCodeIndex =
                holder.binding.layoutPlate.layoutManualPlate.spinnerPlateCode.selectedItemPosition
            // Codes are looked up by the vehicle's emirate as it stood before this call. The
            // emirate is refreshed from the source spinner only at the end.
            val codes = plateCodes[it.emirate]
            val codeIndex =
                holder.binding.layoutPlate.layoutManualPlate.spinnerPlateCode.selectedItemPosition - if (isPlateCodePlaceholderEnabled) 1 else 0
            it.plateCode = if (codeIndex == -1) "" else codes!![codeIndex].plateCode
            it.plateCodeId = if (codeIndex == -1) "" else codes!![codeIndex].plateCode
            it.plateCodeDesc = if (codeIndex == -1) null else codes!![codeIndex].plateCodeDescEn
            item.plateSourceIndex =
                holder.binding.layoutPlate.layoutManualPlate.spinnerPlateSource.selectedItemPosition
            it.emirate = plateSources[item.plateSourceIndex].id
        }
        // The completed flag follows the Next rule. Clearing the number or code after completion
        // therefore marks the plate as not completed again.
        holder.binding.layoutPlate.btnNext.isEnabled = isNextEnabledManualPlate(item)
        item.isPlateCompleted = isNextEnabledManualPlate(item)
    }

    /**
     * All five must hold. For example, a manual vehicle with plateNumber 12345, plateCode "A", a
     * code position of 2 and manual mode on passes. The same vehicle with plateCodeIndex -1, or
     * with manual mode off, fails.
     */
    private fun isNextEnabledManualPlate(item: AccidentReportListItem) =
        item.manualVehicle != null && item.isPlateManualChecked &&
                item.plateCodeIndex != -1 &&
                item.manualVehicle!!.plateCode.isNotEmpty() &&
                item.manualVehicle!!.plateNumber != null

    override fun getItemCount() = items.size
    /**
     * The watcher is not tied to one field, so the activity's currently focused view decides which
     * driver field receives the trimmed text. Only the phone field is also validated as the user
     * types. Next is recomputed after any change.
     */
    fun setDriverInfoEdit(
        s: String?,
        holder: GenericViewHolder<ReportAccidentRowBinding>
    ) {
        val item = items[holder.bindingAdapterPosition]
        when ((holder.itemView.context as Activity).currentFocus?.id) {
            R.id.edtName -> {
                item.manualDriverInfo.name = s?.trim() ?: ""
            }
            R.id.edtLicense -> {
                item.manualDriverInfo.licenseNumber = s?.trim() ?: ""
            }
            R.id.edtEmail -> {
                item.manualDriverInfo.email = s?.trim() ?: ""
            }
            R.id.edtPhone -> {
                item.manualDriverInfo.phoneNo = s?.trim() ?: ""
                setPhoneValidationError(holder, s)
            }
            else -> {
                // Do Nothing
            }
        }

        holder.binding.layoutDriver.btnNext.isEnabled = isNextEnabledManualDriver(item)
    }

    /**
     * A valid number clears the helper text and shows the phone_no_ie hint. Anything else hides
     * the hint and shows the same string as helper text in text_error colour. For example, "05012"
     * shows the red helper.
     */
    fun setPhoneValidationError(holder: GenericViewHolder<ReportAccidentRowBinding>, s: String?) {
        val matcher = mobilePattern.matcher(s.toString().trim())
        if (matcher.matches()) {
            holder.binding.layoutDriver.layoutManualInfo.textInputLayoutPhone.helperText = ""
            holder.binding.layoutDriver.layoutManualInfo.textInputLayoutPhone.hint =
                context.resources.getString(R.string.phone_no_ie)
        } else {
            holder.binding.layoutDriver.layoutManualInfo.textInputLayoutPhone.hint = ""
            val color = ColorStateList.valueOf(context.resources.getColor(R.color.text_error))
            holder.binding.layoutDriver.layoutManualInfo.textInputLayoutPhone.setHelperTextColor(
                color
            )
            holder.binding.layoutDriver.layoutManualInfo.textInputLayoutPhone.helperText =
                context.resources.getString(R.string.phone_no_ie)
        }
    }

    /**
     * Decides whether the manual driver is complete and stores the answer in isDriverInfoCompleted
     * as a side effect. It requires a pattern-matching phone, a valid e-mail if one is given,
     * manual mode, and non-blank name, license, phone and plate source.
     */
    fun isNextEnabledManualDriver(item: AccidentReportListItem): Boolean {
        var phoneNoEnabled = false
        val phoneNo = item.manualDriverInfo.phoneNo.trim()
        val matcher = mobilePattern.matcher(phoneNo)

        if (phoneNo.isNotEmpty() &&
            (matcher.matches())
        ) {
            phoneNoEnabled = true
        }
        // The e-mail is optional, but has to be valid when given
        var emailEnabled = true
        val email = item.manualDriverInfo.email.trim()
        if (email.isNotEmpty()) {
            val emailPattern = Pattern.compile(
                "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                        "\\@" +
                        "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                        "(" +
                        "\\." +
                        "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                        ")+"
            )
            emailEnabled = emailPattern.matcher(email).matches()
        }
        // For example, name "Ali", license "123", phone "0501234567", no e-mail and a plate source
        // with manual mode on gives true. An empty plate source gives false.
        item.isDriverInfoCompleted = (
                phoneNoEnabled &&
                        emailEnabled &&
                        item.isDriverManualChecked &&
                        item.manualDriverInfo.name.trim().isNotEmpty() &&
                        item.manualDriverInfo.licenseNumber.orEmpty().trim().isNotEmpty() &&
                        item.manualDriverInfo.phoneNo.trim().isNotEmpty() &&
                        item.manualDriverInfo.plateSource.orEmpty().trim().isNotEmpty()
                )
        return item.isDriverInfoCompleted
    }

    /**
     * Driver list-switch listener, row 0 only. It mirrors the opposite state onto the manual
     * switch under changeDriverSwitch, then sets Next, the completed flag and the collapsed
     * summary texts from the manual or the selected driver info.
     */
    private fun getDriverRecyclerCheckListener(holder: GenericViewHolder<ReportAccidentRowBinding>) =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (holder.bindingAdapterPosition == 0) {
                val item = items[holder.bindingAdapterPosition]
                holder.binding.layoutDriver.recyclerView.visibility =
                    if ((item.licenses?.size ?: 0) > 0 && isChecked) View.VISIBLE else View.GONE

                if (changeDriverSwitch) {
                    changeDriverSwitch = false
                    // The manual listener fired here is guarded by changePlateSwitch, which is
                    // still true. It sets this switch to the value it already has, which fires no
                    // further callback, and its other writes are then overwritten below.
                    holder.binding.layoutDriver.switchManual.isChecked = !isChecked
                    item.isDriverManualChecked = !isChecked
                    val info = if (item.isDriverManualChecked)
                        item.manualDriverInfo
                    else
                        item.selectedDriverInfo

                    // For example, a selected driver with a blank phone keeps Next disabled.
                    holder.binding.layoutDriver.btnNext.isEnabled =
                        info != null && isChecked && (!info.phoneNo.isNullOrBlank())
                    if (item.isDriverManualChecked) {
                        // Called for its side effect of setting isDriverInfoCompleted. Its return
                        // value is not used here.
                        isNextEnabledManualDriver(item)
                    } else {
                        item.isDriverInfoCompleted =
                            info != null && isChecked && (!info.phoneNo.isNullOrBlank())
                    }
                    holder.binding.layoutDriver.textViewDriverName.text = info?.name

                    holder.binding.layoutDriver.textViewDriverLicense.text =
                        info?.licenseNumber
                    // The name and license summary shows only on a collapsed, completed step.
                    holder.binding.layoutDriver.textViewDriverName.visibility =
                        if (item.isDriverInfoExpanded || !item.isDriverInfoCompleted) View.GONE else View.VISIBLE
                    holder.binding.layoutDriver.textViewDriverLicense.visibility =
                        if (item.isDriverInfoExpanded || !item.isDriverInfoCompleted) View.GONE else View.VISIBLE
                }
                changeDriverSwitch = true
            }
            onVerifyButton.invoke()
        }

    /**
     * Driver manual-switch listener, row 0 only. It shows or hides the manual form, then mirrors
     * onto the list switch under changePlateSwitch.
     */
    private fun getDriverManualCheckListener(holder: GenericViewHolder<ReportAccidentRowBinding>) =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (holder.bindingAdapterPosition == 0) {
                holder.binding.layoutDriver.layoutManualInfo.layoutDriverManual.visibility =
                    if (isChecked) View.VISIBLE else View.GONE

                if (changePlateSwitch) {
                    changePlateSwitch = false
                    holder.binding.layoutDriver.switchDriversList.isChecked = !isChecked
                    items[holder.bindingAdapterPosition].isDriverManualChecked = (isChecked)
                    if (items[holder.bindingAdapterPosition].isDriverManualChecked) {
                        holder.binding.layoutDriver.btnNext.isEnabled =
                            (isNextEnabledManualDriver(items[holder.bindingAdapterPosition]))
                    } else {
                        // When no driver is selected, the !! throws, the exception is caught, and
                        // Next keeps its previous state.
                        try {
                            holder.binding.layoutDriver.btnNext.isEnabled =
                                items[holder.bindingAdapterPosition].selectedDriverInfo!!.isSelected
                        } catch (e: Exception) {
                            e.message
                        }
                    }
                }
                changePlateSwitch = true
            }
            onVerifyButton.invoke()
        }

    /**
     * Wires the driver section. Next closes this step, marks it completed and opens the pictures
     * step. The mode switches receive listeners only while the holder is at position 0.
     */
    private fun setDriversClickListeners(holder: GenericViewHolder<ReportAccidentRowBinding>) {
        holder.binding.layoutDriver.recyclerView.setHasFixedSize(false)
        holder.binding.layoutDriver.btnNext.setOnClickListener {
            Utils.hideKeyboard(context)
            val index = holder.bindingAdapterPosition
            items[index].isDriverInfoExpanded = false
            items[index].isDriverInfoCompleted = true
            items[index].isDamagePicturesExpanded = true
            notifyItemChanged(index)
            onVerifyButton.invoke()
        }
        holder.binding.layoutDriver.switchDriversList.setOnCheckedChangeListener(null)
        if (holder.bindingAdapterPosition == 0) {
            holder.binding.layoutDriver.switchDriversList.setOnCheckedChangeListener(
                getDriverRecyclerCheckListener(
                    holder
                )
            )
        }
        holder.binding.layoutDriver.switchManual.setOnCheckedChangeListener(null)
        if (holder.bindingAdapterPosition == 0) {
            holder.binding.layoutDriver.switchManual.setOnCheckedChangeListener(
                getDriverManualCheckListener(
                    holder
                )
            )
        }
        // The driver step toggles only when it is flagged expandable or already completed.
        holder.binding.layoutDriver.imageViewArrow.setOnClickListener {
            Utils.hideKeyboard(context)
            val index = holder.bindingAdapterPosition
            items[index].run {
                if (isDriverInfoExpandable || isDriverInfoCompleted) {
                    this.isDriverInfoExpanded = !this.isDriverInfoExpanded
                    notifyItemChanged(index)
                }
            }
            onVerifyButton.invoke()
        }
    }

    /**
     * Redraws the driver step from the item. It covers the Next state, the license list, the
     * summary texts, the manual form values, the plate-source spinner and the expanded or
     * collapsed styling.
     */
    private fun setDriverDetails(
        holder: GenericViewHolder<ReportAccidentRowBinding>,
        position: Int
    ) {
        val item = items[position]
        holder.binding.layoutDriver.run {
            val info =
                items[holder.bindingAdapterPosition].selectedDriverInfo

            // A picked and selected driver from the list enables Next directly. Any other case
            // runs the manual validation, which also rewrites isDriverInfoCompleted during this
            // bind.
            if (info != null && info.isSelected && (!items[holder.bindingAdapterPosition].isDriverManualChecked)) {
                holder.binding.layoutDriver.btnNext.isEnabled = info.isSelected
            } else {
                holder.binding.layoutDriver.btnNext.isEnabled =
                    isNextEnabledManualDriver(items[holder.bindingAdapterPosition])
            }

            item.licenses?.let {
                recyclerView.addItemDecoration(DividerItemDecoration(context))

                // A pick in the license list stores the driver, enables Next and marks the step
                // completed. A null pick clears them.
                recyclerView.adapter = DriverInfoViewAdapter(context, it) {
                    items[holder.bindingAdapterPosition].selectedDriverInfo = it
                    btnNext.isEnabled = (it != null)
                    items[holder.bindingAdapterPosition].isDriverInfoCompleted = it != null
                    onVerifyButton.invoke()
                }
            }
            switchDriversList.isChecked = !item.isDriverManualChecked
            val driverInfoExpanded = item.isDriverInfoExpanded
            btnNext.visibility = if (driverInfoExpanded)
                View.VISIBLE
            else
                View.GONE
            val visibility = if (!item.isDriverInfoExpanded && item.isDriverInfoCompleted) {
                View.VISIBLE
            } else {
                View.GONE
            }
            textViewDriverName.visibility = visibility
            textViewDriverLicense.visibility = visibility
            textViewDriverName.body2Semibold()
            textViewDriverLicense.subtitle1()
            // The summary shows the manual driver when manual mode is on or the row is past the
            // first. Otherwise it shows the driver picked from the list.
            val manualVehicle = item.isDriverManualChecked || position > 0
            textViewDriverName.text =
                if (manualVehicle) item.manualDriverInfo.name else item.selectedDriverInfo?.name
            var licenseNo =
                if (manualVehicle)
                    item.manualDriverInfo.licenseNumber
                else
                    item.selectedDriverInfo?.licenseNumber
            // Non-empty numbers are wrapped in the license_no string. Null or empty values are
            // shown as they are.
            licenseNo = if (licenseNo.isNullOrEmpty())
                licenseNo
            else
                context.getString(R.string.license_no, licenseNo)
            this.textViewDriverLicense.text = licenseNo

            // All four fields lose focus before their text is restored, so the shared watcher is
            // detached and setText does not write into the item through setDriverInfoEdit.
            this.layoutManualInfo.edtName.clearFocus()
            this.layoutManualInfo.edtLicense.clearFocus()
            this.layoutManualInfo.edtPhone.clearFocus()
            this.layoutManualInfo.edtEmail.clearFocus()
            this.layoutManualInfo.edtName.setText(
                item.manualDriverInfo.name
            )
            this.layoutManualInfo.edtLicense.setText(
                item.manualDriverInfo.licenseNumber ?: ""
            )
            this.layoutManualInfo.edtPhone.setText(item.manualDriverInfo.phoneNo)
            this.layoutManualInfo.edtEmail.setText(item.manualDriverInfo.email)
            // This spinner uses the copy with the "select" entry at 0. It is restored with its
            // listener detached, and DriverSourceSelectedListener is attached afterwards.
            val spinnerPlateSourceAdapter = LookupAdapter<LookupOption>(context)
            spinnerPlateSourceAdapter.setSpinnerGravity(android.view.Gravity.CENTER)
            spinnerPlateSourceAdapter.putItems(plateSourcesWithoutImages)
            layoutManualInfo.spinnerPlateSource.adapter = spinnerPlateSourceAdapter
            layoutManualInfo.spinnerPlateSource.onItemSelectedListener = null
            layoutManualInfo.spinnerPlateSource.setSelection(
                item.manualDriverInfo.plateSourceIndex,
                false
            )
            layoutManualInfo.spinnerPlateSource.onItemSelectedListener =
                DriverSourceSelectedListener(holder, this@ReportAdapter)
            holder.binding.layoutDriver.layoutManualInfo.layoutDriverManual.visibility =
                if (item.isDriverManualChecked && item.isDriverInfoExpanded)
                    View.VISIBLE
                else
                    View.GONE

            setEditFocusChangeListener(true, layoutManualInfo.edtName, holder)
            setEditFocusChangeListener(true, layoutManualInfo.edtLicense, holder)
            setEditFocusChangeListener(true, layoutManualInfo.edtPhone, holder)
            setEditFocusChangeListener(true, layoutManualInfo.edtEmail, holder)
            val driverInfoExpanded1 = item.isDriverInfoExpanded
            imageViewArrow.visibility = if (driverInfoExpanded1) View.INVISIBLE else View.VISIBLE
            layoutDriverView.setBackgroundResource(
                if (driverInfoExpanded1)
                    R.drawable.cardview_primary_border
                else
                    R.drawable.cardview_secondary_border
            )
            // Unlike the plate step, this line is also hidden once the step is completed.
            line.layoutParams.height =
                if (driverInfoExpanded1 || item.isDriverInfoCompleted) 0
                else padding
            this.setIsDriverInfoCompleted(item.isDriverInfoCompleted && !item.isDriverInfoExpanded)
            this.setIsExpanded(driverInfoExpanded1)

            var showPlateBtns = true

            // The same forced-manual rule as the plate step. Rows past the first, or a row without
            // licenses, hide the list and both switches.
            if (item.isDriverInfoExpanded && (position > 0 || item.licenses.orEmpty().isEmpty())) {
                recyclerView.visibility = View.GONE
                layoutManualInfo.layoutDriverManual.visibility = View.VISIBLE
                showPlateBtns = false
            } else {
                recyclerView.visibility =
                    if (!item.isDriverManualChecked && item.isDriverInfoExpanded)
                        View.VISIBLE
                    else
                        View.GONE
                layoutManualInfo.layoutDriverManual.visibility =
                    if (item.isDriverManualChecked && item.isDriverInfoExpanded)
                        View.VISIBLE
                    else
                        View.GONE
            }
            switchManual.visibility =
                if (showPlateBtns && item.isDriverInfoExpanded)
                    View.VISIBLE
                else
                    View.GONE
            switchDriversList.visibility =
                if (showPlateBtns && item.isDriverInfoExpanded)
                    View.VISIBLE
                else
                    View.GONE

            // The icon reflects the first match among completed, then expanded, then neither.
            if (item.isDriverInfoCompleted) {
                textView.primaryTextColor()
                imageView.setImageResource(R.drawable.ic_person_check)
            } else if (item.isDriverInfoExpanded) {
                textView.primaryTextColor()
                imageView.setImageResource(R.drawable.ic_person_active)
            } else {
                textView.secondaryTextColor()
                imageView.setImageResource(R.drawable.ic_person_inactive)
            }
        }
    }

    /**
     * Redraws the damage-pictures step and rebuilds its thumbnail list. It also points
     * selectedIndex at this row, so a picture result that arrives before any click goes to the
     * most recently bound row.
     */
    private fun setVehicleImages(
        holder: GenericViewHolder<ReportAccidentRowBinding>,
        position: Int
    ) {
        selectedIndex = position
        val index = position
        val item = items[index]
        holder.binding.layoutDamagePictures.run {
            textViewInfo.caption1Light()
            textViewDamageImages.body2()
            imageViewArrow.visibility =
                if (item.isDamagePicturesExpanded) View.GONE else View.VISIBLE
            textViewInfo.visibility =
                if (item.isDamagePicturesExpanded) View.VISIBLE else View.GONE
            // Shows real photos against the maximum. For example, a size of 1 reads "0/4".
            textViewInfo.text = String.format(
                context.getString(R.string.damage_pic_info),
                "${item.damagePictures.size - 1}/$maxDamagePictures"
            )
            // The thumbnail strip is hidden only when the step is collapsed and holds no photos.
            recyclerView.visibility =
                if (item.damagePictures.size <= 1 && !item.isDamagePicturesExpanded) View.GONE else View.VISIBLE
            btnNext.visibility =
                if (item.isDamagePicturesExpanded) View.VISIBLE else View.GONE
            // Next requires at least one real photo.
            btnNext.isEnabled = (item.damagePictures.size > 1)
            textViewDamageImages.visibility =
                if (item.damagePictures.size <= 1 || item.isDamagePicturesExpanded) View.VISIBLE else View.GONE
            this.setIsExpanded(item.isDamagePicturesExpanded)
            lineAbove.setBackgroundResource(
                if (item.damagePictures.size <= 1 && !item.isDamagePicturesExpanded)
                    R.drawable.dash_line_tertiary
                else
                    R.drawable.dash_line
            )
            recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // For example, a size of 5 holds four photos, so the add button is hidden. A size of 3
            // shows it while the step is expanded.
            val showAddNewImageBtn =
                item.isDamagePicturesExpanded && (item.damagePictures.size - 1) < maxDamagePictures
            // Ensures the trailing empty entry exists, so a size of 1 means no photos.
            if (item.damagePictures.isEmpty()) {
                item.damagePictures.add(DamagePicture())
            }

            val constraints = ConstraintSet()
            constraints.clone(layoutDriverView)
            // A collapsed step with photos has its title hidden, so the strip is pinned to the
            // parent's top. Otherwise it sits under the title text. Both cases then get the same
            // margins.
            if (item.damagePictures.size > 1 && !item.isDamagePicturesExpanded) {
                constraints.connect(
                    recyclerView.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    0
                )
            } else {
                constraints.connect(
                    recyclerView.id,
                    ConstraintSet.TOP,
                    textViewDamageImages.id,
                    ConstraintSet.BOTTOM,
                    0
                )
            }
            val startSpace =
                context.resources.getDimension(ae.gov.telvetro.R.dimen.spacing_4x).toInt()
            val margin = context.resources.getDimension(ae.gov.telvetro.R.dimen.spacing_3x).toInt()
            constraints.setMargin(recyclerView.id, ConstraintSet.TOP, margin)
            constraints.setMargin(recyclerView.id, ConstraintSet.BOTTOM, margin)
            constraints.setMargin(recyclerView.id, ConstraintSet.START, startSpace)
            constraints.applyTo(layoutDriverView)

            // The callback reports a camera tap or a removal together with the picture index.
            // Either one first points selectedIndex at this row, so the photo from the requested
            // camera lands here.
            recyclerView.adapter = DamagePicturesAdapter(
                context,
                item.damagePictures,
                item.isDamagePicturesExpanded,
                showAddNewImageBtn
            ) { isCameraClick, isRemoveClick, pictureIndex ->
                selectedIndex = holder.bindingAdapterPosition
                if (isCameraClick) {
                    PermissionManager.requestPermission(
                        context as Activity,
                        context.getString(R.string.camera_permission),
                        VehicleCameraPermissionListener(this@ReportAdapter),
                        Manifest.permission.CAMERA
                    )
                } else if (isRemoveClick) {
                    items[selectedIndex].damagePictures.removeAt(pictureIndex)
                    notifyItemChanged(selectedIndex)
                    onVerifyButton.invoke()
                }
            }

            // Closes all three steps of this row. If a later row exists, its plate step is made
            // expandable and opened, and a full refresh redraws both rows. The last row redraws
            // only itself.
            btnNext.setOnClickListener {
                item.isDamagePicturesExpanded = false
                item.isDriverInfoExpanded = false
                item.isPlateExpanded = false
                Utils.hideKeyboard(context)
                val rowIndex = holder.bindingAdapterPosition
                if (items.lastIndex > rowIndex) {
                    items[rowIndex + 1].isPlateExpandable = true
                    items[rowIndex + 1].isPlateExpanded = true
                    notifyDataSetChanged()
                } else {
                    notifyItemChanged(rowIndex)
                }
                onVerifyButton.invoke()
            }

            // Pictures can be opened only once the driver step is expandable or completed.
            imageViewArrow.setOnClickListener {
                val index = holder.bindingAdapterPosition
                Utils.hideKeyboard(context)
                items[index].run {
                    if (isDriverInfoExpandable || isDriverInfoCompleted) {
                        items[index].isDamagePicturesExpanded =
                            !items[index].isDamagePicturesExpanded
                        notifyItemChanged(index)
                    }
                }
                onVerifyButton.invoke()
            }
            val ifExpanded = items[position].isDamagePicturesExpanded
            // The line under the driver step is solid once pictures are opened or present, and a
            // tertiary dash otherwise.
            holder.binding.lineBelowDriver.setBackgroundResource(
                if (ifExpanded || item.damagePictures.size > 1) R.drawable.dash_line else R.drawable.dash_line_tertiary
            )
            // The icon reflects the first match among having photos, then expanded, then neither.
            if ((item.damagePictures.size > 1)) {
                textViewDamageImages.primaryTextColor()
                imageView.setImageResource(R.drawable.ic_image_check)
            } else if (item.isDamagePicturesExpanded) {
                textViewDamageImages.primaryTextColor()
                imageView.setImageResource(R.drawable.ic_image_active)
            } else {
                textViewDamageImages.secondaryTextColor()
                imageView.setImageResource(R.drawable.ic_image_inactive)
            }
        }
    }

    /**
     * Focus gain attaches a new watcher and stores it in textWatcher. Focus loss removes whatever
     * textWatcher holds. Since one field is focused at a time, that is the watcher the field
     * received.
     */
    private fun setEditFocusChangeListener(
        isDriverInfo: Boolean,
        editText: EditText,
        holder: GenericViewHolder<ReportAccidentRowBinding>
    ) {
        editText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    editText.addTextChangedListener(
                        getPlateTextWatcher(
                            isDriverInfo,
                            holder
                        )
                    )
                } else {
                    editText.removeTextChangedListener(textWatcher)
                }
            }
    }

    /**
     * Applies a scanner result to row clickedIndexForScanner. The extras PlateNo, PlateCode and
     * PlateSource are all required by the !!, and PlateNo must parse as an Int.
     */
    private fun getResultFromScanner(data: Intent) {

        val plateNo =
            data.getStringExtra("PlateNo")!!
        val plateCodeString =
            data.getStringExtra("PlateCode")!!
        val plateSource =
            data.getStringExtra("PlateSource")!!
        // Written before the source lookup, so the number stays even when the source is unknown
        // and the method returns without refreshing the row. A missing manualVehicle is created
        // first.
        if (items[clickedIndexForScanner].manualVehicle == null) {
            items[clickedIndexForScanner].manualVehicle = ReportAccidentVehicle()
        }
        items[clickedIndexForScanner].manualVehicle?.plateNumber = plateNo.toInt()

        // The source is matched by id against plateSources.
        var plateSourceIndex = plateSources.indexOfFirst {
            (it.id == plateSource)
        }
        if (plateSourceIndex == -1) {
            return
        }

        val selectedSource = plateSources[plateSourceIndex]
        val plateCodesList = ArrayList(plateCodes[selectedSource.id]!!)
        items[clickedIndexForScanner].plateSourceIndex = plateSourceIndex
        // The code is matched by description, case-insensitively under Locale.ROOT. An unmatched
        // code falls back to the first code of that source.
        var plateCodeIndex = plateCodesList.indexOfFirst {
            (it.description.toLowerCase(Locale.ROOT) == plateCodeString.toLowerCase(Locale.ROOT))
        }
        if (plateCodeIndex == -1) {
            plateCodeIndex = 0
        }
        items[clickedIndexForScanner].manualVehicle?.emirate = plateSources[plateSourceIndex].id
        // The stored value is a spinner position. For example, list index 2 is stored as 3 because
        // of the placeholder entry.
        items[clickedIndexForScanner].plateCodeIndex =
            plateCodeIndex + if (isPlateCodePlaceholderEnabled) 1 else 0

        items[clickedIndexForScanner].manualVehicle?.plateCode =
            plateCodesList.get(plateCodeIndex).plateCode
        items[clickedIndexForScanner].manualVehicle?.plateCodeId =
            plateCodesList.get(plateCodeIndex).plateCode
        items[clickedIndexForScanner].manualVehicle?.plateCodeDesc =
            plateCodesList.get(plateCodeIndex).plateCodeDescEn
        // The plate is marked completed and the row is redrawn, so the spinners and number field
        // show the scanned values.
        items[clickedIndexForScanner].isPlateCompleted = true
        notifyItemChanged(clickedIndexForScanner)
    }

    /**
     * A scanner result is used only with RESULT_OK and non-null data. Any other case falls through
     * to the request-code switch, so a cancelled scan matches nothing and is ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (SCANNER_ON_RESULT == requestCode && Activity.RESULT_OK == resultCode) {
            data?.let {
                getResultFromScanner(data)
            }
        } else {
            when (requestCode) {
                // The field pictureRequestCode (400) is matched against the request code.
                pictureRequestCode -> {
                    // resultCode is not checked on this path. A picture is added only when
                    // FileUtils.getFinalUri returns a non-null Uri.
                    val pictureUri = FileUtils.getFinalUri(this.pictureUri, data)
                    pictureUri?.let {
                        // The image is decoded with a requested size of 1000 by 1000 and written
                        // back to a file, and that file's Uri is stored.
                        val bitmap =
                            ExifUtils.decodeSampledBitmap(context, it, 1000, 1000)
                        val newUri = ExifUtils.bitmapToFile(context, bitmap)
                        // Inserting at index 0 keeps the empty placeholder as the last entry.
                        items[selectedIndex].damagePictures.add(
                            0,
                            DamagePicture(null, newUri)
                        )
                        notifyItemChanged(selectedIndex)
                    }
                    // The host is notified even when no picture was added.
                    onVerifyButton.invoke()
                }
            }
        }
    }
}
