/*
 * Builds an "info_tag" cell: it binds its layout, then ComponentTexts fills the title and icon
 * views that the two getters return. No action or tap handler is set, so the tag only displays.
 */
package ae.gov.belvatro.journeyflow.component.infocell;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.databinding.InfoTagCellBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * An information tag ("info_tag"): a small framed label, its icon (if any) before its title.
 */
public class InfoTagCell extends BaseComponent {

    private final InfoTagCellBinding binding;

    public InfoTagCell(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        // Bound first because getTitleView and getIconView read this binding, so ComponentTexts
        // called earlier would reach an unset field.
        binding = bindView();
        ComponentTexts.title(this, component);
        ComponentTexts.icon(this, component, false);
    }

    @Override
    protected TextView getTitleView() {
        return binding.title;
    }

    @Override
    protected ImageView getIconView() {
        return binding.icon;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.info_tag_cell;
    }
}
