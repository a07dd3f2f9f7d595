/*
 * Serves as the base for editable text form fields. It attaches a listener that re-validates on
 * every text change, maps the configured keyboard type to an input type, and can add an error text
 * below the field. Subclasses supply the EditText, the view set-up and how an input type is
 * applied. initView and editText are used from the base constructor, so they must not rely on
 * state that the subclass's own initializers set. Validation covers the required flag, each
 * registered regex and, for numeric input, minimum and maximum bounds that dependency actions can
 * change at runtime.
 */
package ae.gov.belvatro.journeyflow.component.editablelabel

import ae.gov.telvetro.ui.form.FormValidator
import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.component.BaseComponent
import ae.gov.belvatro.journeyflow.component.FormComponent
import ae.gov.belvatro.journeyflow.component.form.FormResponse
import ae.gov.belvatro.journeyflow.model.Component
import ae.gov.belvatro.journeyflow.model.Dependency
import ae.gov.belvatro.journeyflow.model.DependencyAction
import ae.gov.belvatro.journeyflow.model.KeyboardType
import ae.gov.belvatro.journeyflow.utils.InterDependencyCallback
import ae.gov.belvatro.journeyflow.utils.UIUtils
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.squareup.otto.Bus
import java.util.regex.Pattern

abstract class BaseFormEditComponent(
    context: Context,
    viewGroup: ViewGroup,
    component: Component,
    bus: Bus
) : BaseComponent(context, viewGroup, component, bus), FormResponse,
    FormComponent, FormValidator {
    /**
     * Only one external watcher is kept, and the built-in listener passes each callback on to it,
     * calling it after validation in afterTextChanged.
     */
    private var textWatcher: TextWatcher? = null
    /**
     * Maps each compiled pattern to the message added when the trimmed value fails to match it,
     * and HashMap iteration fixes no order for these messages.
     */
    private val validators = HashMap<Pattern, String>()

    /**
     * A bound of zero means that side is not checked in validate.
     */
    protected var minValue = 0.0
    protected var maxValue = 0.0

    init {
        initView()
        showErrorView()
        setKeyboardType()

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                if (null != textWatcher) textWatcher!!.beforeTextChanged(charSequence, i, i1, i2)
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                if (null != textWatcher) textWatcher!!.onTextChanged(charSequence, i, i1, i2)
            }

            override fun afterTextChanged(editable: Editable) {

                // Validation runs on every change, but with isErrorEnabled returning false the
                // field's error is set to null each time.
                val errorList = validate()
                if (errorList.isNotEmpty() && isErrorEnabled()) {
                    editText.error = errorList[0]
                } else {
                    editText.error = null
                }

                if (null != textWatcher) textWatcher!!.afterTextChanged(editable)
            }
        })

        // Bounds start from the component model and can later be replaced by the dependency
        // handler.
        minValue = component.minValue.toDouble()
        maxValue = component.maxValue.toDouble()

        for (regexes in component.regexes) {
            addValidator(regexes.regex, regexes.message)
        }

        // This pattern reports validMsg, or an empty message when validMsg is null.
        if (component.validRegEx != null) {
            addValidator(component.validRegEx, component.validMsg ?: "")
        }

    }

    fun setTextWatcher(textWatcher: TextWatcher) {
        this.textWatcher = textWatcher
    }

    private fun showErrorView() {
        // The error text is added as an extra child of the component's root view, so that root
        // must be a ViewGroup.
        if (null != component.error) {
            val view = UIUtils.inflateView(
                context,
                R.layout.layout_text,
                null
            )

            val text = view.findViewById<TextView>(R.id.text)
            text.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.journey_component_message_subtitle_text_color
                )
            )
            text.text = component.error
            (this.view as ViewGroup).addView(view)
        }
    }

    private fun setKeyboardType() {
        if (null != component.keyboardType) {
            // Unlisted keyboard types leave the subclass's default input type unchanged.
            when (component.keyboardType) {
                KeyboardType.EMAIL_ADDRESS -> setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                KeyboardType.URL -> setInputType(InputType.TYPE_TEXT_VARIATION_URI)
                KeyboardType.PHONE_PAD -> setInputType(InputType.TYPE_CLASS_PHONE)
                KeyboardType.NAME_PHONE_PAD -> setInputType(InputType.TYPE_CLASS_PHONE or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
                KeyboardType.DECIMAL_PAD -> setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
                KeyboardType.NUMBER_PAD, KeyboardType.NUMBER_PUNCTUATIONS -> setInputType(InputType.TYPE_CLASS_NUMBER)
                else -> {}
            }
        }
    }

    abstract val editText: EditText

    override fun getDependencyHandler(): InterDependencyCallback {
        return InterDependencyCallback { action ->
            if (action == DependencyAction.EXECUTE_WITH) {
                val updateValue = (component.dependencies[0] as Dependency).updateValue
                if (">" == updateValue) {
                    minValue = interComponentDependencyHelper.totalCalculation
                } else if ("<" == updateValue) {
                    maxValue = interComponentDependencyHelper.totalCalculation
                } else {
                    editText.setText(
                        interComponentDependencyHelper
                            .totalCalculation.toString()
                    )
                }
            } else {
                receiveDependencyFromComponent(action)
            }
        }
    }

    abstract fun initView()

    private val isRequired: Boolean
        get() = component.isRequired
    val value: String
        get() = editText.text.toString().trim()

    override fun validate(): MutableList<String?> {
        val error: MutableList<String?> = ArrayList()

        // Hidden or optional fields return no errors at all, so regex and range checks apply only
        // to visible required fields.
        if (view.visibility != View.VISIBLE || !isRequired) return error

        if (isRequired && value.isEmpty()) {
            val errMsg = if (component.validMsg != null) {
                component.validMsg
            } else {
                getComponent().name + " " + view.resources.getString(ae.gov.telvetro.R.string.err_field_empty)
            }
            error.add(errMsg)
        }

        // Regexes must match the whole trimmed value, and an empty value skips them because the
        // required check already reported it.
        if (value.isNotEmpty()) {
            for (regex in validators.keys) {
                if (!regex.matcher(value).matches()) {
                    validators[regex]?.let { error.add(it) }
                }
            }
        }

        // range check for numeric values
        if (error.isEmpty() && isNumber(value)) {
            // The range check runs only with no earlier error. With minValue 5 and maxValue 10,
            // input 3 or 12 adds validMsg once, possibly a null entry, while 7 adds nothing.
            val givenValue = value.trim { it <= ' ' }.toDouble()

            // a minimum is set and the value is below it
            if (minValue != 0.0 && givenValue < minValue) {
                error.add(component.validMsg)
            }

            // a maximum is set and the value is above it
            if (maxValue != 0.0 && givenValue > maxValue) {
                error.add(component.validMsg)
            }
        }

        return error
    }

    protected fun addValidator(regex: String, errorMessage: String) {
        validators[Pattern.compile(regex)] = errorMessage
    }

    protected fun isNumber(value: String): Boolean {
        try {
            value.toDouble()
        } catch (e: Exception) {
            return false
        }

        return true
    }

    abstract fun setInputType(type: Int)
    private fun isErrorEnabled(): Boolean {
        return false
    }
}
