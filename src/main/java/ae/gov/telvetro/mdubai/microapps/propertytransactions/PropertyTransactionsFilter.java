package ae.gov.telvetro.mdubai.microapps.propertytransactions;

import ae.gov.telvetro.mdubai.microapps.propertytransactions.model.PTProcedure;

import android.app.DatePickerDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixdemex.mdubai.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The filter panel of the property transactions screen, laid over it: the procedure, and for the
 * daily transactions the day (today at the latest). Its choices stay from one showing to the next;
 * the day is null until one is picked.
 */
public class PropertyTransactionsFilter {

    private final Fragment mFragment;
    private View mPanel;
    private ViewGroup mRoot;
    private Date mSelectedDate;
    private PTProcedure mSelectedProcedure;
    private List<PTProcedure> mProcedures = new ArrayList<>();

    public PropertyTransactionsFilter(Fragment fragment) {
        mFragment = fragment;
    }

    /**
     * @param transactionType The checked transaction tab: the day can be chosen only for
     *                        R.id.radioButtonDaily.
     * @param root            The screen's view, which the panel is laid over.
     * @param onApply         Called when the choices are applied.
     */
    public void showFilter(int transactionType, ViewGroup root, List<PTProcedure> procedures, View.OnClickListener onApply) {
        hide();
        mRoot = root;
        mProcedures = procedures == null ? new ArrayList<>() : procedures;
        mPanel = LayoutInflater.from(mFragment.requireContext()).inflate(R.layout.ma_pt_filter_view, root, false);

        final Spinner spinner = mPanel.findViewById(R.id.spinner_procedure);
        List<String> names = new ArrayList<>();
        for (PTProcedure procedure : mProcedures) {
            names.add(procedure.getDescription());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mFragment.requireContext(), android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        int selected = mSelectedProcedure == null ? -1 : indexOf(mSelectedProcedure);
        if (selected < 0) {
            // The screen starts on the second procedure when there is one.
            selected = mProcedures.size() > 1 ? 1 : 0;
        }
        if (!mProcedures.isEmpty()) {
            spinner.setSelection(selected);
        }

        View dateRow = mPanel.findViewById(R.id.lyt_filter_date);
        dateRow.setVisibility(transactionType == R.id.radioButtonDaily ? View.VISIBLE : View.GONE);
        final TextView dateText = mPanel.findViewById(R.id.txt_filter_date);
        showDate(dateText);
        dateText.setOnClickListener(v -> pickDate(dateText));

        mPanel.findViewById(R.id.btn_filter_apply).setOnClickListener(v -> {
            int position = spinner.getSelectedItemPosition();
            if (position < 0 || position >= mProcedures.size()) {
                // Nothing to apply without procedures.
                hide();
                return;
            }
            mSelectedProcedure = mProcedures.get(position);
            onApply.onClick(v);
        });
        mPanel.findViewById(R.id.btn_filter_close).setOnClickListener(v -> hide());
        root.addView(mPanel);
    }

    public void hide() {
        if (mPanel != null && mRoot != null) {
            mRoot.removeView(mPanel);
        }
        mPanel = null;
    }

    public boolean isShowing() {
        return mPanel != null;
    }

    public Date getSelectedDate() {
        return mSelectedDate;
    }

    /**
     * The procedure applied last; null before the first apply.
     */
    public PTProcedure getSelectedProcedure() {
        return mSelectedProcedure;
    }

    /**
     * Takes a day picked outside the panel's date dialog, as picking it there does.
     */
    public void setSelectedDate(Date date) {
        mSelectedDate = date;
        if (mPanel != null) {
            showDate(mPanel.findViewById(R.id.txt_filter_date));
        }
    }

    private int indexOf(PTProcedure procedure) {
        for (int i = 0; i < mProcedures.size(); i++) {
            if (mProcedures.get(i).getProcedureID().equals(procedure.getProcedureID())) {
                return i;
            }
        }
        return -1;
    }

    private void pickDate(final TextView dateText) {
        Calendar calendar = Calendar.getInstance();
        if (mSelectedDate != null) {
            calendar.setTime(mSelectedDate);
        }
        DatePickerDialog dialog = new DatePickerDialog(mFragment.requireContext(), (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            setSelectedDate(picked.getTime());
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    private void showDate(TextView dateText) {
        if (mSelectedDate == null) {
            dateText.setText(R.string.pt_select_date);
        } else {
            dateText.setText(new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(mSelectedDate));
        }
    }
}
