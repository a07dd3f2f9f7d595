/*
 * Binds each BottomSheetAction to one inflated row, setting its text, an optional text appearance
 * and colour, and an optional icon tinted with one shared colour. iconColor is filled lazily from
 * the parent's context when the first view holder is created, so a tint is present by the time any
 * row binds.
 */
package ae.gov.telvetro.mdubai.customviews.bottomsheet

import ae.gov.belvatro.journeyflow.databinding.LayoutBottomSheetRowBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.R

class BottomSheetAdapter(
    val items: ArrayList<BottomSheetAction>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Tint for every icon; a caller may set it before the first row is created, otherwise medium
     * grey from resources is used.
     */
    var iconColor: Int? = null

    val size: Int
        get() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (iconColor == null)
            iconColor = ContextCompat.getColor(parent.context, R.color.medium_grey)
        val binding: LayoutBottomSheetRowBinding =
            DataBindingUtil.inflate(inflater, R.layout.layout_bottom_sheet_row, parent, false)
        return AdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AdapterViewHolder
        val info = items[position]
        viewHolder.bind(info)
    }

    override fun getItemCount(): Int = items.size

    inner class AdapterViewHolder(private val binding: LayoutBottomSheetRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(info: BottomSheetAction) {
            binding.textView.text = info.text
            info.textAppearance?.let {
                // The appearance is applied before setTextColor, so an explicit textColor
                // overrides any colour the appearance sets.
                binding.textView.setTextAppearance(it)
            }
            info.textColor?.let {
                binding.textView.setTextColor(it)
            }
            // Hidden first because holders are recycled; a row without an icon would otherwise
            // show the previous row's image.
            binding.imageView.visibility = View.GONE
            info.icon?.let {
                //Assign the icon default tint to the drawable
                val drawable = AppCompatResources.getDrawable(binding.root.context, it)!!
                // Wrapped so that DrawableCompat can apply the tint on older API levels too.
                val wrapDrawable = DrawableCompat.wrap(drawable)
                DrawableCompat.setTint(wrapDrawable, iconColor!!)
                binding.imageView.setImageDrawable(wrapDrawable)
                binding.imageView.visibility = View.VISIBLE
            }
        }
    }

}
