package ae.gov.belvatro.journeyflow.component.datalist.listitems;

import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.KeyValueOptions;

import android.content.Context;

import com.squareup.otto.Bus;

import java.util.ArrayList;

/**
 * Row binder of the options_picker_v3 lookup grid (ListLookupComponentV3): the check box or radio
 * button rows of OptionsPickerLookupListingImplementer. The flag that its one caller passes (true)
 * is read by nothing here.
 */
public class OptionsPickerLookupListingImplementerV2 extends OptionsPickerLookupListingImplementer {

    public OptionsPickerLookupListingImplementerV2(Context mContext, Component component, ArrayList<KeyValueOptions> list, Bus bus, boolean flag) {
        super(mContext, component, list, bus);
    }
}
