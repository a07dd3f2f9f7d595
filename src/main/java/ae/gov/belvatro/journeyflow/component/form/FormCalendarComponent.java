/*
 * Keeps a date as text in the component's pattern. The constructor fixes one SimpleDateFormat, and
 * that format turns the field's text into the picker's starting day, writes each picked day back
 * and parses the text again in validate. Picking a date clears the field's error and passes the
 * new text to dependents. getFormValue hands the trimmed text to the form, and validate both
 * returns its errors and shows the first one on the field.
 */
package ae.gov.belvatro.journeyflow.component.form;

import ae.gov.telvetro.ui.form.FormValidator;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.FormCalendarComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A date field ("date_picker"): its label (the title), hint and starting value, written in the
 * component's format (dd/MM/yyyy when it has none). A tap opens a date picker bounded by minValue
 * and maxValue (times in milliseconds, unset when 0). The date is sent under the component's name;
 * a required date left empty is refused with the title and "is required", and a date outside the
 * bounds with the component's message (validMsg, else the title and "is not valid").
 */
public class FormCalendarComponent extends BaseComponent implements FormResponse, FormValidator {

    /**
     * Pattern used whenever the component's format is null or empty.
     */
    private static final String DEFAULT_FORMAT = "dd/MM/yyyy";

    protected final FormCalendarComponentBinding binding;
    private final SimpleDateFormat format;

    public FormCalendarComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        // Locale.ENGLISH keeps digits and month names the same on any device locale. Non-lenient
        // parsing refuses a day that does not exist, such as 31 in a 30-day month, instead of
        // rolling it into the next month.
        format = new SimpleDateFormat(TextUtils.isEmpty(component.getFormat()) ? DEFAULT_FORMAT : component.getFormat(), Locale.ENGLISH);
        format.setLenient(false);
        ComponentTexts.title(this, component);
        binding.calendarValue.setHint(component.getPlaceholder());
        // The starting value is shown as given, not reformatted; validate parses it when the form
        // is checked.
        binding.calendarValue.setText(component.getValue());
        binding.mainContainer.setOnClickListener(v -> showPicker());
        binding.btnEdit.setOnClickListener(v -> showPicker());
    }

    private void showPicker() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on the field's date when its text parses, otherwise on today, since the
        // calendar starts at now.
        Date current = parse(binding.calendarValue.getText().toString());
        if (current != null) {
            calendar.setTime(current);
        }
        DatePickerDialog dialog = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            // clear() drops the current time, so the picked moment is the start of that day; the
            // picker passes the month zero-based, as Calendar.set expects it.
            picked.clear();
            picked.set(year, month, dayOfMonth);
            binding.calendarValue.setText(format.format(picked.getTime()));
            binding.calendarValue.setError(null);
            // Dependents get the formatted text, the same string the form later sends.
            sendParamsToDependents(binding.calendarValue.getText().toString());
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // A bound of 0 or less leaves that side of the picker open.
        if (getComponent().getMinValue() > 0) {
            dialog.getDatePicker().setMinDate(getComponent().getMinValue());
        }
        if (getComponent().getMaxValue() > 0) {
            dialog.getDatePicker().setMaxDate(getComponent().getMaxValue());
        }
        dialog.show();
    }

    private Date parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return format.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** The day of the given time, at its start. */
    private static long dayOf(long time) {
        // Bounds are compared at the start of their day because a parsed date carries no time.
        // With minValue at 14:00 of a day, that day parses to 00:00, which is below 14:00 and
        // would be refused, but dayOf lowers the bound to 00:00 so the day passes.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Override
    public List<String> validate() {
        List<String> errors = new ArrayList<>();
        String text = binding.calendarValue.getText().toString().trim();
        if (text.isEmpty()) {
            if (getComponent().isRequired()) {
                errors.add(getContext().getString(R.string.journey_field_required, getComponent().getTitle()));
            }
        } else {
            Date date = parse(text);
            // Text that does not parse in the format counts as invalid, just like a date outside
            // the bounds.
            if (date == null
                    || (getComponent().getMinValue() > 0 && date.getTime() < dayOf(getComponent().getMinValue()))
                    || (getComponent().getMaxValue() > 0 && date.getTime() > dayOf(getComponent().getMaxValue()))) {
                errors.add(!TextUtils.isEmpty(getComponent().getValidMsg()) ? getComponent().getValidMsg()
                        : getContext().getString(R.string.journey_field_invalid, getComponent().getTitle()));
            }
        }
        // Only the first error is shown on the field; an empty list clears any earlier error.
        binding.calendarValue.setError(errors.isEmpty() ? null : errors.get(0));
        return errors;
    }

    @Override
    public String getFormName() {
        return getComponent().getName();
    }

    @Override
    public Object getFormValue() {
        return binding.calendarValue.getText().toString().trim();
    }

    @Override
    public void setValue(String value) {
        binding.calendarValue.setText(value);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.form_calendar_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.textViewTitle;
    }
}
