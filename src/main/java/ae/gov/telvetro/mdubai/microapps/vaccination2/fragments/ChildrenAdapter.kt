/*
 * Shows a list of children as RecyclerView rows built from journey-flow form components, which are
 * inflated from raw layout resources through ComponentsFactory. When the list is non-empty,
 * adapter position 0 is a header and adapter position p shows children[p - 1]. Each row gets a
 * gender icon or a Glide-loaded photo, an overdue badge, a rounded background chosen by its place
 * in the list, and a delete button. Row taps go to itemSelectedListener and delete taps go to
 * onDeleteListener. addItem, removeItem and changes to isEditing do not notify the adapter, so the
 * caller must trigger a rebind.
 */
package ae.gov.telvetro.mdubai.microapps.vaccination2.fragments

import ae.gov.telvetro.mdubai.appbase.imageutils.UserDataImage
import ae.gov.telvetro.mdubai.appbase.userdata.model.UserData
import ae.gov.telvetro.mdubai.microapps.dpfines.interfaces.Deletable
import ae.gov.telvetro.mdubai.microapps.journey.component.datalist.FactoryImp
import ae.gov.telvetro.mdubai.microapps.vaccination.model.ChildModel
import ae.gov.telvetro.utils.Common
import ae.gov.telvetro.utils.OnItemClickListener
import ae.gov.belvatro.journeyflow.component.BaseComponent
import ae.gov.belvatro.journeyflow.component.FormComponent
import ae.gov.belvatro.journeyflow.component.image.ImageComponent
import ae.gov.belvatro.journeyflow.component.stackcomponent.StackComponent
import ae.gov.belvatro.journeyflow.component.text.TextComponent
import ae.gov.belvatro.journeyflow.component.text.text1.Text1Component
import ae.gov.belvatro.journeyflow.uiutils.ComponentDataBinder
import ae.gov.belvatro.journeyflow.utils.ComponentsFactory

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixdemex.mdubai.R
import com.squareup.otto.Bus

import java.util.ArrayList

class ChildrenAdapter(val context: Context?, val children: ArrayList<UserData<ChildModel>>, val bus: Bus) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only in onBindViewHolder, so a change shows after the rows are rebound.
     */
    var isEditing = false

    /**
     * Builds a 25dp square, centred badge with the alert background and inserts it at index 2 of
     * the row stack. The margins are 10dp on the left and right. context must be non-null here, or
     * the !! throws.
     */
    private fun createBadge(parent: StackComponent): Text1Component {
        val badge = ComponentsFactory.createComponent(context, parent.view as ViewGroup, FactoryImp.inflateFormComponent(context, R.raw.text1), bus) as Text1Component
        badge.setTitle("")
        badge.setGravity(Gravity.CENTER)
        badge.setTextColor(ContextCompat.getColor(context!!, R.color.journey_white))
        badge.setWidth(Common.getDensityVal(context, 25))
        badge.setHeight(Common.getDensityVal(context, 25))
        badge.setBackgroundDrawable(ContextCompat.getDrawable(
            context, R.drawable.alert_badge
        ))
        badge.setMargin(Common.getDensityVal(context, 10),0,Common.getDensityVal(context, 10),0)
        parent.addComponent(badge,2)
        badge.setLayoutGravity(Gravity.CENTER_VERTICAL)
        return badge
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == TYPE_HEADER) {
            val stackHeader = ComponentsFactory.createComponent(context, parent, FactoryImp.inflateFormComponent(context, R.raw.header2), bus) as StackComponent
            val title = stackHeader.findComponentById<BaseComponent>("header")
            title?.setTitle(context?.getString(R.string.lbl_children)!!.toUpperCase())
            return HeaderViewHolder(stackHeader)
        }

        val stackItem = ComponentsFactory.createComponent(
            context, parent,
            FactoryImp.inflateFormComponent(
                context, R.raw.image_text4_chevron
            ),
            bus
        ) as StackComponent

        // Registered once per holder. It reads the tag set in onBindViewHolder, so the listener
        // receives the index into children, not the adapter position.
        stackItem.view.setOnClickListener {
            if (itemSelectedListener != null) {
                val position = stackItem.view.tag as Int
                itemSelectedListener?.onItemClick(position)
            }
        }
        return ItemViewHolder(stackItem, createBadge(stackItem))
    }

    /**
     * The header row exists only when there is at least one child. For example, 3 children give 4
     * rows, and no children give 0 rows with no header.
     */
    override fun getItemCount(): Int {
        if (children.size == 0) {
            return 0
        }
        return children.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, p: Int) {
        if(holder is ItemViewHolder){
            // the first row is the header
            val position = p - 1
            val child = children[position]
            holder.component as StackComponent
            holder.body.updateData(child.body as ComponentDataBinder?)
            holder.imageLeft.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.component.view.context,
                    if (child.body?.isMale == true) R.drawable.ic_child else R.drawable.ic_girl
                )
            )
            // In Delete mode the stack component presents its remove affordance.
            holder.component.setEditing(if (isEditing) StackComponent.MODE.Delete else StackComponent.MODE.None)

            // Picks the card shape by place in the list. For example, with 3 children, p = 1 gets
            // the top shape, p = 3 the bottom shape and p = 2 a flat colour. A lone child gets the
            // fully rounded card.
            if (children.size == 1) { //single child
                holder.component.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        holder.component.view.context, R.drawable.cardview_primary_background
                    )
                )
            } else {
                if (p == 1) { // top child
                    holder.component.setBackgroundDrawable(
                        ContextCompat.getDrawable(
                            holder.component.view.context, R.drawable.cardview_primary_background_semi_top
                        )
                    )
                } else {
                    if (p == children.size) { //bottom child
                        holder.component.setBackgroundDrawable(
                            ContextCompat.getDrawable(
                                holder.component.view.context, R.drawable.cardview_primary_background_semi_bottom
                            )
                        )

                    } else { //middle child
                        // If context is null the colour falls back to 0.
                        holder.component.setBackgroundColor(context?.resources?.getColor(R.color.journey_group_main_color_primary) ?: 0)
                    }
                }
            }
            // Stores the children index for the row click listener set up in onCreateViewHolder.
            holder.component.view.tag = position
            holder.component.findComponentById<FormComponent>("btnRemove")?.view?.apply {
                setOnClickListener {
                    if (onDeleteListener != null) {
                        // Unlike the row click, onDelete receives the adapter position p, which
                        // includes the header offset.
                        onDeleteListener!!.onDelete(child,p)
                    }
                }
            }
            // The badge is shown only for a count above zero. Because holders are recycled, the
            // else branch hides a badge left over from a previous child.
            if (child.body?.overdueCount != null && child.body?.overdueCount!!>0){
                holder.badge.setTitle(child.body?.overdueCount.toString())
                holder.badge.visibility = View.VISIBLE
            }else{
                holder.badge.visibility = View.GONE
            }
            // Without an imageID, the gender drawable set above stays in place. With one, the
            // photo is requested at 100x100 and cropped to a circle.
            if (child.body?.imageID != null) {
                Glide
                    .with(context!!)
                    .load(UserDataImage(child.body?.imageID!!))
                    .apply(RequestOptions().override(100, 100)).circleCrop()
                    .into(holder.imageLeft.imageView())
            }

        }

    }

    /**
     * Inserts at the front, so the new child appears at adapter position 1 after the caller
     * notifies the adapter.
     */
    fun addItem(child: UserData<ChildModel>) {
        children.add(0, child)
    }

    /**
     * Removes the first element equal to selectedChild. Nothing happens if it is absent.
     */
    fun removeItem(selectedChild: UserData<ChildModel>) {
        children.remove(selectedChild)
    }

    /**
     * position is an index into children, not an adapter position, so callers using adapter
     * positions must subtract 1.
     */
    fun getItem(position: Int): UserData<ChildModel> {
        return children[position]
    }

    fun isEmpty(): Boolean {
        return children.size == 0
    }

    var itemSelectedListener: OnItemClickListener? = null
    companion object  {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }
    var onDeleteListener: Deletable<UserData<ChildModel>>? = null

    /**
     * The casts and lookups run at construction, so the layout must contain components with ids
     * imgLeft and body of the expected types, or construction throws.
     */
    class ItemViewHolder( val component:FormComponent, val badge: Text1Component) : RecyclerView.ViewHolder(component.view)  {
        var imageLeft: ImageComponent =
            (component as StackComponent).findComponentById<FormComponent>("imgLeft") as ImageComponent
        var body: TextComponent =
            (component as StackComponent).findComponentById<FormComponent>("body") as TextComponent
        var btnRemove: ImageComponent? =
            (component as StackComponent).findComponentById("btnRemove") as ImageComponent?
    }

    class HeaderViewHolder(val component:FormComponent) : RecyclerView.ViewHolder(component.view)  {
        init {
            component as StackComponent
        }
    }

    /**
     * Only adapter position 0 is the header. getItemCount returns 0 for an empty list, so no
     * header is requested then.
     */
    override fun getItemViewType(position: Int): Int {
        if(position==0) return TYPE_HEADER
        return  TYPE_ITEM
    }

}
