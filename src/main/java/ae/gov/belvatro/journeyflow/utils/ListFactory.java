package ae.gov.belvatro.journeyflow.utils;

import ae.gov.belvatro.journeyflow.component.datalist.ListLookupComponent;
import ae.gov.belvatro.journeyflow.component.datalist.listitems.OptionsPickerLookupListingImplementer;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.KeyValueOptions;

import android.content.Context;
import android.view.ViewGroup;

import com.squareup.otto.Bus;

import java.util.ArrayList;

/**
 * Builds the listing of a list type from what its data holds: a list of the component's own
 * options is a lookup whose rows are picked as check boxes (multiple) or radio buttons (single),
 * chosen ones confirmed to the journey.
 */
public class ListFactory {

    private ListFactory() {
    }

    public static ListLookupComponent createListComponent(Context context, ViewGroup parent, Component data, Bus bus) {
        if (data.getOptions() != null) {
            OptionsPickerLookupListingImplementer implementer = new OptionsPickerLookupListingImplementer(context, data,
                    new ArrayList<KeyValueOptions>(data.getOptions()), bus);
            return new ListLookupComponent(context, parent, data, bus, implementer);
        }
        return null;
    }
}
