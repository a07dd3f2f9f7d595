package ae.gov.belvatro.journeyflow.component.bottomsheet;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.component.ComponentTexts;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.Direction;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;

/**
 * A sheet held at the bottom of the screen ("bottom_sheet", "bottom_sheet_v2"): the screen keeps it
 * stuck to its bottom edge (StickyBottomSheet), peeking out by its title's row (56dp), over the
 * content. Under the title, its components, each built by ComponentsFactory; a tap on the title
 * opens or closes the sheet. The sheet starts closed unless its expanded flag is set; the v2 form
 * starts open. The component's properties (background, margins...) apply to the sheet itself.
 */
public class BottomSheetComponent extends BaseComponent implements StickyBottomSheet {

    private static final int PEEK_HEIGHT = 56;

    private final View sheet;
    private final TextView title;
    private final LinearLayout componentsContainer;

    public BottomSheetComponent(Context context, ViewGroup parent, Component component, Bus bus, boolean isV2) {
        super(context, parent, component, bus);
        sheet = getView().findViewById(R.id.sheet);
        title = getView().findViewById(R.id.title);
        componentsContainer = getView().findViewById(R.id.componentsContainer);
        ComponentTexts.title(this, component);
        if (component.getComponents() != null) {
            setComponents(component.getComponents());
        }
        expand(isV2 || Boolean.TRUE.equals(component.getExpanded()));
        title.setOnClickListener(v -> expand(componentsContainer.getVisibility() != View.VISIBLE));
    }

    private void expand(boolean expanded) {
        componentsContainer.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    @Override
    public Direction getDirection() {
        return Direction.BOTTOM;
    }

    @Override
    public int getPeekHeight() {
        return PEEK_HEIGHT;
    }

    @Override
    protected View getViewForProperties() {
        return sheet;
    }

    @Override
    public LinearLayout getComponentsContainer() {
        return componentsContainer;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bottom_sheet_component;
    }

    @Override
    protected TextView getTitleView() {
        return title;
    }
}
