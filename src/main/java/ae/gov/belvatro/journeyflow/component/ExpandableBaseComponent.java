package ae.gov.belvatro.journeyflow.component;

import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.otto.Bus;

/**
 * A component whose content opens and closes when its header (the toggle view) is tapped, while
 * it is collapsible; its image turns to show which. A component that is not collapsible stays
 * open.
 */
public abstract class ExpandableBaseComponent extends BaseComponent {

    private boolean collapsible = true;
    private Boolean expanded;

    public ExpandableBaseComponent(Context context, ViewGroup parent, Component component, Bus bus) {
        super(context, parent, component, bus);
    }

    /**
     * The image that shows whether the content is open.
     */
    protected abstract ImageView getImageView();

    /**
     * The content that opens and closes.
     */
    protected abstract View getExpandableLayout();

    protected boolean isExpandedInitially() {
        return true;
    }

    public void setToggleView(View toggleView) {
        if (toggleView != null) {
            toggleView.setOnClickListener(view -> {
                if (collapsible) {
                    setExpanded(!isExpanded());
                }
            });
        }
    }

    public void setCollapsible(boolean collapsible) {
        this.collapsible = collapsible;
        ImageView imageView = getImageView();
        if (imageView != null) {
            imageView.setVisibility(collapsible ? View.VISIBLE : View.GONE);
        }
        setExpanded(!collapsible || isExpanded());
    }

    public boolean isExpanded() {
        return expanded == null ? isExpandedInitially() : expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        View layout = getExpandableLayout();
        if (layout != null) {
            layout.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
        ImageView imageView = getImageView();
        if (imageView != null) {
            imageView.setRotation(expanded ? 180 : 0);
        }
    }
}
