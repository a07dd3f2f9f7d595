/*
 * Builds a "powered_by" row: it binds the provider layout, then fills the title and icon views
 * through ComponentTexts, which reaches them through getTitleView and getIconView. It sets no
 * action and no tap handler, so the row only displays.
 */
package ae.gov.belvatro.journeyflow.component.imagetext;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.ProviderComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * The provider of a service ("powered_by"): the component's title (such as "Powered by") and the
 * provider's logo (its icon), centred.
 */
public class PoweredByComponent extends BaseComponent {

    private final ProviderComponentBinding binding;

    public PoweredByComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        // The binding must exist before ComponentTexts runs, because the view getters below read
        // from it.
        binding = bindView();
        ComponentTexts.title(this, component);
        ComponentTexts.icon(this, component, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.provider_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }

    @Override
    protected ImageView getIconView() {
        return binding.icon;
    }
}
