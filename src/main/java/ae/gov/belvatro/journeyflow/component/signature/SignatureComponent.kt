/*
 * Shows a signature row in a form and opens a drawing screen to capture or change the signature.
 * The init block binds the layout, picks the signed or unsigned look, wires the button and checks
 * dependencies once. A click builds a SignatureDrawFragment with the data's "detail" text and any
 * saved Base64 value. It registers this component as the callback and posts the fragment on the
 * bus. When the fragment calls onSignatureUpdated, the value is stored, the look is refreshed and
 * the value is passed to sendDataToReceiver.
 */
package ae.gov.belvatro.journeyflow.component.signature

import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.component.BaseComponent
import ae.gov.belvatro.journeyflow.databinding.SignatureComponentBinding
import ae.gov.belvatro.journeyflow.model.Component
import ae.gov.belvatro.journeyflow.model.DependencyDataModel
import ae.gov.belvatro.journeyflow.utils.Constants

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

class SignatureComponent(
    context: Context?, parent: ViewGroup?,
    component: Component?, bus: Bus?,
) : BaseComponent(
    context, parent, component,
    bus
), SignatureViewCallback {
    private var componentBinding: SignatureComponentBinding

    /**
     * The binding must be assigned before initView and setOnClickListener, because both use it.
     * Passing null checks dependencies once, before any bus event arrives.
     */
    init {
        componentBinding = bindView() as SignatureComponentBinding
        initView()
        setOnClickListener()
        receiveDependencyFromComponents(null)
    }

    override fun getLayoutId(): Int {
        return R.layout.signature_component
    }

    private fun initView() {
        if (getComponent() != null) {
            componentBinding.textViewName.text = getComponent().titleObj.text
            // Only "digital_signature" components with a non-empty value get the green signed
            // look. Every other type always shows the unsigned look, even when it holds a value.
            if (getComponent().type == "digital_signature") {
                if (getComponent().value.isNotEmpty()) {
                    setSignedUI()
                } else {
                    setNewSignedUI()
                }
            } else {
                setNewSignedUI()
            }
        }
    }

    private fun setOnClickListener() {
        componentBinding.textViewBtnTitle.setOnClickListener { view: View? ->
            val fragment = SignatureDrawFragment()
            val bundle = Bundle()
            // The data is turned into JSON and read back as a Map so that "detail" can be read
            // without knowing the data's type. The cast needs "detail" to be a string, otherwise
            // it throws.
            val json = Gson().toJson(component.data)
            val obj: Map<*, *> = Gson().fromJson(json, Map::class.java)
            val checkBoxString: String = obj["detail"] as String
            bundle.putString(Constants.SIGNATURE_BOX_MARK, checkBoxString)
            // Passing an existing value lets the fragment redraw the previous signature and
            // pre-check the box.
            if (getComponent().value.isNotEmpty()) {
                bundle.putString(Constants.SIGNATURE_BASE64, getComponent().value)
            }
            fragment.arguments = bundle
            fragment.setListener(this)
            bus.post(fragment)
        }
    }

    /**
     * The signed state uses alternateTitle, subDetailObj and a green tint. The unsigned state
     * below uses detailObj, detailObj2, black text and a gray tint.
     */
    private fun setSignedUI() {
        componentBinding.textViewBtnTitle.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_arrow_right, 0
        )
        componentBinding.textViewBtnTitle.text = component.alternateTitle

        componentBinding.textViewDesc.text = component.subDetailObj.text
        componentBinding.textViewDesc.setTextColor(context.resources.getColor(R.color.journey_green))
        componentBinding.iconView.backgroundTintList = ColorStateList.valueOf(
            context.resources.getColor(
                R.color.journey_green
            )
        )
    }

    private fun setNewSignedUI() {
        componentBinding.textViewBtnTitle.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_arrow_right, 0
        )
        componentBinding.textViewBtnTitle.text = component.detailObj.text

        componentBinding.textViewDesc.text = component.detailObj2.text
        componentBinding.textViewDesc.setTextColor(context.resources.getColor(R.color.journey_black))
        componentBinding.iconView.backgroundTintList = ColorStateList.valueOf(
            context.resources.getColor(
                R.color.android_gray
            )
        )
    }

    /**
     * Otto calls this for each DependencyDataModel posted on the bus. Nothing happens when the
     * component has no dependencies.
     */
    @Subscribe
    fun receiveDependencyFromComponents(dataModel: DependencyDataModel?) {
        if (hasAnyDependency()) {
            super.receiveDependencyFromComponent(checkComponentDependency(dataModel))
        }
    }

    /**
     * An empty string from a cleared canvas makes the value empty, so initView switches back to
     * the unsigned look. The same value is sent as both arguments.
     */
    override fun onSignatureUpdated(base64String: String?) {
        getComponent().value = base64String
        initView()
        sendDataToReceiver(getComponent().value, getComponent().value)
    }

    override fun setAction(hasAction: Boolean) {

    }
}
