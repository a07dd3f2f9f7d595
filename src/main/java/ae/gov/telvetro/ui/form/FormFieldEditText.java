/*
 * Wraps the layout's editText as a form field whose getValue is the trimmed text, while
 * getEditTextValue gives the raw text. Hint, input type, length limit, watcher, editability and
 * errors all go straight to the EditText. The class itself only remembers the limit (-1 until set)
 * and the current watcher, so that a later setTextWatcher can detach the watcher it attached
 * before.
 */
package ae.gov.telvetro.ui.form;

import ae.gov.telvetro.R;

import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * A text input row (the view's editText); its value is the trimmed text.
 */
public class FormFieldEditText extends FormFieldBase {
    private final EditText mEditText;
    /**
     * -1 means setMaxInputLimit was never called; getMaxInputLimit returns it as is.
     */
    private int mMaxInputLimit = -1;
    private TextWatcher mTextWatcher;

    public FormFieldEditText(View view) {
        super(view);
        mEditText = view.findViewById(R.id.editText);
    }

    public EditText getEditText() {
        return mEditText;
    }

    @Override
    public String getValue() {
        // "  ab " gives "ab", and text of only spaces gives "", so such a field reads as empty.
        return getEditTextValue().trim();
    }

    public String getEditTextValue() {
        return mEditText.getText().toString();
    }

    public void setEditTextValue(String value) {
        mEditText.setText(value);
    }

    public void setEditTextHint(String hint) {
        mEditText.setHint(hint);
    }

    public String getEditTextHint() {
        return mEditText.getHint() == null ? null : mEditText.getHint().toString();
    }

    public void setInputType(int inputType) {
        mEditText.setInputType(inputType);
    }

    public int getInputType() {
        return mEditText.getInputType();
    }

    public void setMaxInputLimit(int mMaxInputLimit) {
        this.mMaxInputLimit = mMaxInputLimit;
        // Replaces every filter on the EditText with this one length filter, e.g. 10 stops typing
        // after ten characters.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxInputLimit)});
    }

    public int getMaxInputLimit() {
        return mMaxInputLimit;
    }

    // Replaces the field's watcher; null leaves it without one.
    public void setTextWatcher(TextWatcher watcher) {
        // The previous watcher is detached first, so this setter never leaves two of its watchers
        // on the field.
        if (mTextWatcher != null) {
            mEditText.removeTextChangedListener(mTextWatcher);
        }
        mTextWatcher = watcher;
        if (watcher != null) {
            mEditText.addTextChangedListener(watcher);
        }
    }

    public void setEditable(boolean editable) {
        // Only focus and cursor are turned off, unlike setEnabled, so the field keeps its enabled
        // look.
        mEditText.setFocusable(editable);
        mEditText.setFocusableInTouchMode(editable);
        mEditText.setCursorVisible(editable);
    }

    // Shows the error on the text field; null clears it.
    @Override
    public void showError(String error) {
        mEditText.setError(error);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Both the row (through FormFieldBase) and the EditText itself follow the flag.
        super.setEnabled(enabled);
        mEditText.setEnabled(enabled);
    }
}
