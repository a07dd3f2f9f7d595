package ae.gov.telvetro.mdubai.microapps.journey.component.datalist;

import ae.gov.telvetro.mdubai.microapps.journey.component.datalist.listitems.BrokerItemsImplementer;
import ae.gov.telvetro.mdubai.microapps.journey.component.datalist.listitems.CommunityItemsImplementer;
import ae.gov.telvetro.mdubai.microapps.journey.component.datalist.listitems.DeveloperItemsImplementer;
import ae.gov.telvetro.mdubai.microapps.journey.component.datalist.listitems.ProjectItemsImplementer;
import ae.gov.telvetro.mdubai.microapps.journey.component.datalist.listitems.SFIPropertyItemsImplementer;
import ae.gov.telvetro.mdubai.microapps.journey.component.datalist.model.DNDataType;
import ae.gov.belvatro.journeyflow.component.FormComponent;
import ae.gov.belvatro.journeyflow.component.datalist.ListLookupComponent;
import ae.gov.belvatro.journeyflow.component.datalist.listitems.ListItemImplementer;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.utils.CustomComponentFactory;

import android.content.Context;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.squareup.otto.Bus;

import java.util.ArrayList;

/**
 * The app's own journey components: a data listing (data_listing and its v2 and v3) whose data
 * names a DLD directory ("Broker", "Office", "Developer", "Project", "SFI_Property", "Community",
 * as DNDataType reads them) is the lookup list of that directory, its rows loaded from the
 * component's data url by the implementer's DLDDataSource. Anything else is null, and
 * ComponentsFactory builds it.
 */
public class DNComponentsFactory implements CustomComponentFactory {

    @Override
    public FormComponent createComponent(Context context, ViewGroup parent, Component data, Bus eventBus) {
        if (data == null || data.getType() == null) {
            return null;
        }
        switch (data.getType()) {
            case "data_listing":
            case "data_listing_v2":
            case "data_listing_v3":
                ListItemImplementer implementer = createImplementer(context, data, eventBus);
                if (implementer == null) {
                    return null;
                }
                if (data.getType().equals("data_listing_v2")) {
                    return new ListLookupComponent(context, parent, data, eventBus, implementer, true);
                }
                return new ListLookupComponent(context, parent, data, eventBus, true, implementer);
            default:
                return null;
        }
    }

    /**
     * The implementer of the directory that the component's data names; null for any other data.
     */
    private ListItemImplementer createImplementer(Context context, Component data, Bus eventBus) {
        if (!(data.getData() instanceof String)) {
            return null;
        }
        DNDataType dataType = new Gson().fromJson(new JsonPrimitive((String) data.getData()), DNDataType.class);
        if (dataType == null) {
            return null;
        }
        switch (dataType) {
            case BROKER:
                return new BrokerItemsImplementer(context, data, new ArrayList<>(), eventBus, false);
            case OFFICE:
                return new BrokerItemsImplementer(context, data, new ArrayList<>(), eventBus, true);
            case DEVELOPER:
                return new DeveloperItemsImplementer(context, data, new ArrayList<>(), eventBus);
            case PROJECT:
                return new ProjectItemsImplementer(context, data, new ArrayList<>(), eventBus);
            case SFI_PROPERTY:
                return new SFIPropertyItemsImplementer(context, data, new ArrayList<>(), eventBus);
            case COMMUNITY:
                return new CommunityItemsImplementer(context, data, new ArrayList<>(), eventBus);
            default:
                return null;
        }
    }
}
