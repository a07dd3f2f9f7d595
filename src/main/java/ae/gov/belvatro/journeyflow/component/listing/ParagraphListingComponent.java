/*
 * Builds a "listing": a title, then one paragraph_component view per info item.
 * setInfoTextProperties fills each view with the item's title and description, and the views are
 * added to paragraphsContainer in list order. A null info list leaves just the title.
 */
package ae.gov.belvatro.journeyflow.component.listing;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.ParagraphListingComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A list of paragraphs ("listing"): its title, then a paragraph (the paragraph component's layout)
 * per item of its info: the item's title and detail.
 */
public class ParagraphListingComponent extends BaseComponent {

    private final ParagraphListingComponentBinding binding;

    public ParagraphListingComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        if (component.getInfoList() != null) {
            for (ComponentInfo info : component.getInfoList()) {
                // Inflated against the container with attachToRoot false, so the view gets the
                // container's layout params but is added only by the addView below. Passing true
                // while keeping that addView would fail, because the view would already have a
                // parent.
                View paragraph = LayoutInflater.from(context).inflate(R.layout.paragraph_component, binding.paragraphsContainer, false);
                setInfoTextProperties(info, paragraph.findViewById(R.id.txtViewTitle), paragraph.findViewById(R.id.txtViewDesc));
                // The paragraph layout carries an icon, but listing items have none, so it is
                // hidden.
                paragraph.findViewById(R.id.icon).setVisibility(View.GONE);
                binding.paragraphsContainer.addView(paragraph);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.paragraph_listing_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }
}
