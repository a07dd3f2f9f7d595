/*
 * Builds one vertical row in code for each child component and adds it to pinsContainer in list
 * order. Each row has a pin drawable before the place's title, a detail line only when there is
 * one, and a click handler only when the place's action is set.
 */
package ae.gov.belvatro.journeyflow.component.pinlisting;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.PinListingComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.utils.ComponentUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A list of places ("pin_listing", on pin_listing_component): its title over a row per place (each
 * of its components), a pin before the place's title and detail. A tap on a place whose action is
 * set sends the place's value under the listing's name, like a button.
 */
public class PinListingComponent extends BaseComponent {

    private final PinListingComponentBinding binding;

    public PinListingComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        // A null component list leaves just the title, and an empty list gives the same result.
        if (component.getComponents() != null) {
            // The single spacing_2x value, in pixels, is used both for each row's top and bottom
            // padding and for the gap between the pin and the title.
            int padding = context.getResources().getDimensionPixelSize(R.dimen.spacing_2x);
            for (Component pin : component.getComponents()) {
                LinearLayout row = new LinearLayout(context);
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(0, padding, 0, padding);
                TextView title = new TextView(context);
                title.setText(pin.getTitle());
                title.setTextColor(context.getResources().getColor(R.color.journey_text_primary));
                // The pin is drawn at its own size to the left of the title. The zeros leave the
                // other three sides without a drawable.
                title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.place_pin, 0, 0, 0);
                title.setCompoundDrawablePadding(padding);
                row.addView(title);
                // An empty or null detail adds no second view, so that row holds just the title.
                if (!TextUtils.isEmpty(pin.getDetail())) {
                    TextView detail = new TextView(context);
                    detail.setText(pin.getDetail());
                    detail.setTextColor(context.getResources().getColor(R.color.journey_text_secondary));
                    row.addView(detail);
                }
                // Rows whose place has no action get no listener and do nothing when tapped.
                if (pin.getAction()) {
                    // Each tap sends the tapped place's value and data under the listing's name,
                    // so every row reports under the same key. skipValidation is taken from the
                    // listing, not from the place.
                    row.setOnClickListener(v -> ComponentUtils.submitWithParams(getBus(), component.getName(), pin.getValue(),
                            pin.getData(), component.isSkipValidation(), getDependencyModel(), pin));
                }
                binding.pinsContainer.addView(row);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pin_listing_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }
}
