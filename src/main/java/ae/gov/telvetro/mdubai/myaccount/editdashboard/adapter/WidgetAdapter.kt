package ae.gov.telvetro.mdubai.myaccount.editdashboard.adapter

import ae.gov.telvetro.mdubai.myaccount.editdashboard.callback.GestureCallbacks
import ae.gov.telvetro.mdubai.myaccount.editdashboard.model.Item
import ae.gov.telvetro.utils.LocalizationUtility

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.databinding.EditDashboardBinding

/**
 * The widgets of the dashboard, one row each with its name, description and a switch that turns it
 * on or off; the handle starts a drag. The rows keep the order the user drags them into, which
 * getUpdatedItems gives back.
 */
class WidgetAdapter(items: List<Item>, private val callbacks: GestureCallbacks) : RecyclerView.Adapter<WidgetAdapter.ViewHolder>() {

    private val items = items.toMutableList()

    class ViewHolder(val binding: EditDashboardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(EditDashboardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val widget = items[position].widget
        val binding = holder.binding
        val arabic = widget?.nameAR
        binding.textViewTitle.text = if (LocalizationUtility.isArabic() && !TextUtils.isEmpty(arabic)) arabic else widget?.nameEN
        binding.textViewDetail.text = widget?.detail
        binding.textViewDetail.visibility = if (TextUtils.isEmpty(widget?.detail)) View.GONE else View.VISIBLE
        binding.switchEnabled.setOnCheckedChangeListener(null)
        binding.switchEnabled.isChecked = widget?.isEnabled == true
        binding.switchEnabled.isEnabled = widget != null
        binding.switchEnabled.setOnCheckedChangeListener { _, checked -> widget?.isEnabled = checked }
        binding.imageViewDrag.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                callbacks.onStartDrag(holder)
            }
            false
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Moves the row at fromPosition to toPosition; false when either is outside the list.
     */
    fun onItemMoved(fromPosition: Int, toPosition: Int): Boolean {
        if (fromPosition !in items.indices || toPosition !in items.indices) {
            return false
        }
        items.add(toPosition, items.removeAt(fromPosition))
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    fun getUpdatedItems(): List<Item> = items.toList()
}
