package ae.gov.belvatro.journeyflow.component.formListing;

import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;

import com.squareup.otto.Bus;

/**
 * The second form of a titled group of form components ("form_listing_v2"): ComponentsFactory
 * hands it on as a FormListingComponent, so it is one: its icon and title over its components,
 * each built by ComponentsFactory, folded away and shown again by a tap on the title.
 */
public class FormListingComponentV2 extends FormListingComponent {

    public FormListingComponentV2(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
    }
}
