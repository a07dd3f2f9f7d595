package ae.gov.belvatro.journeyflow.component.eventscomponent

import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.model.KeyValueOptions

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * The filter chips of an events component, one per option of its filter. A tap checks the
 * chip: the only one checked, or (several allowed) toggled, the "All" option (value "0")
 * unchecking the others and any other unchecking "All". The options are then handed on.
 */
class EventsFilterAdapter(
    private val context: Context,
    private val options: ArrayList<KeyValueOptions>,
    private val isMultiple: Boolean,
    private val onSelectionChanged: (ArrayList<KeyValueOptions>) -> Unit
) : RecyclerView.Adapter<EventsFilterAdapter.ViewHolder>() {

    class ViewHolder(val chip: TextView) : RecyclerView.ViewHolder(chip)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val chip = TextView(context)
        val padding = context.resources.getDimensionPixelSize(R.dimen.spacer_2)
        chip.setPadding(padding * 2, padding, padding * 2, padding)
        chip.gravity = Gravity.CENTER
        val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.marginEnd = padding
        chip.layoutParams = params
        return ViewHolder(chip)
    }

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = options[position]
        holder.chip.text = option.key
        holder.chip.isSelected = option.isChecked
        holder.chip.setBackgroundColor(ContextCompat.getColor(context,
            if (option.isChecked) R.color.journey_text_primary else R.color.journey_white))
        holder.chip.setTextColor(ContextCompat.getColor(context,
            if (option.isChecked) R.color.journey_white else R.color.journey_text_primary))
        holder.chip.setOnClickListener { select(option) }
    }

    private fun select(option: KeyValueOptions) {
        if (!isMultiple) {
            for (each in options) each.isChecked = each === option
        } else if (isAll(option)) {
            for (each in options) each.isChecked = each === option
        } else {
            option.isChecked = !option.isChecked
            for (each in options) if (isAll(each)) each.isChecked = false
        }
        notifyDataSetChanged()
        onSelectionChanged(options)
    }

    /** Every chip unchecked but the "All" one, which is checked. */
    fun clearFilter() {
        for (each in options) each.isChecked = isAll(each)
    }

    private fun isAll(option: KeyValueOptions) = option.value == "0"
}
