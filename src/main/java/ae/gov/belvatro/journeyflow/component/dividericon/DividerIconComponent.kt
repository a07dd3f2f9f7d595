/*
 * Shows an optional icon beside a divider line inside the component framework, and posts a click
 * event on the Otto bus when the component has an action. Construction binds the layout and sets
 * up the icon and divider from the component's properties. It then runs a dependency check with no
 * incoming data. Later dependency updates arrive through the subscribed method, which forwards
 * them to the base class only when the component declares dependencies.
 */
package ae.gov.belvatro.journeyflow.component.dividericon

import ae.gov.telvetro.utils.KeyValueParams
import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.component.BaseComponent
import ae.gov.belvatro.journeyflow.databinding.DividerIconComponentBinding
import ae.gov.belvatro.journeyflow.model.Component
import ae.gov.belvatro.journeyflow.model.ComponentCallback
import ae.gov.belvatro.journeyflow.model.DependencyDataModel
import ae.gov.belvatro.journeyflow.utils.ColorUtils
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

class DividerIconComponent(
    context: Context,
    parent: ViewGroup,
    component: Component,
    bus: Bus
) : BaseComponent(context, parent, component, bus) {
    private val componentBinding: DividerIconComponentBinding
    /**
     * Fallback divider colour, used when properties are absent or give no divider colour.
     */
    private var vDividerColor = "#e1e1e1"

    init {
        // The binding must be set before initView, which reaches the image view and divider
        // through it.
        componentBinding = bindView() as DividerIconComponentBinding
        initView()
        receiveDependencyFromComponents(null)
    }

    override fun getLayoutId(): Int {
        return R.layout.divider_icon_component
    }

    override fun setAction(hasAction: Boolean) {
        if (hasAction) {
            // Each click posts a ComponentCallback named after the component, carrying the
            // component's name and current value as its single parameter.
            componentBinding.mainView.setOnClickListener {
                val params = KeyValueParams()
                params.addParam(component.name, component.value)
                val callback = ComponentCallback()
                callback.componentName = component.name
                callback.params = params
                bus.post(callback)
            }
        }
    }

    private fun initView() {
        if (null != component.iconObj) {
            super.setIconObj(component.iconObj)
            // Rounding applies only for a positive corner radius, and missing properties count as
            // zero, so the icon keeps its default shape.
            val radius = if (null != component.properties) component.properties.cornerRadius else 0.0f
            if (radius > 0) {
                val imageView = iconView as ShapeableImageView
                imageView.shapeAppearanceModel = imageView.shapeAppearanceModel.toBuilder()
                    .setAllCorners(CornerFamily.ROUNDED, radius)
                    .build()
            }
        } else {
            componentBinding.imageView.visibility = View.GONE
        }
        setDividerColor()
    }

    val divider: View
        get() = componentBinding.div

    private fun setDividerColor() {
        // Missing properties default to showing the divider, while a hidden divider is set to GONE
        // so it takes no layout space.
        val showDivider = if (null != component.properties) component.properties.showDivider else true
        if (showDivider) {
            if (null != component.properties && null != component.properties.getvDividerColor()) {
                divider.setBackgroundColor(ColorUtils.getColor(context, component.properties.getvDividerColor()))
            } else {
                divider.setBackgroundColor(ColorUtils.getColor(context, vDividerColor))
            }
        } else {
            divider.visibility = View.GONE
        }
    }

    override fun getIconView(): ImageView {
        return componentBinding.imageView
    }

    @Subscribe
    fun receiveDependencyFromComponents(dependency: DependencyDataModel?) {
        // Called once from init with null and later by the bus, and the dependency, null or not,
        // is passed through checkComponentDependency only when the component has dependencies.
        if (hasAnyDependency()) {
            super.receiveDependencyFromComponent(checkComponentDependency(dependency))
        }
    }
}
