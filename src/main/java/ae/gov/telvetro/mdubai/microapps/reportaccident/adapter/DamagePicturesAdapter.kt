/*
 * Shows damage pictures as fixed-size thumbnails, and the last entry in items acts as an
 * add-picture slot rather than a real picture. The adapter never edits items itself. Taps on the
 * add slot or on a delete icon go to callback as (add, remove, index) flags, so the owner must
 * change items and refresh the adapter for a change to appear. When showAddOption is false,
 * getItemCount hides that trailing entry, so the add tap can never fire.
 */
package ae.gov.telvetro.mdubai.microapps.reportaccident.adapter

import ae.gov.telvetro.mdubai.microapps.bills.dewa.viewholders.GenericViewHolder
import ae.gov.telvetro.mdubai.microapps.reportaccident.models.DamagePicture
import ae.gov.telvetro.utils.Utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.DamagePictureRowBinding

class DamagePicturesAdapter(
    val context: Context,
    val items: MutableList<DamagePicture>,
    private val showDeleteOption: Boolean = true,
    private val showAddOption: Boolean = true,
    val callback: (addImage: Boolean, removeImage: Boolean, index: Int) -> Unit
) : RecyclerView.Adapter<GenericViewHolder<DamagePictureRowBinding>>() {

    private var width: Double = 52.toDouble()
    private var height: Double = 52.toDouble()

    private val maxDamagePictures = 4

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GenericViewHolder<DamagePictureRowBinding> {
        val binding = DataBindingUtil.bind<DamagePictureRowBinding>(
            LayoutInflater.from(
                context
            ).inflate(R.layout.damage_picture_row, parent, false)
        )
        val holder = GenericViewHolder(binding!!)

        binding.llMain.setOnClickListener {
            // The add request fires only on the last index and only while items.size is at most 4.
            // With three pictures plus the slot, size is 4 and tapping index 3 asks for an image;
            // at size 5 the tap is ignored.
            if (holder.bindingAdapterPosition == items.size - 1 && items.size <= maxDamagePictures) {
                callback(
                    true,
                    false,
                    holder.bindingAdapterPosition
                )
            }
        }

        binding.imageViewDelete.setOnClickListener {

            callback(
                false,
                true,
                holder.bindingAdapterPosition
            )
        }

        return holder
    }

    override fun onBindViewHolder(
        holder: GenericViewHolder<DamagePictureRowBinding>,
        position: Int
    ) {

        // Cleared first because a recycled holder that last showed the add slot would otherwise
        // keep its dotted background.
        holder.binding.imageView.background = null
        var selWidth = height
        // The container is 10 dp wider and 4 dp taller than the image. With height 52 it becomes
        // 62 by 56 dp before conversion to pixels.
        holder.binding.llMain.layoutParams.width = Utils.dpToPx(height + 10)
        holder.binding.llMain.layoutParams.height = Utils.dpToPx(height + 4)
        // Delete is hidden on the last index because that entry is the slot; showDeleteOption
        // below can hide it on every row.
        holder.binding.imageViewDelete.visibility =
            if (position == items.size - 1) View.GONE else View.VISIBLE

        // The last item is the "add picture" slot when adding is enabled
        if (showAddOption && position == items.size - 1) {
            holder.binding.imageView.setImageResource(R.drawable.ic_camera_add)
            holder.binding.imageView.background =
                ContextCompat.getDrawable(context, R.drawable.dotted_bg)
        } else {
            holder.binding.imageView.setImageURI(items[position].uri)
            selWidth = width
        }

        holder.binding.imageView.layoutParams.width = Utils.dpToPx(selWidth)
        holder.binding.imageView.layoutParams.height = Utils.dpToPx(height)

        if (!showDeleteOption) holder.binding.imageViewDelete.visibility = View.GONE
    }

    override fun getItemCount(): Int {
        // Three pictures plus the slot give 4 items; with adding off the count is 3, so the slot
        // is never bound.
        return items.size - if (!showAddOption) 1 else 0
    }
}
