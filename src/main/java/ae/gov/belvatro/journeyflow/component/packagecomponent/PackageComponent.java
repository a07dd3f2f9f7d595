/*
 * Fills the package card from the component and turns its button into a submit. The ComponentTexts
 * calls come after bindView because the title, detail and sub-detail getters below read from
 * binding.
 */
package ae.gov.belvatro.journeyflow.component.packagecomponent;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.PackageComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A package offered ("product_package", on package_component): its title, detail and price (the
 * sub detail) over a button, its action text (else "Select"); the button sends the component (its
 * name and value) like a button.
 */
public class PackageComponent extends BaseComponent {

    private final PackageComponentBinding binding;

    public PackageComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
        // The detail is hidden when the text ComponentTexts.detail left in it is empty, so this
        // check has to follow that call.
        binding.detail.setVisibility(TextUtils.isEmpty(binding.detail.getText()) ? View.GONE : View.VISIBLE);
        ComponentTexts.subDetail(this, component);
        // A null or empty actionText falls back to the journey_select string.
        binding.btnSelect.setText(TextUtils.isEmpty(component.getActionText())
                ? context.getString(R.string.journey_select) : component.getActionText());
        // A tap submits the whole component through BaseComponent's submit(), with nothing
        // selected or passed by this class.
        binding.btnSelect.setOnClickListener(v -> submit());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.package_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }

    @Override
    protected TextView getDetailView() {
        return binding.detail;
    }

    @Override
    protected TextView getSubDetailView() {
        return binding.subDetail;
    }
}
