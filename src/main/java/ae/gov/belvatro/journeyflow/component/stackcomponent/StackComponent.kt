package ae.gov.belvatro.journeyflow.component.stackcomponent

import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.component.BaseComponent
import ae.gov.belvatro.journeyflow.component.FormComponent
import ae.gov.belvatro.journeyflow.component.stackcomponent.variants.Variant
import ae.gov.belvatro.journeyflow.component.stackcomponent.variants.VariantFactoryImp
import ae.gov.belvatro.journeyflow.component.stackcomponent.variants.model.VariantInfoModel
import ae.gov.belvatro.journeyflow.component.stackcomponent.variants.model.VariantModel
import ae.gov.belvatro.journeyflow.model.Component
import ae.gov.belvatro.journeyflow.utils.ComponentsFactory
import ae.gov.telvetro.ui.form.FormField

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.squareup.otto.Bus

/**
 * A stack: its inner components (the model's components), built by ComponentsFactory and laid out
 * by the variant its vId names (VariantFactoryImp); without one they stand in a column. Each inner
 * component is one of its formFields, so the screen reads their values as its own (a stack in a
 * stack too). A stack that is an action is sent like a button when tapped.
 */
class StackComponent(context: Context, parent: ViewGroup?, component: Component, bus: Bus) :
    BaseComponent(context, parent, component, bus) {

    enum class MODE { None, Delete }

    private val container = LinearLayout(context)
    private val models = ArrayList<VariantModel>()
    private val variant: Variant? = VariantFactoryImp.getVariant(component.getvId())

    init {
        (view as FrameLayout).addView(container, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        container.orientation = LinearLayout.VERTICAL
        showData()
    }

    override fun getLayoutId(): Int = R.layout.stack_component

    private fun showData() {
        // Inner components built before (a reload) stop hearing the journey's bus.
        models.forEach {
            try {
                bus.unregister(it.formComponent)
            } catch (e: IllegalArgumentException) {
                // never registered
            }
        }
        container.removeAllViews()
        models.clear()
        formFields.clear()
        component.components?.forEachIndexed { index, inner ->
            val formComponent: FormComponent? = ComponentsFactory.createComponent(context, container, inner, bus)
            if (formComponent != null) {
                val params = variant?.getLayoutParams(context, index, inner)
                    ?: LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                models.add(VariantModel(inner, formComponent, params).apply { orderInVariant = index })
                formFields.add(formComponent)
            }
        }
        if (variant != null) {
            variant.apply(this, container, models)
        } else {
            models.forEach { container.addView(it.formComponent.view, it.params) }
        }
        if (component.action) {
            view.setOnClickListener { submit() }
        }
    }

    /** Tells the screen, through the journey's bus, the variant laid out here. */
    fun postVariantInfo(info: VariantInfoModel) {
        postEvent(info)
    }

    /**
     * The inner component (here or in an inner stack) whose cid, or else name, is the id.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : FormField> findComponentById(id: String): T? {
        for (model in models) {
            if (id == model.innerComponent.cId || id == model.innerComponent.name) {
                return model.formComponent as T
            }
            val inner = (model.formComponent as? StackComponent)?.findComponentById<T>(id)
            if (inner != null) return inner
        }
        return null
    }

    /** Puts a component built elsewhere among the inner components, at the index. */
    fun addComponent(formComponent: FormComponent, index: Int) {
        (formComponent.view.parent as? ViewGroup)?.removeView(formComponent.view)
        container.addView(formComponent.view, minOf(index, container.childCount))
        formFields.add(minOf(index, formFields.size), formComponent)
    }

    /**
     * In Delete mode the inner components whose cid is "btnRemove" (a row's remove button) show;
     * otherwise they are hidden.
     */
    fun setEditing(mode: MODE) {
        findComponentById<FormField>("btnRemove")?.view?.visibility =
            if (mode == MODE.Delete) View.VISIBLE else View.GONE
    }

    override fun updateComponent(component: Component) {
        super.updateComponent(component)
        showData()
    }
}
