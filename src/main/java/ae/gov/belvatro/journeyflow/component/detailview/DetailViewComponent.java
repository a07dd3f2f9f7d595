/*
 * Shows one detail line beneath a caption, laid out by detail_view_component. The constructor
 * fills both texts from the component and wires its action, so a tap can act as a button. Later
 * values replace only the detail.
 */
package ae.gov.belvatro.journeyflow.component.detailview;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.DetailViewComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A detail under its caption ("detail_view"): the title as the caption and the detail under it. A
 * tap on an action detail acts as a button.
 */
public class DetailViewComponent extends BaseComponent {

    private final DetailViewComponentBinding binding;

    public DetailViewComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        // Assigned before the ComponentTexts calls, because they reach the text fields through
        // getTitleView and getDetailView, which read binding.
        binding = bindView();
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
        setAction(component.getAction());
    }

    @Override
    public void setValue(String value) {
        // A null value clears the detail to an empty string instead of passing null on to
        // setDetail.
        setDetail(value == null ? "" : value);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.detail_view_component;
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
