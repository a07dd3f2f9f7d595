package ae.gov.telvetro.ui.form;

import ae.gov.telvetro.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the form fields share: a title (the view's textViewTitle), a required flag with its
 * default error, and regular-expression validators with their messages. validate gives the
 * errors of the current value (see getValue).
 */
public abstract class FormFieldBase implements FormField, FormValidator {
    private final View mView;
    private final TextView mTitleView;
    private boolean mRequired;
    private String mDefaultError;
    private final Map<String, String> mValidators = new LinkedHashMap<>();
    private IValidate mIValidate;

    protected FormFieldBase(View mView) {
        this.mView = mView;
        this.mTitleView = mView.findViewById(R.id.textViewTitle);
    }

    @Override
    public View getView() {
        return mView;
    }

    // The value that validation checks.
    public abstract String getValue();

    public void setTitle(String title) {
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    public String getTitle() {
        return mTitleView == null ? null : mTitleView.getText().toString();
    }

    public void setRequired(boolean mRequired) {
        this.mRequired = mRequired;
    }

    public boolean isRequired() {
        return mRequired;
    }

    public boolean getRequired() {
        return mRequired;
    }

    public void setDefaultError(String mDefaultError) {
        this.mDefaultError = mDefaultError;
    }

    public String getDefaultError() {
        return mDefaultError;
    }

    // A null or empty regex is ignored.
    public void addValidator(String regex, String errorMessage) {
        if (!TextUtils.isEmpty(regex)) {
            mValidators.put(regex, errorMessage);
        }
    }

    public Map<String, String> getValidators() {
        return mValidators;
    }

    public void setIValidate(IValidate mIValidate) {
        this.mIValidate = mIValidate;
    }

    public void setEnabled(boolean enabled) {
        mView.setEnabled(enabled);
    }

    // Shows the error on the field (on its title here); null clears it.
    public void showError(String error) {
        if (mTitleView != null) {
            mTitleView.setError(error);
        }
    }

    public boolean isEnabled() {
        return mView.isEnabled();
    }

    /**
     * An empty value fails only a required field; a value must match every validator.
     */
    @Override
    public List<String> validate() {
        if (mIValidate != null) {
            mIValidate.onStartValidation();
        }
        List<String> errors = new ArrayList<>();
        String value = getValue();
        if (TextUtils.isEmpty(value)) {
            if (mRequired) {
                // A required field without its own message reads "<title> is required".
                errors.add(mDefaultError != null ? mDefaultError : TextUtils.isEmpty(getTitle())
                        ? mView.getContext().getString(R.string.err_fill_all_fields)
                        : getTitle() + " " + mView.getContext().getString(R.string.err_field_empty));
            }
            return errors;
        }
        for (Map.Entry<String, String> validator : mValidators.entrySet()) {
            if (!value.matches(validator.getKey())) {
                errors.add(validator.getValue());
            }
        }
        return errors;
    }
}
