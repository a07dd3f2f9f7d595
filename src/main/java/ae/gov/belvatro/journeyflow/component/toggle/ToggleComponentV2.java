package ae.gov.belvatro.journeyflow.component.toggle;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;

import com.squareup.otto.Bus;

/**
 * A switch with an icon ("toggle_v2", on journey_toggle): the component's icon, its label (the
 * title) and a line under it (the detail), on when the component's value is "true". As the
 * "toggle", whether it is on is sent under the component's name and passed on to its dependents;
 * a required switch left off is refused with the component's message.
 */
public class ToggleComponentV2 extends ToggleComponent {

    public ToggleComponentV2(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.journey_toggle;
    }
}
