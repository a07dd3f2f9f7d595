/*
 * Puts one component's title into the label view of center_label_component, set up through the
 * binding before the title is applied. It then hands the component's action flag to setAction.
 */
package ae.gov.belvatro.journeyflow.component.titlevalue;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.CenterLabelComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A centred label ("center_label"): the component's title, centred on its row.
 */
public class CenterLabelComponent extends BaseComponent {

    private final CenterLabelComponentBinding binding;

    public CenterLabelComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        setAction(component.getAction());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.center_label_component;
    }

    @Override
    protected TextView getTitleView() {
        // The title's text and style end up in this view. No gravity is set in code, so the
        // centring comes from the layout.
        return binding.label;
    }
}
