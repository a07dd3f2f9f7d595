/*
 * Shows two stacked texts, the component's title on top and its detail below, with the component's
 * action attached; setValue can replace the bottom text.
 */
package ae.gov.belvatro.journeyflow.component.titlevalue;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.TextTopBottomComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * Two texts one above the other ("text_top_bottom"): the title on top and the detail below it.
 */
public class TextTopBottomComponent extends BaseComponent {

    private final TextTopBottomComponentBinding binding;

    public TextTopBottomComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        // Assigned first because getTitleView and getDetailView return views from this binding.
        binding = bindView();
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
        setAction(component.getAction());
    }

    @Override
    public void setValue(String value) {
        // Null becomes an empty string, so a cleared value empties the bottom text.
        setDetail(value == null ? "" : value);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.text_top_bottom_component;
    }

    @Override
    protected TextView getTitleView() {
        // The top view carries the title and the bottom view the detail.
        return binding.top;
    }

    @Override
    protected TextView getDetailView() {
        return binding.bottom;
    }
}
