/*
 * Shows a note that goes with a form. The constructor binds the journey_form_info layout and fills
 * its title and detail text views from the component through ComponentTexts, and the two getters
 * hand those views to the base class. The note has no input, no value and no tap handling.
 */
package ae.gov.belvatro.journeyflow.component.form;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.JourneyFormInfoBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A note that goes with a form ("extra_info"): an information icon beside its title and detail.
 */
public class ExtraInfoComponent extends BaseComponent {

    /**
     * Holds the title and detail views that getTitleView and getDetailView return, so it is
     * assigned before ComponentTexts runs.
     */
    private final JourneyFormInfoBinding binding;

    public ExtraInfoComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.journey_form_info;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }

    @Override
    protected TextView getDetailView() {
        return binding.detail;
    }
}
