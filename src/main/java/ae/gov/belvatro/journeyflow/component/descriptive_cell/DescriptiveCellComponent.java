/*
 * Shows a component's icon, title, detail and sub detail in a descriptive cell. ComponentTexts
 * fills each text through the view getter overridden here. A component with an action also gets
 * its arrow shown and a click listener on the whole cell that calls submit.
 */
package ae.gov.belvatro.journeyflow.component.descriptive_cell;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.DescriptiveCellComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.squareup.otto.Bus;

/**
 * A cell that describes one item ("descriptive_cell"): the component's icon, title, detail and
 * sub detail. A cell with an action shows its arrow, and a tap sends the component like a button.
 */
public class DescriptiveCellComponent extends BaseComponent {

    private final DescriptiveCellComponentBinding binding;

    public DescriptiveCellComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
        ComponentTexts.subDetail(this, component);
        // The icon is set through getIconView, which here is imageViewMain.
        ComponentTexts.icon(this, component, false);
        // Without an action, no click listener is set and the arrow keeps the layout's visibility.
        if (component.getAction()) {
            binding.imgArrow.setVisibility(View.VISIBLE);
            // The listener is set through AppDynamics' InstrumentationCallbacks on the root view,
            // so a tap anywhere in the cell calls submit.
            InstrumentationCallbacks.setOnClickListenerCalled(binding.getRoot(), view -> submit());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.descriptive_cell_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.textViewTitle;
    }

    @Override
    protected TextView getDetailView() {
        return binding.textViewDetail;
    }

    @Override
    protected TextView getSubDetailView() {
        return binding.textViewSubDetail;
    }

    @Override
    protected ImageView getIconView() {
        return binding.imageViewMain;
    }
}
