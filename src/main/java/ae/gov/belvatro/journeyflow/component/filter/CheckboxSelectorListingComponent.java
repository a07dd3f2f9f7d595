package ae.gov.belvatro.journeyflow.component.filter;

import ae.gov.belvatro.journeyflow.component.multiplechoices.MultipleChoicesComponent;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;

import com.squareup.otto.Bus;

/**
 * A list of checkbox options ("checkbox_selector"): the several choices of MultipleChoicesComponent
 * (a row per option, the checked ones' values sent as a list under the component's name and
 * passed on to the dependents; a required list left empty refused with its message), built under
 * the filter components' name.
 */
public class CheckboxSelectorListingComponent extends MultipleChoicesComponent {

    public CheckboxSelectorListingComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
    }
}
