package ae.gov.belvatro.journeyflow.component.amenity

import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.component.BaseComponent
import ae.gov.belvatro.journeyflow.component.amenity.model.AmenityModel
import ae.gov.belvatro.journeyflow.component.form.FormResponse
import ae.gov.belvatro.journeyflow.databinding.AmenityComponentBinding
import ae.gov.belvatro.journeyflow.model.Component
import ae.gov.telvetro.ui.form.FormValidator

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import com.google.gson.Gson
import com.squareup.otto.Bus

/**
 * The amenities of a place ("amenity"): the model in the component's data gives the title, detail
 * and a check box per amenity item (those selected checked); past its collapse limit the items
 * stay hidden until its sub-detail ("show all") is tapped. The chosen items' values are sent as a
 * list under the component's name and passed on to the components that depend on it; a required
 * one with none chosen is refused with the component's message.
 */
class AmenityComponent(context: Context, parent: ViewGroup, component: Component, bus: Bus) :
    BaseComponent(context, parent, component, bus), FormResponse, FormValidator {

    private val binding: AmenityComponentBinding = bindView()
    private val model: AmenityModel? = component.data?.let { Gson().run { fromJson(toJson(it), AmenityModel::class.java) } }

    init {
        model?.titleObj?.let { setComponentTextObj(it, binding.title) } ?: binding.title.setText(model?.title ?: component.title ?: "")
        model?.detailOb?.let { setComponentTextObj(it, binding.detail) } ?: binding.detail.setVisibility(View.GONE)
        val items = model?.getamenitylist() ?: arrayListOf()
        val limit = model?.collapse_limit ?: 0
        items.forEachIndexed { index, item ->
            val box = CheckBox(context)
            box.text = item.name
            box.isChecked = item.isSelected
            box.setOnCheckedChangeListener { _, checked ->
                item.isSelected = checked
                sendParamsToDependents(chosenValues())
            }
            if (limit in 1..index) box.visibility = View.GONE
            binding.container.addView(box)
        }
        if (limit > 0 && items.size > limit) {
            model?.subDetailOb?.let { setComponentTextObj(it, binding.more) }
            binding.more.setOnClickListener {
                for (i in 0 until binding.container.childCount) binding.container.getChildAt(i).visibility = View.VISIBLE
                binding.more.visibility = View.GONE
            }
        } else {
            binding.more.visibility = View.GONE
        }
    }

    private fun chosenValues(): List<String?> = model?.getamenitylist()?.filter { it.isSelected }?.map { it.value } ?: listOf()

    override fun validate(): List<String> {
        if (component.isRequired && chosenValues().isEmpty()) {
            return listOf(requiredMessage)
        }
        return listOf()
    }

    override fun getFormName(): String? = component.name

    override fun getFormValue(): Any = chosenValues()

    override fun getLayoutId(): Int = R.layout.amenity_component

    override fun getTitleView(): TextView = binding.title
}
