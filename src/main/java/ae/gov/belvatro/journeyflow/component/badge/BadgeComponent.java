/*
 * Shows the component's title as a small tag. The constructor binds the layout, then
 * ComponentTexts.title fills in the title, using the styled title object when there is one and
 * otherwise the plain title or "".
 */
package ae.gov.belvatro.journeyflow.component.badge;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.BadgeComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A badge ("badge"): the component's title in a small tag.
 */
public class BadgeComponent extends BaseComponent {

    private final BadgeComponentBinding binding;

    public BadgeComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        // Assigned before ComponentTexts.title runs, since getTitleView reads binding.badge.
        binding = bindView();
        ComponentTexts.title(this, component);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.badge_component;
    }

    @Override
    protected TextView getTitleView() {
        // The badge text view stands in as the title view.
        return binding.badge;
    }
}
