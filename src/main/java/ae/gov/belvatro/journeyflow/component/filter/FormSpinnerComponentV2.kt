/*
 * Spinner form component that puts its own row and dropdown layouts, colors and dropdown-arrow
 * state on top of FormSpinnerComponent. After the base view is built, onViewCreated hides the
 * title row when there is no title and shows, hides or tints a horizontal divider from the
 * component properties. A selection first goes through the base performAction and is then
 * submitted on the Otto bus. Component updates and reloads refresh the spinner adapter.
 */
package ae.gov.belvatro.journeyflow.component.filter

import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.business.JourneyConfig
import ae.gov.belvatro.journeyflow.model.Component
import ae.gov.belvatro.journeyflow.model.DataType
import ae.gov.belvatro.journeyflow.model.DependencyDataModel
import ae.gov.belvatro.journeyflow.utils.ColorUtils
import ae.gov.belvatro.journeyflow.utils.ComponentUtils

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

class FormSpinnerComponentV2(
        context: Context,
        parent: ViewGroup,
        component: Component,
        val bus: Bus,
        resLayoutId: Int
) : FormSpinnerComponent(context, parent, component, bus, resLayoutId) {

    /**
     * Runs after super so the looked-up views already exist in this.view; each lookup is
     * null-checked so a layout without that id is simply skipped.
     */
    override fun onViewCreated(component: Component) {
        super.onViewCreated(component)
        var view: View? = this.view.findViewById(R.id.nameParent)
        if (view != null) {
            view.visibility = if (TextUtils.isEmpty(component.title)) View.GONE else View.VISIBLE
        }
        var divider: ImageView? = this.view.findViewById(R.id.divider_h)
        if (divider != null) {
            // Divider rules: null properties or null vDivider give GONE, true shows it and false
            // hides it. The color is applied whenever vDividerColor is set, even on a hidden
            // divider; for example vDivider=false with a color leaves a tinted but GONE divider.
            if (component.properties != null && component.properties.getvDivider() != null) {
                divider.visibility = if (component.properties.getvDivider()) View.VISIBLE else View.GONE

                if(component.properties.getvDividerColor()!=null){
                    divider.setBackgroundColor(
                            ColorUtils.getColor(
                                    divider.context,
                                    component.properties.getvDividerColor()!!
                            )
                    )
                }
            } else {
                divider.visibility = View.GONE
            }
        }

    }

    /**
     * The placeholder text uses the text_link color in place of the base color.
     */
    override fun getPlaceHolderColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.text_link)
    }

    /**
     * Wraps the single unselected color so that every view state gets the same tint.
     */
    override fun getUnselectedColorList(context: Context): ColorStateList {
        return ColorStateList.valueOf(getUnselectedColor(context))
    }
    override fun getLayoutDropDown():Int{
        return R.layout.layout_spinner_dropdown_row_v2
    }
    override fun getLayoutResid():Int{
        return R.layout.spinner_row_v2
    }

    /**
     * The base handling runs first. The component's current name, value, data and skip-validation
     * flag are then sent with the dependency model through ComponentUtils.submitWithParams on this
     * bus.
     */
    override fun performAction(
            component: Component,
            filterDataModel: DependencyDataModel
    ) {
        super.performAction(component, filterDataModel)
        ComponentUtils.submitWithParams(
                bus,
                component.name,
                component.value,
                component.data,
                component.isSkipValidation,
                filterDataModel, component
        )
    }

    override fun getLookUpDataType(): DataType {
        return DataType.FORM_PICKER_LOOKUP_V2
    }

    @Subscribe
    override fun setJourneyConfig(journeyConfig: JourneyConfig) {
        super.setJourneyConfig(journeyConfig)
    }

    @Subscribe
    override fun getAppCompatActivity(appCompatActivity: AppCompatActivity) {
        super.getAppCompatActivity(appCompatActivity)
    }


    @Subscribe
    override fun receiveDependencyFromComponents(dataModel: DependencyDataModel) {
        super.receiveDependencyFromComponents(dataModel)
    }

    /**
     * Refreshes the adapter after the base update so the spinner rows redraw; this is skipped
     * while no adapter exists.
     */
    override fun updateComponent(component: Component) {
        super.updateComponent(component)
        if (adapter != null) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun reloadComponent() {
        super.reloadComponent()
        if (adapter != null) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The value reported through getRotation. It stays 0 until rotateDropDownImage sets it.
     */
    var rotations = 0f
    /**
     * What getShowArrow reports; it is true unless setShowArrow(false) is called.
     */
    var showDropdown = true
    override fun getRotation(): Float {
        return this.rotations
    }
    fun rotateDropDownImage(rotate: Float) {
        this.rotations = rotate
    }

    override fun getShowArrow(): Boolean {
        return this.showDropdown
    }

    fun setShowArrow( show: Boolean) {
        this.showDropdown = show
    }


}
