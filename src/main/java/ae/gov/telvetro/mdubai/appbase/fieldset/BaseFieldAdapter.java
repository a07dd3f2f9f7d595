package ae.gov.telvetro.mdubai.appbase.fieldset;

import ae.gov.telvetro.model.ViewFormatter;
import ae.gov.telvetro.utils.DSGBaseAdapterInterface;
import ae.gov.telvetro.utils.Lookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The adapter of a field built by {@link FieldBuilder}: the items of its
 * {@link DSGBaseAdapterInterface}, with the blank selection item (when one is set) in front at
 * position 0. A spinner field shows it directly; a lookup field keeps it in a tag (see
 * {@link Fields#getBaseFieldAdapter}) and opens its items in a lookup search.
 */
public class BaseFieldAdapter<ItemType> extends BaseAdapter {

    private final DSGBaseAdapterInterface<ItemType> mAdapter;
    private ViewFormatter mViewItemFormatter;
    private String mBlankSelectionItem;

    public BaseFieldAdapter(DSGBaseAdapterInterface<ItemType> adapter) {
        mAdapter = adapter;
    }

    /**
     * Styles each drop-down row after it is filled.
     */
    public void setViewItemFormatter(ViewFormatter viewItemFormatter) {
        mViewItemFormatter = viewItemFormatter;
    }

    /**
     * Null removes the blank selection item.
     */
    public void setBlankSelectionItem(String blankSelectionItem) {
        mBlankSelectionItem = blankSelectionItem;
        notifyDataSetChanged();
    }

    public Object getBlankSelectionItem() {
        return mBlankSelectionItem;
    }

    public String getBlankSelectionItemAsString() {
        return mBlankSelectionItem;
    }

    private int getFrontOffset() {
        return mBlankSelectionItem != null ? 1 : 0;
    }

    /**
     * Replaces the items and tells the field's observers, which enable the field once it has items.
     */
    public void replaceWithItems(List<ItemType> items) {
        mAdapter.replaceWithItems(items);
        notifyDataSetChanged();
    }

    public void replaceWithItems(ItemType[] items) {
        replaceWithItems(items == null ? null : Arrays.asList(items));
    }

    /**
     * Leaves only the blank selection item, if one is set.
     */
    public void clearItems() {
        replaceWithItems((List<ItemType>) null);
    }

    public List<ItemType> getItemsExcludingBlankSelection() {
        return new ArrayList<>(mAdapter.getItems());
    }

    public int getItemsExcludingBlankSelectionCount() {
        return mAdapter.getItems().size();
    }

    /**
     * The items as lookup entries, in order, for the lookup search screen.
     */
    public List<Lookup<?>> getAsLookupItemsWithoutBlankValue() {
        List<Lookup<?>> lookups = new ArrayList<>();
        for (ItemType item : mAdapter.getItems()) {
            lookups.add(mAdapter.getLookupItem(item));
        }
        return lookups;
    }

    @Override
    public int getCount() {
        return getFrontOffset() + mAdapter.getItems().size();
    }

    @Override
    public Object getItem(int position) {
        if (position < getFrontOffset()) {
            return mBlankSelectionItem;
        }
        return mAdapter.getItems().get(position - getFrontOffset());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < getFrontOffset()) {
            return getBlankView(android.R.layout.simple_spinner_item, parent);
        }
        return mAdapter.getItemView(mAdapter.getItems().get(position - getFrontOffset()), convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view;
        if (position < getFrontOffset()) {
            view = getBlankView(android.R.layout.simple_spinner_dropdown_item, parent);
        } else {
            view = mAdapter.getItemView(mAdapter.getItems().get(position - getFrontOffset()), convertView, parent);
        }
        if (mViewItemFormatter != null) {
            mViewItemFormatter.formatView(view);
        }
        return view;
    }

    // The blank row is never reused: item rows may be of another layout.
    private View getBlankView(int layoutId, ViewGroup parent) {
        TextView view = (TextView) LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        view.setText(mBlankSelectionItem);
        return view;
    }
}
