/*
 * Shows a list of PopupUIAction rows in a RecyclerView, each inflated from a data-bound row
 * layout. The first onCreateViewHolder fills iconColor if the caller left it null. bind then sets
 * the row text, an optional text appearance and color, and an optional icon tinted with iconColor.
 * The adapter keeps the caller's list itself and does not copy it.
 */
package ae.gov.belvatro.journeyflow.customviews.popupui

import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.databinding.LayoutBottomSheetRowBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

class PopupUIAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list object, so later changes to it show once the adapter is notified.
     */
    val items: ArrayList<PopupUIAction>

    /**
     * Tint for every row icon. If it is still null, the first onCreateViewHolder sets it from
     * R.color.common_google_signin_btn_text_dark, so set it before the list is attached to use
     * another color.
     */
    var iconColor : Int? = null

    val size: Int
        get() = items.size

    constructor(items: ArrayList<PopupUIAction>) : super() {
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        if(iconColor == null){
            iconColor = ContextCompat.getColor(parent.context,R.color.common_google_signin_btn_text_dark)
        }
        val binding = DataBindingUtil.inflate<LayoutBottomSheetRowBinding>(layoutInflater, R.layout.layout_bottom_sheet_row, parent, false)
        return AdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates AdapterViewHolder.
        val adapterViewHolder = holder as AdapterViewHolder
        adapterViewHolder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class AdapterViewHolder(private val binding: LayoutBottomSheetRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(info: PopupUIAction) {

            binding.textView.text = info.text

            // The appearance is applied before textColor, so an explicit textColor overrides any
            // color the style carries.
            if (info.textAppearance != null) {
                binding.textView.setTextAppearance(info.textAppearance!!)
            }

            if(info.textColor != null)
                binding.textView.setTextColor(info.textColor!!)

            // The view is hidden first because holders are recycled, and a row without an icon
            // would otherwise show the image of an earlier row.
            binding.imageView.visibility = View.GONE
            if (info.icon != null) {
                val icon = AppCompatResources.getDrawable(binding.root.context, info.icon!!)
                val wrappedDrawable = DrawableCompat.wrap(
                    icon!!
                )
                // iconColor is non-null here because onCreateViewHolder always sets it before any
                // bind.
                DrawableCompat.setTint(wrappedDrawable, iconColor!!)
                binding.imageView.setImageDrawable(wrappedDrawable)
                binding.imageView.visibility = View.VISIBLE
            }
        }
    }
}
