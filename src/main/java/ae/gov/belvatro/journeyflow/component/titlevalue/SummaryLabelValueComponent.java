package ae.gov.belvatro.journeyflow.component.titlevalue;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.SummaryLabelValueComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * The summing row of a list of labels and values ("summary_label_value"), such as a total: the
 * title as its label and the detail as its value, both emphasised.
 */
public class SummaryLabelValueComponent extends BaseComponent {

    private final SummaryLabelValueComponentBinding binding;

    public SummaryLabelValueComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
        setAction(component.getAction());
    }

    @Override
    public void setValue(String value) {
        setDetail(value == null ? "" : value);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.summary_label_value_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.label;
    }

    @Override
    protected TextView getDetailView() {
        return binding.value;
    }
}
