package ae.gov.belvatro.journeyflow.component.icon;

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
 * Details beside an icon ("icon_details"): the component's icon, then its title, detail and sub
 * detail. A tap on an action row acts as a button. Subclasses show the same on their own layouts,
 * in the views with these ids that the layout has.
 */
public class IconDetailsComponent extends BaseComponent {

    public IconDetailsComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        bindView();
        ComponentTexts.title(this, component);
        ComponentTexts.detail(this, component);
        ComponentTexts.subDetail(this, component);
        ComponentTexts.icon(this, component, iconFromUrl());
        setAction(component.getAction());
    }

    /** Whether, without an icon, the image at the component's url is shown (else no icon). */
    protected boolean iconFromUrl() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.icon_details_component;
    }

    @Override
    protected TextView getTitleView() {
        return getView().findViewById(R.id.title);
    }

    @Override
    protected TextView getDetailView() {
        return getView().findViewById(R.id.detail);
    }

    @Override
    protected TextView getSubDetailView() {
        return getView().findViewById(R.id.subDetail);
    }

    @Override
    protected ImageView getIconView() {
        return getView().findViewById(R.id.icon);
    }
}
