package ae.gov.belvatro.journeyflow.component.productpackage;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.ChoiceBaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.ProductPackageListBinding;
import ae.gov.belvatro.journeyflow.databinding.ProductPackageRowCellBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A list of packages to choose one from ("product_list", on product_package_list): its title over a
 * row per package (each of its components: the title, detail and, on the right, the price in its
 * sub detail), the row whose value is the component's value chosen at first. A tap on a row
 * chooses it, with a check mark. The chosen package's value is sent under the component's name
 * and passed on to the dependents; a required package left unchosen is refused with the
 * component's message (validMsg, else the title and "is required").
 */
public class ProductPackageComponent extends ChoiceBaseComponent<ProductPackageRowCellBinding> {

    private final ProductPackageListBinding binding;

    public ProductPackageComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        if (component.getComponents() != null) {
            for (Component item : component.getComponents()) {
                ProductPackageRowCellBinding row = ProductPackageRowCellBinding.inflate(LayoutInflater.from(context), binding.packagesContainer, false);
                row.title.setText(item.getTitle());
                row.detail.setText(item.getDetail());
                row.detail.setVisibility(TextUtils.isEmpty(item.getDetail()) ? View.GONE : View.VISIBLE);
                row.price.setText(item.getSubDetail());
                row.row.setOnClickListener(v -> choose(row, true));
                addChoice(row, item.getValue(), item.getValue().equals(component.getValue()));
                binding.packagesContainer.addView(row.getRoot());
            }
            chooseFirst();
        }
    }

    @Override
    protected void mark(ProductPackageRowCellBinding row, boolean chosen) {
        row.check.setVisibility(chosen ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_package_list;
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }
}
