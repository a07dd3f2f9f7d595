/*
 * Shows one list item's details as a titled block with one label/value row per child component.
 * The rows are built in code, in the order of the children, and added to the layout's rows
 * container. The title is hidden when nothing set it.
 */
package ae.gov.belvatro.journeyflow.component.datalist.detail;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.ListDetailComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * The details of one item of a list, such as a car ("car_detail", on list_detail_component): its
 * title over a row per detail (each of its components): the detail's title on the left, its value
 * (else its detail) on the right.
 */
public class ListDetailComponent extends BaseComponent {

    private final ListDetailComponentBinding binding;

    public ListDetailComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        // Checked after ComponentTexts.title has run, so an empty or missing title collapses its
        // view rather than leaving a gap.
        binding.title.setVisibility(TextUtils.isEmpty(binding.title.getText()) ? View.GONE : View.VISIBLE);
        // Without children only the title is shown.
        if (component.getComponents() != null) {
            // The spacing_1x dimension is put above and below each row.
            int padding = context.getResources().getDimensionPixelSize(R.dimen.spacing_1x);
            for (Component detail : component.getComponents()) {
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setPadding(0, padding, 0, padding);
                TextView label = new TextView(context);
                label.setText(detail.getTitle());
                label.setTextColor(context.getResources().getColor(R.color.journey_text_secondary));
                // Zero width with weight 1 gives the label all the spare width, which pushes the
                // value to the row's end.
                row.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                TextView value = new TextView(context);
                // The detail is shown when the value is null or empty.
                value.setText(TextUtils.isEmpty(detail.getValue()) ? detail.getDetail() : detail.getValue());
                value.setTextColor(context.getResources().getColor(R.color.journey_text_primary));
                row.addView(value, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Rows are appended in the children's order.
                binding.rowsContainer.addView(row);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_detail_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }
}
