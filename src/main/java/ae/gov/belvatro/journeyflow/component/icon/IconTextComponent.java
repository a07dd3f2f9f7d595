package ae.gov.belvatro.journeyflow.component.icon;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.IconTextComponentBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A text after an icon ("icon_text"): the component's icon and title on one row, over a line. A tap
 * on an action row acts as a button.
 */
public class IconTextComponent extends BaseComponent {

    private final IconTextComponentBinding binding;

    public IconTextComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        binding = bindView();
        ComponentTexts.title(this, component);
        ComponentTexts.icon(this, component, false);
        setAction(component.getAction());
    }

    /**
     * Hides the line under the row (a list cell's info row that ends its group).
     */
    public void removeDivider() {
        binding.divider.setVisibility(View.GONE);
    }

    /**
     * The icon starts at the row's start.
     */
    public void removeIconStartMargin() {
        ((ViewGroup.MarginLayoutParams) binding.imgLogo.getLayoutParams()).setMarginStart(0);
    }

    /**
     * The row starts at its container's start.
     */
    public void removeStartMargin() {
        ((ViewGroup.MarginLayoutParams) binding.mainView.getLayoutParams()).setMarginStart(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.icon_text_component;
    }

    @Override
    protected TextView getTitleView() {
        return binding.txtViewTitle;
    }

    @Override
    protected ImageView getIconView() {
        return binding.imgLogo;
    }
}
