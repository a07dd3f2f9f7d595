package ae.gov.telvetro.mdubai.myaccount.dashboard2.widget.dashboardtile

import ae.gov.belvatro.journeyflow.model.Component

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.ixdemex.mdubai.databinding.DashboardIconTitleComponentBinding

/**
 * The content of a dashboard tile, built from the component the server answered for it: one row a
 * sub-component, with its icon (a drawable of that name), title, detail and value. A row whose
 * component is an action is tappable and hands its component to onRowClick. A tile component
 * without sub-components gives an empty componentsContainer, which the dashboard takes as nothing
 * to show.
 */
open class DashboardComponent(
    context: Context,
    val component: Component,
    private val onRowClick: (Component) -> Unit
) {

    val view: View

    var componentsContainer: ViewGroup? = null
        private set

    init {
        val container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL
        container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val inflater = LayoutInflater.from(context)
        component.components?.forEach { row ->
            container.addView(createRow(inflater, container, row))
        }
        componentsContainer = container
        view = container
    }

    private fun createRow(inflater: LayoutInflater, parent: ViewGroup, row: Component): View {
        val binding = DashboardIconTitleComponentBinding.inflate(inflater, parent, false)
        binding.textViewTitle.text = row.title
        setOptionalText(binding.textViewDetail, row.detail)
        setOptionalText(binding.textViewValue, row.value)
        val context = parent.context
        val icon = if (TextUtils.isEmpty(row.icon)) 0 else context.resources.getIdentifier(row.icon, "drawable", context.packageName)
        if (icon != 0) {
            binding.imageViewIcon.setImageResource(icon)
            binding.imageViewIcon.visibility = View.VISIBLE
        } else {
            binding.imageViewIcon.visibility = View.GONE
        }
        if (row.action) {
            binding.root.isClickable = true
            binding.root.setOnClickListener { onRowClick(row) }
        }
        return binding.root
    }

    private fun setOptionalText(view: android.widget.TextView, text: String?) {
        view.text = text
        view.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
    }
}
