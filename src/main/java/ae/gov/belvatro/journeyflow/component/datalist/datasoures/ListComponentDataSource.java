package ae.gov.belvatro.journeyflow.component.datalist.datasoures;

import com.squareup.otto.Bus;

/**
 * The data source of a listing whose rows are components (a grid's children): it asks its data
 * url as any listing does, and the rows come back in the component form.
 */
public class ListComponentDataSource extends DataSource {

    public ListComponentDataSource(Bus bus) {
        super(bus);
    }
}
