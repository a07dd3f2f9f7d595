package ae.gov.belvatro.journeyflow.component.formListing;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.FormListingComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.squareup.otto.Bus;

/**
 * A titled group of form components ("form_listing"): its icon and title over its components, each
 * built by ComponentsFactory. A tap on the title folds the components away or shows them again;
 * the group starts folded when its expanded flag is false.
 */
public class FormListingComponent extends BaseComponent {

    private final FormListingComponentBinding binding;

    public FormListingComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        ComponentTexts.icon(this, component, false);
        if (component.getComponents() != null) {
            setComponents(component.getComponents());
        }
        expand(!Boolean.FALSE.equals(component.getExpanded()));
        InstrumentationCallbacks.setOnClickListenerCalled(binding.layoutTitle,
                view -> expand(binding.cmpLayout.getVisibility() != View.VISIBLE));
    }

    private void expand(boolean expanded) {
        binding.cmpLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
        binding.imgArrow.setRotation(expanded ? 90 : 0);
    }

    @Override
    public LinearLayout getComponentsContainer() {
        return binding.cmpLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.form_listing_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.txtViewTitle;
    }

    @Override
    protected ImageView getIconView() {
        return binding.iconView;
    }
}
