package ae.gov.belvatro.journeyflow.component.document;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.icon.IconDetailsComponent;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;

import com.squareup.otto.Bus;

/**
 * A document ("document"): a framed row with the document's icon, its name (the title), detail
 * and sub detail, as IconDetailsComponent shows them; a tap on an action document acts as a button.
 */
public class DocumentItemComponent extends IconDetailsComponent {

    public DocumentItemComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.document_item_cell;
    }
}
