package ae.gov.belvatro.journeyflow.component.iconlisting

import ae.gov.telvetro.utils.Common
import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.component.BaseComponent
import ae.gov.belvatro.journeyflow.component.iconlisting.model.IconListingModel
import ae.gov.belvatro.journeyflow.component.iconlisting.model.Iconitem
import ae.gov.belvatro.journeyflow.databinding.IconlistComponentBinding
import ae.gov.belvatro.journeyflow.model.Component
import ae.gov.belvatro.journeyflow.model.DependencyDataModel
import ae.gov.belvatro.journeyflow.utils.ComponentUtils

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.google.gson.Gson
import com.squareup.otto.Bus

/**
 * A row of icons ("icon_listing") from the component's data (IconListingModel): its title over
 * the icons, each with its title, background and tint colours and, while it has requests, a badge
 * with their number. An icon that is an action sends its value under its name (else the
 * component's) to the server, which moves the journey on.
 */
class IconListingComponent(context: Context, parent: ViewGroup, component: Component, bus: Bus) :
    BaseComponent(context, parent, component, bus) {

    private val binding: IconlistComponentBinding = DataBindingUtil.bind(view)!!

    init {
        val gson = Gson()
        val model = component.data?.let { gson.fromJson(gson.toJson(it), IconListingModel::class.java) }
        val title = model?.title ?: component.title
        binding.textViewTitle.text = title ?: ""
        binding.textViewTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        model?.iconitems?.forEach { addItem(it) }
    }

    override fun getLayoutId(): Int {
        return R.layout.iconlist_component
    }

    private fun addItem(item: Iconitem) {
        val itemView = LayoutInflater.from(context).inflate(R.layout.iconlist_item, binding.iconsContainer, false)
        val icon = itemView.findViewById<ImageView>(R.id.imageViewIcon)
        val title = itemView.findViewById<TextView>(R.id.textViewTitle)
        val badge = itemView.findViewById<TextView>(R.id.textViewBadge)

        // Gson leaves a missing icon null, whatever the model declares.
        val iconName: String? = item.icon
        val iconId = if (iconName.isNullOrEmpty()) -1 else Common.getImageId(context, iconName)
        if (iconId != -1 && iconId != 0) icon.setImageResource(iconId)
        item.backgroundColor?.let { icon.setBackgroundColor(getColor(it)) }
        item.tintColor?.let { icon.imageTintList = ColorStateList.valueOf(getColor(it)) }

        val titleObj = item.titleObj
        if (titleObj != null) {
            setComponentTextObj(titleObj, title)
        } else {
            title.text = item.title
            item.textAppearance?.let { setTextAppearance(context, it, title) }
        }

        if (item.requests > 0) {
            badge.text = item.requests.toString()
            badge.visibility = View.VISIBLE
            item.badgeColor?.let { badge.setBackgroundColor(getColor(it)) }
        }

        if (item.action) {
            itemView.setOnClickListener {
                ComponentUtils.sendParamsToServer(bus, item.name ?: component.name, item.value,
                    component.isSkipValidation, DependencyDataModel())
            }
        }
        binding.iconsContainer.addView(itemView)
    }
}
