/*
 * Renders an icon button that opens a bottom sheet listing the component's actions when tapped,
 * and reports the chosen one over an Otto bus. The host activity arrives through a bus
 * subscription and must be received before the first tap. An option whose value matches the delete
 * marker posts that action's messages. Any other option except cancel posts a ComponentCallback
 * carrying the action's name and value plus the component's params.
 */
package ae.gov.belvatro.journeyflow.component.optionbutton

import ae.gov.telvetro.utils.Common
import ae.gov.telvetro.utils.KeyValueParams
import ae.gov.telvetro.utils.Utils
import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.component.BaseComponent
import ae.gov.belvatro.journeyflow.customviews.popupui.RecyclerItemClickListener
import ae.gov.telvetro.mdubai.customviews.bottomsheet.BottomSheetType
import ae.gov.belvatro.journeyflow.databinding.OptionbuttonComponentBinding
import ae.gov.belvatro.journeyflow.model.Component
import ae.gov.belvatro.journeyflow.model.ComponentCallback

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

class OptionButtonComponent(
    context: Context,
    val parent: ViewGroup,
    component: Component,
    bus: Bus
) :
    BaseComponent(
        context,
        parent,
        component,
        bus
    ) {
    /**
     * Set only by the bus subscription below; a tap before it arrives throws
     * UninitializedPropertyAccessException when the sheet is built.
     */
    protected lateinit var appCompatActivity: AppCompatActivity
    private var binding: OptionbuttonComponentBinding
    /**
     * Option values are compared with these two markers ignoring case, so an option valued
     * "CANCEL" also posts nothing.
     */
    val deleteValue = "startDelete"
    val cancelValue = "Cancel"


    init {
        // Binds the view inflated for getLayoutId(); the non-null assertion and the cast fail if
        // that layout is not the optionbutton data-binding layout.
        binding = DataBindingUtil.bind<ViewDataBinding>(view)!! as OptionbuttonComponentBinding
        initViews()
    }

    override fun getLayoutId(): Int {
        return R.layout.optionbutton_component
    }

    @Subscribe
    fun getAppCompatActivity(appCompatActivity: AppCompatActivity) {
        this.appCompatActivity = appCompatActivity
    }

    private fun initViews() {
        component.iconObj?.icon?.let { icon ->
            val resId = Common.getImageId(context, icon)
            // A result of -1 means no drawable matched the icon name, so the button keeps the
            // image from its layout.
            if (resId != -1) binding.optionbutton.setImageResource(resId)
        }
        binding.optionbutton.setOnClickListener {
            showOptionsPopUp()
        }
    }

    private fun showOptionsPopUp() {
        // Incremented for every action, so each option's action equals its index in
        // component.actions; for example, the third action gets 2, which showDeleteDialog and
        // triggerPost use to look it up again.
        var actionId = 0

        val list = ArrayList<ButtonSheetActionModel>()

        // Build the bottom sheet actions from the component's actions
        if (!Utils.isEmpty(component.actions)) {
            for (opt in component.actions) {
                val resId = Common.getImageId(context, opt.icon)
                list.add(
                    ButtonSheetActionModel(
                        text = opt.title ?: "",
                        icon = resId,
                        action = actionId,
                        value = opt.value
                    )
                )
                actionId++
            }
        }

        // Open B-Sheet.
        ButtonSheetActionModelBuilder.Builder(appCompatActivity).addActions(list)
            .actionType(BottomSheetType.BOTTOM_SHEET)
            .onItemClick(object : RecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {

                    // position indexes list, which mirrors component.actions one to one.
                    val clickedAction = list[position].action!!
                    // If Delete, message bus to ask for confirm.
                    if (list[position].value.equals(deleteValue, true)) {
                        showDeleteDialog(clickedAction)
                    } else {
                        if (!list[position].value.equals(cancelValue, true))
                            triggerPost(clickedAction)
                    }
                }
            })
            .build();
    }

    private fun showDeleteDialog(actionIndex: Int) {

        val action = component.actions.getOrNull(actionIndex)
        val messages = action?.messages
        // Only the first message receives the component params, and then the whole list is posted
        // on the bus; with no messages nothing is posted.
        if (messages != null && messages.size > 0) {
            messages[0].data = component.params
            bus.post(messages)
        }
    }

    private fun triggerPost(actionIndex: Int) {
        val action = component.actions.getOrNull(actionIndex)
        val componentValue: String = action?.value ?: ""
        val params = KeyValueParams()
        // An out-of-range index or a missing name yields an empty key.
        params.addParam(component.actions.getOrNull(actionIndex)?.name ?: "", componentValue)
        component.params?.forEach { param ->
            params.addParam(param.key, param.value)
        }
        // Message Bus Logic
        val componentCallback = ComponentCallback()
        componentCallback.componentName = component.name
        componentCallback.params = params
        componentCallback.isSkipValidation = true
        bus.post(componentCallback)

    }
}
