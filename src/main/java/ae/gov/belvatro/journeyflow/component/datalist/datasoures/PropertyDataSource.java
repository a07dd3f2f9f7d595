package ae.gov.belvatro.journeyflow.component.datalist.datasoures;

import com.squareup.otto.Bus;

/**
 * The data source of a properties listing (PropertyItemsImplementer): it asks the listing's data
 * url with its params, filters and search text as DataSource does, one instance kept by the
 * implementer for the list's whole life.
 */
public class PropertyDataSource extends DataSource {

    public PropertyDataSource(Bus bus) {
        super(bus);
    }
}
