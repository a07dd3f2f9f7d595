/*
 * Shows a heading, text and icon found by view id in the inflated layout. It then applies the
 * component's action through setAction.
 */
package ae.gov.belvatro.journeyflow.component.paragraph;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A paragraph ("paragraph"): a heading (the title), its text (the detail) and an optional icon.
 */
public class ParagraphComponent extends BaseComponent {

    private final TextView titleView;
    private final TextView detailView;
    private final ImageView iconView;

    public ParagraphComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        // The lookups must come before the ComponentTexts calls, because the getters below return
        // these fields, which stay null until they are assigned here.
        titleView = getView().findViewById(R.id.txtViewTitle);
        detailView = getView().findViewById(R.id.txtViewDesc);
        iconView = getView().findViewById(R.id.icon);
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
        // The icon goes into the view returned by getIconView, which is the image with id icon.
        ComponentTexts.icon(this, component, false);
        setAction(component.getAction());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.paragraph_component;
    }

    @Override
    protected TextView getTitleView() {
        return titleView;
    }

    @Override
    protected TextView getDetailView() {
        return detailView;
    }

    @Override
    protected ImageView getIconView() {
        return iconView;
    }
}
