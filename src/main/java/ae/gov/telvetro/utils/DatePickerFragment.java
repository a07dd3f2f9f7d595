/*
 * Wraps the platform DatePickerDialog, seeding it from the given date. Each pick is formatted into
 * the target view before the optional listener hears of it.
 */
package ae.gov.telvetro.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker dialog that starts at the given date (today if none), writes the picked date
 * into the text view ("d MMM yyyy") and tells the listener. With maxToday, no future date can
 * be picked.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private static final String DATE_PATTERN = "d MMM yyyy";

    private final TextView target;
    private final Date date;
    private final boolean maxToday;
    private DatePickerDialog.OnDateSetListener listener;

    public DatePickerFragment(TextView target, Date date, boolean maxToday) {
        this.target = target;
        this.date = date;
        this.maxToday = maxToday;
    }

    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no date given, the calendar stays at now, so the dialog opens on today.
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // Calendar months are 0-based, the same as DatePicker expects, so no shift is needed;
        // month index 2 is March.
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (maxToday) {
            // The limit is the current moment when the dialog is created, so today stays
            // selectable.
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar picked = Calendar.getInstance();
        // set leaves the hour and minute from getInstance, which doesn't matter because only the
        // date is formatted.
        picked.set(year, month, dayOfMonth);
        target.setText(DateUtil.formatDate(picked.getTime(), DATE_PATTERN));
        // The listener is optional. It gets the raw picker values (0-based month) after the text
        // has been set.
        if (listener != null) {
            listener.onDateSet(view, year, month, dayOfMonth);
        }
    }
}
