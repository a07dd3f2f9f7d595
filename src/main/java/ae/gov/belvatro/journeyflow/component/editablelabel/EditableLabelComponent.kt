/*
 * Backs an editable text field. Its presenter pushes the hint, starting value, and line and length
 * limits through the interactor methods here. After setup, every text change runs three steps in
 * the watcher: it updates the clear icon, rechecks the numeric bounds and passes the new value to
 * dependent components. The form reads the entry back through getFormValue and getFormName.
 */
package ae.gov.belvatro.journeyflow.component.editablelabel

import ae.gov.belvatro.journeyflow.R
import ae.gov.belvatro.journeyflow.databinding.EditableLabelComponentBinding
import ae.gov.belvatro.journeyflow.model.Component

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.databinding.DataBindingUtil

import com.squareup.otto.Bus

/**
 * A label whose value the user edits ("editable_label"): the title is the field's hint, the
 * value is sent under the component's name, and the required, pattern and bounds rules of
 * BaseFormEditComponent refuse wrong input. The clear icon empties it.
 */
class EditableLabelComponent(context: Context, viewGroup: ViewGroup, component: Component, bus: Bus) :
    BaseFormEditComponent(context, viewGroup, component, bus), EditableLabelInteractor {

    /**
     * Set only in initView. The init block reads it, so initView must have run before that block,
     * or the lateinit access throws.
     */
    private lateinit var binding: EditableLabelComponentBinding
    private val presenter: EditableLabelPresenter

    init {
        presenter = EditableLabelPresenter(this.context, this, component)
        presenter.showData()
        // Called after showData so that a starting value set there already shows the icon. The
        // watcher covers only later edits.
        presenter.checkClearIcon(binding.editText.text.isEmpty())
        setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                presenter.checkClearIcon(s.isNullOrEmpty())
                // For example, with bounds 5 and 10, typing 12 shows the error and typing 7 hides
                // it again; a bound of 0 is not checked.
                presenter.checkUpperLowerBounds(minValue, maxValue, value)
                sendParamsToDependents(value)
            }
        })
        // Emptying the text fires afterTextChanged, so the icon hides, the error clears and
        // dependents receive the empty value.
        binding.imageViewClear.setOnClickListener { binding.editText.setText("") }
    }

    override fun getLayoutId(): Int {
        return R.layout.editable_label_component
    }

    override fun initView() {
        binding = DataBindingUtil.bind(view)!!
    }

    override val editText: EditText
        get() = binding.editText

    override fun setTitle(title: String) {
        binding.editText.hint = title
    }

    override fun setValue(value: String) {
        binding.editText.setText(value)
    }

    override fun setClearIcon(drawable: Drawable?) {
        binding.imageViewClear.setImageDrawable(drawable)
        binding.imageViewClear.visibility = if (drawable == null) View.GONE else View.VISIBLE
    }

    override fun setMaxLines(maxLines: Int) {
        // Values of 1 or less keep the single line.
        if (maxLines > 1) {
            binding.editText.isSingleLine = false
            binding.editText.maxLines = maxLines
            // Setting minLines to the same count keeps the field at a fixed height of maxLines
            // lines.
            binding.editText.minLines = maxLines
        }
    }

    override fun setCharactersLength(maxChars: Int) {
        // Assigning the array replaces any filters already on the field with this single length
        // limit.
        binding.editText.filters = arrayOf(InputFilter.LengthFilter(maxChars))
    }

    override fun showError(showError: Boolean, error: Int) {
        binding.textViewError.visibility = if (showError) View.VISIBLE else View.GONE
        if (showError) binding.textViewError.text = context.getString(error)
    }

    override fun setInputType(type: Int) {
        binding.editText.inputType = type
    }

    override fun getDependencyView(): View {
        return binding.editText
    }

    override fun getFormValue(): Any? {
        // Whitespace only counts as no value.
        return value.ifEmpty { null }
    }

    override fun getFormName(): String {
        return component.name
    }
}
