package ae.gov.belvatro.journeyflow.utils;

import ae.gov.belvatro.journeyflow.component.FormComponent;
import ae.gov.belvatro.journeyflow.component.datalist.ListLookupComponent;
import ae.gov.belvatro.journeyflow.component.datalist.listitems.OptionsPickerLookupListingImplementer;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.KeyValueOptions;

import android.content.Context;
import android.view.ViewGroup;

import com.squareup.otto.Bus;

import java.util.ArrayList;

/**
 * Builds the listing types (options_listing, data_listing and its v2 and v3): a lookup list of
 * key and value rows, the component's options or the rows its data url answers, each chosen by a
 * check box (several may be chosen) or a radio button. A single choice starts on the row that the
 * component's last selected position names (a spinner opening its full list).
 */
public class ListFactory {

    private ListFactory() {
    }

    public static FormComponent createListComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        ArrayList<KeyValueOptions> options = data.getOptions() != null ? data.getOptions() : new ArrayList<>();
        OptionsPickerLookupListingImplementer implementer = new OptionsPickerLookupListingImplementer(context, data, options, eventBus);
        if (!data.isMultiple() && data.getLastSelectedObject() instanceof Integer) {
            implementer.setLastSelected((Integer) data.getLastSelectedObject());
        }
        return new ListLookupComponent(context, parent, data, eventBus, true, implementer);
    }
}
