/*
 * Renders a numbered list of steps under the component's title. It inflates one journey_step_row
 * per ComponentInfo into stepsContainer, numbering the rows from one in list order. Each row's
 * title and detail are filled through setInfoTextProperties.
 */
package ae.gov.belvatro.journeyflow.component.steplisting;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.SteplistingComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A numbered list of steps ("step_listing"): its title, then a row per item of its info (the
 * step's number, title and detail).
 */
public class StepListingComponent extends BaseComponent {

    private final SteplistingComponentBinding binding;

    public StepListingComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        // A null info list leaves only the title shown, and an empty list adds no rows.
        if (component.getInfoList() != null) {
            // The counter advances once per item, so three infos are numbered 1, 2 and 3.
            int number = 1;
            for (ComponentInfo info : component.getInfoList()) {
                // Passing false keeps the row detached while it still takes stepsContainer's
                // layout params. If it were attached here, the later addView would fail because
                // the row would already have a parent.
                View row = LayoutInflater.from(context).inflate(R.layout.journey_step_row, binding.stepsContainer, false);
                ((TextView) row.findViewById(R.id.number)).setText(String.valueOf(number++));
                TextView title = row.findViewById(R.id.title);
                TextView detail = row.findViewById(R.id.detail);
                setInfoTextProperties(info, title, detail);
                binding.stepsContainer.addView(row);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.steplisting_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }
}
