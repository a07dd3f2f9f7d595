/*
 * Shows a mutable list of Service entries in a RecyclerView, either as text rows or as grid cells,
 * depending on the current `type`. getItemViewType turns `type` into an ordinal, and
 * onCreateViewHolder uses it to inflate the matching layout. onBindViewHolder fills that layout
 * with the image, name, badges and a click handler. moveItem and onViewMoved reorder the same
 * `list` reference the adapter was built with, then notify the RecyclerView. Grid cells also read
 * the static edit-mode flag in GridServicesAdapter, so that state is shared across adapters.
 */
package ae.gov.telvetro.mdubai.appbase

import ae.gov.telvetro.mdubai.MDubaiTabActivity
import ae.gov.telvetro.mdubai.appbase.CategoryServicesAdaptor.Companion.TYPES
import ae.gov.telvetro.mdubai.appbase.database.roomdatabase.models.Service
import ae.gov.telvetro.mdubai.appbase.serviceaccess.business.ServicesManager
import ae.gov.telvetro.mdubai.myaccount.dashboard2.dragndrop.SwipeAndDragHelper
import ae.gov.telvetro.mdubai.myaccount.notifications.AutoSubscriptionsNotificationsManager
import ae.gov.telvetro.utils.AppPreferences
import ae.gov.telvetro.utils.Common
import ae.gov.telvetro.utils.DSGImageLoader
import ae.gov.telvetro.utils.LocalizationUtility

import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import cn.nekocode.badge.BadgeDrawable

import com.ixdemex.mdubai.R
import com.ixdemex.mdubai.databinding.GridCellCatBinding
import com.ixdemex.mdubai.databinding.ServiceRowBinding

/**
 * `type` is read on every getItemViewType call, so one value decides the layout of all rows at
 * once. `activity` may be null and is passed unchanged to ServicesManager when a row is clicked.
 */
class CategoryServicesAdaptor(
    val list: MutableList<Service>,
    var type: TYPES,
    private val activity: MDubaiTabActivity?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SwipeAndDragHelper.ActionCompletionContract {


    companion object {
        /**
         * Each entry's ordinal (0 to 3) is the Int view type that getItemViewType and
         * onCreateViewHolder exchange, so both sides stay consistent if the entries are reordered.
         */
        enum class TYPES {
            TYPE_FEATURED_LIST,
            TYPE_FEATURED_GRID,
            TYPE_OTHERS_LIST,
            TYPE_OTHERS_GRID
        }
    }




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if(viewType== TYPES.TYPE_FEATURED_GRID.ordinal|| viewType== TYPES.TYPE_OTHERS_GRID.ordinal) {
            val binding = DataBindingUtil.bind<ViewDataBinding>(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.grid_cell_cat,
                    parent,
                    false
                )
            )
            return CategoryServicesGridViewHolder(binding)
        }else if(viewType== TYPES.TYPE_FEATURED_LIST.ordinal|| viewType== TYPES.TYPE_OTHERS_LIST.ordinal) {
            val binding = DataBindingUtil.bind<ViewDataBinding>(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.service_row,
                    parent,
                    false
                )
            )
            return CateforyServicesListViewHolder(binding)
        }
        // getItemViewType only returns the four ordinals checked above, so this line is not
        // reached for view types produced by this adapter.
        return CategoryServicesGridViewHolder(null)

    }

    fun items(): List<Service> {
        return list
    }
    /**
     * Removes the item before inserting it, so `to` refers to the shortened list. For example,
     * [A,B,C,D] with moveItem(0,2) becomes [B,C,D] and then [B,C,A,D], leaving A at index 2 as
     * notifyItemMoved reports.
     */
    fun moveItem(from: Int, to: Int) {
        val item = list[from]
        list.removeAt(from)
        list.add(to, item)
        notifyItemMoved(from, to)
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = list.get(position)
        // The service is stored on the view and read back at click time, so a recycled holder
        // opens the service it currently shows rather than one bound earlier.
        holder.itemView.tag = item
        holder.itemView.setOnClickListener {
            ServicesManager.showControllerForService(holder.itemView.tag as Service,activity, "category")
        }
        val context: Context = holder.itemView.context
        if (holder is CateforyServicesListViewHolder) {
            val binding = holder.binding as ServiceRowBinding
            // Remote images go through DSGImageLoader, while local ones are looked up by name as
            // drawable resources.
            if (!item.isLocalImage) {
                DSGImageLoader.getInstance(context).displayImage(item.getImage(), binding.thumbImage)
            } else {
                // Any exception from the id lookup or getDrawable falls back to the general icon,
                // so the row never keeps a stale image from a previous bind.
                try {
                    val id = Common.getImageId(context, item.getImage())
                    binding.thumbImage.setImageDrawable(ContextCompat.getDrawable(context, id))
                } catch (e: Exception) {

                    binding.thumbImage.setImageResource(R.drawable.general)
                }
            }
            // Newlines in the name are replaced with spaces so the title stays on one line of
            // text.
            val title = item.getName().toString().replace('\n', ' ')
            binding.textViewTitle.text = title
            binding.textViewDesc.text = (item.shortDes);


            // The journey badge takes precedence over the new badge. A new service shows its badge
            // only while the preference under newServiceKey is false or absent. Every branch sets
            // both views because recycled rows may still show the previous item's badges.
            if(item.isJourney){
                binding.imageViewJourneyBadge.visibility= View.VISIBLE;
                binding.textViewNewBadge.visibility= View.GONE;
            }else if(item.isNew && !AppPreferences.getInstance(context).getBoolean(item.newServiceKey,false) ){
                binding.textViewNewBadge.visibility= View.VISIBLE;
                binding.imageViewJourneyBadge.visibility= View.GONE;
            }else{
                binding.textViewNewBadge.visibility= View.GONE;
                binding.imageViewJourneyBadge.visibility= View.GONE;
            }

            // A count of zero or less clears the badge text. A positive count, such as 3, is
            // rendered as a BadgeDrawable spannable in the text view.
            val notificationCount = AutoSubscriptionsNotificationsManager.getInstance().getNotificationsCountForService(item.serviceID)
            if (notificationCount > 0) {
                val drawable = BadgeDrawable.Builder()
                    .type(1)
                    .number(notificationCount)
                    .build()
                binding.textViewBadge.text = drawable.toSpannable()
            } else {
                binding.textViewBadge.text = null
            }
        } else if (holder is CategoryServicesGridViewHolder) {

            val binding = holder.binding as GridCellCatBinding

            binding.imageViewIcon.setTag(holder)
            if (!item.isLocalImage) {
                DSGImageLoader.getInstance(context).displayImage(item.getImage(), binding.imageViewIcon)
            } else {
                // The drawable is set only when the looked-up resource id is positive.
                val id = Common.getImageId(context, item.getImage())
                if (id > 0)
                    binding.imageViewIcon.setImageDrawable(ContextCompat.getDrawable(context, id))
            }
            binding.textViewGridIcon.text = item.getName()
            // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to avoid
            // scaling it a second time. Arabic gets the 14sp dimension and other languages get
            // 12sp.
            if (LocalizationUtility.isArabic()) {
                binding.textViewGridIcon.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    binding.textViewGridIcon.context.resources.getDimension(R.dimen.fourteen_sp)
                )
            } else {
                binding.textViewGridIcon.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    binding.textViewGridIcon.context.resources.getDimension(R.dimen.twelve_sp)
                )
            }
            binding.textViewGridIcon.setTag(holder)

            // When the shared edit-mode flag is on, every cell shows a delete button except the
            // Pay All Bills service.
            val mWobbleInEditMode = GridServicesAdapter.mWobbleInEditMode
            if (mWobbleInEditMode && item.serviceID != ae.gov.telvetro.utils.Enum.SERVICE_TYPE.SERVICE_ID_PAY_ALL_BILLS.value) {
                binding.buttonDelete.visibility = View.VISIBLE
            } else {
                binding.buttonDelete.visibility = View.GONE
            }
            val notificationCount = AutoSubscriptionsNotificationsManager.getInstance().getNotificationsCountForService(item.serviceID)
            if (notificationCount > 0) {
                val drawable = BadgeDrawable.Builder()
                    .type(1)
                    .number(notificationCount)
                    .build()
                binding.textViewBadge.text = drawable.toSpannable()
            } else {
                binding.textViewBadge.text = null
            }

            Log.e("Badge", "Badge isJourney "+item.isJourney+" : "+item.getName());

            // The same badge precedence applies as in the list row: journey first, then
            // new-and-unseen, otherwise both hidden.
            if(item.isJourney){
                binding.imageViewJourneyBadge.visibility= View.VISIBLE;
                binding.textViewNewBadge.visibility= View.GONE;
            }else if(item.isNew && !AppPreferences.getInstance(context).getBoolean(item.newServiceKey,false) ){
                binding.textViewNewBadge.visibility= View.VISIBLE;
                binding.imageViewJourneyBadge.visibility= View.GONE;
            }else{
                binding.textViewNewBadge.visibility= View.GONE;
                binding.imageViewJourneyBadge.visibility= View.GONE;
            }

        }
    }


    override fun getItemCount() = list.size
    /**
     * Returns the same value for every position, equivalent to type.ordinal.
     */
    override fun getItemViewType(position: Int): Int {
        return when (type) {
            TYPES.TYPE_FEATURED_LIST -> TYPES.TYPE_FEATURED_LIST.ordinal
            TYPES.TYPE_FEATURED_GRID -> TYPES.TYPE_FEATURED_GRID.ordinal
            TYPES.TYPE_OTHERS_LIST -> TYPES.TYPE_OTHERS_LIST.ordinal
            TYPES.TYPE_OTHERS_GRID -> TYPES.TYPE_OTHERS_GRID.ordinal
        }
    }

    /**
     * The constructor dereferences `binding` with !!, so a null binding throws before the holder
     * exists.
     */
    class CateforyServicesListViewHolder(val binding: ViewDataBinding?) : RecyclerView.ViewHolder(binding!!.root) {

    }

    class CategoryServicesGridViewHolder(val binding: ViewDataBinding?) : RecyclerView.ViewHolder(binding!!.root) {

    }

    /**
     * Drag callback from SwipeAndDragHelper, using the same remove-then-insert index rule as
     * moveItem.
     */
    override fun onViewMoved(oldPosition: Int, newPosition: Int) {
        val targetItem = list[oldPosition]
        list.removeAt(oldPosition)
        list.add(newPosition, targetItem)
        notifyItemMoved(oldPosition, newPosition)
    }

    /**
     * Swipes leave both the list and the adapter unchanged.
     */
    override fun onViewSwiped(position: Int) {

    }
}
