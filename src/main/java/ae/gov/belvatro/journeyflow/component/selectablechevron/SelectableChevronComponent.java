/*
 * Shows one tappable row for a journey Component. The constructor binds the layout first, because
 * the title, detail and icon getters all read the binding. The ComponentTexts helpers then fill
 * the row from the component, and a tap on binding.row calls submit().
 */
package ae.gov.belvatro.journeyflow.component.selectablechevron;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.SelectableChevronComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.squareup.otto.Bus;

/**
 * A row to choose, with a chevron ("selectable_chevron"): the component's icon, title and detail;
 * a tap on the row sends the component (its name and value) like a button.
 */
public class SelectableChevronComponent extends BaseComponent {

    private final SelectableChevronComponentBinding binding;

    public SelectableChevronComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
        ComponentTexts.icon(this, component, false);
        InstrumentationCallbacks.setOnClickListenerCalled(binding.row, view -> submit());
    }

    @Override
    protected int getLayoutId() {
        // View binding generates SelectableChevronComponentBinding from this layout, so the row,
        // title, detail and icon ids read here must stay in it.
        return R.layout.selectable_chevron_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }

    @Override
    protected TextView getDetailView() {
        return binding.detail;
    }

    @Override
    protected ImageView getIconView() {
        return binding.icon;
    }
}
