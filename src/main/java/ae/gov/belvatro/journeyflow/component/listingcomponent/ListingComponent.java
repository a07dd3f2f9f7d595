/*
 * Builds a "listing_component": it finds its title and container views, fills the title, then
 * passes the children to setComponents. Its addComponent override keeps each child in formFields,
 * the list the base class holds as this component's fields.
 */
package ae.gov.belvatro.journeyflow.component.listingcomponent;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.component.FormComponent;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A titled list of components ("listing_component"): each child is built by the components
 * factory and kept as one of this component's fields, so the screen sends the children's values.
 */
public class ListingComponent extends BaseComponent {

    private final TextView titleView;
    private final LinearLayout container;

    public ListingComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
        // Both views are found before setComponents runs, because the title getter and
        // getComponentsContainer return these fields, which would otherwise be null.
        titleView = getView().findViewById(R.id.title);
        container = getView().findViewById(R.id.container);
        ComponentTexts.title(this, component);
        if (component.getComponents() != null) {
            setComponents(component.getComponents());
        }
    }

    @Override
    protected void addComponent(FormComponent component) {
        formFields.add(component);
    }

    @Override
    public LinearLayout getComponentsContainer() {
        return container;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.listing_component;
    }

    @Override
    protected TextView getTitleView() {
        return titleView;
    }
}
