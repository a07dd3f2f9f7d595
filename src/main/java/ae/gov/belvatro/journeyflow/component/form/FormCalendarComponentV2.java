package ae.gov.belvatro.journeyflow.component.form;

import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.squareup.otto.Bus;

/**
 * The second form of the date field ("date_picker_v2"): the date field of FormCalendarComponent
 * (its picker bounded by minValue and maxValue, its value sent under the component's name, its
 * required and bounds rules), whose field box takes the background that a card style names
 * (ComponentUtils.transformToSpinner).
 */
public class FormCalendarComponentV2 extends FormCalendarComponent {

    public FormCalendarComponentV2(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
    }

    /** Gives the field box the drawable of the given id as its background. */
    public void setViewProperties(int backgroundDrawableId) {
        binding.mainContainer.setBackground(ContextCompat.getDrawable(getContext(), backgroundDrawableId));
    }
}
