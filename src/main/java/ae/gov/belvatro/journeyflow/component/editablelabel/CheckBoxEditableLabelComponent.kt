/*
 * Wraps an EditText form field that can swap between typed text and one or two action views built
 * from child components, and pushes its value to dependent components as it changes.
 * EditableLabelPresenter fills it during construction and checks the clear icon and the min/max
 * bounds, calling back through the EditableLabelInteractor overrides. Each text change and each
 * toggle of the action view sends the value through sendDataToReceiver. Dependency input arrives
 * through the Otto-subscribed method and through the InterDependencyCallback from
 * getDependencyHandler.
 */
package ae.gov.belvatro.journeyflow.component.editablelabel

import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.component.button.ButtonComponent
import ae.gov.belvatro.journeyflow.component.image.ImageComponent
import ae.gov.belvatro.journeyflow.databinding.EditableLabelComponentBinding
import ae.gov.belvatro.journeyflow.model.Component
import ae.gov.belvatro.journeyflow.model.DependencyAction
import ae.gov.belvatro.journeyflow.model.DependencyDataModel
import ae.gov.belvatro.journeyflow.model.Trigger
import ae.gov.belvatro.journeyflow.utils.ComponentsFactory
import ae.gov.belvatro.journeyflow.utils.InterDependencyCallback

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.databinding.DataBindingUtil

import com.squareup.otto.Bus
import com.squareup.otto.Subscribe

/**
 * This component has input data can sent to other components and get the input from other components
 */
class CheckBoxEditableLabelComponent(context: Context, viewGroup: ViewGroup, component: Component, bus: Bus) :
    BaseFormEditComponent(context, viewGroup, component, bus), EditableLabelInteractor, View.OnClickListener {

    /**
     * When false, which is the starting state, sends carry empty strings instead of the text; only
     * sendDependencyData changes it.
     */
    private var sendDependecyValue = false
    private lateinit var binding: EditableLabelComponentBinding
    /**
     * The component's value as of construction; onContainer2Click sends it instead of the typed
     * text when it switches back to the action view.
     */
    private var actualValue = ""
    /**
     * Both send paths set this back to true after each check, so setting it to false from outside
     * skips exactly one send.
     */
    var firstDataSend = true
    private var presenter: EditableLabelPresenter

    init {
        // Binding again here means init does not depend on initView having run before it.
        binding = DataBindingUtil.bind(view)!!

        actualValue = ""
        firstDataSend = true
        presenter = EditableLabelPresenter(this.context, this, component)
        actualValue = component.value
        presenter.showData()
        setTextWatcher(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Also fires for the setText("") calls in the clear paths, so clearing sends null (or
            // "") to receivers and shows the clear icon as empty.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val formValue = getFormValue()
                if (firstDataSend) {
                    if (sendDependecyValue) {
                        sendDataToReceiver(formValue, formValue)
                    } else {
                        sendDataToReceiver("", "")
                    }
                }
                firstDataSend = true
                presenter.checkClearIcon(s == null || s.isEmpty())
                presenter.checkUpperLowerBounds(
                    minValue,
                    maxValue,
                    getFormValue().toString()
                )
            }
        })
        binding.imageViewClear.setOnClickListener {
            binding.editText.setText("")
        }
        // Runs the dependency check once with no incoming model, before any bus event arrives.
        receiveDependencyFromComponents(null)
        // Returning false lets the EditText still handle the touch normally (focus, cursor) after
        // a possible clear.
        binding.editText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) clearEditText(event)
            false
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.editable_label_component
    }

    override fun initView() {
        binding = DataBindingUtil.bind(view)!!
    }

    fun setComponentValue() {
        if (!TextUtils.isEmpty(component.value))
            // Numeric values are shown in Double form, so "5" is displayed as "5.0".
            binding.editText.setText(if (isNumber(component.value)) component.value!!.toDouble().toString() else component.value)

    }

    override fun setClearIcon(drawable: Drawable?) {
        binding.editText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * event.x is relative to the view, so right minus left is its width; with width 300 and a
     * 48-wide end icon, a tap at x >= 252 clears. Index 2 is the right slot and index 0 the left,
     * which covers the end icon from setClearIcon in either layout direction.
     */
    private fun clearEditText(event: MotionEvent) {
        if (binding.editText.compoundDrawables[2] != null) {
            if (event.x >= binding.editText.right - binding.editText.left - binding.editText.compoundDrawables[2]
                    .bounds.width()
            ) {
                binding.editText.setText("")

            }
        } else if (binding.editText.compoundDrawables[0] != null) {
            if (event.x <= binding.editText.compoundDrawables[0]
                    .bounds.width()
            ) {
                binding.editText.setText("")

            }
        }
    }

    /**
     * Otto delivers posted DependencyDataModel events here while this object is registered on the
     * bus.
     */
    @Subscribe
    fun receiveDependencyFromComponents(dataModel: DependencyDataModel?) {
        checkComponentDependency(dataModel)
    }


    /**
     * A non-empty list hides the text with INVISIBLE, so the row keeps its size. The first action
     * goes into container, and a ButtonComponent there shows the text field on click.
     */
    override fun setActions(components: List<Component>) {
        binding.editText.visibility = if (components.isEmpty()) View.VISIBLE else View.INVISIBLE
        binding.imageViewClear.visibility = if (components.isEmpty()) View.VISIBLE else View.INVISIBLE
        binding.container.removeAllViews()
        for (action in components) {
            val actionComponent =
                ComponentsFactory.createComponent(context, binding.container, action, bus)
            // The second action goes into container2 and the loop stops, so actions after the
            // second are never built. Its ImageComponent toggles the view only when that action's
            // action flag is set.
            if (components.indexOf(action) > 0) {
                binding.container2.addView(actionComponent.view)
                if (actionComponent is ImageComponent)
                    actionComponent.setOnClickListener {
                        if (action.action)
                            onContainer2Click()
                    }
                break
            }
            binding.container.addView(actionComponent.view)
            if (actionComponent is ButtonComponent)
                actionComponent.setonClickListener(this)
        }
    }

    /**
     * Toggles the view: if container was showing, the text field is shown and the typed value is
     * sent. Otherwise container returns and actualValue is sent.
     */
    private fun onContainer2Click() {
        val isSelect = binding.container.visibility == View.VISIBLE
        setViewsVisibility(isSelect)
        val formValue = if (isSelect) getFormValue() else actualValue
        if (firstDataSend) {
            if (sendDependecyValue) {
                sendDataToReceiver(formValue, formValue)
            } else {
                sendDataToReceiver("", "")
            }
        }
        firstDataSend = true
        presenter.checkUpperLowerBounds(
            minValue,
            maxValue,
            (formValue ?: "").toString()
        )
    }

    override fun onClick(v: View?) {
        setViewsVisibility(true)
    }

    /**
     * true means edit mode, with container GONE and text plus clear icon shown; false means the
     * reverse.
     */
    fun setViewsVisibility(btnClick: Boolean) {
        binding.container.visibility = if (btnClick) View.GONE else View.VISIBLE
        binding.editText.visibility = if (btnClick) View.VISIBLE else View.GONE
        binding.imageViewClear.visibility = if (btnClick) View.VISIBLE else View.GONE
    }

    override fun setTitle(title: String) {
        binding.editText.hint = title
    }

    override fun showErrorMsg(msg: String) {
        showToast(msg)
    }

    override fun setInputType(inputType: Int) {
        binding.editText.inputType = inputType
    }

    fun setBackground(drawable: Drawable) {
        binding.editText.background = drawable
    }

    /**
     * The error text appears only while the field itself is visible, so an error raised in action
     * mode stays hidden.
     */
    override fun showError(showError: Boolean, error: Int) {
        binding.textViewError.visibility =
            if (showError && binding.editText.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        if (showError)
            binding.textViewError.text = context.getString(error)
    }

    fun setGravity(gravity: Int) {
        binding.editText.gravity = gravity
    }

    /**
     * Whitespace-only text counts as empty: "  12 " gives "12", and "   " gives null.
     */
    override fun getFormValue(): Any? {
        return if (binding.editText.text.trim().isEmpty()) {
            null
        } else {
            binding.editText.text.trim().toString()
        }
    }

    override fun getFormName(): String {
        return component.name
    }

    /**
     * Unlike setViewsVisibility, this hides the text with INVISIBLE, so it still takes up layout
     * space.
     */
    fun setActionable(actionable: Boolean) {
        binding.container.visibility = if (actionable) View.VISIBLE else View.GONE
        binding.editText.visibility = if (actionable) View.INVISIBLE else View.VISIBLE
        binding.imageViewClear.visibility = if (actionable) View.INVISIBLE else View.VISIBLE
    }

    override fun getViewForProperties(): View {
        return binding.editText
    }

    override fun setValue(value: String) {
        binding.editText.setText(value)
    }


    override fun setBackgroundColor() {
    }

    override fun getDependencyView(): View {
        return binding.editText
    }

    override val editText: EditText
        get() = binding.editText

    /**
     * RESET clears a non-empty field and returns to edit mode only when
     * checkIfDependencyCalled(false, RESET) agrees; any other action goes to
     * receiveDependencyFromComponent.
     */
    override fun getDependencyHandler(): InterDependencyCallback {
        return InterDependencyCallback { action ->
            if (action == DependencyAction.RESET) {
                if (binding.editText.text.isNotEmpty() && checkIfDependencyCalled(
                        false,
                        DependencyAction.RESET
                    )
                ) {
                    binding.editText.setText("")
                    setViewsVisibility(true)
                }
            } else {
                receiveDependencyFromComponent(action)
            }
        }
    }

    /**
     * Values of 1 or less leave the EditText as it is; larger values fix the height by making min
     * and max lines equal.
     */
    override fun setMaxLines(maxLines: Int) {
        if (maxLines > 1) {
            binding.editText.maxLines = maxLines
            binding.editText.minLines = maxLines
            binding.editText.isSingleLine = false
        }
    }

    /**
     * Replaces every existing input filter with this single length limit.
     */
    override fun setCharactersLength(maxChars: Int) {
        binding.editText.filters = arrayOf(InputFilter.LengthFilter(maxChars))
    }

    /**
     * Besides setting the flag, this toggles the view through onContainer2Click and sends at once.
     */
    fun sendDependencyData(send: Boolean) {
        sendDependecyValue = send

        onContainer2Click()
    }

    fun setRequired(required: Boolean) {
        component.isRequired = required
    }

    /**
     * Posts the trigger on the shared Otto bus for whichever subscriber handles it.
     */
    fun sendDatatoserver() {
        bus.post(Trigger.SEND_DATA_TOSERVER)
    }

}
