/*
 * Shows a list of parking zones followed by one entry row where the user types a zone code into
 * four boxes, and reports each choice through onActionClick. The value passed is a zone number,
 * the typed code, or "" when the selection is cleared. Selection lives in two places that must be
 * kept in step: the isSelected flag on each Features item, and lastItemSelectedPosition in the
 * companion object, which is shared by every instance of the adapter. Most state changes end in
 * notifyItemChanged or notifyDataSetChanged, and onBindViewHolder then redraws borders and the
 * entry row from those flags. The entry row's state also uses isTariff, isPreloaded and the saved
 * zoneText1..4 fields of the last item.
 */
package ae.gov.telvetro.mdubai.microapps.mparking.v2.adapters

import ae.gov.telvetro.mdubai.microapps.bills.dewa.viewholders.GenericViewHolder
import ae.gov.telvetro.mdubai.microapps.mparking.v2.adapters.helper.CenterSnapHelper
import ae.gov.telvetro.mdubai.microapps.mparking.v2.models.zones.Features
import ae.gov.telvetro.mdubai.microapps.mparking.v2.utils.Utils
import ae.gov.telvetro.ui.UIUtils.Border
import ae.gov.telvetro.utils.DateUtil
import ae.gov.telvetro.utils.DecimalFormatFactory
import ae.gov.telvetro.utils.LocalizationUtility
import ae.gov.telvetro.utils.MTextWatcher

import android.content.Context
import android.graphics.drawable.Drawable
import android.location.Location
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.MaMparkingZoneRowBinding
import com.ixdemex.mdubai.databinding.MaMparkingZoneRowCustomBinding

import java.text.SimpleDateFormat
import java.util.Locale

class MParkingZoneAdapter(
    val context: Context,
    val items: List<Features>,
    var location: Location,
    private val snapHelper: CenterSnapHelper,
    val onActionClick: (String) -> Unit,
) :
    RecyclerView.Adapter<GenericViewHolder<ViewBinding>>() {
    /**
     * View type 0, returned by getItemViewType for every position except the last.
     */
    private var typeRow = 0
    /**
     * View type 1, used only for the last position, which is bound as the zone entry row.
     */
    private val typeFooter = 1
    private var isBackCall = true

    companion object {
        /**
         * Index of the selected row, or -1 when none is selected. It lives in the companion
         * object, so it is shared by all instances of the adapter and outlives any one of them.
         */
        var lastItemSelectedPosition = -1
        /**
         * When false, setClickListeners ignores taps on rows.
         */
        var isClickAble = true
    }

    /**
     * Set by setErrorBorder to its argument: true when the entry row shows the error border, false
     * when it shows the green one. The plate watcher checks it so that incomplete input does not
     * overwrite the error border.
     */
    var isLastBoarder = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenericViewHolder<ViewBinding> {
        val inflater = LayoutInflater.from(parent.context)


        // viewType comes from getItemViewType, so only 0 and 1 are expected; any other value
        // throws.
        return when (viewType) {
            typeRow -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    R.layout.ma_mparking_zone_row,
                    parent,
                    false
                ) as ViewBinding
                GenericViewHolder(binding)
            }
            typeFooter ->{
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    R.layout.ma_mparking_zone_row_custom,
                    parent,
                    false
                ) as ViewBinding
                GenericViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type") // Throw exception for invalid type
        }

    }


    private  fun setClickListeners(holder: GenericViewHolder<ViewBinding>) {
        holder.binding.root.setOnClickListener {
            // Taps are ignored while the holder has no adapter position, or when its item has no
            // attributes.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            if (items[holder.bindingAdapterPosition].attributes == null) return@setOnClickListener
            // The isClickAble flag lives in the companion object, so one switch blocks taps in
            // every instance of the adapter.
            if (isClickAble) {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // The tapped row is scrolled to the snap position before its selection is
                    // toggled.
                    snapHelper.scrollTo(holder.bindingAdapterPosition, animate = true)
                }
                onItemClick(holder.bindingAdapterPosition)
            }

        }


    }

    /**
     * Selects the row whose zoneNo equals zone and reports its index through onItem, without
     * calling onActionClick. If no row matches, selectedPos stays 0, so row 0 is highlighted.
     */
    fun onlyHighlight(zone: String, onItem: (position: Int) -> Unit) {
        var selectedPos = 0
        // The previous row is deselected first, so only the highlighted row shows as selected.
        if (lastItemSelectedPosition != -1) {
            items[lastItemSelectedPosition].isSelected = false
            notifyItemChanged(lastItemSelectedPosition)
        }
        try {
            // When more than one row matches, the last one wins. An item with null attributes
            // makes the `!!` throw a NullPointerException, which ends the loop. Example: for [zone
            // "A", zone "B", entry row without attributes] and zone "B", selectedPos is 1 when the
            // exception is thrown.
            items.forEachIndexed { index, value ->

                if (value.attributes?.zoneNo?.equals(zone)!!) {
                    selectedPos = index
                }
            }
            lastItemSelectedPosition = selectedPos
            items[lastItemSelectedPosition].isSelected = true
            notifyItemChanged(lastItemSelectedPosition)
            onItem(lastItemSelectedPosition)
        } catch (e: Exception) {
            e.message
            // The catch applies whatever match the loop had found before it stopped, so the
            // outcome matches the try path.
            lastItemSelectedPosition = selectedPos
            items[lastItemSelectedPosition].isSelected = true
            notifyItemChanged(lastItemSelectedPosition)
            onItem(lastItemSelectedPosition)
        }
    }

    /**
     * Forces the row at position to be selected, without toggling and without calling
     * onActionClick. The entry row's flags are left as they are.
     */
    fun onItemClickReset(position: Int) {
        if (lastItemSelectedPosition != -1) {
            items[lastItemSelectedPosition].isSelected = false

        }
        items[position].isSelected = true
        lastItemSelectedPosition = position


        // Redraws the whole list, because both the old and the new selected rows change.
        notifyDataSetChanged()

    }


    /**
     * Toggles the selection of a zone row. Example: with row 0 selected, a tap on row 1 selects
     * row 1, reports row 1's zoneNo and deselects row 0. A second tap on row 1 deselects it, sets
     * the index to -1 and reports "".
     */
    fun onItemClick(position: Int) {

        if (!items[position].isSelected) {
            items[position].isSelected = true
            // Clearing isTariff and isSelected on the entry row means its next bind takes the
            // branch that empties the boxes and their saved texts.
            items.last().isTariff = false
            items.last().isSelected = false
            try {
                Utils.hideKeyboard(context)
                if (items[position].attributes != null) {
                    onActionClick(items[position].attributes!!.zoneNo)
                }
            } catch (e: Exception) {
                e.message
            }
            // The previous row is deselected only when it is a different row. With a single item
            // there is no other row to clear.
            if (lastItemSelectedPosition != position && items.size > 1) {
                if (lastItemSelectedPosition >= 0) {
                    items[lastItemSelectedPosition].isSelected = false
                }
            }
            lastItemSelectedPosition = position
        } else if (items[position].isSelected) {
            items[lastItemSelectedPosition].isSelected = false
            items[lastItemSelectedPosition].isTariff = false
            lastItemSelectedPosition = -1
            // The empty string tells the listener that no zone is selected.
            onActionClick("")
        }


        // A full redraw is needed so the entry row also rebinds with its cleared flags.
        notifyDataSetChanged()

    }

    /**
     * Holds the watcher most recently built by getPlateTextWatcher (set in its apply block). Code
     * detaches this one reference before attaching a new watcher, and again when focus is lost.
     */
    var textWatcher: MTextWatcher? = null
    override fun onBindViewHolder(holder: GenericViewHolder<ViewBinding>, position: Int) {
        val item = items[position]
        val binding = holder.binding
        if (binding is MaMparkingZoneRowBinding) {

            // Zone rows without attributes are left unbound.
            if (items[holder.bindingAdapterPosition].attributes == null) return
            binding.mainContainer.background = getBorder(item.isSelected)
            // Dashes in the zone number are shown as spaces, so "X-1" is shown as "X 1".
            binding.textViewZoneNumber.text = item.attributes!!.zoneNo.replace("-", " ")
            if (item.attributes!!.paidParkingTimings != null) {
                if (LocalizationUtility.isArabic()) {
                    binding.textViewAreaName.text = item.attributes!!.areaAr
                    // Expects the days text as two parts joined by "-". The parts are shown as
                    // they are, and get(1) throws if there is no dash.
                    val days = item.attributes!!.paidParkingTimings!!.daysAr?.split("-")
                    val startFrom = days?.get(0)
                    val to = days?.get(1)

                    // The pattern "hh" reads only the leading hour digits. The parsed Date is then
                    // formatted with "aa" to get its marker, which getAmPmFromTime localizes.
                    val startTime =
                        SimpleDateFormat("hh").parse(item.attributes!!.paidParkingTimings!!.startTime)
                    val endTime =
                        SimpleDateFormat("hh").parse(item.attributes!!.paidParkingTimings!!.endTime)
                    val startAmPm =
                        getAmPmFromTime(DateUtil.formatDate(startTime, "aa"))
                    val endAmPm = getAmPmFromTime(DateUtil.formatDate(endTime, "aa"))
                    binding.textViewParkingTime.text =
                        "$startFrom - $to - ${item.attributes!!.paidParkingTimings!!.startTime} $startAmPm ${context.getString(
                            R.string.parking_to
                        )} ${item.attributes!!.paidParkingTimings!!.endTime} $endAmPm"
                } else {
                    binding.textViewAreaName.text = item.attributes!!.areaEn
                    val days = item.attributes!!.paidParkingTimings!!.daysEn?.split("-")

                    // English day names are parsed with "EEE" and formatted again with "E", so
                    // "Saturday" becomes "Sat" under an English default locale.
                    val dateFormat = SimpleDateFormat("EEE")

                    val startDay = dateFormat.parse(days?.get(0)?.trim().toString())
                    val endDay = dateFormat.parse(days?.get(1)?.trim().toString())

                    val shortDayFormat = SimpleDateFormat("E")
                    val startFrom = shortDayFormat.format(startDay)
                    val to = shortDayFormat.format(endDay)

                    val startTime =
                        SimpleDateFormat("hh").parse(item.attributes!!.paidParkingTimings!!.startTime)
                    val endTime =
                        SimpleDateFormat("hh").parse(item.attributes!!.paidParkingTimings!!.endTime)

                    val startAmPm = getAmPmFromTime(DateUtil.formatDate(startTime, "aa"))
                    val endAmPm = getAmPmFromTime(DateUtil.formatDate(endTime, "aa"))

                    binding.textViewParkingTime.text =
                        "$startFrom - $to - ${item.attributes!!.paidParkingTimings!!.startTime} $startAmPm ${context.getString(
                            R.string.parking_to
                        )} ${item.attributes!!.paidParkingTimings!!.endTime} $endAmPm"

                }

            } else {
                // Rows without timings get a run of spaces, which also replaces text left by a
                // recycled view.
                binding.textViewParkingTime.text = "                     "
            }

            // The distance is formatted with the price decimal format and followed by the km label
            // string.
            binding.textViewDistance.text =
                DecimalFormatFactory.getPriceDecimalFormat().format(item.attributes!!.distance)
                    .toString() + context.getString(R.string.parking_km)
            setClickListeners(holder)
        } else if (binding is MaMparkingZoneRowCustomBinding) {
            // Each of the four boxes always gets the neutral grey border. Only mainContainer
            // reflects the row's state.
            binding.editTextZoneNoView1.background = getBorder()
            binding.editTextZoneNoView2.background = getBorder()
            binding.editTextZoneNoView3.background = getBorder()
            binding.editTextZoneNoView4.background = getBorder()

            // Restores the texts saved by checkZoneValidity, so a rebind after
            // notifyDataSetChanged keeps what the user typed.
            binding.editTextZoneNo1.setText(item.zoneText1)
            binding.editTextZoneNo2.setText(item.zoneText2)
            binding.editTextZoneNo3.setText(item.zoneText3)
            binding.editTextZoneNo4.setText(item.zoneText4)
            // The item is the last one here, so items.last() is the same object. A filled and
            // selected entry that is not marked isTariff is shown as invalid, unless isPreloaded
            // is set.
            if (!item.isTariff && binding.editTextZoneNo1.text.toString().isNotEmpty() && items.last().isSelected) {
                // isPreloaded shows the entry as valid once and is then cleared, so a later rebind
                // without isTariff takes the error path.
                if (items.last().isPreloaded) {
                    binding.mainContainer.background = getBorder(item.isSelected)
                    binding.textViewParkingError.visibility = View.GONE
                    items.last().isPreloaded = false
                } else {
                    // The error path clears all four boxes and attaches a fresh watcher to box 1.
                    // The previous tracked watcher is removed first, so that watcher is not
                    // doubled on box 1.
                    binding.mainContainer.background = setErrorBorder(true)
                    binding.textViewParkingError.visibility = View.VISIBLE
                    binding.editTextZoneNo1.requestFocus()
                    binding.editTextZoneNo1.text.clear()
                    binding.editTextZoneNo2.text.clear()
                    binding.editTextZoneNo3.text.clear()
                    binding.editTextZoneNo4.text.clear()
                    if (textWatcher != null)
                        binding.editTextZoneNo1.removeTextChangedListener(textWatcher)
                    binding.editTextZoneNo1.addTextChangedListener(getPlateTextWatcher(binding))
                }
            } else if (!item.isTariff && !item.isSelected) {
                // Unselected and not tariff: the boxes and their saved texts are emptied.
                // onItemClick leads to this state when it clears the entry row's flags.
                binding.mainContainer.background = getBorder(item.isSelected)
                binding.textViewParkingError.visibility = View.GONE
                binding.editTextZoneNo1.text.clear()
                binding.editTextZoneNo2.text.clear()
                binding.editTextZoneNo3.text.clear()
                binding.editTextZoneNo4.text.clear()
                item.zoneText1 = ""
                item.zoneText2 = ""
                item.zoneText3 = ""
                item.zoneText4 = ""
                setClickListeners(holder)
            } else if (item.isTariff) {
                // isTariff shows the green border through setErrorBorder(false), which also resets
                // isLastBoarder.
                binding.mainContainer.background = setErrorBorder()
                binding.textViewParkingError.visibility = View.GONE
                setClickListeners(holder)
                // Puts the caret after the text in box 4.
                binding.editTextZoneNo4.setSelection(binding.editTextZoneNo4.length());
            } else {
                // Reached when the entry is selected and not tariff but box 1 is empty: the plain
                // border, in the selected colour when selected.
                binding.mainContainer.background = getBorder(item.isSelected)
                binding.textViewParkingError.visibility = View.GONE
            }
            // The listeners are attached again on every bind, replacing the ones set on the
            // recycled views.
            addKeyListener(binding)
            setEditFocusChangeListener(binding.editTextZoneNo1, binding)
            setEditFocusChangeListener(binding.editTextZoneNo2, binding)
            setEditFocusChangeListener(binding.editTextZoneNo3, binding)
            setEditFocusChangeListener(binding.editTextZoneNo4, binding)


            // Returning false leaves the touch to the container's normal handling after the
            // keyboard is requested for box 1.
            binding.mainContainer.setOnTouchListener { _, _ ->
                Utils.showSoftKeyboard(context, binding.editTextZoneNo1)
                false
            }
            // Returning false lets box 1 still take focus and place its caret.
            binding.editTextZoneNo1.setOnTouchListener { _, _ ->
                try {
                    Utils.showSoftKeyboard(context, binding.editTextZoneNo1)
                    // Scrolls to the currently selected index. Any exception from the scroll is
                    // ignored.
                    snapHelper.scrollTo(lastItemSelectedPosition, animate = true)
                } catch (_: Exception) {

                }
                false
            }
        }
    }

    /**
     * Swaps "AM" or "PM" in the formatted marker for the localized label. Any other text,
     * including another locale's marker, gives "".
     */
    private fun getAmPmFromTime(amPm: String): String {
        if (amPm.contains("AM")) {
            return amPm.replace("AM", context.getString(R.string.am_label))
        } else if (amPm.contains("PM")) {
            return amPm.replace("PM", context.getString(R.string.pm_label))

        } else {
            return ""
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The last position is always the entry row. A one-item list therefore shows only the entry
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == items.size - 1) {
            return typeFooter
        }
        return typeRow
    }

    /**
     * Rounded border with a four_dp radius and a two_dp stroke, in the primary colour when
     * selected and grey otherwise.
     */
    fun getBorder(isSelected: Boolean = false): Drawable {
        val strokeColor = ContextCompat.getColor(
            context,
            if (isSelected) R.color.app_primary else R.color.grey_border
        )


        return Border().setRadius(context.resources.getDimension(R.dimen.four_dp).toInt())
            .setStrokeColor(strokeColor)
            .setStrokeWidth(context.resources.getDimension(R.dimen.two_dp).toInt()).create()
    }

    /**
     * The colour is text_error when true and green_status when false. As a side effect it records
     * the choice in isLastBoarder.
     */
    private fun setErrorBorder(isSelected: Boolean = false): Drawable = run {
        isLastBoarder = isSelected
        val strokeColor = ContextCompat.getColor(
            context,
            if (isSelected) R.color.text_error else R.color.green_status
        )


        Border().setRadius(context.resources.getDimension(R.dimen.four_dp).toInt())
            .setStrokeColor(strokeColor)
            .setStrokeWidth(context.resources.getDimension(R.dimen.two_dp).toInt()).create()
    }

    /**
     * Makes the entry row the selection when a box gains focus, and handles the keyboard's Next
     * action.
     */
    private fun setEditFocusChangeListener(
        editText: EditText,
        holder: MaMparkingZoneRowCustomBinding
    ) {
        editText.setOnFocusChangeListener { _, b ->
            if (b) {
                // Only the first box to gain focus changes the selection. onActionClick("") clears
                // the zone choice, and the previously selected row is redrawn as deselected.
                if (!items.last().isSelected) {
                    items.last().isSelected = true
                    onActionClick("")

                    try {
                        // Whichever branch runs, the index ends up at items.lastIndex.
                        if (lastItemSelectedPosition != -1) {
                            if (items.lastIndex != lastItemSelectedPosition) {
                                items[lastItemSelectedPosition].isSelected = false
                                notifyItemChanged(lastItemSelectedPosition)
                                lastItemSelectedPosition = items.lastIndex
                                notifyItemChanged(lastItemSelectedPosition)

                            } else {
                                lastItemSelectedPosition = items.lastIndex
                                notifyItemChanged(lastItemSelectedPosition)
                            }

                        } else {
                            lastItemSelectedPosition = items.lastIndex
                            notifyItemChanged(lastItemSelectedPosition)
                        }


                        // A full redraw after the item-level notifications, so every row picks up
                        // the new flags. Any exception in this block is ignored.
                        notifyDataSetChanged()

                    } catch (e: Exception) {
                        e.message
                    }
                }
                // The old tracked watcher is detached before a new one is attached to the box that
                // gained focus. On focus loss, only the most recently created watcher is removed.
                if (textWatcher != null) editText.removeTextChangedListener(textWatcher)
                editText.addTextChangedListener(getPlateTextWatcher(holder))
            } else editText.removeTextChangedListener(textWatcher)
        }
        // Next with all four boxes filled submits the code. Next with any box empty shows the
        // error border and reports "".
        editText.setOnEditorActionListener { _, actionid, _ ->
            if (actionid == EditorInfo.IME_ACTION_NEXT) {
                if (holder.editTextZoneNo1.text.isNotEmpty()) {
                    if (holder.editTextZoneNo2.text.isNotEmpty()) {
                        if (holder.editTextZoneNo3.text.isNotEmpty()) {
                            if (holder.editTextZoneNo4.text.isNotEmpty()) {
                                checkZoneValidity(holder)
                                return@setOnEditorActionListener true
                            } else {
                                holder.mainContainer.background = setErrorBorder(true)
                                onActionClick("")

                            }
                        } else {
                            holder.mainContainer.background = setErrorBorder(true)
                            onActionClick("")

                        }
                    } else {
                        holder.mainContainer.background = setErrorBorder(true)
                        onActionClick("")

                    }
                } else {
                    holder.mainContainer.background = setErrorBorder(true)
                    onActionClick("")

                }
                // Next is consumed in both cases. Other actions return false and get the default
                // handling.
                true
            } else {
                false
            }
        }
    }

    /**
     * Submits the typed code without validating it here. Only the fourth box is uppercased with
     * Locale.ROOT, so "a", "1", "2", "b" gives "a12B".
     */
    fun checkZoneValidity(holder: MaMparkingZoneRowCustomBinding) {
        val zoneFull =
            "${holder.editTextZoneNo1.text}${holder.editTextZoneNo2.text}${holder.editTextZoneNo3.text}${holder.editTextZoneNo4.text.toString()
                .uppercase(Locale.ROOT)}"

        val isSelected = items[items.lastIndex].isSelected
        // Saves the box texts on the last item, which onBindViewHolder restores on the next bind.
        items[items.lastIndex].zoneText1 = holder.editTextZoneNo1.text.toString()
        items[items.lastIndex].zoneText2 = holder.editTextZoneNo2.text.toString()
        items[items.lastIndex].zoneText3 = holder.editTextZoneNo3.text.toString()
        items[items.lastIndex].zoneText4 =
            holder.editTextZoneNo4.text.toString().uppercase(Locale.ROOT)



        // The keyboard is hidden before the code is reported.
        Utils.hideKeyboard(context)
        onActionClick(zoneFull)
    }


    /**
     * Builds a watcher that advances focus and submits the code once all boxes are filled. The
     * apply block makes each new watcher the tracked textWatcher.
     */
    private fun getPlateTextWatcher(holder: MaMparkingZoneRowCustomBinding): MTextWatcher =
        object : MTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                try {
                    if (holder.editTextZoneNo1.text.isNotEmpty() && holder.editTextZoneNo2.text.isNotEmpty() && holder.editTextZoneNo3.text.isNotEmpty() && holder.editTextZoneNo4.text.isNotEmpty()) {
                        // Only the tracked watcher is detached from each box before submitting, so
                        // it does not fire again when the row is rebound.
                        holder.editTextZoneNo1.removeTextChangedListener(textWatcher)
                        holder.editTextZoneNo2.removeTextChangedListener(textWatcher)
                        holder.editTextZoneNo3.removeTextChangedListener(textWatcher)
                        holder.editTextZoneNo4.removeTextChangedListener(textWatcher)
                        checkZoneValidity(holder)
                    } else if (!isLastBoarder) {
                        holder.mainContainer.background = getBorder(true)
                    }
                } catch (e: Exception) {
                    e.message
                }
            }

            // Moves focus to the next box once the edited box holds a character
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    if (s.isNotEmpty()) {
                        // Finds the edited box by comparing hashCode values with each box's text.
                        // The first matching branch wins, and box 4 has no branch, so focus stays
                        // in box 4.
                        when (s.hashCode()) {
                            holder.editTextZoneNo1.text.hashCode() -> {
                                holder.editTextZoneNo1.clearFocus()
                                holder.editTextZoneNo2.requestFocus()
                            }

                            holder.editTextZoneNo2.text.hashCode() -> {
                                holder.editTextZoneNo2.clearFocus()
                                holder.editTextZoneNo3.requestFocus()
                            }

                            holder.editTextZoneNo3.text.hashCode() -> {
                                holder.editTextZoneNo3.clearFocus()
                                holder.editTextZoneNo4.requestFocus()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.message
                }
            }
        }.apply {
            textWatcher = this
        }


    /**
     * One key listener instance is shared by all four boxes.
     */
    private fun addKeyListener(holder: MaMparkingZoneRowCustomBinding) {
        val keyListener = getKeyListener(holder)
        holder.editTextZoneNo1.setOnKeyListener(keyListener)
        holder.editTextZoneNo2.setOnKeyListener(keyListener)
        holder.editTextZoneNo3.setOnKeyListener(keyListener)
        holder.editTextZoneNo4.setOnKeyListener(keyListener)
    }

    private fun getKeyListener(holder: MaMparkingZoneRowCustomBinding): View.OnKeyListener {
        return View.OnKeyListener { view, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // Acts only on the key-down of Delete. Returning false leaves the key to the box's
                // own handling.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    updateFocusOnDeleteKeyPress(view as EditText, holder)
                }
            }
            false
        }
    }

    /**
     * Moves focus back one box; box 1 has no previous box.
     */
    private fun updateFocusOnDeleteKeyPress(
        editText: EditText,
        holder: MaMparkingZoneRowCustomBinding
    ) {
        try {
            when (editText) {
                holder.editTextZoneNo4 -> {
                    holder.editTextZoneNo4.clearFocus()
                    holder.editTextZoneNo3.requestFocus()
                    // The caret index is the length of the box being left. Leaving an empty box 4
                    // puts the caret at 0 in box 3, and an index beyond the target's length
                    // throws, which the catch ignores.
                    holder.editTextZoneNo3.setSelection(editText.length())
                }

                holder.editTextZoneNo3 -> {
                    holder.editTextZoneNo3.clearFocus()
                    holder.editTextZoneNo2.requestFocus()
                    holder.editTextZoneNo2.setSelection(editText.length())

                }

                holder.editTextZoneNo2 -> {
                    holder.editTextZoneNo2.clearFocus()
                    holder.editTextZoneNo1.requestFocus()
                    holder.editTextZoneNo1.setSelection(editText.length())

                }
                else -> {}
            }
        } catch (e: Exception) {
            e.message
        }
    }


}
