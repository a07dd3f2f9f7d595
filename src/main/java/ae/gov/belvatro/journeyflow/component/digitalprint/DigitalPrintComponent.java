package ae.gov.belvatro.journeyflow.component.digitalprint;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.icon.IconDetailsComponent;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;

import com.squareup.otto.Bus;

/**
 * A digital print ("digital_print", built by DrawableFactory): a framed printed page, its icon
 * over its heading (the title), its text (the detail) and a line under it (the sub detail).
 */
public class DigitalPrintComponent extends IconDetailsComponent {

    public DigitalPrintComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.digital_print_component;
    }
}
