package ae.gov.telvetro.utils

import ae.gov.telvetro.R

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

/**
 * The adapter of a spinner of lookup entries. The closed spinner shows the chosen entry's
 * description in the row layout (ids lbl_description, appendtxt, arrowView); the open list shows
 * each entry's drop-down description (id lbl_description1).
 *
 * An empty first record (addEmptyRecord or setPlaceHolderDescription) shows the placeholder and
 * shifts every entry's position by one; getItem gives null for it.
 */
open class LookupAdapter<T : Lookup<*>> @JvmOverloads constructor(
    private val context: Context?,
    data: List<T>? = null
) : BaseAdapter() {

    private val items = ArrayList<T>()
    private var hasEmptyRecord = false
    private var isEmptyRecordRequired = false
    private var placeHolderDescription: String? = null
    private var placeHolderColor: Int? = null
    private var defaultTextColor: ColorStateList? = null
    private var spinnerRowId = R.layout.spinner_row
    private var dropDownRowId = R.layout.layout_spinner_dropdown_row
    private var appendTxt: String? = null
    private var rotation: Float? = null
    private var showDropDown = true
    private var labelWidth: Int? = null
    private var spinnerGravity: Int? = null
    private var alignmentEnd = false

    /**
     * The colour of the chosen entry's text in the closed spinner.
     */
    var selectedItemColor: Int? = null

    init {
        data?.let { items.addAll(it) }
    }

    fun putItems(list: List<T>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Adds the empty first record. A required one is not offered again in the open list, so the
     * user can't go back to choosing nothing.
     */
    fun addEmptyRecord(isRequired: Boolean) {
        hasEmptyRecord = true
        isEmptyRecordRequired = isRequired
        notifyDataSetChanged()
    }

    fun setPlaceHolderDescription(description: String?) {
        placeHolderDescription = description
        hasEmptyRecord = true
        notifyDataSetChanged()
    }

    /**
     * A colour resource id or a colour value.
     */
    fun setPlaceHolderColor(color: Int) {
        placeHolderColor = color
    }

    fun setDefaultTextColor(color: ColorStateList?) {
        defaultTextColor = color
    }

    fun setSpinnerRowId(layoutId: Int) {
        spinnerRowId = layoutId
    }

    fun setDropDownRowId(layoutId: Int) {
        dropDownRowId = layoutId
    }

    /**
     * Text shown after the chosen entry, such as a unit.
     */
    fun setAppendTxt(text: String?) {
        appendTxt = text
    }

    /**
     * The rotation of the arrow, in degrees.
     */
    fun setRotation(degrees: Float?) {
        rotation = degrees
    }

    /**
     * Whether the closed spinner shows its arrow (null keeps it shown).
     */
    fun setShowDropDown(show: Boolean?) {
        showDropDown = show ?: true
    }

    fun setLabelWidth(width: Int) {
        labelWidth = width
    }

    fun setSpinnerGravity(gravity: Int) {
        spinnerGravity = gravity
    }

    fun setAlignmentEnd() {
        alignmentEnd = true
    }

    override fun getCount(): Int = items.size + if (hasEmptyRecord) 1 else 0

    override fun getItem(position: Int): T? {
        if (hasEmptyRecord) {
            return if (position == 0) null else items[position - 1]
        }
        return items[position]
    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context).inflate(spinnerRowId, parent, false)
        val label = view.findViewById<TextView>(R.id.lbl_description)!!
        val item = getItem(position)
        if (item == null) {
            label.text = placeHolderDescription
            placeHolderColor?.let { label.setTextColor(resolveColor(parent.context, it)) }
        } else {
            label.text = item.description
            val selected = selectedItemColor
            if (selected != null) label.setTextColor(selected) else defaultTextColor?.let { label.setTextColor(it) }
        }
        spinnerGravity?.let { label.gravity = it }
        if (alignmentEnd) label.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
        labelWidth?.let {
            val params = label.layoutParams
            params.width = it
            if (params is LinearLayout.LayoutParams) params.weight = 0f
            label.layoutParams = params
        }
        view.findViewById<TextView>(R.id.appendtxt)?.let {
            it.text = appendTxt
            it.visibility = if (appendTxt.isNullOrEmpty() || item == null) View.GONE else View.VISIBLE
        }
        view.findViewById<ImageView>(R.id.arrowView)?.let { arrow ->
            arrow.visibility = if (showDropDown) View.VISIBLE else View.GONE
            rotation?.let { arrow.rotation = it }
        }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context).inflate(dropDownRowId, parent, false)
        val label = view.findViewById<TextView>(R.id.lbl_description1)!!
        val item = getItem(position)
        if (item == null) {
            label.text = placeHolderDescription
            placeHolderColor?.let { label.setTextColor(resolveColor(parent.context, it)) }
            if (isEmptyRecordRequired) {
                view.layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                view.visibility = View.INVISIBLE
            }
        } else {
            label.text = item.dropDownDescription
            defaultTextColor?.let { label.setTextColor(it) }
        }
        if (alignmentEnd) label.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
        return view
    }

    private fun resolveColor(context: Context, color: Int): Int =
        try {
            ContextCompat.getColor(context, color)
        } catch (e: Resources.NotFoundException) {
            color
        }
}
