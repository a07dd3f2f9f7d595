package ae.gov.telvetro.mdubai.appbase.utils;

import android.widget.AdapterView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The values of a form's fields, kept while the form's views are gone (for example while another
 * step of a journey is shown) and put back when they are built again. Values are keyed by the id
 * of the field's row.
 */
public class ViewDataState implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Map<Integer, String> mTextData = new HashMap<>();
    private final Map<Integer, Integer> mAdapterPositions = new HashMap<>();

    public void saveTextViewData(int fieldsetId, TextView textView) {
        mTextData.put(fieldsetId, textView.getText().toString());
    }

    public void saveAdapterViewData(int fieldsetId, AdapterView<?> adapterView) {
        mAdapterPositions.put(fieldsetId, adapterView.getSelectedItemPosition());
    }

    /**
     * Puts the saved text back; false when nothing was saved for the row.
     */
    public boolean attemptRestoreTextViewData(int fieldsetId, TextView textView) {
        String text = mTextData.get(fieldsetId);
        if (text == null) {
            return false;
        }
        textView.setText(text);
        return true;
    }

    /**
     * Selects the saved position again; false when nothing was saved for the row or the adapter
     * no longer has that many items.
     */
    public boolean attemptRestoreAdapterViewData(int fieldsetId, AdapterView<?> adapterView) {
        Integer position = mAdapterPositions.get(fieldsetId);
        if (position == null || position < 0 || adapterView.getAdapter() == null
                || position >= adapterView.getAdapter().getCount()) {
            return false;
        }
        adapterView.setSelection(position);
        return true;
    }
}
