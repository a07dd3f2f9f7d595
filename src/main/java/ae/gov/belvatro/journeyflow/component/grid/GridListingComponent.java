/*
 * Renders a container component as a titled grid whose children are shown by a GridDisplayAdapter
 * inside a RecyclerView with a GridLayoutManager. The constructor builds the whole view in
 * showData: the title, an optional V2 header with an expand and collapse button, a rounded or
 * bordered background, dividers, the column count and an initial row limit. Dependency events
 * arrive on the Otto bus and pass through the base class. They come back through
 * getDependencyHandler to performAction, which on UPDATE switches between the row limit and
 * showing every child. The row limit only takes effect when the properties set visibleRows to
 * something other than -1.
 */
package ae.gov.belvatro.journeyflow.component.grid;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.BaseComponent;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.model.ComponentIcon;
import ae.gov.belvatro.journeyflow.model.DependencyAction;
import ae.gov.belvatro.journeyflow.model.DependencyDataModel;
import ae.gov.belvatro.journeyflow.utils.DividerItemDecorationRecycler;
import ae.gov.belvatro.journeyflow.utils.InterDependencyCallback;
import ae.gov.belvatro.journeyflow.utils.UIUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.Objects;

public class GridListingComponent extends BaseComponent {
    /**
     * Number of grid columns; 1 unless the properties give colSize, and never more than the number
     * of children when there are any.
     */
    private int colSize = 1;
    private RecyclerView.Adapter adapter;
    /**
     * True while the adapter is limited to visibleRows rows; performAction flips it on each
     * UPDATE.
     */
    private boolean isCollasped;
    TextView textView,statusView;
    RecyclerView recyclerView;
    ImageView expand_col;
    /**
     * Drawable id of the alternate icon, or -1 when none is configured, in which case collapsing
     * rotates the button instead.
     */
    int alternateId = -1;
    Boolean isV2;
    /**
     * isV2 is assigned before showData runs because showData branches on it; the last call runs
     * the dependency check once with no incoming event.
     */
    public GridListingComponent(Context context, ViewGroup container, Component component, Bus bus, Boolean isV2) {
        super(context, container, component, bus);
        this.isV2 = isV2;
        showData(component);
        receiveDependencyFromComponents(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.grid_list_component;
    }

    @Override
    protected TextView getTitleView() {
        return textView;
    }

    @Override
    public TextView getDetailView() {
        return statusView;
    }

    @Override
    public void setIconObj(ComponentIcon iconObj) {
        super.setIconObj(iconObj, getIconView());
    }

    @Override
    protected ImageView getIconView() {
        return expand_col;
    }

    private void showData(Component component) {
         textView = getView().findViewById(R.id.txtView_grid_title);
         statusView = getView().findViewById(R.id.statustxt);
         expand_col = getView().findViewById(R.id.expand_collapse);
         recyclerView = getView().findViewById(R.id.recyclerView);
        expand_col.setVisibility(View.GONE);
        // The title object wins when its text is not empty, then the plain title, and otherwise
        // the title is hidden; a title object whose text is null makes requireNonNull throw
        // NullPointerException.
        if(getComponent().getTitleObj() != null && !Objects.requireNonNull(getComponent().getTitleObj().getText()).isEmpty()){
            setTitleObj(getComponent().getTitleObj());
            textView.setVisibility(View.VISIBLE);
        }
        else if(getComponent().getTitle() != null && !TextUtils.isEmpty(getComponent().getTitle())){
            textView.setText(getComponent().getTitle());
            textView.setVisibility(View.VISIBLE);
        }
        else

            textView.setVisibility(View.GONE);

        // Only V2 gets the header icon, alternate icon, visible expand button and detail line.
        if(isV2){

            if(getComponent().getIconObj() != null)
                setIconObj(getComponent().getIconObj());
            if(getComponent().getAlternateIconObj() != null){
                alternateId = UIUtils.getImageResourceIdByName(getContext(),getComponent().getAlternateIconObj()
                        .getIcon());
            }
            expand_col.setVisibility(View.VISIBLE);

            textView.setGravity(Gravity.START);
            if(getComponent().getDetailObj() != null && !Objects.requireNonNull(getComponent().getDetailObj().getText()).isEmpty()){
                setDetailObj(getComponent().getDetailObj());
                statusView.setVisibility(View.VISIBLE);
            }

            // expanded set to false starts the grid hidden, showing the alternate icon if there is
            // one and otherwise turning the button upside down; a null expanded leaves the grid
            // open.
            if(getComponent().getExpanded() != null && !getComponent().getExpanded()) {
                recyclerView.setVisibility(View.GONE);
                if(getComponent().getAlternateIconObj() != null)
                {

                    setIconObj(getComponent().getAlternateIconObj());
                }
                else {
                    expand_col.setRotation(180);
                }
            }

            // Toggles the grid between expanded and collapsed
            InstrumentationCallbacks.setOnClickListenerCalled(expand_col, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapsing shows alternateId when it was resolved, else rotates the button;
                    // expanding restores the main icon, or resets the rotation when there is no
                    // main icon.
                    if(recyclerView.getVisibility() == View.VISIBLE){
                        recyclerView.setVisibility(View.GONE);
                        if(alternateId != -1){
                            expand_col.setImageResource(alternateId);
                        }
                        else {
                            expand_col.setRotation(180);
                        }

                    }
                    else {
                        recyclerView.setVisibility(View.VISIBLE);
                        if(getComponent().getIconObj() != null) {
                            setIconObj(getComponent().getIconObj());
                        }
                        else {
                            expand_col.setRotation(0);
                        }
                    }
                }
            });
        }

        GridDisplayAdapter adapter = new GridDisplayAdapter(getComponent().getComponents(), getBus());
        recyclerView.setHasFixedSize(true);
        this.adapter = adapter;
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        // colSize from the properties replaces the default of 1 only when it is present.
        if(component.hasProperties() && component.getProperties().getColSize() != null)
            colSize  = component.getProperties().getColSize();

        // The column count is capped at the number of children, when there are any. For example,
        // colSize 3 with 2 children gives 2 columns.
        if(getComponent().getComponents().size() > 0 && getComponent().getComponents().size()< colSize)
        {
            colSize = getComponent().getComponents().size();
        }
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), colSize);

        if(isV2) {

            GradientDrawable drawable = new GradientDrawable();
            // The V2 background radius is cornerRadius times 5, so 4 gives 20; it is 30 when there
            // are no properties or the radius is 0.
            if(component.getProperties() != null && component.getProperties().getcornerRadius() != 0){
                drawable.setCornerRadius(component.getProperties().getcornerRadius()*5);
            }
            else{
                drawable.setCornerRadius(30);
            }

            getView().findViewById(R.id.gridViewParent).setBackground(drawable);
        }

        // With vDivider, the title is hidden outside V2, and the background can be replaced by a
        // new drawable; that drawable only gets a radius when cornerRadius is not 0, so a border
        // with radius 0 drops the V2 rounding.
        if(component.getProperties() != null && component.getProperties().getvDivider() != null && component.getProperties().getvDivider())
        {
            if(!isV2){
                getView().findViewById(R.id.txtView_grid_title).setVisibility(View.GONE);
            }
            GradientDrawable drawable = new GradientDrawable();
            if(component.getProperties() != null && component.getProperties().getcornerRadius() != 0){
                drawable.setCornerRadius(component.getProperties().getcornerRadius()*5);
                getView().findViewById(R.id.gridViewParent).setBackground(drawable);
            }

            if(component.getProperties() != null && component.getProperties().getBorderColor() != null){
                // Color.parseColor throws IllegalArgumentException for a border color string it
                // cannot parse.
                drawable.setStroke((int) component.getProperties().getBorderWidth(), Color.parseColor(component.getProperties().getBorderColor()));
                getView().findViewById(R.id.gridViewParent).setBackground(drawable);
            }
            // Vertical dividers between columns pick a constructor by which of border color and
            // divider height are set. A border color with a height of 0 or less matches no branch,
            // so no divider is added.
            if (component.getProperties().getBorderColor() != null && component.getProperties().getvDividerHeight() != null && component.getProperties().getvDividerHeight() > 0) {
                recyclerView.addItemDecoration(new DividerItemDecorationRecycler(getContext(), LinearLayoutManager.HORIZONTAL, component.getProperties().getBorderColor(), component.getProperties().getvDividerHeight()));
            } else if (component.getProperties().getBorderColor() == null && component.getProperties().getvDividerHeight() != null) {
                recyclerView.addItemDecoration(new DividerItemDecorationRecycler(getContext(), LinearLayoutManager.HORIZONTAL, component.getProperties().getvDividerHeight()));
            } else if (component.getProperties().getvDividerHeight() == null && component.getProperties().getBorderColor() != null) {
                recyclerView.addItemDecoration(new DividerItemDecorationRecycler(getContext(), LinearLayoutManager.HORIZONTAL, component.getProperties().getBorderColor()));
            } else if (component.getProperties().getBorderColor() == null && component.getProperties().getvDividerHeight() == null) {
                recyclerView.addItemDecoration(new DividerItemDecorationRecycler(getContext(), LinearLayoutManager.HORIZONTAL));
            }


        }

        // Any non-null hDivider adds a horizontal line between rows in the tertiary text color.
        if(component.getProperties() != null && component.getProperties().getHDivider() != null) {
            DividerItemDecoration divider = new DividerItemDecoration(
                    getContext(),
                    DividerItemDecoration.VERTICAL
            );
            divider.setDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.text_tertiary)));
            recyclerView.addItemDecoration(divider);
        }


        // The adapter must be attached before setVisibleCount below, because that method looks the
        // adapter up from the RecyclerView and does nothing without one.
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        // The grid starts limited only when visibleRows is set and there are children.
        if(component.getProperties() !=null &&component.getProperties().getVisibleRows() != -1 &&component.getComponents().size() > 0)
            isCollasped = true;
        else
            isCollasped = false;
        int val = component.getComponents().size();
        if (isCollasped)
            val= (int) (colSize*component.getProperties().getVisibleRows());
        int visibleCount = val <= getComponent().getComponents().size() ? val : getComponent().getComponents().size();

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        setVisibleCount(visibleCount, false);
    }

    /**
     * Otto calls this for each DependencyDataModel event, and the constructor calls it once with
     * null; only components with dependencies react.
     */
    @Subscribe
    public void receiveDependencyFromComponents(DependencyDataModel dependencyData) {
        if (hasAnyDependency()) {
            super.receiveDependencyFromComponent(checkComponentDependency(dependencyData));
        }
    }

    /**
     * The base class hands the action it derives from a dependency to this handler, which forwards
     * it to performAction.
     */
    @Override
    protected InterDependencyCallback getDependencyHandler() {
        return this::handleDependency;
    }

    /**
     * On UPDATE with properties, a limited grid is given showAll so every child appears, and an
     * open grid returns to visibleRows times colSize items, capped at the child count; other
     * actions are ignored. For example, colSize 2, visibleRows 3 and 10 children toggle between 6
     * and 10 items, while 4 children stay at 4 because a full count means no limit.
     */
    public void performAction(DependencyAction action) {

        if (getComponent().getProperties() != null && action == DependencyAction.UPDATE){
            int visibleCount;
            if (isCollasped)
                visibleCount= 0;
            else {
                int val = (int) (getComponent().getProperties().getVisibleRows() * colSize);
                visibleCount = Math.min(getComponent().getComponents().size(), val);
            }

            setVisibleCount(visibleCount, isCollasped);
            isCollasped = !isCollasped;
        }
    }

    @Override
    public void updateComponent(Component component) {
        // The child rows are refreshed only after the base class has applied the new component.
        super.updateComponent(component);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void reloadComponent() {
        super.reloadComponent();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Acts only when the RecyclerView holds a GridDisplayAdapter and visibleRows is not -1;
     * otherwise the call is ignored, so grids without visibleRows always show every child.
     */
    private void setVisibleCount(int visibleCount, boolean showAll) {
        RecyclerView listRecyclerView = getView().findViewById(R.id.recyclerView);
        if (listRecyclerView != null && listRecyclerView.getAdapter() != null) {
            if (getComponent().getProperties() != null && getComponent().getProperties().getVisibleRows() != -1) {
                RecyclerView.Adapter adapter = listRecyclerView.getAdapter();
                if (adapter instanceof GridDisplayAdapter) {
                    ((GridDisplayAdapter) adapter).setVisibleCount(visibleCount, showAll);
                }
            }
        }
    }

    private void handleDependency(DependencyAction action) {
        // A null action from the dependency check is dropped here.
        if (action != null) {
            performAction(action);
        }
    }
}
