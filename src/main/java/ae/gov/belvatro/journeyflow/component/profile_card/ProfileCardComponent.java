package ae.gov.belvatro.journeyflow.component.profile_card;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.icon.IconDetailsComponent;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;

import com.squareup.otto.Bus;

/**
 * A person's card ("profile_card"): the photo (the icon), the name (the title) and two lines under
 * it (the detail and sub detail). A tap on an action card acts as a button.
 */
public class ProfileCardComponent extends IconDetailsComponent {

    public ProfileCardComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.profile_card_cell_component;
    }
}
