/*
 * Shows the component's icon and title on one button row, and a tap on the button calls submit.
 * ComponentTexts fills the title and icon through getTitleView and getIconView, which both read
 * the binding, so the binding has to be set before those calls. The row's views come from
 * listing_button_component.
 */
package ae.gov.belvatro.journeyflow.component.iconbutton;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.ListingButtonComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.squareup.otto.Bus;

/**
 * A button with an icon ("icon_button"): the component's icon and title on one row; a tap sends the
 * component (its name and value) like a button.
 */
public class IconButtonComponent extends BaseComponent {

    private final ListingButtonComponentBinding binding;

    public IconButtonComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        // The binding is set first because the title and icon getters that ComponentTexts calls
        // next read it; called earlier, they would meet a null binding.
        binding = bindView();
        ComponentTexts.title(this, component);
        ComponentTexts.icon(this, component, false);
        InstrumentationCallbacks.setOnClickListenerCalled(binding.button, view -> submit());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.listing_button_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }

    @Override
    protected ImageView getIconView() {
        return binding.icon;
    }
}
