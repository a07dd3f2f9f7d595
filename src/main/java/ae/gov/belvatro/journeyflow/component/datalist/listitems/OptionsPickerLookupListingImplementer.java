/*
 * Shows a pickable list of key/value options in a RecyclerView, each row with a title, an optional
 * detail line and a checkbox or radio drawable, and keeps the selection state. In multiple mode
 * the selected values are tracked in a map, seeded in the constructor from options already
 * checked, and capped by the component's max value. In single mode only the adapter position in
 * lastSelected is kept, and binding derives each row's checked state from it. Taps are handled on
 * the row's root view and change the shared option objects. Any change that touches more than one
 * row asks the adapter set through setAdapter to redraw.
 */
package ae.gov.belvatro.journeyflow.component.datalist.listitems;

import ae.gov.belvatro.journeyflow.model.KeyValueOptions;
import ae.gov.belvatro.journeyflow.R;
import ae.gov.belvatro.journeyflow.component.datalist.datasoures.DataSource;
import ae.gov.belvatro.journeyflow.databinding.ImageValueListItemBinding;
import ae.gov.belvatro.journeyflow.model.Component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.HashMap;

public class OptionsPickerLookupListingImplementer implements AbsListItemImplementer<OptionsPickerLookupListingImplementer.ViewHolder, KeyValueOptions> {
    protected Context mContext;
    protected Component mComponent;
    private RecyclerView.Adapter mAdapter;
    private ArrayList<KeyValueOptions> list;
    private final Bus bus;
    /**
     * Set of selected option values in multiple mode, stored as value-to-value. Its size is what
     * the max-selection check counts.
     */
    private HashMap<String, String> hashCheckHistory = new HashMap<>();
    /**
     * Only assigned in multiple mode. 0 means no limit, because the click check skips the cap when
     * it is 0.
     */
    private int maxSelection;
    /**
     * Adapter position of the single selected row, or -1 when nothing is selected.
     */
    private int lastSelected = -1;

    public OptionsPickerLookupListingImplementer(Context mContext, Component component, ArrayList<KeyValueOptions> list, Bus bus) {
        this.bus = bus;
        this.mContext = mContext;
        this.list = list;
        mComponent = component;
        if (mComponent.isMultiple()) {
            // A fractional max value is truncated by the cast, so 2.9 becomes a limit of 2.
            maxSelection = (int) mComponent.getMaxValue();
            for (KeyValueOptions keyValueOption : this.list) {
                if (keyValueOption.isChecked())
                    hashCheckHistory.put(keyValueOption.getValue(), keyValueOption.getValue());
            }
        }
    }

    public void setLastSelected(int pos) {
        lastSelected = pos;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
    }

    /**
     * The holder keeps a generic binding, so a subclass that overrides getRowLayoutId with another
     * layout must also override the view getters below, or this cast fails.
     */
    private ImageValueListItemBinding getBinder(ViewHolder viewHolder) {
        return (ImageValueListItemBinding) viewHolder.binding;
    }

    protected int getRowLayoutId(){
        return R.layout.image_value_list_item;
    }

    protected TextView getTitleView(ViewHolder viewHolder) {
        return getBinder(viewHolder).txtViewTitle;
    }

    protected TextView getDetailView(ViewHolder viewHolder) {
        return getBinder(viewHolder).txtViewDetail;
    }

    protected ImageView getImageLogo(ViewHolder viewHolder) {
        return getBinder(viewHolder).imgLogo;
    }

    protected CheckBox getCheckBox(ViewHolder viewHolder) {
        return getBinder(viewHolder).checkBox;
    }

    protected int getMultipleSelectorDrawable() {
        return R.drawable.checkbox_selector;
    }

    protected int getSingleSelectorDrawable() {
        return R.drawable.radio_selector;
    }

    @Override
    public ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent here; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(getRowLayoutId(), parent, false);
        ViewHolder viewHolder = new ViewHolder(DataBindingUtil.bind(view));
        getCheckBox(viewHolder).setButtonDrawable(mComponent.isMultiple() ? getMultipleSelectorDrawable() : getSingleSelectorDrawable());
        getCheckBox(viewHolder).setVisibility(View.VISIBLE);

        return viewHolder;
    }

    // trigger-callbacks;-1 means no reset at any value
    protected Integer resetOnIdClick() {
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object o) {
        ViewHolder viewHolder = (ViewHolder) holder;
        KeyValueOptions model = (KeyValueOptions) o;
        getTitleView(viewHolder).setText(model.getKey());
        // With actions on, the title moves from vertical centre to the top, which leaves room for
        // the value shown underneath.
        if (mComponent.getAction()) {
            getDetailView(viewHolder).setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) getTitleView(viewHolder).getLayoutParams();
            titleParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            getDetailView(viewHolder).setText(model.getValue());
        }
        if (mComponent.isMultiple())
            getCheckBox(viewHolder).setChecked(model.isChecked());
        else{
            // Single mode rewrites the model from lastSelected on every bind, so after
            // notifyDataSetChanged exactly one row, or none, shows as checked.
            model.setChecked(viewHolder.getAdapterPosition() == lastSelected);
            getCheckBox(viewHolder).setChecked(viewHolder.getAdapterPosition() == lastSelected);
        }
        // The checkbox only displays state; taps go to the row root, whose listener below keeps
        // the map and the models in step.
        getCheckBox(viewHolder).setEnabled(false);
        InstrumentationCallbacks.setOnClickListenerCalled(viewHolder.binding.getRoot(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mComponent.isMultiple()) {
                    // The cap blocks only new checks. Unchecking still works at the limit: with a
                    // limit of 3 and 3 values stored, tapping an unchecked row shows the toast,
                    // while tapping a checked row falls through and removes it.
                    if (hashCheckHistory.size() >= maxSelection && maxSelection != 0 && !model.isChecked()) {
                        Toast.makeText(mContext, "Max limit is " + maxSelection, Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        if (hashCheckHistory.containsKey(model.getValue())) {
                            hashCheckHistory.remove(model.getValue());
                        } else {
                            //no issues, allow it to check and add in hash
                            hashCheckHistory.put(model.getValue(), model.getValue());
                        }

                        // Something got checked as triggerOnIdCheck and we want to uncheck everything else;
                        if (String.valueOf(resetOnIdClick()).equals(model.getValue())) {
                            //reset other history
                            hashCheckHistory.clear();
                            // Every option is cleared so that the reset option is left as the only
                            // selection.
                            for (KeyValueOptions item : list) {
                                item.setChecked(false);
                            }
                            //add only this to list
                            hashCheckHistory.put(model.getValue(), model.getValue());
                            // update model as checked and update adapter to reflect itself
                            model.setChecked(!model.isChecked());
                            // Other rows changed too, so the whole list is redrawn rather than
                            // only this checkbox.
                            mAdapter.notifyDataSetChanged();
                            return;
                        } else if (resetOnIdClick() != -1) {// Checked something else aside of triggerOnIdCheck
                            //uncheck the reset option
                            hashCheckHistory.remove("0");
                            //update object as well as update adapter with new selection changes
                            KeyValueOptions item = list.get(0);
                            // Assumes the reset option sits at index 0 with value "0", matching
                            // the key removed from the map just above.
                            item.setChecked(false);
                            mAdapter.notifyDataSetChanged();

                        }
                        // The row's own state is toggled in place with no adapter refresh, unless
                        // the reset branch above already asked for one.
                        model.setChecked(!model.isChecked());
                        getCheckBox(viewHolder).setChecked(model.isChecked());
                        return;
                    }
                }
                // for single selection
                final int selectedIndex = viewHolder.getAdapterPosition();
                // Tapping a new row unchecks the previous one and moves the selection. Tapping the
                // selected row again clears it to -1.
                if (lastSelected != selectedIndex) {
                    if (lastSelected != -1)
                        list.get(lastSelected).setChecked(false);
                    lastSelected = selectedIndex;
                } else {
                    lastSelected = -1;
                }
                model.setChecked(!model.isChecked());
                getCheckBox(viewHolder).setChecked(model.isChecked());
                // A full refresh makes every row re-run the lastSelected check during binding.
                mAdapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    public ArrayList<KeyValueOptions> getItems() {
        return this.list;
    }

    @Override
    public ArrayList<KeyValueOptions> filter(String query) {
        // Filtering also wipes all selections, including the map, every checked flag and
        // lastSelected, so choices made before a search are not kept.
        final ArrayList<KeyValueOptions> filteredList = new ArrayList<KeyValueOptions>();
        hashCheckHistory.clear();

        for (final KeyValueOptions location : list) {
            location.setChecked(false);
            lastSelected = -1;
            // The key is matched case-insensitively as a substring, so an empty query keeps every
            // option.
            if (location.getKey().toLowerCase().contains(query.toLowerCase()) ||
                    location.getKey().contains(query)) {
                filteredList.add(location);
            }
        }

        return filteredList;
    }

    @Override
    public void setItems(ArrayList items, boolean addToList) {
        // When the flag is true the current list is replaced; otherwise the items are appended.
        if (addToList) {
            list.clear();
        }
        list.addAll(items);
    }

    @Override
    public Class<KeyValueOptions[]> getDataModel() {
        return KeyValueOptions[].class;
    }

    @Override
    public int getRecyclerBackground() {
        return R.color.journey_white;
    }

    @Override
    public DataSource getDataSource() {
        // A new DataSource on the shared bus is created on each call.
        return new DataSource(bus);
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public int getItemDecorator() {
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        ViewHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
