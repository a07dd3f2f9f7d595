/*
 * Turns the text field into a date field: its edit text is read-only, and a click opens a
 * DatePickerDialog that starts at the selected date, or at today when none is set. A picked date
 * is stored with its time of day zeroed, written into the field as text, and then passed to the
 * date listener.
 */
package ae.gov.telvetro.ui.form;

import android.app.DatePickerDialog;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A date row: a tap on the text field opens a date picker (no later than maximumAllowedDate, nor
 * than today with stopFutureDates); the picked date shows as dd/MM/yyyy.
 */
public class FormFieldCalendar extends FormFieldEditText {

    public interface OnFormFieldDateListener {
        void onDateSelected(Date date);
    }

    private static final String DATE_FORMAT = "dd/MM/yyyy";
    private Date mSelectedDate;
    private Date mMaximumAllowedDate;
    private boolean mStopFutureDates;
    private OnFormFieldDateListener mDateListener;

    public FormFieldCalendar(View view) {
        super(view);
        // Typing is turned off, so the text comes only from the picker or setSelectedDate.
        setEditable(false);
        getEditText().setOnClickListener(v -> showPicker());
    }

    private void showPicker() {
        Calendar calendar = Calendar.getInstance();
        if (mSelectedDate != null) {
            calendar.setTime(mSelectedDate);
        }
        DatePickerDialog dialog = new DatePickerDialog(getView().getContext(), (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // Hours, minutes and seconds are zeroed, but milliseconds keep the current value from
            // getInstance.
            picked.set(year, month, day, 0, 0, 0);
            setSelectedDate(picked.getTime());
            if (mDateListener != null) {
                // The listener gets the stored date after the text has been updated.
                mDateListener.onDateSelected(mSelectedDate);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // An explicit maximum takes priority over stopFutureDates, and with neither there is no
        // upper limit. The today limit is read each time the picker opens.
        Date max = mMaximumAllowedDate != null ? mMaximumAllowedDate : (mStopFutureDates ? new Date() : null);
        if (max != null) {
            dialog.getDatePicker().setMaxDate(max.getTime());
        }
        dialog.show();
    }

    // null clears the field.
    public void setSelectedDate(Date date) {
        mSelectedDate = date;
        // The English locale keeps the digits Western, with a two-digit day and month.
        setEditTextValue(date == null ? "" : new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(date));
    }

    public Date getSelectedDate() {
        return mSelectedDate;
    }

    public void setMaximumAllowedDate(Date mMaximumAllowedDate) {
        this.mMaximumAllowedDate = mMaximumAllowedDate;
    }

    public Date getMaximumAllowedDate() {
        return mMaximumAllowedDate;
    }

    public void setStopFutureDates(boolean mStopFutureDates) {
        this.mStopFutureDates = mStopFutureDates;
    }

    public boolean getStopFutureDates() {
        return mStopFutureDates;
    }

    public void setOnFormFieldDateListener(OnFormFieldDateListener listener) {
        this.mDateListener = listener;
    }
}
