/*
 * Builds a "list_chevron" row: the title and detail are filled through ComponentTexts into the two
 * bound text views, and the chevron image is set. A tap anywhere on the row root calls the
 * inherited submit.
 */
package ae.gov.belvatro.journeyflow.component.listchevron;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.ListchevronComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.squareup.otto.Bus;

/**
 * A list row with a chevron ("list_chevron"): the component's title and detail; a tap on the row
 * sends the component (its name and value) like a button.
 */
public class ListChevronComponent extends BaseComponent {

    private final ListchevronComponentBinding binding;

    public ListChevronComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
        // Forced visible after ComponentTexts.detail, so the detail view is shown whatever that
        // call set, even for an empty detail.
        binding.txtViewDetails.setVisibility(View.VISIBLE);
        binding.imageViewChevron.setImageResource(R.drawable.arrow_right);
        binding.imageViewChevron.setVisibility(View.VISIBLE);
        // The listener is on the binding root, so a tap anywhere on the row submits, not just a
        // tap on the chevron.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.getRoot(), view -> submit());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.listchevron_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.txtViewTitle;
    }

    @Override
    protected TextView getDetailView() {
        return binding.txtViewDetails;
    }
}
