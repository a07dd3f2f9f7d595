/*
 * Feeds a horizontal list of saved vehicles to a RecyclerView whose final position is a
 * manual-entry form for plate source, plate code and plate number. Row taps and footer input both
 * report the chosen vehicle through onActionClick, or null when no complete choice exists.
 * Selection lives in the items' isSelected flags plus the shared lastItemSelectedPosition, which
 * the row and footer handlers keep in step before calling notifyItemChanged. The footer builds its
 * result in the vehicle field by copying a plateCodesFiltered entry through setItemData, so a
 * source must fill that list before any code index is read. When the footer item already carries a
 * plateCodeId, binding restores its source, code and number instead of showing a blank form.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.adapters

import ae.gov.telvetro.mdubai.microapps.bills.dewa.viewholders.GenericViewHolder
import ae.gov.telvetro.mdubai.microapps.mparking.v2.adapters.helper.CenterSnapHelper
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.plates.LookupOptionV3
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.ReportAccidentVehicle
import ae.gov.telvetro.mpay.model.subscription.LookupOption
import ae.gov.telvetro.ui.UIUtils
import ae.gov.telvetro.utils.DSGImageLoader
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.telvetro.utils.LookupAdapter
import ae.gov.telvetro.utils.MTextWatcher
import ae.gov.telvetro.utils.Utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.MaMparkingVehicleRowBinding
import com.ixdemex.mdubai.databinding.MaMparkingVehicleRowFooterBinding

import java.util.ArrayList

/**
 * The last entry of items is always bound as the footer form and every earlier entry as a vehicle
 * row; plateCodes is narrowed to one source by matching plateSourceCode against the id of a
 * plateSources entry.
 */
class MParkingVehiclesAdapter(
    val context: Context,
    var items: List<ReportAccidentVehicle>,
    val plateCodes: ArrayList<LookupOptionV3>,
    val plateSources: List<LookupOption>,
    private val snapHelper: CenterSnapHelper,
    val onActionClick: (ReportAccidentVehicle?) -> Unit,
) : RecyclerView.Adapter<GenericViewHolder<ViewBinding>>() {

    /**
     * These values are shared by every instance of the adapter. isClickAble gates every touch
     * handler, setError picks the footer's error border and message visibility, and
     * lastItemSelectedPosition holds the selected adapter position, or -1 before any selection.
     */
    companion object {
        var setError: Boolean = false
        var lastItemSelectedPosition = -1
        var isClickAble = true
        var setErrorMessage = ""
    }

    /**
     * These are view type numbers; getItemViewType returns typeFooter only for the last position.
     */
    private var typeRow = 0
    /**
     * This is always true, so each code spinner built with addEmptyRecord has a placeholder at
     * position 0, and every position-to-index conversion below subtracts one.
     */
    private val isPlateCodePlaceholderEnabled = true
    private val typeFooter = 1
    var textWatcher: MTextWatcher? = null

    // property to hold filtered list
    private val plateCodesFiltered = ArrayList<LookupOptionV3>()
    /**
     * This vehicle is assembled from the footer's inputs; setItemData and the footer handlers
     * write into it, and onActionClick receives it for manual entry.
     */
    var vehicle = ReportAccidentVehicle()

    /**
     * This is the index of a restored plate code inside plateCodesFiltered, or -1 when nothing was
     * restored or the user touched the code spinner. While it is -1, a placeholder selection
     * reports nothing.
     */
    var codeIndex = -1

    /**
     * Each of the two view types maps to its data-binding layout; any other type throws
     * IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<ViewBinding> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            typeRow -> {
                val inflatorView: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.ma_mparking_vehicle_row, parent, false)
                GenericViewHolder(inflatorView)
            }
            typeFooter -> {
                val inflatorView: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.ma_mparking_vehicle_row_footer, parent, false)
                GenericViewHolder(inflatorView)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }

    }

    /**
     * A tap toggles the selection. Example with three items, row 0 selected and row 1 tapped: row
     * 1 becomes selected, row 0 is cleared, position 0 is notified, lastItemSelectedPosition
     * becomes 1 and the whole list redraws.
     */
    private fun setClickListeners(holder: GenericViewHolder<ViewBinding>) {
        holder.binding.root.setOnClickListener {
            if (isClickAble) {
                this.setItemFocus(holder = holder)
                try {

                    // Tapping the item that is already selected clears it and the footer, then
                    // reports null.
                    if (items[holder.bindingAdapterPosition].isSelected == true) {
                        items[holder.bindingAdapterPosition].isSelected = false
                        items[items.lastIndex].isSelected = false
                        lastItemSelectedPosition = holder.bindingAdapterPosition
                        onActionClick(null)
                    } else {
                        // Choosing a saved vehicle drops any error state and marks the entry as
                        // automatic rather than typed.
                        setError = false
                        val selectedItem = items[holder.bindingAdapterPosition]
                        items[holder.bindingAdapterPosition].isVehicleAutomatic = true
                        items[holder.bindingAdapterPosition].isSelected = true
                        vehicle.isPlateNotComplete = false
                        onActionClick(selectedItem)

                        // The previous selection is cleared here. With no earlier selection, the
                        // same position, or a list holding only the footer, the footer is cleared
                        // instead.
                        if (lastItemSelectedPosition != holder.bindingAdapterPosition && items.size > 1) {
                            if (lastItemSelectedPosition >= 0) {
                                items[lastItemSelectedPosition].isSelected = false
                            } else {
                                lastItemSelectedPosition = items.lastIndex
                                items[lastItemSelectedPosition].isSelected = false
                            }
                        } else {
                            lastItemSelectedPosition = items.lastIndex
                            items[lastItemSelectedPosition].isSelected = false
                        }
                    }
                    if (lastItemSelectedPosition >= 0) {
                        notifyItemChanged(lastItemSelectedPosition)
                    }
                    // The position is recorded only after the old one has been notified, so the
                    // next tap knows which item to clear.
                    lastItemSelectedPosition = holder.bindingAdapterPosition
                    notifyItemChanged(holder.bindingAdapterPosition)
                    notifyDataSetChanged()
                } catch (e: Exception) {
                    e.message
                }
            }
        }
    }

    /**
     * This selects a position from outside the list without clearing the earlier selection. It
     * does nothing when the list holds only the footer.
     */
    fun onItemClick(position: Int) {
        if (items.size > 1) {
            items[position].isVehicleAutomatic = true
            items[position].isSelected = true
            vehicle.isPlateNotComplete = false
            lastItemSelectedPosition = position
            onActionClick(items[position])
            notifyDataSetChanged()
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: GenericViewHolder<ViewBinding>, position: Int) {
        when (holder.binding) {
            is MaMparkingVehicleRowBinding -> {
                // For a row, the border follows isSelected, and the plate image falls back to
                // ic_plate_dxb.
                if (items[position].isSelected == true) {
                    holder.binding.mainContainer.background = getBorder(true)
                } else {
                    holder.binding.mainContainer.background = getBorder(false)
                }

                val vehicle = items[position]
                holder.binding.textViewPlateNumber.text = "${vehicle.plateNumber}"
                holder.binding.textViewPlateCode.text = vehicle.plateCode
                val plateImage = vehicle.plateImage
                DSGImageLoader.displayLocalImageWithDefault(context, plateImage, holder.binding.imageViewPlate, R.drawable.ic_plate_dxb)
                setClickListeners(holder = holder)
            }

            is MaMparkingVehicleRowFooterBinding -> {
                // From here the footer form is bound.
                val plateView = holder.binding
                holder.binding.editTextPlateNo.hint = context.getString(R.string.lbl_dp_plate_number)
                // Each rebind resets the source spinner to its language default. The code spinner
                // is rebuilt only when it has no adapter yet or shows its placeholder, so a chosen
                // code survives a rebind.
                setSpinnerPlateSource(plateView = holder.binding)
                if (holder.binding.spinnerPlateCode.selectedItemPosition <= 0) {
                    setSpinnerPlateCode(plateView = holder.binding)
                }

                // Touching the code spinner moves the selection to the footer and clears the
                // restored code index. Returning false lets the spinner still open; returning true
                // when isClickAble is false swallows the touch.
                holder.binding.spinnerPlateCode.setOnTouchListener { _, _ ->
                    if (isClickAble) {
                        codeIndex = -1
                        holder.binding.textViewParkingError.visibility = View.INVISIBLE
                        onActionClick(null)
                        setItemFocus(holder)
                        setLastItemSelected()
                        holder.binding.mainContainer.background = getBorder(true)
                        false
                    } else true
                }

                holder.binding.spinnerPlateSource.setOnTouchListener { _, _ ->
                    if (isClickAble) {
                        // Clearing isPreloadForSources lets the restored-source listener rebuild
                        // the code list once the user changes the source.
                        items[items.lastIndex].isPreloadForSources = false
                        onActionClick(null)
                        setItemFocus(holder)
                        setLastItemSelected()
                        holder.binding.mainContainer.background = getBorder(true)
                        false
                    } else true
                }

                // The Done key repeats the plate-text logic once, using the current field text and
                // code spinner position.
                holder.binding.editTextPlateNo.setOnEditorActionListener { view, actionId, event ->

                    // Check if it is "Done" action
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (holder.binding.editTextPlateNo.text.toString().isNotEmpty()) {
                            Utils.hideKeyboard(context)
                            // The field must hold digits only, because it is parsed with
                            // trim().toInt().
                            vehicle.plateNumber = holder.binding.editTextPlateNo.text.toString().trim().toInt()
                            // i indexes plateCodesFiltered. The placeholder at position 0 gives
                            // -1, and position 3 gives 2.
                            val i = plateView.spinnerPlateCode.selectedItemPosition - if (isPlateCodePlaceholderEnabled) 1 else 0

                            // With the placeholder selected and no restored code the entry is
                            // incomplete, so null is reported only when isPlateNotComplete is set.
                            if (i == -1 && codeIndex == -1) {
                                if (vehicle.isPlateNotComplete!!) {
                                    onActionClick(null)
                                }
                            } else {
                                // The placeholder with a restored code falls back to entry 0. For
                                // a preloaded footer, the item's plateCode also becomes the SMS
                                // plate color if none is set yet.
                                val code = if (i == -1) {
                                    if (items[items.lastIndex].isPreloaded) {
                                        if (vehicle.plateColorForSMS == null) {
                                            vehicle.plateColorForSMS = items[items.lastIndex].plateCode
                                        }
                                    }
                                    0
                                } else i
                                // A restored code list has no placeholder, so the spinner
                                // position (i + 1) indexes plateCodesFiltered, as in the watcher.
                                if (items[items.lastIndex].isPreloaded) {
                                    if (i == -1) {
                                        setItemData(code)
                                    } else {
                                        setItemData(code + 1)
                                    }
                                } else {
                                    setItemData(code)
                                }

                                onActionClick(vehicle)
                            }
                        } else {
                            onActionClick(null)
                        }
                        // Returning true consumes the Done action; other editor actions pass
                        // through.
                        true
                    } else {
                        false
                    }
                }

                // Gaining focus attaches a new watcher and highlights the footer; losing focus
                // removes only the watcher last stored in textWatcher.
                InstrumentationCallbacks.setOnFocusChangeListenerCalled(holder.binding.editTextPlateNo) { view: View?, hasFocus: Boolean ->

                    if (hasFocus) {
                        plateView.editTextPlateNo.addTextChangedListener(getPlateTextWatcher(holder.binding))
                        holder.binding.mainContainer.background = getBorder(true)
                        // While setError is set, focusing the field shows the error outline and
                        // message.
                        if (setError) {
                            holder.binding.root.background = setErrorBorder(true)
                            holder.binding.textViewParkingError.visibility = View.VISIBLE
                        }
                    } else {
                        plateView.editTextPlateNo.removeTextChangedListener(textWatcher)
                    }

                }

                // The footer border follows the footer item's own flag, and an unselected footer
                // also hides its error text.
                if (items[items.lastIndex].isSelected!!) {
                    holder.binding.mainContainer.background = getBorder(true)
                } else {
                    holder.binding.mainContainer.background = getBorder(false)
                    holder.binding.textViewParkingError.visibility = View.INVISIBLE
                }

                val vehicle = items[position]

                // This is the restore path for a selected footer whose item already holds a plate
                // code. It refills the number, source and code from stored ids and keeps the
                // footer selected.
                if (items[items.lastIndex].isSelected!! && vehicle.plateCodeId.isNotEmpty()) {
                    this.setClickListeners(holder = holder)
                    holder.binding.editTextPlateNo.setText("${vehicle.plateNumber}")
                    setLastItemSelected()
                    holder.binding.mainContainer.background = getBorder(true)

                    // The stored plateCodeId is matched to a plate code entry, and that entry's
                    // plateSourceCode is then matched to a position in plateSources.
                    var selectedPlateSource = plateCodes.indexOfFirst { it.plateSrc == vehicle.plateCodeId }
                    val plateSource = plateCodes[selectedPlateSource].plateSourceCode
                    selectedPlateSource = plateSources.indexOfFirst { it.id == plateSource }

                    // An unknown source falls back to the first source.
                    if (selectedPlateSource == -1) {
                        selectedPlateSource = 0
                        holder.binding.spinnerPlateSource.setSelection(0)
                    } else {
                        // The listener is detached during setSelection so that the programmatic
                        // change does not rebuild the code list.
                        holder.binding.spinnerPlateSource.onItemSelectedListener = null
                        holder.binding.spinnerPlateSource.setSelection(selectedPlateSource)
                        holder.binding.spinnerPlateSource.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, id: Long) {
                                // A source change rebuilds the code list with a placeholder only
                                // after the user has touched the source spinner, which clears
                                // isPreloadForSources.
                                if (!items[items.lastIndex].isPreloadForSources) {
                                    plateCodesFiltered.clear()
                                    plateCodesFiltered.addAll(plateCodes.filter { it.plateSourceCode == plateSources[position].id })
                                    val adapter = LookupAdapter(context, data = plateCodesFiltered.toList())
                                    adapter.setSpinnerGravity(Gravity.CENTER)
                                    this@MParkingVehiclesAdapter.vehicle.emirate = plateSources[position].description!!
                                    adapter.addEmptyRecord(isRequired = isPlateCodePlaceholderEnabled)
                                    adapter.setPlaceHolderDescription(context.getString(R.string.lbl_code))
                                    adapter.setPlaceHolderColor(R.color.text_tertiary)
                                    plateView.spinnerPlateCode.adapter = adapter
                                }
                            }

                            override fun onNothingSelected(p0: AdapterView<*>?) {
                            }
                        }
                    }

                    // The restored code list is built without addEmptyRecord, so a spinner
                    // position equals a plateCodesFiltered index.
                    plateCodesFiltered.clear()
                    plateCodesFiltered.addAll(plateCodes.filter { it.plateSourceCode == plateSources[selectedPlateSource].id })
                    val adapter = LookupAdapter(context, data = plateCodesFiltered.toList())
                    adapter.setSpinnerGravity(Gravity.CENTER)
                    holder.binding.spinnerPlateCode.adapter = adapter
                    this@MParkingVehiclesAdapter.vehicle.emirate = plateSources[selectedPlateSource].description!!

                    holder.binding.spinnerPlateCode.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, id: Long) {

                            // The row id is reduced by one for the placeholder and then checked
                            // the same way as in the shared listener.
                            val i = (id - if (isPlateCodePlaceholderEnabled) 1 else 0).toInt()
                            if (i == -1 && codeIndex == -1) {
                                if (this@MParkingVehiclesAdapter.vehicle.isPlateNotComplete!!) {
                                    onActionClick(null)
                                }
                            } else {
                                // The work is posted to the main looper with a 50 ms delay, so it
                                // runs after this callback returns.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    val code = if (i == -1) {
                                        0
                                    } else i

                                    // While isPreloadForSources is still set the list has no
                                    // placeholder, so id is used unchanged as the index; otherwise
                                    // the placeholder-adjusted code is used.
                                    if (items[items.lastIndex].isPreloadForSources) {
                                        items[items.lastIndex].plateColorForSMS = plateCodesFiltered[id.toInt()].descriptionEN
                                        setItemData(id.toInt())
                                    } else {
                                        items[items.lastIndex].plateColorForSMS = plateCodesFiltered[code].descriptionEN
                                        setItemData(code)
                                    }

                                    // toIntOrNull leaves plateNumber null when the field is empty.
                                    this@MParkingVehiclesAdapter.vehicle.plateNumber = holder.binding.editTextPlateNo.text.toString().trim().toIntOrNull()
                                    onActionClick(this@MParkingVehiclesAdapter.vehicle)
                                }, 50)
                            }
                        }

                        override fun onNothingSelected(p0: AdapterView<*>?) {
                        }
                    }

                    // This finds the code whose plateColor matches the stored plateColorId.
                    // Because this list has no placeholder, the index doubles as the spinner
                    // position, and a miss selects the first code.
                    codeIndex = plateCodesFiltered.indexOfFirst { it.plateColor == vehicle.plateColorId }
                    if (codeIndex == -1) {
                        holder.binding.spinnerPlateCode.setSelection(0)
                    } else {
                        holder.binding.spinnerPlateCode.setSelection(codeIndex)
                    }
                    // The root outline uses text_error when setError is set and green_status
                    // otherwise.
                    holder.binding.root.background = setErrorBorder(setError)
                    if (setError) {
                        holder.binding.textViewParkingError.visibility = View.VISIBLE
                    } else {
                        holder.binding.textViewParkingError.visibility = View.INVISIBLE
                    }
                }
                // Touching the number field focuses it, reports null while the field is empty, and
                // moves the selection to the footer. Returning false keeps normal cursor and
                // keyboard handling.
                holder.binding.editTextPlateNo.setOnTouchListener { v, _ ->
                    if (isClickAble) {
                        plateView.editTextPlateNo.requestFocus()
                        val etPlateNumber = plateView.editTextPlateNo.text.toString()
                        if (etPlateNumber.isNullOrEmpty()) {
                            onActionClick(null)
                        }
                        this.setItemFocus(holder = holder)
                        this.setLastItemSelected()
                        holder.binding.mainContainer.background = getBorder(true)
                        false
                    } else true
                }
                // A new watcher is attached on every bind, and it also becomes the one stored in
                // textWatcher.
                holder.binding.editTextPlateNo.addTextChangedListener(getPlateTextWatcher(holder.binding))

            }
        }
    }

    /**
     * The source spinner is filled from plateSources and set, without animation, to a fixed
     * position that depends on the language. The listener is attached only after that, so the
     * default pick does not call it directly.
     */
    private fun setSpinnerPlateSource(plateView: MaMparkingVehicleRowFooterBinding) {
        val adapter = LookupAdapter<LookupOption>(context)
        adapter.setSpinnerGravity(Gravity.CENTER)
        adapter.putItems(plateSources)
        plateView.spinnerPlateSource.adapter = adapter

        plateView.spinnerPlateSource.onItemSelectedListener = null
        if (LocalizationUtility.isArabic()) {
            plateView.spinnerPlateSource.setSelection(4, false)
        } else {
            plateView.spinnerPlateSource.setSelection(2, false)
        }


        plateView.spinnerPlateSource.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, id: Long) {

                // Each source choice replaces the code spinner's adapter with that source's codes
                // plus a placeholder, which resets the code selection, and stores the source
                // description as the emirate.
                plateCodesFiltered.clear()
                plateCodesFiltered.addAll(plateCodes.filter { it.plateSourceCode == plateSources[position].id })
                val adapter = LookupAdapter(context, data = plateCodesFiltered.toList())
                adapter.setSpinnerGravity(Gravity.CENTER)
                vehicle.emirate = plateSources[position].description!!
                adapter.addEmptyRecord(isRequired = isPlateCodePlaceholderEnabled)
                adapter.setPlaceHolderDescription(context.getString(R.string.lbl_code))
                adapter.setPlaceHolderColor(R.color.text_tertiary)
                plateView.spinnerPlateCode.adapter = adapter
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
    }

    /**
     * The code spinner is built for the source currently selected; that spinner position indexes
     * plateSources directly, because the source adapter has no placeholder.
     */
    private fun setSpinnerPlateCode(plateView: MaMparkingVehicleRowFooterBinding) {

        val selectedPlateSourceCode = plateSources[plateView.spinnerPlateSource.selectedItemPosition].id
        val plateCodeList = plateCodes.filter { it.plateSourceCode == selectedPlateSourceCode }
        plateCodesFiltered.clear()
        plateCodesFiltered.addAll(plateCodeList)
        val adapter = LookupAdapter(context, data = plateCodesFiltered.toList())
        adapter.setSpinnerGravity(Gravity.CENTER)
        adapter.addEmptyRecord(isRequired = isPlateCodePlaceholderEnabled)
        adapter.setPlaceHolderDescription(context.getString(R.string.lbl_code))
        adapter.setPlaceHolderColor(R.color.text_tertiary)
        plateView.spinnerPlateCode.adapter = adapter

        plateView.spinnerPlateCode.onItemSelectedListener = null
        // The shared listener below is attached only after the adapter is set.
        plateView.spinnerPlateCode.onItemSelectedListener = listner
    }

    /**
     * This is the shared listener for the placeholder code list. Assuming a row id equals its
     * position, choosing position 3 gives i = 2, and after 50 ms entry 2 is copied into vehicle
     * and reported.
     */
    val listner = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, id: Long) {
            val i = (id - (if (isPlateCodePlaceholderEnabled) 1 else 0)).toInt()
            if (i == -1 && codeIndex == -1) {
                if (vehicle.isPlateNotComplete!!) {
                    onActionClick(null)
                }
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    val code = if (i == -1) {
                        0
                    } else i

                    setItemData(code)
                    onActionClick(vehicle)
                }, 50)
            }
        }


        override fun onNothingSelected(p0: AdapterView<*>?) {
        }
    }

    /**
     * This copies one plate code entry into vehicle. index must lie within plateCodesFiltered and
     * the !! fields must be non-null, or it throws. emirate ends up as plateSrc, replacing any
     * description written by a source listener.
     */
    fun setItemData(index: Int) {
        vehicle.plateSourceId = plateCodesFiltered[index].plateSrcId!!
        vehicle.plateCode = plateCodesFiltered[index].plateSourceCode!!
        vehicle.plateCodeDesc = plateCodesFiltered[index].description
        vehicle.category = plateCodesFiltered[index].description
        vehicle.emirate = plateCodesFiltered[index].plateSrc!!
        vehicle.plateTypeId = plateCodesFiltered[index].plateType!!
        vehicle.plateColor = plateCodesFiltered[index].plateColor!!
        vehicle.emirateDesc = plateCodesFiltered[index].plateSourceCode!!
        vehicle.plateCodeId = plateCodesFiltered[index].plateSrcId!!.toString()
    }


    /**
     * The snap helper scrolls to the holder, but only while the holder still has an adapter
     * position.
     */
    fun setItemFocus(holder: GenericViewHolder<ViewBinding>) {
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            snapHelper.scrollTo(holder.bindingAdapterPosition, true)
        }
    }

    /**
     * This moves the selection to the footer when it is not already there. Example: with row 1
     * selected, row 1 is cleared and notified, and the footer is marked selected without a notify,
     * because callers paint its border themselves.
     */
    fun setLastItemSelected() {
        try {
            if (!items[items.lastIndex].isSelected!!) {
                if (lastItemSelectedPosition != (items.lastIndex)) {
                    items[lastItemSelectedPosition].isSelected = false
                    notifyItemChanged(lastItemSelectedPosition)
                }
                lastItemSelectedPosition = items.lastIndex
                items[lastItemSelectedPosition].isSelected = true
            }
        } catch (e: Exception) {
            e.message
            lastItemSelectedPosition = items.lastIndex
            items[lastItemSelectedPosition].isSelected = true
        }
    }

    /**
     * The watcher built here repeats the Done handler's logic on every edit. It is stored in
     * textWatcher so that focus loss can remove it.
     */
    private fun getPlateTextWatcher(holder: MaMparkingVehicleRowFooterBinding): MTextWatcher {
        textWatcher = (object : MTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    setLastItemSelected()
                    holder.mainContainer.background = getBorder(true)
                    vehicle.plateNumber = s.toString().trim().toInt()

                    // The placeholder at position 0 makes i equal -1, as in the other handlers.
                    val i = holder.spinnerPlateCode.selectedItemPosition - (if (isPlateCodePlaceholderEnabled) 1 else 0)
                    if (i == -1 && codeIndex == -1) {
                        if (vehicle.isPlateNotComplete!!) {
                            onActionClick(null)
                        }
                    } else {
                        val code = if (i == -1) {
                            if (items[items.lastIndex].isPreloaded) {
                                if (vehicle.plateColorForSMS == null) {
                                    vehicle.plateColorForSMS = items[items.lastIndex].plateCode
                                }
                            }
                            0
                        } else i
                        // A preloaded footer's restored list has no placeholder, so the raw
                        // spinner position is the index.
                        if (items[items.lastIndex].isPreloaded) {
                            setItemData(holder.spinnerPlateCode.selectedItemPosition)
                        } else {
                            setItemData(code)
                        }

                        onActionClick(vehicle)
                    }
                } else {
                    // An emptied field clears the number and reports null.
                    vehicle.plateNumber = null
                    onActionClick(null)
                }

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })
        // The same instance is returned and kept in textWatcher.
        return textWatcher!!
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Example: with three items, positions 0 and 1 are rows and position 2 is the footer; a list
     * with one item shows only the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == items.size - 1) typeFooter else typeRow
    }

    /**
     * This draws a rounded outline: app_primary when selected, grey_border otherwise. getDimension
     * returns pixels, which are truncated to Int.
     */
    private fun getBorder(isSelected: Boolean): Drawable {
        val graphite50 = ContextCompat.getColor(context, if (isSelected) R.color.app_primary else R.color.grey_border)
        return UIUtils.Border().setRadius(
            context.resources.getDimension(R.dimen.four_dp).toInt()
        ).setStrokeColor(graphite50).setStrokeWidth(
            context.resources.getDimension(R.dimen.two_dp).toInt()
        ).create()
    }

    /**
     * This uses the same outline shape with text_error for the error state and green_status
     * otherwise.
     */
    private fun setErrorBorder(isSelected: Boolean): Drawable {
        val errorColor = ContextCompat.getColor(context, if (isSelected) R.color.text_error else R.color.green_status)
        return UIUtils.Border().setRadius(
            context.resources.getDimension(R.dimen.four_dp).toInt()
        ).setStrokeColor(errorColor).setStrokeWidth(
            context.resources.getDimension(R.dimen.two_dp).toInt()
        ).create()
    }
}
