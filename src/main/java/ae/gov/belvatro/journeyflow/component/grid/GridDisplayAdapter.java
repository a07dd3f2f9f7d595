/*
 * Adapts a list of Component models to a RecyclerView by turning each one into a FormComponent
 * view built by ComponentsFactory. Each component gets a view type from its type string plus its
 * vId, so views of the same kind share recycled holders. viewTypes keeps one entry per position,
 * in step with components. A holder is created from a representative component for its view type,
 * and binding then pushes the real component at that position through updateComponent. A
 * visible-count limit lets the owner show only the first rows, and setItems appends or replaces
 * items through the ListItemImplementer contract.
 */
package ae.gov.belvatro.journeyflow.component.grid;

import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.FormComponent;
import ae.gov.belvatro.journeyflow.component.datalist.datasoures.DataSource;
import ae.gov.belvatro.journeyflow.component.datalist.datasoures.ListComponentDataSource;
import ae.gov.belvatro.journeyflow.component.datalist.listitems.ListItemImplementer;
import ae.gov.belvatro.journeyflow.model.Component;
import ae.gov.belvatro.journeyflow.utils.ComponentsFactory;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GridDisplayAdapter extends RecyclerView.Adapter<GridDisplayAdapter.ViewHolder> implements ListItemImplementer<GridDisplayAdapter.ViewHolder, Component> {

    private Bus bus;

    /**
     * Maps a key of type plus vId (when vId is set) to its view type number; numbers start at 1
     * and only grow until the map is cleared.
     */
    private HashMap<String, Integer> viewTypesMap = new HashMap<>();
    /**
     * View type per adapter position, kept index-aligned with components, so every add to or clear
     * of components needs the matching change here.
     */
    private List<Integer> viewTypes = new ArrayList<>();
    /**
     * -1 means the total has not been read yet; see getTotalRowCount.
     */
    private int totalRowSize = -1;

    class ViewHolder extends RecyclerView.ViewHolder {

        private FormComponent formComponent;

        public ViewHolder(FormComponent component) {
            super(component.getView());
            this.formComponent = component;
        }
    }

    private List<Component> components;
    private DataSource dataSource;
    /**
     * 0 or -1 means no limit; getItemCount only honours values from 1 to size minus one.
     */
    private int visibleCount;
    /**
     * Every FormComponent built in getViewHolder is appended here and never removed.
     */
    private List<FormComponent> fields = new ArrayList<>();
    private int background = R.color.journey_white;
    private int divider = R.drawable.divider_normal;

    public GridDisplayAdapter(List<Component> components, Bus bus) {
        this.components = components;
        enableRefreshForListing(components);
        this.bus = bus;
        initializeTypeMap(components, false);
        // visibleCount is still 0 here, so getItemCount returns the full size and the adapter
        // starts with no limit.
        this.visibleCount = getItemCount();
    }

    /**
     * Sets showData to true on each component before the adapter uses it.
     */
    private void enableRefreshForListing(List<Component> components){
        for(Component c: components){
            if(!c.isShowData()){
                c.setShowData(true);
            }
        }
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public int getDivider() {
        return divider;
    }

    public void setDivider(int divider) {
        this.divider = divider;
    }

    /**
     * Numbers new keys after the current largest type, so appended items never collide with
     * existing ones. For example, types text, text, image with no vId give viewTypes [1, 1, 2];
     * appending another image adds 2 again, and a new label type adds 3.
     */
    private void initializeTypeMap(List<Component> components, boolean replace) {
        if (replace) {
            this.viewTypesMap.clear();
            this.viewTypes.clear();
        }
        if (components != null) {
            int count = getLargestType();
            for (Component component : components) {
                String mapKey = component.getType();
                if(component.getvId()!=null){
                    mapKey += component.getvId();
                }
                Integer viewType = viewTypesMap.get(mapKey);
                if (viewType != null) {
                    viewTypes.add(viewType);
                } else {
                    count++;
                    viewTypesMap.put(mapKey, count);
                    viewTypes.add(count);
                }
            }
        }
    }

    /**
     * With showAll the limit becomes the full size; otherwise a count outside 1 to size minus one
     * is stored as -1, meaning no limit. For 10 components, 4 keeps 4 rows, while 10 or 0 become
     * -1 and all 10 show. A null or empty list leaves everything unchanged.
     */
    public void setVisibleCount(int visibleCount, boolean showAll) {
        if (components != null && !components.isEmpty()) {
            if (showAll) {
                this.visibleCount = components.size();
            } else {
                this.visibleCount = visibleCount > 0 && visibleCount < components.size() ? visibleCount : -1;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the highest view type in the map, or 0 when the map is empty, so the first new key
     * gets 1.
     */
    private int getLargestType() {
        int count = 0;
        Iterator iterator = viewTypesMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Integer> entry = (Map.Entry<String, Integer>) iterator.next();
            if (entry.getValue() > count) {
                count = entry.getValue();
            }
        }
        return count;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        onBindViewHolder(holder, components.get(position));
    }

    @Override
    public int getItemCount() {
        if (components == null || components.isEmpty()) {
            return 0;
        }
        // For example, 10 components with visibleCount 6 give 6 rows; visibleCount -1 or 12 gives
        // 10.
        return visibleCount > 0 && visibleCount < components.size() ? visibleCount : components.size();
    }

    @Override
    public ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Builds from the first component whose key maps to this view type; the holder is later
        // rebound to the component at each position, so any component with the same key serves.
        Component component = getComponentForViewType(viewType);
        FormComponent viewController = ComponentsFactory.createComponent(parent.getContext(), parent, component, bus);
        fields.add(viewController);
        return new ViewHolder(viewController);
    }

    public List<FormComponent> getFields() {
        return fields;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, Component component) {
        holder.formComponent.updateComponent(component);
    }

    @Override
    public ArrayList<Component> getItems() {
        // The cast succeeds only when the list handed to the constructor is an ArrayList.
        return (ArrayList<Component>) components;
    }

    @Override
    public void setItems(ArrayList<Component> items, boolean replace) {
        // The type map is extended before components changes, so viewTypes and components stay the
        // same length; with replace, both are cleared together. No notify call is made here.
        initializeTypeMap(items, replace);
        if (replace) {
            components.clear();
        }
        enableRefreshForListing(items);
        components.addAll(items);
    }


    @Override
    public Class<Component[]> getDataModel() {
        return Component[].class;
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public int getItemDecorator() {
        return divider;
    }

    @Override
    public int getRecyclerBackground() {
        return background;
    }

    @Override
    public DataSource getDataSource() {
        // When no data source has been set, each call returns a new ListComponentDataSource.
        if (dataSource == null) {
            return new ListComponentDataSource(bus);
        }
        return dataSource;
    }

    @Override
    public ArrayList<Component> filter(String query) {
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the per-position type recorded by initializeTypeMap.
        return viewTypes.get(position);
    }

    /**
     * Rebuilds each component's key the same way initializeTypeMap does, and returns null when no
     * current component has this view type.
     */
    private Component getComponentForViewType(int viewType) {
        for (Component component : components) {
            String mapKey = component.getType();
            if(component.getvId()!=null){
                mapKey += component.getvId();
            }
            Integer type = viewTypesMap.get(mapKey);
            if (type != null && type.intValue() == viewType) {
                return component;
            }
        }
        return null;
    }

    @Override
    public boolean startInitialLoading() {
        return components.isEmpty();
    }

    @Override
    public boolean addComponentsToHeader() {
        return false;
    }

    @Override
    public int getTotalRowCount() {
        // Read once from the first component's properties and then cached; 0 when that component
        // has no properties, and -1 is returned while the list is null or empty.
        if(totalRowSize == -1 && components != null && !components.isEmpty()) {
            totalRowSize = 0;
            if(components.get(0).getProperties() != null) {
                totalRowSize = components.get(0).getProperties().getTotalRowCount();
            }
        }
        return totalRowSize;
    }
}
