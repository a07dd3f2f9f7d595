package ae.gov.belvatro.journeyflow.component.alert;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.icon.IconDetailsComponent;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;

import com.squareup.otto.Bus;

/**
 * A boxed notice ("alert"): its icon, title and detail (its layout has no sub detail). A tap on an
 * action alert acts as a button.
 */
public class AlertComponent extends IconDetailsComponent {

    public AlertComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.alert_component;
    }
}
