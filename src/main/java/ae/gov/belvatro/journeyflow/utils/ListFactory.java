package ae.gov.belvatro.journeyflow.utils;

import ae.gov.belvatro.journeyflow.component.FormComponent;
import ae.gov.belvatro.journeyflow.component.datalist.ListLookupComponent;
import ae.gov.belvatro.journeyflow.component.datalist.listitems.DuPackageListingImplementer;
import ae.gov.belvatro.journeyflow.component.datalist.listitems.FineListingImplementer;
import ae.gov.belvatro.journeyflow.component.datalist.listitems.InstituteItemsImplementer;
import ae.gov.belvatro.journeyflow.component.datalist.listitems.ListItemImplementer;
import ae.gov.belvatro.journeyflow.component.datalist.listitems.OptionsPickerLookupListingImplementer;
import ae.gov.belvatro.journeyflow.component.datalist.listitems.PackageItemsImplementer;
import ae.gov.belvatro.journeyflow.component.datalist.listitems.PropertyItemsImplementer;
import ae.gov.belvatro.journeyflow.component.datalist.listitems.SellerOfferListingImplementer;
import ae.gov.belvatro.journeyflow.component.datalist.listitems.TelecomPackageListingImplementer;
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
 * component's last selected position names (a spinner opening its full list). A listing whose
 * dataType names a kind of row lists the rows its data url answers in that kind's cells.
 */
public class ListFactory {

    private ListFactory() {
    }

    public static FormComponent createListComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        ListItemImplementer rows = createRowImplementer(context, data, eventBus);
        if (rows != null) {
            return new ListLookupComponent(context, parent, data, eventBus, true, rows);
        }
        ArrayList<KeyValueOptions> options = data.getOptions() != null ? data.getOptions() : new ArrayList<>();
        OptionsPickerLookupListingImplementer implementer = new OptionsPickerLookupListingImplementer(context, data, options, eventBus);
        if (!data.isMultiple() && data.getLastSelectedObject() instanceof Integer) {
            implementer.setLastSelected((Integer) data.getLastSelectedObject());
        }
        return new ListLookupComponent(context, parent, data, eventBus, true, implementer);
    }

    /**
     * The cells of the kind of row that the component's dataType names; null for a list of options.
     */
    private static ListItemImplementer createRowImplementer(Context context, Component data, Bus eventBus) {
        if (data.getDataType() == null) {
            return null;
        }
        switch (data.getDataType()) {
            case FINES:
                return new FineListingImplementer(context, data, new ArrayList<>(), eventBus);
            case SELLER_OFFERS:
                return new SellerOfferListingImplementer(context, data, new ArrayList<>(), eventBus);
            case INSTITUTES:
                return new InstituteItemsImplementer(context, data, new ArrayList<>(), eventBus);
            case TELECOM_PACKAGES:
                return new TelecomPackageListingImplementer(context, data, new ArrayList<>(), eventBus);
            case DU_PACKAGES:
                return new DuPackageListingImplementer(context, data, new ArrayList<>(), eventBus);
            case SUBSCRIPTION_PACKAGES:
                return new PackageItemsImplementer(context, data, new ArrayList<>(), eventBus);
            case PROPERTIES:
                return new PropertyItemsImplementer(context, data, new ArrayList<>(), eventBus);
            default:
                return null;
        }
    }
}
