package ae.gov.telvetro.ui.form;

import ae.gov.telvetro.R;
import ae.gov.telvetro.utils.LookupAdapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

/**
 * A spinner row (the view's spinner). With showEmptyRecord the adapter's first row is an empty
 * placeholder, which counts as no value.
 */
public class FormFieldSpinner<T> extends FormFieldBase {
    private final Spinner mSpinner;
    private boolean mShowEmptyRecord;
    private FormFieldSpinnerListener<T> mSelectedItemListener;
    private FormFieldEmptyItemSelected mEmptyItemListener;

    public FormFieldSpinner(View view) {
        super(view);
        mSpinner = view.findViewById(R.id.spinner);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                T item = getSelectedItem();
                if (item == null) {
                    if (mEmptyItemListener != null) {
                        mEmptyItemListener.onFormFieldEmptySelectedItem();
                    }
                } else if (mSelectedItemListener != null) {
                    mSelectedItemListener.onFormFieldSelectedItem(item);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public Spinner getSpinner() {
        return mSpinner;
    }

    public void setAdapter(SpinnerAdapter adapter) {
        // With showEmptyRecord a lookup adapter gets its empty first row here; a required field
        // does not offer it again in the open list.
        if (mShowEmptyRecord && adapter instanceof LookupAdapter) {
            ((LookupAdapter<?>) adapter).addEmptyRecord(isRequired());
        }
        mSpinner.setAdapter(adapter);
    }

    public void setShowEmptyRecord(boolean mShowEmptyRecord) {
        this.mShowEmptyRecord = mShowEmptyRecord;
    }

    public boolean isShowEmptyRecord() {
        return mShowEmptyRecord;
    }

    public boolean getShowEmptyRecord() {
        return mShowEmptyRecord;
    }

    // position: the index among the items, after the placeholder row when one is shown (the
    // journeys' spinner passes the index in its options; -1 selects the placeholder).
    public void setSelectedPosition(int position) {
        mSpinner.setSelection(mShowEmptyRecord ? position + 1 : position);
    }

    public int getSelectedPosition() {
        return mSpinner.getSelectedItemPosition();
    }

    // The adapter position, the placeholder included (-1 while nothing is selected).
    public int getSelectedIndex() {
        return mSpinner.getSelectedItemPosition();
    }

    // Null while nothing, or the placeholder, is selected.
    @SuppressWarnings("unchecked")
    public T getSelectedItem() {
        int position = mSpinner.getSelectedItemPosition();
        if (position == AdapterView.INVALID_POSITION || (mShowEmptyRecord && position == 0)) {
            return null;
        }
        return (T) mSpinner.getSelectedItem();
    }

    @Override
    public String getValue() {
        T item = getSelectedItem();
        return item == null ? null : item.toString();
    }

    public void setOnFormFieldSelectedItem(FormFieldSpinnerListener<T> listener) {
        this.mSelectedItemListener = listener;
    }

    public void setOnFormFieldEmptyItemSelected(FormFieldEmptyItemSelected listener) {
        this.mEmptyItemListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mSpinner.setEnabled(enabled);
    }
}
